/*
 * Captures three objects, a function and changed flags, and on invoke re-runs one of four
 * composable calls chosen by caseIndex, using the first argument as the composer. Each branch
 * casts the captures to the types its call needs, so an index paired with mismatched captures
 * fails with a ClassCastException. Each branch returns Unit.INSTANCE.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.Function;

public final class ComposableInvokeLambda extends LambdaBase implements ComposeContentAction {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function fourth;
    public final int changed;

    /**
     * The fifth argument is stored as changed and the sixth as caseIndex.
     */
    public ComposableInvokeLambda(Object obj, Object obj2, Object obj3, Function function, int i, int i2) {
        super(2);
        this.caseIndex = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = function;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                ((Number) obj2).intValue();
                // Bit 0 is set on the stored flags before mixBits, and the result is the flags
                // value passed to the re-run call. The same step opens each branch.
                int iMixBits = CommonUtilsKt.mixBits(this.changed | 1);
                ComposableContent2 composableContent2 = (ComposableContent2) this.fourth;
                // Case 0 hands first, second, third and fourth to Material 3's BasicAlertDialog,
                // as modifier, dialog properties and content in the middle three places.
                androidx.compose.material3.AlertDialogKt.BasicAlertDialog((ValueProvider) this.first, (Modifier) this.second, (androidx.compose.ui.window.DialogProperties) this.third, (kotlin.jvm.functions.Function2) composableContent2, composer, iMixBits, 0);
                return Unit.INSTANCE;
            case 1:
                UiComposer composer2 = UiComposer.of(obj);
                ((Number) obj2).intValue();
                int iMixBits2 = CommonUtilsKt.mixBits(this.changed | 1);
                ComposeHelpers.renderWithContext((Callback) this.first, (Modifier) this.second, (Callback) this.third, (Callback) this.fourth, composer2, iMixBits2);
                return Unit.INSTANCE;
            case 2:
                UiComposer composer3 = UiComposer.of(obj);
                ((Number) obj2).intValue();
                int iMixBits3 = CommonUtilsKt.mixBits(this.changed | 1);
                ComposableContent2 composableContent22 = (ComposableContent2) this.fourth;
                SourceScope sourceScope = (SourceScope) this.third;
                MapUtils.renderInputSource((InputState) this.first, (UserInputSource) this.second, sourceScope, composableContent22, composer3, iMixBits3);
                return Unit.INSTANCE;
            default:
                UiComposer composer4 = UiComposer.of(obj);
                ((Number) obj2).intValue();
                int iMixBits4 = CommonUtilsKt.mixBits(this.changed | 1);
                ComposableContent2 composableContent23 = (ComposableContent2) this.fourth;
                // Any caseIndex other than 0, 1 or 2, negatives included, reaches this branch. It
                // gives the colour theme, shapes and typography to AppThemeProvider.
                AppThemeProvider.provide((ColorTheme) this.first, (Shapes) this.second, (Typography) this.third, composableContent23, composer4, iMixBits4);
                return Unit.INSTANCE;
        }
    }
}
