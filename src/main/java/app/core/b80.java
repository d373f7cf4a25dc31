// lifecycle-viewmodel-compose's LocalViewModelStoreOwner under an obfuscated name: a is its composition local.
package app.core;

import androidx.compose.runtime.CompositionLocal;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class b80 {
    /**
     * The composition local behind LocalViewModelStoreOwner.current. The object keeps it private;
     * a value provided for it names it (ProvidedValue.compositionLocal), so a throwaway owner's
     * provides hands out the same local.
     */
    public static final CompositionLocal<ViewModelStoreOwner> a =
            LocalViewModelStoreOwner.INSTANCE.provides(ViewModelStore::new).getCompositionLocal();

    private b80() {
    }
}
