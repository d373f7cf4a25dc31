/*
 * Keeps the app instance's EC signing key in the platform keystore and records which alias is
 * active and which is pending in an encrypted JSON journal. Rotation has two phases: rotate
 * creates an attested key under the other v2 alias and records it as pending, and completeRotation
 * promotes it to active and deletes the older keys. Every state read goes through loadState, which
 * checks the journal, repairs a vanished pending key, moves the older separate active/pending
 * entries into the journal, and throws while the rotating flag is set. A generation counter rises
 * on rotation steps, repairs and release operations, so a caller can tell whether the key changed
 * between reading the generation and using it; all of this is guarded by stateLock. clearAll and
 * releaseAll hold operationLock, run the registered release callbacks, and block key use while
 * they work.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlin.Result.Failure;

public final class AttestedAliasManager {
    /**
     * Loaded on the first getKeyStore call rather than in the constructor.
     */
    public final Lazy keyStoreHolder;
    /**
     * Holds the journal under "alias_journal", plus the older "active_alias" and "pending_alias"
     * entries that loadState moves into the journal.
     */
    public final SecureStore keyValueStore;
    /**
     * True only on API 28 or later when the device reports the StrongBox keystore feature; only
     * then does rotate try a StrongBox-backed key first.
     */
    public final boolean strongBoxAvailable;
    /**
     * Guards the journal, the keystore aliases, both flags and the releasables set. getLock
     * exposes it so a caller can read the generation and sign in one block; Java monitors are
     * reentrant, so the methods here can still lock it again.
     */
    public final Object stateLock;
    /**
     * Serializes clearAll and releaseAll against each other. Their callbacks run while only this
     * lock is held, so a callback that calls back into this class can still take stateLock.
     */
    public final Object operationLock;
    /**
     * Raised by rotate, completeRotation, the journal repairs in loadState and drainReleasables. A
     * caller keeps a value from currentGeneration and passes it to signChecked, rotate or
     * completeRotation, which refuse it once it is stale.
     */
    public final AtomicLong generation;
    /**
     * Set by drainReleasables and cleared by every endOperation call. While it is set,
     * registerReleasable runs a newly added callback at once.
     */
    public boolean blocked;
    /**
     * Set by drainReleasables and cleared only by endOperation(true), which only a fully
     * successful clearAll reaches. While it is set, loadState throws, so signing fails, isHealthy
     * is false and currentGeneration returns null.
     */
    public boolean rotating;
    /**
     * Release callbacks kept in insertion order. drainReleasables copies the set without clearing
     * it, so each callback runs on every clearAll or releaseAll for as long as it stays
     * registered.
     */
    public final LinkedHashSet releasables;
    /**
     * The two aliases that rotation alternates between. Together with the legacy v1 alias, these
     * are the only names loadState accepts from the journal.
     */
    public static final Set v2Aliases = kotlin.collections.SetsKt.setOf(new String[]{"printdeck-local-client-v2-a", "printdeck-local-client-v2-b"});

    /**
     * Does no keystore I/O itself; key and journal access waits for the first method that needs
     * them.
     */
    public AttestedAliasManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.keyStoreHolder = LazyUtils.lazy(new KeyStoreLoader());
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The store is built on the application context, not on the context that was passed in.
        this.keyValueStore = new SecureStore(applicationContext, "printdeck-app-instance-key-state-v2");
        this.strongBoxAvailable = Build.VERSION.SDK_INT >= 28 && context.getPackageManager().hasSystemFeature("android.hardware.strongbox_keystore");
        this.stateLock = new Object();
        this.operationLock = new Object();
        this.generation = new AtomicLong(0L);
        this.releasables = new LinkedHashSet();
    }

    public final KeyStore getKeyStore() {
        return (KeyStore) this.keyStoreHolder.getValue();
    }

    /**
     * Signs under stateLock with whatever alias loadState resolves, without checking the
     * generation. On a fresh install loadState returns null, resolveActiveAlias falls back to v1,
     * and signWithAlias creates the v1 key on first use.
     */
    public final String sign(String value) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        Intrinsics.checkNotNullParameter(value, "value");
        synchronized (this.stateLock) {
            return signWithAlias(resolveActiveAlias(loadState()), value);
        }
    }

    /**
     * Also refuses while a pending alias exists, because isHealthy is false between rotate and
     * completeRotation. It also refuses while rotating is set, when the state fails to load, or
     * when the caller's generation is stale. Each refusal throws InstallKeyUnavailableException,
     * so the caller can retry instead of signing with a key the server may not yet expect.
     */
    public final String signChecked(String value, long generation) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        Intrinsics.checkNotNullParameter(value, "value");
        synchronized (this.stateLock) {
            if (!(isHealthy() && isGenerationCurrent(generation))) {
                throw new InstallKeyUnavailableException("安装密钥正在恢复，请稍后重试");
            }
            return signWithAlias(resolveActiveAlias(loadState()), value);
        }
    }

    /**
     * Takes no lock; the public callers hold stateLock. It creates a missing key only for the v1
     * alias. The ECDSA signature from the standard SHA256withECDSA algorithm is returned as
     * URL-safe Base64 without padding.
     */
    public final String signWithAlias(String alias, String payload) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnrecoverableEntryException {
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(getKeyPair(alias, alias.equals("printdeck-local-client-v1")).getPrivate());
        byte[] bytes = payload.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        signature.update(bytes);
        String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(signature.sign());
        Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
        return encoded;
    }

    /**
     * Reads the raw journal instead of calling loadState, so it also works while rotating is set
     * and never repairs or migrates. Each field falls back separately to its legacy entry, and
     * active falls back to v1. The result is true only when the active key is missing and one of
     * two cases holds: a pending key exists whose fingerprint differs from a non-null expected
     * fingerprint, or there is no pending key and either the active alias is not v1 or retryCount
     * is above zero.
     */
    public final boolean needsReattestation(int retryCount, String expectedPublicKeyFingerprint) {
        try {
            boolean needed;
            synchronized (this.stateLock) {
                String journal = this.keyValueStore.readOrNull("alias_journal");
                String pendingFingerprint = null;
                AliasState state = journal != null ? parseJournal(journal) : null;
                String active;
                if (state == null || (active = state.active) == null) {
                    active = this.keyValueStore.readOrNull("active_alias");
                    if (active == null) {
                        active = "printdeck-local-client-v1";
                    }
                }
                String pending;
                if (state == null || (pending = state.pending) == null) {
                    pending = this.keyValueStore.readOrNull("pending_alias");
                }
                boolean activeExists = getKeyStore().containsAlias(active);
                if (pending != null && getKeyStore().containsAlias(pending)) {
                    pendingFingerprint = publicKeyFingerprint(pending);
                }
                // Example: active v1 missing, no pending key, retryCount 0 gives false, because
                // getKeyPair can recreate v1 without attestation. The same case with retryCount 1,
                // or with active v2-a missing, gives true.
                boolean isLegacyAlias = active.equals("printdeck-local-client-v1");
                needed = false;
                if (!activeExists && (pendingFingerprint != null
                        ? expectedPublicKeyFingerprint != null && !pendingFingerprint.equals(expectedPublicKeyFingerprint)
                        : !isLegacyAlias || retryCount > 0)) {
                    needed = true;
                }
            }
            return needed;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * True only when rotating is clear and findPendingAlias returns null without throwing. Any
     * exception counts as unhealthy. The check runs loadState, so it can also repair, migrate or
     * wipe keys as a side effect.
     */
    public final boolean isHealthy() {
        boolean healthy;
        synchronized (this.stateLock) {
            boolean rotating = this.rotating;
            healthy = false;
            if (!rotating) {
                Object outcome;
                try {
                    outcome = findPendingAlias(this) == null;
                } catch (Throwable error) {
                    outcome = ResultKt.createFailure(error);
                }
                Boolean fallback = Boolean.FALSE;
                if ((Boolean) (outcome instanceof Failure ? fallback : outcome)) {
                    healthy = true;
                }
            }
        }
        return healthy;
    }

    /**
     * Runs loadState before reading the counter, so the returned value already includes any bump
     * from a repair or wipe that loadState makes. It returns null while rotating is set or when
     * loading throws.
     */
    public final Long currentGeneration() {
        Long current;
        synchronized (this.stateLock) {
            boolean rotating = this.rotating;
            current = null;
            if (!rotating) {
                Object outcome;
                try {
                    loadState();
                    outcome = this.generation.get();
                } catch (Throwable error) {
                    outcome = ResultKt.createFailure(error);
                }
                current = outcome instanceof Failure ? null : (Long) outcome;
            }
        }
        return current;
    }

    /**
     * Reloads state first for the same reason as currentGeneration, so a pending-key repair makes
     * an older generation stale here. It returns false while rotating is set or on any load error.
     */
    public final boolean isGenerationCurrent(long generation) {
        boolean current;
        synchronized (this.stateLock) {
            boolean rotating = this.rotating;
            current = false;
            if (!rotating) {
                Object outcome;
                try {
                    loadState();
                    outcome = this.generation.get() == generation;
                } catch (Throwable error) {
                    outcome = ResultKt.createFailure(error);
                }
                Boolean fallback = Boolean.FALSE;
                current = (Boolean) (outcome instanceof Failure ? fallback : outcome);
            }
        }
        return current;
    }

    /**
     * Fingerprints the pending key only and throws when there is none. Unlike
     * publicKeyFingerprint, it holds stateLock and never creates a key. The SHA-256 digest covers
     * the public key's standard encoded form.
     */
    public final String getPublicKeyFingerprint() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        String fingerprint;
        synchronized (this.stateLock) {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(getKeyPair(requirePendingAlias(this), false).getPublic().getEncoded());
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            fingerprint = ByteUtil.joinToString(digest, new ByteFormatter(13));
        }
        return fingerprint;
    }

    /**
     * Takes no lock and may create the v1 key when asked about that alias. needsReattestation
     * calls it with stateLock already held.
     */
    public final String publicKeyFingerprint(String alias) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(getKeyPair(alias, alias.equals("printdeck-local-client-v1")).getPublic().getEncoded());
        Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
        return ByteUtil.joinToString(digest, new ByteFormatter(12));
    }

    /**
     * The MIME encoder splits the Base64 into 64-character lines joined by "\n" and adds nothing
     * after the last line, which is why the footer begins with "\n". Example: the usual 91-byte
     * P-256 public-key encoding becomes 124 characters, giving lines of 64 and 60.
     */
    public final String getPublicKeyPem(String alias, boolean generateIfMissing) throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException {
        byte[] lineSeparator = "\n".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(lineSeparator, "getBytes(...)");
        return Checks.concat("-----BEGIN PUBLIC KEY-----\n",
                Base64.getMimeEncoder(64, lineSeparator).encodeToString(getKeyPair(alias, generateIfMissing).getPublic().getEncoded()),
                "\n-----END PUBLIC KEY-----\n");
    }

    /**
     * Returns the pending key's certificate chain in keystore order, each certificate as DER
     * encoded in standard padded Base64. A chain shorter than three certificates, or none at all,
     * throws, because the attestation cannot be verified from it.
     */
    public final ArrayList getAttestationChain() throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateEncodingException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        ArrayList encodedChain;
        List certificates;
        synchronized (this.stateLock) {
            String pendingAlias = requirePendingAlias(this);
            Certificate[] certificateChain = getKeyStore().getCertificateChain(pendingAlias);
            if (certificateChain == null || (certificates = ByteUtil.toList(certificateChain)) == null) {
                certificates = EmptyList.INSTANCE;
            }
            if (certificates.size() < 3) {
                throw new IllegalStateException("设备未返回可验证的 Android Key Attestation 证书链");
            }
            encodedChain = new ArrayList(CollectionUtils.collectionSizeOrDefault(certificates, 10));
            Iterator iterator = certificates.iterator();
            while (iterator.hasNext()) {
                encodedChain.add(Base64.getEncoder().encodeToString(((Certificate) iterator.next()).getEncoded()));
            }
        }
        return encodedChain;
    }

    /**
     * First phase of rotation. It needs the caller's current generation and a challenge of 16 to
     * 128 bytes inclusive. The new alias is the v2 alias that is not active: active v2-a gives
     * v2-b, and active v1 or v2-b gives v2-a.
     */
    public final void rotate(byte[] attestationChallenge, long generation) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        synchronized (this.stateLock) {
            if (this.generation.get() != generation) {
                throw new IllegalStateException("实例密钥已轮换，请重试");
            }
            if (attestationChallenge.length < 16 || attestationChallenge.length >= 129) {
                throw new IllegalArgumentException("Android Key Attestation challenge 无效");
            }
            String activeAlias = resolveActiveAlias(loadState());
            String newAlias = Intrinsics.areEqual(activeAlias, "printdeck-local-client-v2-a") ? "printdeck-local-client-v2-b" : "printdeck-local-client-v2-a";
            // Clears pending in the journal before deleting newAlias, so the journal never names a
            // key that has just been removed, even if an earlier unfinished rotation had recorded
            // that alias as pending.
            String journal = new JSONObject().put("active", activeAlias).put("pending", "").toString();
            Intrinsics.checkNotNullExpressionValue(journal, "toString(...)");
            this.keyValueStore.saveEncrypted("alias_journal", journal);
            // Removes any key left under the target alias, for example from a rotation that failed
            // its chain check. Keys are then always created fresh with the current challenge.
            deleteAlias(newAlias);
            if (this.strongBoxAvailable) {
                try {
                    generateAttestedKeyPair(newAlias, attestationChallenge, true);
                } catch (ProviderException unused) {
                    // StrongBox refused the key; fall back to the regular keystore
                    deleteAlias(newAlias);
                    generateAttestedKeyPair(newAlias, attestationChallenge, false);
                }
            } else {
                generateAttestedKeyPair(newAlias, attestationChallenge, false);
            }
            Certificate[] certificateChain = getKeyStore().getCertificateChain(newAlias);
            // Only the chain length is checked here. If this throws, the new key stays in the
            // keystore while the journal has no pending alias, and the next rotate deletes it
            // before trying again.
            if ((certificateChain != null ? certificateChain.length : 0) < 3) {
                throw new IllegalStateException("设备未返回可验证的 Android Key Attestation 证书链");
            }
            String pendingJournal = new JSONObject().put("active", activeAlias).put("pending", newAlias).toString();
            Intrinsics.checkNotNullExpressionValue(pendingJournal, "toString(...)");
            this.keyValueStore.saveEncrypted("alias_journal", pendingJournal);
            // The raised counter makes every earlier generation stale. The recorded pending alias
            // keeps isHealthy false until completeRotation.
            this.generation.incrementAndGet();
        }
    }

    /** The lock that callers hold across reading an alias and using it. */
    public final Object getLock() {
        return this.stateLock;
    }

    public final String requirePendingAlias() throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        return requirePendingAlias(this);
    }

    public final String findPendingAlias() throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        return findPendingAlias(this);
    }

    /**
     * Same lookup as findPendingAlias, but it turns a missing pending alias into an exception for
     * callers that cannot continue without one.
     */
    public static String requirePendingAlias(AttestedAliasManager manager) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        String pendingAlias = findPendingAlias(manager);
        if (pendingAlias != null) {
            return pendingAlias;
        }
        throw new IllegalStateException("没有待确认的实例密钥");
    }

    /**
     * Second phase of rotation. The journal is rewritten to make the pending alias active before
     * any key is deleted. A failed delete then still leaves the journal pointing at a key that
     * exists.
     */
    public final void completeRotation(long generation) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        synchronized (this.stateLock) {
            if (this.generation.get() != generation) {
                throw new IllegalStateException("实例密钥已轮换，请重试");
            }
            AliasState state = loadState();
            String pendingAlias = state != null ? state.pending : null;
            if (pendingAlias != null && !getKeyStore().containsAlias(pendingAlias)) {
                throw new IllegalStateException("待确认的实例密钥不存在");
            }
            if (pendingAlias == null) {
                throw new IllegalStateException("没有待确认的实例密钥");
            }
            String previousAlias;
            // A journal with a pending alias and no active one falls back to v1 as the previous
            // alias, so the v1 key is the one removed.
            if (state == null || (previousAlias = state.active) == null) {
                previousAlias = "printdeck-local-client-v1";
            }
            String journal = new JSONObject().put("active", pendingAlias).put("pending", "").toString();
            Intrinsics.checkNotNullExpressionValue(journal, "toString(...)");
            this.keyValueStore.saveEncrypted("alias_journal", journal);
            this.generation.incrementAndGet();
            // Example: active v1 with pending v2-a becomes active v2-a; v1 is deleted, then v2-b
            // is deleted if an earlier failed rotation left it.
            if (!previousAlias.equals(pendingAlias)) {
                deleteAlias(previousAlias);
            }
            String staleAlias = null;
            // Stops at the first other v2 alias still present; with two v2 aliases there is at
            // most one.
            for (Object candidate : v2Aliases) {
                String alias = (String) candidate;
                if (!Intrinsics.areEqual(alias, pendingAlias) && getKeyStore().containsAlias(alias)) {
                    staleAlias = alias;
                    break;
                }
            }
            if (staleAlias != null) {
                deleteAlias(staleAlias);
            }
        }
    }

    /**
     * Drains callbacks, which also blocks use and bumps the generation, then runs each callback
     * and keeps the first error. It then resets the journal and deletes every managed key under
     * stateLock. Only when every callback and the reset succeed is rotating cleared; otherwise the
     * key stays unavailable until a later clearAll succeeds. A reset error is thrown in preference
     * to a callback error.
     */
    public final void clearAll() {
        try {
            synchronized (this.operationLock) {
                Iterable releasablesToRun = drainReleasables();
                Throwable resetError = null;
                Throwable releaseError;
                try {
                    Iterator iterator = releasablesToRun.iterator();
                    releaseError = null;
                    while (iterator.hasNext()) {
                        ValueProvider releasable = (ValueProvider) iterator.next();
                        try {
                            releasable.invoke();
                        } catch (Throwable error) {
                            if (releaseError == null) {
                                releaseError = error;
                            }
                        }
                    }
                } catch (Throwable error) {
                    // A failure outside the callbacks themselves ends the operation
                    // unsuccessfully, so rotating stays set.
                    endOperation(true);
                    throw error;
                }
                boolean success;
                try {
                    synchronized (this.stateLock) {
                        // resetJournalAndAliases returns its error instead of throwing, so the
                        // catch below only sees failures of the lock section itself.
                        resetError = resetJournalAndAliases();
                        success = releaseError == null && resetError == null;
                    }
                } catch (Throwable error) {
                    endOperation(releaseError == null && resetError == null);
                    throw error;
                }
                endOperation(success);
                if (resetError != null) {
                    releaseError = resetError;
                }
                if (releaseError != null) {
                    throw releaseError;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Adds the callback under stateLock. If a release operation is running or rotating was left
     * set, the callback is run at once, after the lock is released. The set ignores a duplicate
     * add, but the immediate run still happens.
     */
    public final ReleasableHandle registerReleasable(ValueProvider field) {
        boolean releaseNow = false;
        synchronized (this.stateLock) {
            this.releasables.add(field);
            if (this.blocked || this.rotating) {
                releaseNow = true;
            }
        }
        if (releaseNow) {
            field.invoke();
        }
        return new ReleasableHandle(this, field);
    }

    /**
     * Runs the callbacks like clearAll but leaves the journal and keys alone. It always ends with
     * endOperation(false), so rotating stays set: loadState throws and signing fails until a
     * clearAll succeeds.
     */
    public final void releaseAll() {
        try {
            synchronized (this.operationLock) {
                Iterable releasablesToRun = drainReleasables();
                Throwable releaseError;
                try {
                    Iterator iterator = releasablesToRun.iterator();
                    releaseError = null;
                    while (iterator.hasNext()) {
                        ValueProvider releasable = (ValueProvider) iterator.next();
                        try {
                            releasable.invoke();
                        } catch (Throwable error) {
                            if (releaseError == null) {
                                releaseError = error;
                            }
                        }
                    }
                } finally {
                    endOperation(false);
                }
                if (releaseError != null) {
                    throw releaseError;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Sets both flags and bumps the generation before taking the snapshot, so any generation read
     * earlier fails isGenerationCurrent and signChecked. The copy lets the callbacks run without
     * stateLock and lets them change the set while the loop iterates.
     */
    public final List drainReleasables() {
        List snapshot;
        synchronized (this.stateLock) {
            this.blocked = true;
            this.rotating = true;
            this.generation.incrementAndGet();
            snapshot = ListUtils.toList(this.releasables);
        }
        return snapshot;
    }

    /**
     * blocked is always cleared. rotating is cleared only on success, which keeps loadState
     * refusing after a failed or partial release.
     */
    public final void endOperation(boolean success) {
        synchronized (this.stateLock) {
            this.blocked = false;
            if (success) {
                this.rotating = false;
            }
        }
    }

    /**
     * Null state or null active means v1. A v2 alias must exist in the keystore. v1 is not checked
     * because getKeyPair can create it.
     */
    public final String resolveActiveAlias(AliasState state) throws KeyStoreException {
        if (state != null) {
            String active = state.active;
            if (active != null) {
                if (!active.equals("printdeck-local-client-v1") && !getKeyStore().containsAlias(active)) {
                    throw new IllegalStateException("实例密钥状态无效，请清除应用数据后重新授权");
                }
                return active;
            }
        }
        return "printdeck-local-client-v1";
    }

    /**
     * loadState already drops a pending alias whose key is missing, so this normally returns a
     * pending alias that exists, or null.
     */
    public static String findPendingAlias(AttestedAliasManager manager) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        AliasState state = manager.loadState();
        String pendingAlias = state != null ? state.pending : null;
        if (pendingAlias == null) {
            return null;
        }
        if (manager.getKeyStore().containsAlias(pendingAlias)) {
            return pendingAlias;
        }
        throw new IllegalStateException("待确认的实例密钥不存在");
    }

    /**
     * Returns the checked alias state, or null for a fresh install with no record and no v2 keys.
     * It may write the journal, delete keys or bump the generation while doing so.
     */
    public final AliasState loadState() throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // Every state reader goes through here, so all of them fail until a successful clearAll
        // clears rotating.
        if (this.rotating) {
            throw new IllegalStateException("实例密钥正在安全轮换");
        }
        SecureStore secureStore = this.keyValueStore;
        String journal = secureStore.readOrNull("alias_journal");
        // Journal rules: active must be v1 or a v2 alias, pending must be a v2 alias, and the two
        // must differ. A v2 active whose key is missing is accepted only while the pending key
        // exists.
        if (journal != null) {
            AliasState journalState = parseJournal(journal);
            String active = journalState.active;
            if (active != null && !v2Aliases.contains(active) && !active.equals("printdeck-local-client-v1")) {
                throw new IllegalStateException("实例密钥状态无效");
            }
            String pending = journalState.pending;
            if (pending != null && !v2Aliases.contains(pending)) {
                throw new IllegalStateException("待确认的实例密钥状态无效");
            }
            if (active != null && active.equals(pending)) {
                throw new IllegalStateException("实例密钥状态冲突");
            }
            if (active != null && !active.equals("printdeck-local-client-v1") && !getKeyStore().containsAlias(active) && (pending == null || !getKeyStore().containsAlias(pending))) {
                throw new IllegalStateException("实例密钥不存在");
            }
            if (pending != null && !getKeyStore().containsAlias(pending)) {
                // The pending key vanished; drop it and keep the active alias
                AliasState repairedState = new AliasState(active, null);
                // Saved and counted at once, so a generation read before the repair becomes stale.
                saveJournal(repairedState);
                this.generation.incrementAndGet();
                return repairedState;
            }
            if (active == null && pending == null) {
                // An emptied journal falls back to the legacy alias after wiping every managed key
                Iterator iterator = kotlin.collections.SetsKt.plus(v2Aliases, "printdeck-local-client-v1").iterator();
                while (iterator.hasNext()) {
                    deleteAlias((String) iterator.next());
                }
                AliasState legacyState = new AliasState("printdeck-local-client-v1", null);
                saveJournal(legacyState);
                this.generation.incrementAndGet();
                return legacyState;
            }
            validateState(journalState);
            return journalState;
        }
        // No journal: the state is read from the older separate entries.
        String legacyActive = secureStore.readOrNull("active_alias");
        String legacyPending = secureStore.readOrNull("pending_alias");
        if (legacyActive == null && legacyPending == null) {
            Iterable aliases = v2Aliases;
            KeyStore keyStore = getKeyStore();
            ArrayList existingAliases = new ArrayList();
            for (Object alias : aliases) {
                if (keyStore.containsAlias((String) alias)) {
                    existingAliases.add(alias);
                }
            }
            // v2 keys with no record of which one is active cannot be tied to a state, so loading
            // refuses instead of guessing.
            if (!existingAliases.isEmpty()) {
                throw new IllegalStateException("实例密钥状态无法恢复，请清除应用数据后重新授权");
            }
            return null;
        }
        // A recorded pending alias whose key is gone is dropped before validation, so
        // validateState does not reject it.
        if (legacyPending != null && !getKeyStore().containsAlias(legacyPending)) {
            legacyPending = null;
        }
        AliasState migratedState = new AliasState(legacyActive, legacyPending);
        validateState(migratedState);
        // The journal is written before the old entries are deleted. A crash in between leaves
        // both, and the next load takes the journal branch. Migration does not bump the
        // generation.
        saveJournal(migratedState);
        secureStore.delete("active_alias");
        secureStore.delete("pending_alias");
        return migratedState;
    }

    /**
     * Returns the first error instead of throwing; null means success. The order matters: first an
     * empty journal as a marker, then every managed key is deleted, then a v1 journal is written.
     * Example: if deleting v2-a fails, the journal stays empty, the error is returned, and the
     * wipe completes on a later load.
     */
    public final Throwable resetJournalAndAliases() {
        SecureStore secureStore = this.keyValueStore;
        try {
            String emptyJournal = new JSONObject().put("active", "").put("pending", "").toString();
            Intrinsics.checkNotNullExpressionValue(emptyJournal, "toString(...)");
            secureStore.saveEncrypted("alias_journal", emptyJournal);
        } catch (Throwable error) {
            return error;
        }
        Iterator iterator = kotlin.collections.SetsKt.plus(v2Aliases, "printdeck-local-client-v1").iterator();
        Throwable deleteError = null;
        while (iterator.hasNext()) {
            String alias = (String) iterator.next();
            try {
                deleteAlias(alias);
            } catch (Throwable error) {
                if (deleteError == null) {
                    deleteError = error;
                }
            }
        }
        if (deleteError != null) {
            return deleteError;
        }
        try {
            String legacyJournal = new JSONObject().put("active", "printdeck-local-client-v1").put("pending", "").toString();
            Intrinsics.checkNotNullExpressionValue(legacyJournal, "toString(...)");
            secureStore.saveEncrypted("alias_journal", legacyJournal);
        } catch (Throwable error) {
            return error;
        }
        try {
            secureStore.delete("active_alias");
        } catch (Throwable error) {
            // The failure is wrapped and discarded. Once a journal exists, loadState never reads
            // the legacy entries.
            ResultKt.createFailure(error);
        }
        try {
            secureStore.delete("pending_alias");
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
        return null;
    }

    /**
     * Checks for the alias first, so deleting an alias that does not exist does nothing.
     */
    public final void deleteAlias(String alias) throws KeyStoreException {
        if (getKeyStore().containsAlias(alias)) {
            getKeyStore().deleteEntry(alias);
        }
    }

    /**
     * Null fields are written as "", which parseJournal reads back as null, so the state
     * round-trips.
     */
    public final void saveJournal(AliasState state) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject journal = new JSONObject();
        String active = state.active;
        JSONObject withActive = journal.put("active", active == null ? "" : active);
        String pending = state.pending;
        String serialized = withActive.put("pending", pending != null ? pending : "").toString();
        Intrinsics.checkNotNullExpressionValue(serialized, "toString(...)");
        this.keyValueStore.saveEncrypted("alias_journal", serialized);
    }

    /**
     * Reads the entry without a protection parameter and takes the public key from the entry's
     * certificate. A missing or non-private-key entry counts as absent. Only v1 may then be
     * created, with no challenge and no StrongBox; any other alias throws.
     */
    public final KeyPair getKeyPair(String alias, boolean generateIfMissing) throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException {
        KeyStore.Entry entry = getKeyStore().getEntry(alias, null);
        KeyStore.PrivateKeyEntry privateKeyEntry = entry instanceof KeyStore.PrivateKeyEntry ? (KeyStore.PrivateKeyEntry) entry : null;
        if (privateKeyEntry != null) {
            return new KeyPair(privateKeyEntry.getCertificate().getPublicKey(), privateKeyEntry.getPrivateKey());
        }
        if (generateIfMissing && alias.equals("printdeck-local-client-v1")) {
            return generateAttestedKeyPair(alias, null, false);
        }
        throw new IllegalStateException("实例密钥不存在");
    }

    /**
     * Creates a P-256 key under the AndroidKeyStore provider with SHA-256 as its digest. A
     * challenge is set only when one is given, so that the attestation certificate carries it.
     * useStrongBox has no effect below API 28.
     */
    public static final KeyPair generateAttestedKeyPair(String alias, byte[] attestationChallenge, boolean useStrongBox) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, 12).setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1")).setDigests("SHA-256");
        if (attestationChallenge != null) {
            builder.setAttestationChallenge(attestationChallenge);
        }
        if (useStrongBox && Build.VERSION.SDK_INT >= 28) {
            StrongBoxCompat.setStrongBoxBacked(builder);
        }
        KeyGenParameterSpec spec = builder.build();
        Intrinsics.checkNotNullExpressionValue(spec, "build(...)");
        keyPairGenerator.initialize(spec);
        KeyPair keyPair = keyPairGenerator.generateKeyPair();
        Intrinsics.checkNotNullExpressionValue(keyPair, "generateKeyPair(...)");
        return keyPair;
    }

    /**
     * The same rules as the journal checks in loadState, plus a strict requirement that a pending
     * key exists. It is applied to migrated states after a missing pending alias has been dropped.
     */
    public final void validateState(AliasState state) throws KeyStoreException {
        String active = state.active;
        Set aliases = v2Aliases;
        if (active != null && !aliases.contains(active) && !Intrinsics.areEqual(active, "printdeck-local-client-v1")) {
            throw new IllegalStateException("实例密钥状态无效");
        }
        String pending = state.pending;
        if (pending != null && !aliases.contains(pending)) {
            throw new IllegalStateException("待确认的实例密钥状态无效");
        }
        if (active != null && active.equals(pending)) {
            throw new IllegalStateException("实例密钥状态冲突");
        }
        if (active != null && !active.equals("printdeck-local-client-v1") && !getKeyStore().containsAlias(active) && (pending == null || !getKeyStore().containsAlias(pending))) {
            throw new IllegalStateException("实例密钥不存在");
        }
        if (pending != null && !getKeyStore().containsAlias(pending)) {
            throw new IllegalStateException("待确认的实例密钥不存在");
        }
    }

    /**
     * optString returns "" for an absent field, so absent and empty fields both become null.
     * Example: {"active":"…-v2-a","pending":""} gives (v2-a, null). Any parse failure becomes an
     * IllegalStateException that keeps the cause.
     */
    public static AliasState parseJournal(String journal) {
        Object outcome;
        try {
            JSONObject json = new JSONObject(journal);
            String active = json.optString("active");
            String activeOrNull = StringUtils.isNullOrEmpty(active) ? null : active;
            String pending = json.optString("pending");
            String pendingOrNull = !StringUtils.isNullOrEmpty(pending) ? pending : null;
            outcome = new AliasState(activeOrNull, pendingOrNull);
        } catch (Throwable error) {
            outcome = ResultKt.createFailure(error);
        }
        Throwable error = ResultKt.exceptionOf(outcome);
        if (error != null) {
            throw new IllegalStateException("实例密钥状态无效，请清除应用数据后重新授权", error);
        }
        return (AliasState) outcome;
    }

    /**
     * The cast to the type variable is erased, so the checked throwable is thrown as it is. The
     * return type lets callers write "throw" so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
