/*
 * Creates ViewModel instances. Classes assignable to AndroidViewModel get an Application through
 * their public one-Application constructor, and all other classes go to JvmViewModelProviders. The
 * Application comes from the constructor argument when there is one, otherwise from the creation
 * extras under applicationKey. Once an Application is found, either create overload ends in
 * instantiate. With no Application from either source, only non-AndroidViewModel classes can still
 * be built.
 */
package app.core;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class ApplicationViewModelFactory extends ViewModelFactory2 {
    /**
     * The extras carry the Application under this key. create(modelClass, extras) looks it up with
     * this exact object.
     */
    public static final CreationExtras.Key applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
    public static ApplicationViewModelFactory instance2;
    /**
     * Null means the Application must come from the creation extras instead.
     */
    public final Application application;

    public ApplicationViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * Works only when the constructor was given an Application. A factory built without one must
     * go through create(modelClass, extras).
     */
    @Override
    public final ViewModel create(Class modelClass) {
        Application application = this.application;
        if (application != null) {
            return instantiate(modelClass, application);
        }
        throw new UnsupportedOperationException("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // A constructor-supplied Application wins, so in that case the extras are never read.
        if (this.application != null) {
            return create(modelClass);
        }
        Application application = (Application) extras.get(applicationKey);
        if (application != null) {
            return instantiate(modelClass, application);
        }
        // With no Application from either source, an AndroidViewModel subclass cannot be
        // constructed, so it fails here rather than reaching reflection.
        if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
            throw new IllegalArgumentException("CreationExtras must have an application by `APPLICATION_KEY`");
        }
        return JvmViewModelProviders.INSTANCE.createViewModel(modelClass);
    }

    public final ViewModel instantiate(Class modelClass, Application application) {
        if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // getConstructor matches only a public constructor whose sole parameter is exactly
                // Application; any other signature ends in NoSuchMethodException.
                Object newInstance = modelClass.getConstructor(Application.class).newInstance(application);
                ProfileInstallerUtils.checkNotNull(newInstance);
                return (ViewModel) newInstance;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e2) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e2);
            } catch (InstantiationException e3) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e3);
            } catch (InvocationTargetException e4) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e4);
            }
        } else {
            // Other classes take the same path as the no-Application case in
            // create(modelClass, extras).
            return JvmViewModelProviders.INSTANCE.createViewModel(modelClass);
        }
    }
}
