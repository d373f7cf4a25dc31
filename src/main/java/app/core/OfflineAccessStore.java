/*
 * Keeps an offline access lease as JSON in one encrypted store and a revocation marker in a second
 * store, and lets the marker override the lease. saveLease writes the lease and then clears the
 * marker. revokeLease sets the marker and then wipes the lease. getLease finishes any revocation
 * it finds before returning anything. Read-side failures are turned into null results, while
 * saveLease lets its exceptions reach the caller.
 */
package app.core;

import android.content.Context;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.Result.Failure;

public final class OfflineAccessStore {
    public final SecureStore leaseStore;
    public final SecureStore revocationStore;

    public OfflineAccessStore(final Context context) {
        this.leaseStore = new SecureStore(context, "printdeck-app-access-lease-v1");
        this.revocationStore = new SecureStore(context, "printdeck-app-access-lease-revocation-v1");
    }

    public final AppAccessLease getLease() {
        if (this.revocationStore.decrypt("offline_access_revoked") != null) {
            // A pending revocation wins: drop the lease, then clear the marker once that worked.
            Object removed;
            try {
                this.leaseStore.wipe("offline_access");
                removed = Unit.INSTANCE;
            } catch (Throwable t) {
                removed = ResultKt.createFailure(t);
            }
            // The marker is deleted only after the wipe succeeds, so a failed wipe leaves it in
            // place for the next call to retry; the call returns null either way.
            if (!(removed instanceof Failure)) {
                try {
                    this.revocationStore.delete("offline_access_revoked");
                } catch (Throwable t) {
                    ResultKt.createFailure(t);
                }
            }
            return null;
        }
        String readOrNull = this.leaseStore.readOrNull("offline_access");
        AppAccessLease lease = null;
        if (readOrNull == null) {
            return null;
        } 
        // A missing key, a wrong type or malformed JSON makes the result null instead of throwing;
        // all nine fields must be present.
        try {
            final JSONObject jSONObject = new JSONObject(readOrNull);
            String string = jSONObject.getString("instanceId");
            long long1 = jSONObject.getLong("versionCode");
            String string2 = jSONObject.getString("releaseChannel");
            lease = new AppAccessLease(string, long1, string2, jSONObject.getLong("policyRevision"), jSONObject.getLong("checkedAt"), jSONObject.getLong("expiresAt"), jSONObject.getLong("receivedAt"), jSONObject.getLong("receivedAtElapsed"), jSONObject.getInt("bootCount"));
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        } 
        return lease;
    }

    public final void saveLease(final AppAccessLease appAccessLease) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        String string = new JSONObject().put("instanceId", appAccessLease.instanceId).put("versionCode", appAccessLease.versionCode).put("releaseChannel", appAccessLease.releaseChannel)
                .put("policyRevision", appAccessLease.policyRevision).put("checkedAt", appAccessLease.checkedAtEpochMillis).put("expiresAt", appAccessLease.expiresAtEpochMillis)
                .put("receivedAt", appAccessLease.receivedAtEpochMillis).put("receivedAtElapsed", appAccessLease.receivedAtElapsedMillis).put("bootCount", appAccessLease.bootCount).toString();
        // The lease is written before the marker is deleted; if saving throws, the delete is
        // skipped and an earlier revocation still holds.
        this.leaseStore.saveEncrypted("offline_access", string);
        this.revocationStore.delete("offline_access_revoked");
    }

    public final void revokeLease() {
        final Object unit = Unit.INSTANCE;
        Object result;
        try {
            this.revocationStore.saveEncrypted("offline_access_revoked", "1");
            result = unit;
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        // The wipe is attempted even if writing the marker failed, so each step gets its own try.
        final boolean b = result instanceof Failure;
        Object value = unit;
        try {
            this.leaseStore.wipe("offline_access");
        } catch (Throwable t2) {
            value = ResultKt.createFailure(t2);
        }
        final boolean b2 = value instanceof Failure;
        // The call returns normally if either step worked; a marker left behind after a failed
        // wipe makes the next getLease wipe again. Only a double failure throws
        // IllegalStateException.
        if (!b || !b2) {
            // Both steps worked: the revocation marker is no longer needed.
            if (!b && !b2) {
                try {
                    this.revocationStore.delete("offline_access_revoked");
                } catch (Throwable t3) {
                    ResultKt.createFailure(t3);
                }
            }
            return;
        }
        throw new IllegalStateException("\u65e0\u6cd5\u6301\u4e45\u5316\u79bb\u7ebf\u6388\u6743\u5931\u6548\u72b6\u6001");
    }
}
