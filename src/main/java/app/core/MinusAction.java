// The percent row's step buttons (ControlCardUi.PercentAdjustRow): 5 % down to the minimum or up to the maximum.
package app.core;

public final class MinusAction implements ClearCallback {
    public final ClearTask onChange;
    public final int percent;
    public final int bound;
    public final int kind;

    /** Kind 0 lowers percent by 5, not below bound (the minimum); kind 1 raises it by 5, not above bound (the maximum). */
    public MinusAction(ClearTask onChange, int percent, int bound, int kind) {
        this.onChange = onChange;
        this.percent = percent;
        this.bound = bound;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onChange.invoke(this.kind == 0 ? Math.max(this.percent - 5, this.bound) : Math.min(this.percent + 5, this.bound));
        return kotlin.Unit.INSTANCE;
    }
}
