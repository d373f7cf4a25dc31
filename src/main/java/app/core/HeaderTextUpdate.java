// Restart block of SpoolScreensKt.drawHeaderText: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class HeaderTextUpdate implements ComposeContentAction {
    public final String title;
    public final long accent;
    public final long border;
    public final boolean compact;
    public final int changed;

    public HeaderTextUpdate(String title, long accent, long border, boolean compact, int changed) {
        this.title = title;
        this.accent = accent;
        this.border = border;
        this.compact = compact;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        SpoolScreensKt.drawHeaderText(this.title, this.accent, this.border, this.compact, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
