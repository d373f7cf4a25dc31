// The AI provider row's leading icon: SettingsSlotLambda's default case (the AI card's row) creates it as kind 9 with the
// row's AiDiagnosisManager and the theme colours; no other kind of this class is created. Its vector is
// a placeholder; like the row's trailing arrow (ComposeContentLambda 11) it is tinted k, dimmed while there is no manager.
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ProviderLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProviderLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        UiComposer composer = UiComposer.of(p1);
        int flags = ((Number) p2).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = (ThemeColors) this.second;
            long tint = ((AiDiagnosisManager) this.first) != null ? colors.k : ColorValue.b(0.35f, colors.k);
            TintedVectorIcon.TintedVectorIcon(AgentChecksSupport.placeholderIcon("Outlined.Psychology"), null,
                    androidx.compose.foundation.layout.b.n(Modifier.Companion, 20), tint, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
