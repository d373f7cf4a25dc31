/*
 * Keeps named strings encrypted with AES/GCM in the "printdeck_secure" SharedPreferences, stored
 * as Base64 of the IV followed by the ciphertext. One Keystore key, named by alias, is shared by
 * every entry and is made on first use. saveEncrypted commits synchronously and throws if the
 * write is not stored, while saveEncryptedAsync uses apply. decrypt throws on a damaged entry, and
 * readOrNull turns any failure into null. wipe deletes the key itself, so other entries under this
 * alias no longer decrypt once a new key is made.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import app.core.aE0;
import app.core.mL0;
import kotlin.Lazy;
import app.core.q00;
import kotlin.Result;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;

public final class SecureStore {
    /**
     * Keystore alias of the single key used for every entry.
     */
    public final String alias;
    public final SharedPreferences prefs;
    /**
     * Loaded by KeyStoreLoader on the first getValue call and reused after that.
     */
    public final Lazy keyStore;

    public SecureStore(Context context, String str) {
        q00.t(context, "context");
        this.alias = str;
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("printdeck_secure", 0);
        this.keyStore = mL0.Z(new KeyStoreLoader());
    }

    /**
     * Deleting the key and removing the entry are each tried, with any throwable caught and turned
     * into a failure value. Neither failure alone stops the other step.
     */
    public final void wipe(String str) {
        Lazy lazy = keyStore;
        Object objH;
        try {
            KeyStore keyStore = (KeyStore) lazy.getValue();
            String str2 = alias;
            if (keyStore.containsAlias(str2)) {
                KeyStore keyStore2 = (KeyStore) lazy.getValue();
                keyStore2.deleteEntry(str2);
            }
            objH = Unit.INSTANCE;
        } catch (Throwable th) {
            objH = aE0.h(th);
        }
        boolean z = objH instanceof Result.Failure;
        Object objCommit;
        try {
            objCommit = prefs.edit().remove(str).commit();
        } catch (Throwable th2) {
            objCommit = aE0.h(th2);
        }
        // A thrown commit counts the same as a commit that returned false.
        Boolean boolValueOf = (Boolean) (objCommit instanceof Result.Failure ? Boolean.FALSE : objCommit);
        // Throws only when both steps failed. Example: key deletion throws and commit returns
        // false, so it throws. Key deletion throws but commit returns true, so it returns
        // normally.
        if (z && !boolValueOf.booleanValue()) {
            throw new IllegalStateException("无法持久化安全状态");
        }
    }

    /**
     * Returns null both for a missing name and for any decrypt failure, so callers cannot tell the
     * two apart.
     */
    public final String readOrNull(String str) {
        q00.t(str, "name");
        Object objDecrypt;
        try {
            objDecrypt = decrypt(str);
        } catch (Throwable th) {
            objDecrypt = aE0.h(th);
        }
        return (String) (objDecrypt instanceof Result.Failure ? null : objDecrypt);
    }

    public final String decrypt(String str) {
        q00.t(str, "name");
        String string = this.prefs.getString(str, null);
        if (string == null) {
            return null;
        }
        try {
            // Stored value is Base64 of the 12-byte IV followed by the ciphertext.
            byte[] bArrDecode = Base64.getDecoder().decode(string);
            // At least one byte must follow the 12-byte IV. Shorter data that passes this check
            // still fails in doFinal, because GCM needs its 128-bit tag.
            if (bArrDecode.length <= 12) {
                throw new IllegalArgumentException("加密安全状态长度无效");
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE. The tag length is 128 bits, and the IV is taken from
            // the first 12 bytes.
            cipher.init(2, getOrCreateKey(), new GCMParameterSpec(128, ArraysKt.copyOfRange(bArrDecode, 0, 12)));
            byte[] bArrDoFinal = cipher.doFinal(ArraysKt.copyOfRange(bArrDecode, 12, bArrDecode.length));
            q00.s(bArrDoFinal, "doFinal(...)");
            return new String(bArrDoFinal, Charsets.UTF_8);
        } catch (Throwable th) {
            throw new IllegalStateException("加密安全状态已损坏", th);
        }
    }

    /** saveEncrypted under the name the lease revocation in ServiceFactory2 calls. */
    public final void putString(String key, String value) throws java.security.GeneralSecurityException {
        saveEncrypted(key, value);
    }

    /** wipe under the name the lease revocation in ServiceFactory2 calls. */
    public final void remove(String key) {
        wipe(key);
    }

    /**
     * Removes only the stored entry and leaves the Keystore key in place. It throws when commit
     * returns false.
     */
    public final void delete(String str) {
        if (this.prefs.edit().remove(str).commit()) {
            return;
        }
        throw new IllegalStateException("无法持久化安全状态");
    }

    public final SecretKey getOrCreateKey() throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException {
        // Uses no password. A missing key or one that is not a SecretKey leads to creating a new
        // key.
        Key key = ((KeyStore) this.keyStore.getValue()).getKey(this.alias, null);
        SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 is encrypt plus decrypt. GCM with NoPadding matches the transformation used by
        // the cipher methods.
        keyGenerator.init(new KeyGenParameterSpec.Builder(this.alias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
        SecretKey secretKeyGenerateKey = keyGenerator.generateKey();
        q00.s(secretKeyGenerateKey, "run(...)");
        return secretKeyGenerateKey;
    }

    public final void saveEncryptedAsync(String str, String str2) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        q00.t(str, "name");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 1 is encrypt. No IV is supplied, so the cipher makes a fresh one, which getIV reads
        // back for storage.
        cipher.init(1, getOrCreateKey());
        byte[] iv = cipher.getIV();
        q00.s(iv, "getIV(...)");
        byte[] bytes = str2.getBytes(Charsets.UTF_8);
        q00.s(bytes, "getBytes(...)");
        byte[] bArrDoFinal = cipher.doFinal(bytes);
        q00.s(bArrDoFinal, "doFinal(...)");
        // apply writes in the background and reports no failure, unlike saveEncrypted.
        this.prefs.edit().putString(str, Base64.getEncoder().encodeToString(ArraysKt.plus(iv, bArrDoFinal))).apply();
    }

    public final void saveEncrypted(String str, String str2) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(1, getOrCreateKey());
        byte[] iv = cipher.getIV();
        q00.s(iv, "getIV(...)");
        byte[] bytes = str2.getBytes(Charsets.UTF_8);
        q00.s(bytes, "getBytes(...)");
        byte[] bArrDoFinal = cipher.doFinal(bytes);
        q00.s(bArrDoFinal, "doFinal(...)");
        // commit is synchronous. A false result turns into IllegalStateException, so a return
        // means the value was stored.
        if (this.prefs.edit().putString(str, Base64.getEncoder().encodeToString(ArraysKt.plus(iv, bArrDoFinal))).commit()) {
            return;
        }
        throw new IllegalStateException("无法持久化安全状态");
    }
}
