package app.core;

import androidx.compose.runtime.MutableState;
import java.util.concurrent.TimeUnit;

public final class MoonrakerClientProvider extends FunctionReference implements ValueProvider {
    /**
     * Function reference naming moonrakerRealtimeHttpClient in MoonrakerRealtime.
     */
    public static final MoonrakerClientProvider INSTANCE = new MoonrakerClientProvider(0, MoonrakerRealtime.class, "moonrakerRealtimeHttpClient", "moonrakerRealtimeHttpClient()Lokhttp3/OkHttpClient;", 1);

    public MoonrakerClientProvider(int i, Class owner, String name, String signature, int i2) {
        super(i, owner, name, signature, i2);
    }

    @Override
    public final Object invoke() {
        MutableState httpClientHolder = MoonrakerRealtime.httpClientHolder;
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.pingInterval(30L);
        return new HttpClient(builder);
    }
}
