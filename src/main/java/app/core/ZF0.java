// Two classes under one obfuscated name: the QQ open SDK's log calls the SDK files use (aa logs at info level, q and r at
// error level, r with the throwable), and the app's view-model component builder (Hilt's ViewModelComponentBuilder)
// over the singleton and activity-retained components.
package app.core;

import android.util.Log;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ZF0 implements ViewModelComponentBuilder {
    private final SingletonComponent singletonComponent;
    private final ActivityRetainedComponentImpl retainedComponent;

    public ZF0(SingletonComponent singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    public static void aa(String tag, String message) {
        SdkLog.info(tag, message);
    }

    public static void q(String tag, String message) {
        SdkLog.error(tag, message);
    }

    public static void r(String tag, String message, Throwable thrown) {
        Log.e(tag, message, thrown);
    }

    /** The app's view model takes no saved state. */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    /** The app's view model takes no view-model lifecycle. */
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    /** A view-model component whose map makes the app's view model over the process's cloud session. */
    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        SingletonComponent singleton = singletonComponent;
        ViewModelComponent component = new ViewModelComponent();
        component.provider = () -> new AuthStateViewModel(singleton.context,
                (CloudSessionManager) singleton.instanceManagerProvider.get().sessionManager.getValue());
        return component;
    }
}
