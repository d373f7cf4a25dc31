/*
 * Composable slot that draws the stored Icon through kind.drawIcon, passing flags built by
 * CommonUtilsKt.mixBits(49).
 */
package app.core;

import android.graphics.drawable.Icon;
import kotlin.Unit;

public final class IconContent implements ComposeContentAction {
    public final int id;
    public final SingletonKind kind;
    public final Icon icon;

    public IconContent(SingletonKind webSocketListener, Icon drawableId, int moveCount, int i2) {
        // The last constructor argument is kept as id; both switch branches make the same drawIcon
        // call, so any id gives the same output.
        this.id = i2;
        this.kind = webSocketListener;
        this.icon = drawableId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int dp = CommonUtilsKt.mixBits(49);
                this.kind.drawIcon(this.icon, composer, dp);
                return Unit.INSTANCE;
            default:
                int dp2 = CommonUtilsKt.mixBits(49);
                this.kind.drawIcon(this.icon, composer, dp2);
                return Unit.INSTANCE;
        }
    }
}
