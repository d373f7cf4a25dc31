/*
 * Column content for a card that shows one of two fixed status messages, then a spacer whose
 * modifier is built from padding, then an action button bound to the stored ValueProvider. The
 * only constructor sets kind 0, so invoke takes the first case. That case either draws these three
 * in order or, when recomposition may skip, jumps to the group end, and both paths return
 * UnitValue.INSTANCE.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.ui.Modifier;

public final class ComposableLambda4 implements BodyContent {
    public final int kind;
    public final Object content;
    public final Object secondary;
    public final boolean isRestoring;
    public final float padding;

    public ComposableLambda4(boolean z, ThemeColors themeColors, float f, ValueProvider valueProvider) {
        this.kind = 0;
        this.isRestoring = z;
        this.content = themeColors;
        this.padding = f;
        this.secondary = valueProvider;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object n) {
        switch (this.kind) {
            case 0:
                ColumnScope columnScope2 = (ColumnScope) columnScope;
                UiComposer composer2 = UiComposer.of(composer);
                int intValue = ((Number) n).intValue();
                ProfileInstallerUtils.checkNotNullParameter(columnScope2, "$this$AccountPageCard");
                // Skipping is possible only when the 16 bit of the change flags is set and the 1
                // bit is clear, and the composer allows it; n = 16 may skip, while n = 17 or n = 0
                // always draws.
                if ((intValue & 17) != 16 || !composer2.isSkipping()) {
                    // isRestoring picks which of the two messages is shown, and its color comes
                    // from the ThemeColors held in content.
                    AppButton.draw(this.isRestoring ? "\u6b63\u5728\u6062\u590d\u767b\u5f55\uff0c\u8bf7\u7a0d\u5019\u2026" : "\u767b\u5f55\u5df2\u5931\u6548\uff0c\u8bf7\u8fd4\u56de\u8bbe\u7f6e\u9875\u91cd\u65b0\u767b\u5f55\u3002", null, ((ThemeColors) this.content).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131066);
                    Spacers.spacer(composer2, androidx.compose.foundation.layout.b.g(Modifier.Companion, this.padding));
                    // The corner radius is read from the tokens currently provided through
                    // ThemeLocal.tokens, so the button shape follows the surrounding theme.
                    RoundedCornerShape s = CornerSizes.uniform(((DeckWorkbenchTokens) composer2.consume(ThemeLocal.tokens)).shapes.cornerRadius);
                    ComposableContent2 composableContent2 = LoadingSpinnerDefaults.spinnerStyle;
                    AgentChecks.actionButton((ValueProvider) this.secondary, null, false, s, null, null, null, null, composableContent2, composer2, 805306368, 502);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            default:
                // Kind 1 waits in ComposableLambda4.2.java until LazyUtils.sidePanelBody is joined.
                throw new UnsupportedOperationException("ComposableLambda4 kind " + this.kind);
        }
        return UnitValue.INSTANCE;
    }
}
