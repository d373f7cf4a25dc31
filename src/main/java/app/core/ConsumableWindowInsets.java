/*
 * Extends F51 around platform WindowInsets: b and c wrap the results of consumeStableInsets and
 * consumeSystemWindowInsets through O51.c, o reports isConsumed, and stable insets are built
 * through yZ.c and cached. j fills the cache on first use, u replaces it, and the copy constructor
 * carries it into the new instance.
 */
package app.core;

import android.view.WindowInsets;
import app.core.F51;
import app.core.O51;
import app.core.yZ;

public class ConsumableWindowInsets extends F51 {

    public yZ cachedStableInsets = null;

    public ConsumableWindowInsets(O51 compatInsets, WindowInsets platformInsets) {
        super(compatInsets, platformInsets);
    }

    public ConsumableWindowInsets(O51 compatInsets, ConsumableWindowInsets insets) {
        super(compatInsets, insets);
        // Because j rereads only when the cache is null, the copy reuses the source's stable
        // insets instead of reading its own platform values.
        this.cachedStableInsets = insets.cachedStableInsets;
    }

    @Override
    public O51 b() {
        return O51.c(null,
                c.consumeStableInsets());
    }

    @Override
    public O51 c() {
        return O51.c(null,
                c.consumeSystemWindowInsets());
    }

    // Stable insets are read from the platform insets once and then cached.
    @Override
    public final yZ j() {
        if (cachedStableInsets == null) {
            WindowInsets platformInsets = this.c;
            cachedStableInsets = yZ.c(
                    platformInsets.getStableInsetLeft(),
                    platformInsets.getStableInsetTop(),
                    platformInsets.getStableInsetRight(),
                    platformInsets.getStableInsetBottom());
        }
        return cachedStableInsets;
    }

    @Override
    public boolean o() {
        return c.isConsumed();
    }

    @Override
    public void u(yZ stableInsets) {
        // Passing null here makes the next j() call rebuild the value from the platform insets.
        cachedStableInsets = stableInsets;
    }
}
