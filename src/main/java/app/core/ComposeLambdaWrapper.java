/*
 * Composable lambda that draws the diagnosis panel from the manager, flags, style, callback and
 * modifier captured at construction. Compose calls invoke with the composer and a changed-flags
 * integer. Each variant branch makes the same diagnosisPanel call with the same captured values,
 * so variant does not change what is drawn. The integer supplied by the caller is only
 * null-checked, and the flags handed to the panel come from a fixed value passed through mixBits.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class ComposeLambdaWrapper implements ComposeContentAction {
    /**
     * Chooses the branch in invoke; it is taken from the constructor's last argument.
     */
    public final int variant;
    public final AiDiagnosisManager manager;
    public final boolean content;
    public final int action;
    public final DiagnosisStyle icon;
    public final boolean label;
    public final Callback callback;
    public final Modifier modifier;

    public ComposeLambdaWrapper(AiDiagnosisManager aiDiagnosisManager, boolean z, int i, DiagnosisStyle diagnosisStyle, boolean z2, Callback callback, Modifier uiModifier, int i2, int variant) {
        this.variant = variant;
        this.manager = aiDiagnosisManager;
        this.content = z;
        this.action = i;
        this.icon = diagnosisStyle;
        this.label = z2;
        this.callback = callback;
        this.modifier = uiModifier;
    }

    @Override // app.core.ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj is the composer; obj2 is the caller's changed-flags integer, which is
                // unboxed only to fail fast if it is null.
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                // The panel receives flags derived from a constant rather than from obj2, so the
                // caller's change information is not passed on.
                int size = CommonUtilsKt.mixBits(1769473);
                DiagnosisStyle diagnosisStyle = this.icon;
                Modifier uiModifier = this.modifier;
                Coroutines.diagnosisPanel(this.manager, this.content, this.action, diagnosisStyle, this.label, this.callback, uiModifier, composer, size);
                break;
            default:
                UiComposer composer2 = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                int size2 = CommonUtilsKt.mixBits(1769473);
                DiagnosisStyle diagnosisStyle2 = this.icon;
                Callback callback2 = this.callback;
                Modifier uiModifier2 = this.modifier;
                Coroutines.diagnosisPanel(this.manager, this.content, this.action, diagnosisStyle2, this.label, callback2, uiModifier2, composer2, size2);
                break;
        }
        // Always returns Unit, as a composable lambda must.
        return UnitValue.INSTANCE;
    }
}
