/*
 * Composable content action that renders one icon button from the image, title, alpha, value
 * provider, modifier, visibility flag and timeout it was built with.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class BannerContent implements ComposeContentAction {

    public final ImageVector model;
    public final String title;
    public final float alpha;
    public final ValueProvider colorFilter;
    public final Modifier shape;
    public final boolean visible;
    public final long timeoutMs;

    public BannerContent(ImageVector model, String title, float alpha, ValueProvider valueProvider, Modifier shape, boolean visible, long timeoutMs) {
        this.model = model;
        this.title = title;
        this.alpha = alpha;
        this.colorFilter = valueProvider;
        this.shape = shape;
        this.visible = visible;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        // When the low two bits of the second argument are 2 (for example 6) and composer.ag()
        // returns true, it calls composer.A() and renders nothing; a value such as 3 always goes
        // to the render branch.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.ag()) {
            composer.A();
        } else {
            ImageVector model = this.model;
            String title = this.title;
            float alpha = this.alpha;
            ValueProvider valueProvider = this.colorFilter;
            Modifier shape = this.shape;
            boolean visible = this.visible;
            long timeout = this.timeoutMs;
            // The size 48, the two trailing ints and the null and 0L arguments are constants, not
            // taken from fields.
            float size = 48;
            DeckComponents.deckIconButton(model, title, alpha, valueProvider, shape, visible, null, timeout, 0L, size, composer, 805306368, 320);
        }
        return Unit.INSTANCE;
    }
}
