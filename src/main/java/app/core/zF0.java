package app.core;

// Another name for the compiled code's node Updater (set as l, setKeyHash as e, reconcile as k).
public class zF0 extends Updater {
}
