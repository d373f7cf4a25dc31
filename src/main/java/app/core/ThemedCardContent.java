// The anchor of renderThemedCard's tooltip: an icon button (enabled while the action is available) showing the action's StatusIndicator tile.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;

public final class ThemedCardContent implements ComposeContentAction {
    public final String statusMessage;
    public final ValueProvider primaryAction;
    public final boolean enabled;
    public final boolean loading;
    public final long color;
    public final DeckWorkbenchTokens tokens;
    public final ImageVector icon;

    public ThemedCardContent(String statusMessage, ValueProvider primaryAction, boolean enabled, boolean loading, long color,
            DeckWorkbenchTokens tokens, ImageVector icon) {
        this.statusMessage = statusMessage;
        this.primaryAction = primaryAction;
        this.enabled = enabled;
        this.loading = loading;
        this.color = color;
        this.tokens = tokens;
        this.icon = icon;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = UiComposer.of(composer);
        if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // The button is pressable only while the action is available; the tile shows the spinner while it runs.
            lb0.c(this.primaryAction, Modifier.Companion, this.enabled, null,
                    CommonUtilsKt.rememberRetainedHandle(-1360588104,
                            new StatusIndicator(this.enabled, this.loading, this.color, this.tokens, this.icon), c),
                    c, 196608, 10);
        }
        return Unit.INSTANCE;
    }
}
