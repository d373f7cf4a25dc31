/*
 * Semantics callback that sets a light-switch description and a state text drawn from a
 * MutableState holding a Boolean.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
public final class LightSwitchSemantics implements Callback {

    public final int kind;
    public final boolean enabled;
    public final Object target;

    /**
     * The only constructor sets kind 1, so invoke takes the default branch.
     */
    public LightSwitchSemantics(MutableState state, boolean enabled) {
        this.kind = 1;
        this.enabled = enabled;
        this.target = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 (the ov target) is in LightSwitchSemantics.2.java until ov, StateHolder4 and ScreenStateHolder are in the build.
                throw new UnsupportedOperationException("LightSwitchSemantics kind " + this.kind);

            default: {
                ScaleScope scope = ScaleScope.of(obj);
                ProfileInstallerUtils.checkNotNull(scope, "$this$semantics");
                SemanticsProps.setDescription(scope, "灯光开关");
                // When enabled, the on or off label follows the state's Boolean value; when not
                // enabled, the offline label is used and the state is never read.
                String str2 = this.enabled
                        ? ((Boolean) ((MutableState) this.target).getValue()).booleanValue() ? "已开启" : "已关闭"
                        : "离线";
                SemanticsProps.setStateText(scope, str2);
                return Unit.INSTANCE;
            }
        }
    }
}
