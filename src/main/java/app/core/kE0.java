// lifecycle-viewmodel's ViewTreeViewModelStoreOwner under an obfuscated name: f is get(view).
package app.core;

import android.view.View;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public final class kE0 {
    private kE0() {
    }

    public static ViewModelStoreOwner f(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
