/*
 * Holds the arguments of a deferred back-button composable and replays them when invoked with a
 * composer taken from the first argument; the second argument is not read. Variants 0 and 1 make
 * the same ControlCardUi.BackButton call with both texts, amount, the provider wrapped by
 * ClearCallback.of and the mixed changed flags; any other variant throws
 * UnsupportedOperationException naming it.
 */
package app.core;

import kotlin.Unit;

public final class ScreenLambda implements ComposeContentAction {
    public final float amount;
    public final String primaryText;
    public final String secondaryText;
    public final ValueProvider provider;
    public final int changed;
    /**
     * Set by the caller; only 0 and 1 are accepted by invoke.
     */
    public final int variant;

    public ScreenLambda(
            String primaryText,
            String secondaryText,
            float amount,
            ValueProvider provider,
            int changed,
            int variant
    ) {
        this.variant = variant;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.amount = amount;
        this.provider = provider;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.variant) {

            case 0 : {
                UiComposer composer = UiComposer.of(arg1);
                // Bit 0 is forced on before mixBits, so changed 0 becomes 1 and 4 becomes 5.
                int i = 1 | this.changed;
                int mixBits = CommonUtilsKt.mixBits(i);
                ControlCardUi.BackButton(
                        this.primaryText,
                        this.secondaryText,
                        this.amount,
                        ClearCallback.of(this.provider),
                        composer, mixBits
                );
                return Unit.INSTANCE;

            }
            case 1 : {
                UiComposer composer = UiComposer.of(arg1);
                int i = 1 | this.changed;
                int mixBits = CommonUtilsKt.mixBits(i);
                ControlCardUi.BackButton(
                        this.primaryText,
                        this.secondaryText,
                        this.amount,
                        ClearCallback.of(this.provider),
                        composer, mixBits
                );
                return Unit.INSTANCE;

            }
            default:
                // The other kind (MapUtils.renderBackButton) is in ScreenLambda.2.java until what it uses is joined.
                throw new UnsupportedOperationException("ScreenLambda kind " + this.variant);
        }
    }
}
