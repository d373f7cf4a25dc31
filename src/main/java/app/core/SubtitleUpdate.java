// Restart block of ControlCardUi.DrawSubtitle: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class SubtitleUpdate implements ComposeContentAction {
    public final String text;
    public final float scale;
    public final int changed;
    public final int kind;

    public SubtitleUpdate(String text, float scale, int changed, int kind) {
        this.text = text;
        this.scale = scale;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        ControlCardUi.DrawSubtitle(this.text, this.scale, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
