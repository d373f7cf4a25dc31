/*
 * Registers a provider named AndroidKeyStore whose KeyStore, EC key-pair generator and AES key
 * generator share one static alias map. A generator is initialized with a KeyGenParameterSpec and
 * remembers its alias. Generating then makes the key with the JDK's own EC or AES generator and
 * stores it under that alias, so the Store reads it back. install both registers this class's copy
 * and empties the map, so it must run before the keys are used.
 */
package com.evdavia;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The device's "AndroidKeyStore" for tests: Robolectric has none, and the app keeps its installation
 * key (AttestedAliasManager) and its encrypted stores' keys (SecureStore) there. Keys are made by the
 * JDK's own providers and kept in memory under their aliases; a generated key pair's "certificate"
 * only carries its public key.
 */
public final class TestAndroidKeyStore extends Provider {
    /**
     * Each value is a two-slot array: [0] is the PrivateKey or SecretKey, and [1] is its
     * Certificate[] chain, or null for a secret key. Insertion order is kept, so aliases list in
     * the order they were made.
     */
    static final Map<String, Object[]> ENTRIES = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * The JCA finds each service by these names and builds the Spi classes from their class names
     * itself. That is why the nested classes are public and static.
     */
    private TestAndroidKeyStore() {
        super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.EC", PairGenerator.class.getName());
        put("KeyGenerator.AES", SecretGenerator.class.getName());
    }

    /** Installs the provider (once) and forgets every key. */
    public static void install() {
        // Each Robolectric sandbox loads its own copy of this class: the registered one must be this copy.
        // It goes last, so the JDK's providers make the keys it keeps.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new TestAndroidKeyStore());
        // Cleared after registering, so a test that installs starts with no aliases even if an
        // earlier test in this class copy left some.
        ENTRIES.clear();
    }

    /**
     * Not a real certificate: it is just enough for callers that ask a chain for its public key.
     */
    static final class PublicKeyCertificate extends Certificate {
        private final PublicKey key;

        PublicKeyCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        /**
         * Returns the public key's own encoding, not a certificate's DER.
         */
        @Override public byte[] getEncoded() { return key.getEncoded(); }
        /**
         * Both verify overloads accept any key without checking a signature.
         */
        @Override public void verify(PublicKey key) { }
        @Override public void verify(PublicKey key, String sigProvider) { }
        @Override public String toString() { return "PublicKeyCertificate(" + key.getAlgorithm() + ")"; }
        @Override public PublicKey getPublicKey() { return key; }
    }

    /**
     * Reads and writes ENTRIES directly, and ignores passwords and protection parameters.
     */
    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) {
            Object[] e = ENTRIES.get(alias);
            return e == null ? null : (Key) e[0];
        }

        @Override public Certificate[] engineGetCertificateChain(String alias) {
            Object[] e = ENTRIES.get(alias);
            // Secret keys are stored with a null chain, so they have no certificates here.
            return e == null || e[1] == null ? null : (Certificate[]) e[1];
        }

        @Override public Certificate engineGetCertificate(String alias) {
            Certificate[] chain = engineGetCertificateChain(alias);
            // Generated pairs always store a one-element chain, so this is the public-key
            // certificate.
            return chain == null ? null : chain[0];
        }

        /**
         * No date is kept: any existing alias reports the current time.
         */
        @Override public Date engineGetCreationDate(String alias) { return ENTRIES.containsKey(alias) ? new Date() : null; }

        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Replaces any entry already under the alias.
            ENTRIES.put(alias, new Object[] {key, chain});
        }

        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override public void engineDeleteEntry(String alias) { ENTRIES.remove(alias); }

        @Override public Enumeration<String> engineAliases() {
            synchronized (ENTRIES) {
                // Iterating a synchronizedMap's view needs its lock. The copy is a snapshot, so
                // later puts or removals don't disturb the enumeration.
                return Collections.enumeration(new java.util.ArrayList<>(ENTRIES.keySet()));
            }
        }

        @Override public boolean engineContainsAlias(String alias) { return ENTRIES.containsKey(alias); }
        @Override public int engineSize() { return ENTRIES.size(); }
        /**
         * Every entry is a key entry, because certificate entries can't be set.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return ENTRIES.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        /**
         * Nothing is read: the keys live only in ENTRIES. KeyStore still requires a load call
         * before other calls.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }

        /** As on a device, entries are read without a password. */
        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            Object[] e = ENTRIES.get(alias);
            if (e == null) return null;
            // The slot-0 type picks the entry kind. A secret key gives a SecretKeyEntry, and
            // anything else is treated as a private key with its chain.
            if (e[0] instanceof SecretKey) return new KeyStore.SecretKeyEntry((SecretKey) e[0]);
            return new KeyStore.PrivateKeyEntry((PrivateKey) e[0], (Certificate[]) e[1]);
        }
    }

    public static final class PairGenerator extends KeyPairGeneratorSpi {
        private String alias;
        /**
         * The default P-256 curve, used when the spec carries no parameter spec.
         */
        private AlgorithmParameterSpec curve = new ECGenParameterSpec("secp256r1");

        /**
         * The key size is ignored: the curve comes only from initialize with a spec.
         */
        @Override public void initialize(int keysize, SecureRandom random) { }

        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            // The spec's own parameter spec replaces the default curve. Its alias is kept for
            // generateKeyPair.
            if (spec.getAlgorithmParameterSpec() != null) curve = spec.getAlgorithmParameterSpec();
        }

        @Override public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(curve);
                KeyPair pair = generator.generateKeyPair();
                // The private key is stored with a chain whose single certificate holds the public
                // key. So getCertificate(alias).getPublicKey() gives back this pair's public key.
                ENTRIES.put(alias, new Object[] {pair.getPrivate(), new Certificate[] {new PublicKeyCertificate(pair.getPublic())}});
                return pair;
            } catch (Exception e) {
                // generateKeyPair can't throw checked exceptions, so a missing algorithm or a bad
                // curve surfaces as IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class SecretGenerator extends KeyGeneratorSpi {
        private String alias;

        @Override protected void engineInit(SecureRandom random) { }
        /**
         * The key size and random source are ignored: keys are always 256-bit AES.
         */
        @Override protected void engineInit(int keysize, SecureRandom random) { }

        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
            // Only the alias is taken from the spec; its key size and other settings have no
            // effect.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                SecretKey key = generator.generateKey();
                // The null chain marks a secret entry. getCertificateChain then returns null, and
                // engineGetEntry returns a SecretKeyEntry.
                ENTRIES.put(alias, new Object[] {key, null});
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
