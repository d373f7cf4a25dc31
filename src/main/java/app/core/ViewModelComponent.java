// The app's view-model component (Hilt's ViewModelComponent, built by ZF0): it gives Hilt's view-model factory the app's view-model map.
package app.core;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /** The key of the app's view model in the map: its class name. */
    public static final String AUTH_STATE_VIEW_MODEL = "app.core.AuthStateViewModel";

    /** Makes the app's view model. */
    public Provider<ViewModel> provider;

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return LazyClassKeyMap.of(Collections.singletonMap(AUTH_STATE_VIEW_MODEL, provider));
    }

    /** No view model of the app is made through an assisted factory. */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
