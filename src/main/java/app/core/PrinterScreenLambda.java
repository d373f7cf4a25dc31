/*
 * A composable lambda that captures every argument of AlertDialogKt.SpoolSelectionDialog, which
 * are a SnackbarData scope, a modifier, an OutlineFactory and five long dimensions. Each
 * invocation replays that call with the composer it is given.
 */
package app.core;

import androidx.compose.material3.SnackbarData;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class PrinterScreenLambda extends LambdaBase implements ComposeContentAction {
    public final SnackbarData $scope;
    public final Modifier $modifier;
    public final OutlineFactory $style;
    public final long $widthDp;
    public final long $paddingDp;
    public final long $heightDp;
    public final long $marginDp;
    public final long $spacingDp;
    public final int $changed;

    public PrinterScreenLambda(SnackbarData composeScope, Modifier modifier, OutlineFactory style, long widthDp, long paddingDp, long heightDp, long marginDp, long spacingDp, int changed) {
        // Arity 2 matches invoke, which takes the composer and the change flags.
        super(2);
        this.$scope = composeScope;
        this.$modifier = modifier;
        this.$style = style;
        this.$widthDp = widthDp;
        this.$paddingDp = paddingDp;
        this.$heightDp = heightDp;
        this.$marginDp = marginDp;
        this.$spacingDp = spacingDp;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Number) obj2).intValue();
        // The captured changed flags are ORed with 1 before mixing. The second argument is only
        // converted to int and plays no further part.
        int changedFlags = CommonUtilsKt.mixBits(this.$changed | 1);
        long paddingDp = this.$paddingDp;
        long heightDp = this.$heightDp;
        AlertDialogKt.SpoolSelectionDialog(this.$scope, this.$modifier, this.$style, this.$widthDp, paddingDp, heightDp, this.$marginDp, this.$spacingDp, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
