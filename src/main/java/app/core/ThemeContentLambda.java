// The content lambda of ThemeDefaults2.provideContent: the material theme of ThemeDefaults2 (its dark or light colour
// scheme, its typography and shapes) around the content.
package app.core;

import androidx.compose.material3.MaterialThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeContentLambda implements Function2 {
    public final boolean darkTheme;
    public final ComposableContent2 content;
    public final int kind;

    public ThemeContentLambda(boolean darkTheme, ComposableContent2 content, int kind) {
        this.darkTheme = darkTheme;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        // The body is skipped only when the low two bits of the change flags equal 2 and the
        // composer allows skipping. Flags of 6 give 6 & 3 = 2 and can skip, while flags of 0 or 1
        // always compose.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A fresh Material3 Shapes is built from the five corner sizes of
            // ThemeDefaults2.shapes on each composition that is not skipped.
            Shapes shapes = ThemeDefaults2.shapes;
            // darkTheme picks the colour scheme, and the content is handed on as MaterialTheme's
            // content lambda.
            MaterialThemeKt.MaterialTheme(this.darkTheme ? ThemeDefaults2.darkColors : ThemeDefaults2.lightColors,
                    new androidx.compose.material3.Shapes(shapes.extraSmall, shapes.small, shapes.medium, shapes.large, shapes.extraLarge),
                    ThemeDefaults2.defaultStyle.scale, (Function2) this.content, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
