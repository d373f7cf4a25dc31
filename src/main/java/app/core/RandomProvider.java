/*
 * createRandom returns randoms.get() cast to Random, after passing it to
 * Intrinsics.checkNotNullExpressionValue.
 */
package app.core;

import java.util.Random;

public final class RandomProvider extends RandomBase {
    public final io.sentry.c randoms = new io.sentry.c(4);

    @Override
    public final Random createRandom() {
        Object obj = this.randoms.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
