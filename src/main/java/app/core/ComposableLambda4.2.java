// The rest of class ComposableLambda4: kind 1 (and its constructor), whose LazyUtils.sidePanelBody (the composable that
// SettingsContentLambda restarts as LazyUtils.renderSettings) is not in the build. It moves back into ComposableLambda4.java once that is in the build.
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

    /**
     * Stores the account, the document, the restoring flag and the padding that invoke hands to
     * LazyUtils.sidePanelBody. The switch in invoke has only a default branch, so every kind takes
     * that path.
     */
    public ComposableLambda4(CloudAccount cloudAccount, DocumentInfo documentInfo, boolean z, float f) {
        this.kind = 1;
        this.content = cloudAccount;
        this.secondary = documentInfo;
        this.isRestoring = z;
        this.padding = f;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object n) {
        switch (this.kind) {
            default:
                ColumnScope columnScope3 = (ColumnScope) columnScope;
                UiComposer composer3 = UiComposer.of(composer);
                int intValue2 = ((Number) n).intValue();
                // Throws when the column scope is null, with the receiver's name in the message.
                ProfileInstallerUtils.checkNotNullParameter(columnScope3, "$this$DeckSidePanelScrollableBody");
                // Skips only when the changed value masked with 17 is exactly 16 and the composer
                // reports skipping. So n = 16 may skip, while n = 17 or n = 0 always draws.
                if ((intValue2 & 17) != 16 || !composer3.isSkipping()) {
                    composer3.startReplaceGroup(281813823);
                    // Inside replace group 281813823, the first composition finds the DEFAULT
                    // sentinel, makes DefaultKeyStoreProvider(11) and stores it. Later
                    // compositions get that same instance back, so the side panel always receives
                    // the same callback object.
                    Object remembered = composer3.rememberedValue();
                    if (remembered == DefaultLayoutSpec.DEFAULT) {
                        remembered = new DefaultKeyStoreProvider(11);
                        composer3.updateRememberedValue(remembered);
                    }
                    ValueProvider valueProvider = (ValueProvider) remembered;
                    composer3.endGroup(false);
                    // The constant 1769856 is passed unchanged as the changed flags, and the false
                    // argument is fixed as well.
                    LazyUtils.sidePanelBody((CloudAccount) this.content, (DocumentInfo) this.secondary, this.isRestoring, this.padding, valueProvider, false, composer3, 1769856);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
        }
        // Both branches fall through to the same Unit result.
        return UnitValue.INSTANCE;
    }
}
