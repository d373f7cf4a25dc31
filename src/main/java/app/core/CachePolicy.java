// media3's Clock under the name the decompiled player classes use; create is Clock.createHandler.
package app.core;

import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.HandlerWrapper;

public interface CachePolicy extends Clock {
    /**
     * DEFAULT is media3's Clock.DEFAULT passed through of, so every call on it goes to that clock.
     */
    CachePolicy DEFAULT = of(Clock.DEFAULT);

    /**
     * create only forwards to createHandler, so overriding createHandler changes both.
     */
    default HandlerWrapper create(Looper looper, Handler.Callback callback) {
        return createHandler(looper, callback);
    }

    /** The given media3 clock seen as a CachePolicy. */
    static CachePolicy of(Clock clock) {
        // A clock that already is a CachePolicy comes back as the same object instead of being
        // wrapped again, so of(of(c)) returns of(c) itself.
        if (clock instanceof CachePolicy) {
            return (CachePolicy) clock;
        }
        // Any other clock gets a wrapper that holds no state of its own and hands each Clock
        // method straight to the given clock.
        return new CachePolicy() {
            @Override
            public long currentTimeMillis() {
                return clock.currentTimeMillis();
            }

            @Override
            public long elapsedRealtime() {
                return clock.elapsedRealtime();
            }

            @Override
            public long uptimeMillis() {
                return clock.uptimeMillis();
            }

            @Override
            public long nanoTime() {
                return clock.nanoTime();
            }

            @Override
            public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
                return clock.createHandler(looper, callback);
            }

            @Override
            public void onThreadBlocked() {
                clock.onThreadBlocked();
            }
        };
    }
}
