// The listener a FrameScheduler drives (TimedDragHandler keeps it and hands it on with each dispatch): one call per event.
// SingletonKind's path-effect kinds, built as new Listener(int), are a different class under this name.
package app.core;

public interface Listener {
    void onEvent();
}
