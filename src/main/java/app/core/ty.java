// ContentScale's companion constants under their obfuscated name (declaration order kept by R8): a is Crop, b is Fit.
package app.core;

import androidx.compose.ui.layout.ContentScale;

public final class ty {
    private ty() {
    }

    public static final ContentScale a = ContentScale.Companion.getCrop();
    public static final ContentScale b = ContentScale.Companion.getFit();
}
