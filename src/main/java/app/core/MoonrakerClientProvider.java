/*
 * Function reference standing for MoonrakerRealtime's moonrakerRealtimeHttpClient, passable as a
 * ValueProvider.
 */
package app.core;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public final class MoonrakerClientProvider extends FunctionReference implements ValueProvider {
    public static final MoonrakerClientProvider INSTANCE = new MoonrakerClientProvider(0, MoonrakerRealtime.class, "moonrakerRealtimeHttpClient", "moonrakerRealtimeHttpClient()Lokhttp3/OkHttpClient;", 1);

    /** The same reference, under the name MoonrakerRealtime's lazy client takes. */
    public static final MoonrakerClientProvider moonrakerRealtimeHttpClientRef = INSTANCE;

    public MoonrakerClientProvider(int i, Class owner, String name, String signature, int i2) {
        super(i, owner, name, signature, i2);
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a new OkHttpClient; the 30-second ping interval makes OkHttp ping its
        // WebSocket connections.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.pingInterval(30L, timeUnit);
        return new OkHttpClient(builder);
    }
}
