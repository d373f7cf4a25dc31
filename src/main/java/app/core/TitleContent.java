// Composable bodies that the agent panels create as TitleContent(text, kind): kind 8 is an icon action's tooltip (a TooltipScope body) showing the text.
package app.core;

import androidx.compose.material3.TooltipScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TitleContent implements Function3<Object, Object, Object, Object> {
    public final String text;
    public final int kind;

    public TitleContent(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = UiComposer.of(composer);
        int flags = ((Number) changed).intValue();
        // kind 8: renderThemedCard's tooltip.
        if ((flags & 17) == 16 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            TooltipCallsKt.plainTooltipText((TooltipScope) scope, this.text, c, flags & 14);
        }
        return Unit.INSTANCE;
    }
}
