/*
 * A composable lambda that draws one of two ControlCardUi layout buttons with the same value,
 * enabled flag, tool provider and offset. classId 0 draws the init button, and any other value
 * draws the lock button. The constructor ignores its changed argument. Each call uses flags from
 * mixBits(1) and has no skip check, so every invocation draws the button.
 */
package app.core;

import kotlin.Unit;

public final class ToolRowComposable implements ComposeContentAction {
    public final int classId;
    public final float value;
    public final boolean enabled;
    public final ValueProvider tool;
    public final float offset;

    public ToolRowComposable(float value, float offset, int changed, int classId, ValueProvider tool, boolean enabled) {
        this.classId = classId;
        this.value = value;
        this.enabled = enabled;
        this.tool = tool;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0: {
                UiComposer composer = UiComposer.of(p0);
                ((Integer) p1).getClass();
                int flags = CommonUtilsKt.mixBits(1);
                ValueProvider tool = this.tool;
                float offset = this.offset;
                ControlCardUi.InitLayoutButton(value, this.enabled, tool, offset, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer = UiComposer.of(p0);
                ((Integer) p1).getClass();
                int flags = CommonUtilsKt.mixBits(1);
                ValueProvider tool = this.tool;
                float offset = this.offset;
                ControlCardUi.LockLayoutButton(value, this.enabled, tool, offset, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
