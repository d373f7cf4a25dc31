// The process-wide component: one CloudInstanceManager for the whole app (MainActivity's screens and PrintMonitorService share it).
package app.core;

import android.content.Context;

import java.util.function.Supplier;

public final class SingletonComponent {
    private static SingletonComponent instance;

    public final Context context;
    /** Makes the CloudInstanceManager on the first get() and hands out that one after. */
    public final Supplier<CloudInstanceManager> instanceManagerProvider;

    private SingletonComponent(Context context) {
        this.context = context;
        final kotlin.Lazy<CloudInstanceManager> manager = kotlin.LazyKt.lazy(() -> new CloudInstanceManager(context));
        this.instanceManagerProvider = manager::getValue;
    }

    /** The component of the context's application (one per process; a test runner's new Application gets its own). */
    public static synchronized SingletonComponent of(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new SingletonComponent(application);
        }
        return instance;
    }
}
