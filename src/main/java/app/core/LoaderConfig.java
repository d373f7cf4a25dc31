/*
 * Mutable loader settings bound to the application context, with a 15000 ms timeout, a fresh
 * request queue and the default cache policy; flags start false and loader null.
 */
package app.core;

import android.content.Context;

public final class LoaderConfig {
    public final Context appContext;
    public final Store store;
    public boolean enabled;
    public long timeoutMillis;
    public VideoGraphLoader loader;
    public boolean ignoreErrors;
    public final RequestQueue requestQueue;
    public CachePolicy cachePolicy;

    public LoaderConfig(Context context, Store store) {
        appContext = context.getApplicationContext();
        this.store = store;
        this.timeoutMillis = 15000L;
        this.requestQueue = new RequestQueue();
        cachePolicy = CachePolicy.DEFAULT;
    }
}
