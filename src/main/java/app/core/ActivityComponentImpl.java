// The app's activity component: a Hilt activity's entry point (HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint), holding the singleton component (a) and the activity-retained component (b).
package app.core;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import java.util.Collections;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

public final class ActivityComponentImpl implements HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ActivityComponent, GeneratedComponent {
    public final SingletonComponent a;
    public final ActivityRetainedComponentImpl b;

    public ActivityComponentImpl(SingletonComponent singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.a = singletonComponent;
        this.b = retainedComponent;
    }

    /** The view models that Hilt makes: the app's view model, keyed by its class name. */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return LazyClassKeyMap.of(Collections.singletonMap(ViewModelComponent.AUTH_STATE_VIEW_MODEL, Boolean.TRUE));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ZF0(a, b);
    }
}
