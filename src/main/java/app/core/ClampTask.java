/*
 * Computes a value moved five away from a stored base and bounded by a stored limit, then passes
 * it to the Callback; $r8$classId picks the direction.
 */
package app.core;

import kotlin.Unit;

public final class ClampTask implements ValueProvider {
    public final int $r8$classId;
    public final Callback target;
    public final int value;
    public final int mode;

    public ClampTask(Callback callback, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.target = callback;
        this.value = i;
        this.mode = i2;
    }

    @Override // app.core.ValueProvider
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Steps down by five but never below mode: value 3 and mode 0 give -2, which is
                // raised to 0.
                int i = this.value - 5;
                int i2 = this.mode;
                if (i < i2) {
                    i = i2;
                }
                this.target.accept(Integer.valueOf(i));
                return Unit.INSTANCE;
            default:
                // Any other $r8$classId steps up by five but never above mode: value 10 and mode
                // 12 give 15, which is lowered to 12.
                int i3 = this.value + 5;
                int i4 = this.mode;
                if (i3 <= i4) {
                    i4 = i3;
                }
                this.target.accept(Integer.valueOf(i4));
                return Unit.INSTANCE;
        }
    }
}
