/*
 * Iterates over the flat array g two slots at a time, moving the cursor i forward by two on each
 * call. Kind 0 returns an Xa0 made from both slots, kind 1 returns the first slot and any other
 * kind returns the second.
 */
package app.core;

public final class Q01 extends P01 {
    public final int j;

    public Q01(final int kind) {
        this.j = kind;
    }

    @Override
    public final Object next() {
        switch (this.j) {
            case 0: {
                // There is no bounds check here; with i at 4, the call reads g[4] and g[5] and
                // leaves i at 6, so the caller must make sure index + 1 is inside g.
                final int index = this.i;
                this.i = index + 2;
                final Object[] buffer = this.g;
                return new Xa0(0, buffer[index], buffer[index + 1]);
            }
            case 1: {
                final int index = this.i;
                this.i = index + 2;
                return this.g[index];
            }
            default: {
                final int index = this.i;
                this.i = index + 2;
                return this.g[index + 1];
            }
        }
    }
}
