/*
 * Supplies the device's milliseconds since boot, from SystemClock.elapsedRealtime, as a boxed Long
 * through ValueProvider. The shared instance field means callers need no new object.
 */
package app.core;

import android.os.SystemClock;

public final class ElapsedRealtimeSource extends FunctionReference implements ValueProvider {

    public static final ElapsedRealtimeSource instance = new ElapsedRealtimeSource(0, ImageUtils.class, "appAccessElapsedRealtime", "appAccessElapsedRealtime()J", 1);

    public ElapsedRealtimeSource(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // app.core.ValueProvider
    public final Object invoke() {
        return Long.valueOf(SystemClock.elapsedRealtime());
    }
}
