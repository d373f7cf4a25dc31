// lifecycle-viewmodel's CreationExtras.Empty under an obfuscated name: b is its instance.
package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class MB {
    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;

    private MB() {
    }
}
