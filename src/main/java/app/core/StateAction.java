/*
 * A ValueProvider whose invoke performs one action chosen by the kind code. Kinds other than 7 act
 * only when the session's live control target equals the target captured in the state: kind 3
 * calls goHome, and the rest call cancelPending(true). Kind 7 toggles a Compose boolean state
 * instead. invoke returns UnitValue.INSTANCE in every case.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateAction implements ValueProvider {
    /**
     * Selects the branch in invoke: 3 and 7 have their own actions, and every other value cancels
     * pending work.
     */
    public final int kind;
    /**
     * Null when built with the toggle constructor; a null owner makes every kind except 7 do
     * nothing.
     */
    public final ControlSession owner;
    /**
     * Holds the target captured when the action was built, compared at invoke time with the
     * session's current target.
     */
    public final CameraControlState state;
    /** Kind 7 (the console's macro panel button): the panel's open state, flipped on each press. */
    public final androidx.compose.runtime.MutableState panelState;

    /**
     * For session-bound actions; panelState stays null.
     */
    public StateAction(ControlSession controlSession, CameraControlState cameraControlState, int i) {
        this.kind = i;
        this.owner = controlSession;
        this.state = cameraControlState;
        this.panelState = null;
    }

    /**
     * For the toggle action; owner and state stay null, so any kind other than 7 does nothing.
     */
    public StateAction(androidx.compose.runtime.MutableState panelState, int i) {
        this.kind = i;
        this.owner = null;
        this.state = null;
        this.panelState = panelState;
    }

    @Override // app.core.ValueProvider
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ControlSession controlSession = this.owner;
                if (controlSession != null) {
                    ControlTarget controlTarget = this.state.target;
                    // The call is skipped when the captured target is null or the session has
                    // moved to another target. Example: captured target A with the session now on
                    // B cancels nothing.
                    if (controlTarget != null && ProfileInstallerUtils.safeEquals(((CameraControlState) ((MutableStateFlow) ((StateHolder9) controlSession.holder).state).getValue()).target, controlTarget)) {
                        ((CameraController) controlSession.controller).cancelPending(true);
                    }
                }
                break;
            case 1:
                ControlSession controlSession2 = this.owner;
                if (controlSession2 != null) {
                    ControlTarget controlTarget2 = this.state.target;
                    if (controlTarget2 != null && ProfileInstallerUtils.safeEquals(((CameraControlState) ((MutableStateFlow) ((StateHolder9) controlSession2.holder).state).getValue()).target, controlTarget2)) {
                        ((CameraController) controlSession2.controller).cancelPending(true);
                    }
                }
                break;
            case 2:
                ControlSession controlSession3 = this.owner;
                if (controlSession3 != null) {
                    ControlTarget controlTarget3 = this.state.target;
                    if (controlTarget3 != null && ProfileInstallerUtils.safeEquals(((CameraControlState) ((MutableStateFlow) ((StateHolder9) controlSession3.holder).state).getValue()).target, controlTarget3)) {
                        ((CameraController) controlSession3.controller).cancelPending(true);
                    }
                }
                break;
            case 3:
                ControlSession controlSession4 = this.owner;
                if (controlSession4 != null) {
                    ControlTarget controlTarget4 = this.state.target;
                    // Same target check as the other kinds, but sends the camera home instead of
                    // cancelling.
                    if (controlTarget4 != null && ProfileInstallerUtils.safeEquals(((CameraControlState) ((MutableStateFlow) ((StateHolder9) controlSession4.holder).state).getValue()).target, controlTarget4)) {
                        ((CameraController) controlSession4.controller).goHome();
                    }
                }
                break;
            case 7:
                // Null or false becomes true, and true becomes false.
                this.panelState.setValue(!Boolean.TRUE.equals(this.panelState.getValue()));
                break;
            default:
                ControlSession controlSession5 = this.owner;
                if (controlSession5 != null) {
                    ControlTarget controlTarget5 = this.state.target;
                    if (controlTarget5 != null && ProfileInstallerUtils.safeEquals(((CameraControlState) ((MutableStateFlow) ((StateHolder9) controlSession5.holder).state).getValue()).target, controlTarget5)) {
                        ((CameraController) controlSession5.controller).cancelPending(true);
                    }
                }
                break;
        }
        // invoke carries no result, so callers receive the shared unit value.
        return UnitValue.INSTANCE;
    }
}
