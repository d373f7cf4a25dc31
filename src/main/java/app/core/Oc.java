// Restart block of NavigationUiKt.PlayerScreen: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class Oc implements ComposeContentAction {
    public final PlayerState playerState;
    public final AR onBack;
    public final int changed;
    public final int kind;

    public Oc(PlayerState playerState, AR onBack, int changed, int kind) {
        this.playerState = playerState;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        NavigationUiKt.PlayerScreen(this.playerState, this.onBack, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
