// lifecycle-viewmodel's ViewModelProvider.create(owner, factory, extras) with its defaults, under an obfuscated name.
package app.core;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class JS0 {
    private JS0() {
    }

    /**
     * The provider over the owner's store; defaults bit 2 (or no factory) takes the owner's
     * default factory. The extras are always the owner's default ones.
     */
    public static ViewModelProvider m(ViewModelStoreOwner owner, ViewModelProvider.Factory factory, int defaults) {
        return (defaults & 2) != 0 || factory == null ? new ViewModelProvider(owner) : new ViewModelProvider(owner, factory);
    }
}
