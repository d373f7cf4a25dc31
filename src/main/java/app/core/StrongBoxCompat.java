// KeyGenParameterSpec.Builder.setIsStrongBoxBacked (API 28) kept apart from the callers that also run on older releases.
package app.core;

import android.security.keystore.KeyGenParameterSpec;

public final class StrongBoxCompat {
    private StrongBoxCompat() {
    }

    public static void setStrongBoxBacked(KeyGenParameterSpec.Builder builder) {
        builder.setIsStrongBoxBacked(true);
    }
}
