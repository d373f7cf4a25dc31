package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Outlined layout helpers: a Dp upper bound, the node key-hash step and the exhaustive-when fallthrough of a composable.
public final class Outlines {
    private Outlines() {
    }

    /** The smaller of value and max dp, as coerceAtMost gives it. */
    public static Comparable coerceDpAtMost(int max, zH value) {
        zH limit = new zH((float) max);
        return value.compareTo(limit) > 0 ? limit : value;
    }

    /** Sets the node's composite key hash the way the inline layout code does it, then runs the node check. */
    public static void updateCompositeKeyHash(int keyHash, UiComposer composer, Function2 setKey, UiComposer applier, Function1 check) {
        zF0.e(composer, Integer.valueOf(keyHash), setKey);
        zF0.k(applier, check);
    }

    /** Opens and closes the group under key, then gives the exception a when without a matching branch throws. */
    public static NoWhenBranchMatchedException noBranchMatched(int key, UiComposer composer, boolean isNode) {
        composer.G(key);
        composer.r(isNode);
        return new NoWhenBranchMatchedException();
    }
}
