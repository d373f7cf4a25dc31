// Restart block of ThemeDefaults2.provideContent: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class ContentRestartAction implements ComposeContentAction {
    public final boolean darkTheme;
    public final ComposableContent2 content;
    public final int changed;
    public final int kind;

    public ContentRestartAction(boolean darkTheme, ComposableContent2 content, int changed, int kind) {
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        ThemeDefaults2.provideContent(CommonUtilsKt.updateChangedFlags(this.changed | 1), this.content, composer, this.darkTheme);
        return Unit.INSTANCE;
    }
}
