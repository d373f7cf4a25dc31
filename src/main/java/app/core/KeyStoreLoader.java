// Loads the Android keystore for a lazy holder (SecureStore's and AttestedAliasManager's keys): a new, loaded instance on each call.
package app.core;

import java.security.KeyStore;

public final class KeyStoreLoader implements ValueProvider {
    @Override
    public Object invoke() {
        try {
            // load(null) initialises the Android keystore without an input stream, and it must run
            // before the keystore is used.
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
