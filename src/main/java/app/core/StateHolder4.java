/*
 * Exposes one LayoutState through LayoutStateProvider, always returning the instance given at
 * construction.
 */
package app.core;

public final class StateHolder4 implements LayoutStateProvider {
    public final LayoutState state;

    public StateHolder4(LayoutState layoutState) {
        this.state = layoutState;
    }

    @Override
    public final LayoutState getState() {
        return this.state;
    }
}
