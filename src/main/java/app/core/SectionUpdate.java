// The section sheet's content (ControlCardUi.Section): its header and the section's content, drawn by ControlDialogs.sectionBody.
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

public final class SectionUpdate implements BodyContent {
    public final String title;
    public final String subtitle;
    public final ClearCallback onDismiss;
    public final ThemeColors colors;
    public final ComposableContent content;

    public SectionUpdate(String title, String subtitle, ClearCallback onDismiss, ThemeColors colors, ComposableContent content) {
        this.title = title;
        this.subtitle = subtitle;
        this.onDismiss = onDismiss;
        this.colors = colors;
        this.content = content;
    }

    /** The sheet's column scope, the composer and the change flags. */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        UiComposer composer = UiComposer.of(composerArg);
        ControlDialogs.sectionBody((ColumnScope) scope, title, subtitle, onDismiss, colors, content, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
