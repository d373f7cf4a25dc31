/*
 * Holds every argument of one AgentSettingsPanels.renderCloudSection call so that the composer can
 * run it later through invoke. invoke adapts its first argument with UiComposer.of and checks that
 * the second is an Integer. It then rebuilds the changed mask from the stored flags and forwards
 * the captured values in their original order. The kind field picks a switch branch, but each
 * branch runs the same steps, so changing kind never alters what is rendered.
 */
package app.core;

import androidx.compose.runtime.State;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Deferred call to renderCloudSection with the captured arguments. Every kind makes the same call.
 */
public final class ComposableCall implements ComposeContentAction {
    /**
     * Branch selector for invoke; any value other than 0 or 1 falls to the default branch.
     */
    public final int kind;
    public final CloudAccount stateHolder;
    public final JobsResult textStyle;
    public final boolean enabled;
    public final CloudState shape;
    public final ValueProvider onClick;
    public final float elevation;
    public final ValueProvider trailingContent;
    public final Modifier modifier;
    public final boolean checked;
    public final boolean expanded;
    /**
     * Base changed mask; invoke ORs in bit 0 and passes the result through CommonUtilsKt.mixBits
     * before forwarding it.
     */
    public final int flags;
    /**
     * Forwarded unchanged as the final argument of renderCloudSection.
     */
    public final int changedFlags;

    /**
     * Parameter order differs from field order: the last int, i3, becomes kind, while i and i2
     * become flags and changedFlags, so callers must pass the three ints in that order.
     */
    public ComposableCall(CloudAccount cloudAccount, JobsResult jobsResult, boolean z, CloudState shape, ValueProvider function0, float f, ValueProvider function02, Modifier modifier, boolean z2, boolean z3, int i, int i2, int i3) {
        this.kind = i3;
        this.stateHolder = cloudAccount;
        this.textStyle = jobsResult;
        this.enabled = z;
        this.shape = shape;
        this.onClick = function0;
        this.elevation = f;
        this.trailingContent = function02;
        this.modifier = modifier;
        this.checked = z2;
        this.expanded = z3;
        this.flags = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object $this$invoke, Object p0) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = UiComposer.of($this$invoke);
                ((Integer) p0).getClass();
                // Example: flags 6 becomes 7 before mixing, while an odd value such as 7 is left
                // as it is because the OR is idempotent.
                int $changed = CommonUtilsKt.mixBits(this.flags | 1);
                boolean z = this.expanded;
                int i = this.changedFlags;
                AgentSettingsPanels.renderCloudSection(this.stateHolder, this.textStyle, this.enabled, this.shape, this.onClick, this.elevation, this.trailingContent, this.modifier, this.checked, z, composer, $changed, i);
                // Always returns Unit.INSTANCE; the rendering happens through the composer, not
                // through the return value.
                return Unit.INSTANCE;
            }
            case 1: {
                UiComposer composer = UiComposer.of($this$invoke);
                ((Integer) p0).getClass();
                int $changed = CommonUtilsKt.mixBits(this.flags | 1);
                boolean z = this.expanded;
                int i = this.changedFlags;
                AgentSettingsPanels.renderCloudSection(this.stateHolder, this.textStyle, this.enabled, this.shape, this.onClick, this.elevation, this.trailingContent, this.modifier, this.checked, z, composer, $changed, i);
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer = UiComposer.of($this$invoke);
                ((Integer) p0).getClass();
                int $changed = CommonUtilsKt.mixBits(this.flags | 1);
                boolean z = this.expanded;
                int i = this.changedFlags;
                AgentSettingsPanels.renderCloudSection(this.stateHolder, this.textStyle, this.enabled, this.shape, this.onClick, this.elevation, this.trailingContent, this.modifier, this.checked, z, composer, $changed, i);
                return Unit.INSTANCE;
            }
        }
    }
}
