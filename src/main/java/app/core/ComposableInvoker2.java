/*
 * Defers one of three composable render calls, each taking the stored pair of objects, a composer
 * and the stored changed flags. invoke treats its first argument as the composer and its second as
 * a Number. Each constructor fixes the variant, and the variant decides which render function runs
 * and how first and second are cast. In every branch the low bit of changed is set before the
 * flags go through mixBits.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.material3.SnackbarData;
import androidx.compose.ui.Modifier;

public final class ComposableInvoker2 extends LambdaBase implements ComposeContentAction {
    public final int variant;
    public final Object second;
    public final Object first;
    public final int changed;

    @Override // app.core.ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = UnitValue.INSTANCE;
        Object obj3 = this.first;
        Object obj4 = this.second;
        int i = this.changed;
        int i2 = this.variant;
        UiComposer composer = UiComposer.of(obj);
        ((Number) obj2).intValue();
        switch (i2) {
            case 0:
                // Each branch sets bit 0 of the stored flags and passes the result of mixBits on;
                // the stored field itself is never changed.
                int mixBits = CommonUtilsKt.mixBits(i | 1);
                ComposableContent2 composableContent22 = (ComposableContent2) obj4;
                ContentLayout.render((ComposableContent2) obj3, composableContent22, composer, mixBits);
                return unit;
            case 1:
                int mixBits2 = CommonUtilsKt.mixBits(i | 1);
                ComposableContent2 indicatorStyle = IndicatorDefaults.indicatorStyle;
                ScopeRenderer.render((SnackbarData) obj3, (Modifier) obj4, composer, mixBits2);
                return unit;
            default:
                int mixBits3 = CommonUtilsKt.mixBits(i | 1);
                AppButton.render((SlotHost) obj4, (ComposableContent2) obj3, composer, mixBits3);
                return unit;
        }
    }

    public ComposableInvoker2(ComposableContent2 composableContent2, ComposableContent2 composableContent22, int i) {
        super(2);
        this.variant = 0;
        this.first = composableContent2;
        this.second = composableContent22;
        this.changed = i;
    }

    public ComposableInvoker2(SnackbarData pendingCall, Modifier modifier, int i) {
        super(2);
        this.variant = 1;
        this.first = pendingCall;
        this.second = modifier;
        this.changed = i;
        ComposableContent2 composableContent2 = IndicatorDefaults.indicatorStyle;
    }

    /**
     * Unlike the other two constructors, this one puts the host in second and the content in
     * first. The default branch of invoke relies on that order when it passes (second, first) to
     * AppButton.render.
     */
    public ComposableInvoker2(SlotHost slotHost, ComposableContent2 composableContent2, int i) {
        super(2);
        this.second = slotHost;
        this.first = composableContent2;
        this.changed = i;
        this.variant = 2;
    }
}
