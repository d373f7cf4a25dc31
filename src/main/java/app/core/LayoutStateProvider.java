// Supplies a RecyclerView LayoutState (StateHolder4); not LayoutProvider2, which the other files use as a LifecycleOwner.
package app.core;

public interface LayoutStateProvider {
    LayoutState getState();
}
