package app.core;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;

/**
 * The confirm button's label in the agent dialogs of PrinterDialogContent: kind 5 unbinds the
 * agent (kind 2's panel), kind 7 restores the printer configuration (kind 4's panel). While busy
 * the label reads the in-progress wording.
 */
public final class ConfirmLabelContent implements BodyContent {
    public final int kind;
    public final boolean busy;

    public ConfirmLabelContent(int kind, boolean busy) {
        this.kind = kind;
        this.busy = busy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope buttonScope = (RowScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = this.kind == 5 ? (this.busy ? "正在解除绑定" : "解除绑定") : (this.busy ? "正在恢复配置" : "恢复配置");
            AppButton.show(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
