/*
 * Wraps a ScreenState whose dismiss call sets the state to false.
 */
package app.core;

public final class ScreenStateHolder {

    public final ScreenState state;

    public ScreenStateHolder(StateHolder4 holder4, ScreenState screenState) {
        this.state = screenState;
    }

    public final void dismiss() {
        this.state.set(false);
    }
}
