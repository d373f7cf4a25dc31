package app.core;

// Holds the image store and a callback hook bound to this host.
public final class ComponentHost implements ComponentOwner, UnitMarker, ComponentNode, Tagged3 {

    public final ComponentHost self = this;
    public final PrinterImageStore store;
    public final Hook installedHook;

    public ComponentHost(PrinterImageStore store) {
        this.store = store;
        // The callback receives this host before installedHook is assigned.
        HostCallback hook = new HostCallback(this, 0);
        CallbackHook builder = new CallbackHook();
        builder.mode = CallbackHook.DEFAULT_MODE;
        builder.callback = hook;
        this.installedHook = builder;
    }
}
