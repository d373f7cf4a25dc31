// The bars' 全部归零 content (MotionBarsLayout, kind 7): the home icon and its label, shortened while an XY button shares
// the row (JogControls.HomeAllLabel).
package app.core;

import kotlin.Unit;

public final class GroupedLambda implements ComposeContentAction {
    public final int kind;
    public final ThemeColors colors;
    public final Object value;

    public GroupedLambda(int kind, ThemeColors colors, Object value) {
        this.kind = kind;
        this.colors = colors;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 7: {
                UiComposer composer = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JogControls.HomeAllLabel(this.colors, this.value != null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new UnsupportedOperationException("GroupedLambda kind " + this.kind);
        }
    }
}
