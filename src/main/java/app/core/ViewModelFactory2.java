/*
 * ViewModelProvider.Factory in which every create overload ends in
 * JvmViewModelProviders.createViewModel for the requested class.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ViewModelFactory2 implements ViewModelProvider.Factory {
    public static ViewModelFactory2 instance;

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        // The KClass is turned into its Java class and dispatched virtually, so a subclass
        // override of the Class-and-extras overload also covers KClass requests.
        return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }

    /**
     * Both entry points end in create(cls). Extras are ignored unless a subclass overrides
     * this method.
     */
    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        return create(cls);
    }

    @Override
    public ViewModel create(Class cls) {
        return JvmViewModelProviders.INSTANCE.createViewModel(cls);
    }
}
