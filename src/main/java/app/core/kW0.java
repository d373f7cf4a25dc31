// lifecycle-viewmodel's ViewModelProvider under an obfuscated name: w is get(KClass).
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

public class kW0 extends ViewModelProvider {
    public kW0(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        super(store, factory, extras);
    }

    /** The owner's store with its default factory and extras. */
    public kW0(ViewModelStoreOwner owner) {
        super(owner);
    }

    public kW0(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    public final <T extends ViewModel> T w(KClass<T> modelClass) {
        return get(modelClass);
    }
}
