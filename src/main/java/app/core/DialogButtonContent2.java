// The compact footer of the deck's mode dialogs (FillWidthContainer's content): the cancel button that dismisses the dialog.
package app.core;

import kotlin.Unit;

/**
 * Composable content under the name the dialogs build it by: OrientationDialogContent (kind 4),
 * DialogContentLambda (kind 6, the motion control mode dialog) and DialogContent2 (kind 7) pass it to
 * FillWidthContainer in the compact layout. Each kind is its
 * dialog's wide-layout footer as a compact-footer button: ghost "取消" (the label of the wide footers,
 * ComposeLambdaWrapper2 kinds 0 and 5) that runs onDismiss, the way the compact footers
 * show their cancel buttons (HeroImageActions, AccountActionDialogContent). Other kinds throw.
 */
public final class DialogButtonContent2 implements ComposeContentAction {
    public final ValueProvider onDismiss;
    public final int kind;

    public DialogButtonContent2(ValueProvider onDismiss, int kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        if (this.kind != 4 && this.kind != 6 && this.kind != 7) {
            throw new UnsupportedOperationException("DialogButtonContent2 kind " + this.kind);
        }
        UiComposer composer = UiComposer.of(composerArg);
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeComponents.ActionButton("取消", this.onDismiss, null, true, ButtonStyle.GHOST, false, composer, 24582, 36);
        }
        return Unit.INSTANCE;
    }
}
