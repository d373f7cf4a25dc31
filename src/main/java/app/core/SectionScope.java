// Restart block of ControlCardUi.Section: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class SectionScope implements ComposeContentAction {
    public final String title;
    public final String subtitle;
    public final ClearCallback onDismiss;
    public final ComposableContent content;
    public final int changed;

    public SectionScope(String title, String subtitle, ClearCallback onDismiss, ComposableContent content, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        ControlCardUi.Section(CommonUtilsKt.updateChangedFlags(this.changed | 1), this.title, this.subtitle, this.content, composer, this.onDismiss);
        return Unit.INSTANCE;
    }
}
