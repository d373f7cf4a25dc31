/*
 * Zero-argument action that either resets two Compose states or delegates to an inner action,
 * depending on whether an account is present.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ResetOrInvokeTask implements ValueProvider {
    public final int mode;
    public final CloudAccount scope;
    public final ValueProvider inner;
    public final MutableState flag;
    public final MutableState done;

    public ResetOrInvokeTask(CloudAccount scope, ValueProvider inner, MutableState flag, MutableState done, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.inner = inner;
        this.flag = flag;
        this.done = done;
    }

    @Override
    public final Object invoke() {
        // Both branches do exactly the same work, so the mode value never changes the outcome.
        switch (mode) {
            case 0:
                // With no account, the flag state is cleared to null and setAutoUpdateFlag is
                // called on done with true. With an account, only inner runs and neither state is
                // touched.
                if (scope == null) {
                    flag.setValue(null);
                    AgentSettingsPanels.setAutoUpdateFlag(done, true);
                } else {
                    inner.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (scope == null) {
                    flag.setValue(null);
                    AgentSettingsPanels.setAutoUpdateFlag(done, true);
                } else {
                    inner.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
