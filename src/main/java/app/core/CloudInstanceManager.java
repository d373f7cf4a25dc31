/*
 * Owns a background coroutine scope and a set of lazily built cloud services, and rotates the
 * cloud instance id. resolveInstanceId either delegates the rotation to the session manager under
 * its lock or, without one, runs a resumable fallback. That fallback records a target id, releases
 * aliases, revokes the offline access lease, clears aliases, and then commits the target as
 * instance_id.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.core.aE0;
import app.core.q00;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;

public final class CloudInstanceManager {
    public final Context context;
    public final CoroutineScope scope;
    public final Lazy attestedAliasManager;
    public final Lazy catalogService;
    public final Lazy sessionManager;
    public final Lazy authService;
    public final Lazy uploadService;
    public final Lazy statusService;
    public final Lazy secureStoreLazy;
    public final Lazy instanceLazy;
    public final Lazy deviceState;
    public final Lazy accessLease;
    public final Lazy repository;
    public final Lazy profileLazy;
    public volatile String instanceId;

    public CloudInstanceManager(Context context) {
        super();
        q00.t(context, "context");
        this.context = context.getApplicationContext();
        Job parentJob = Jobs.supervisor();
        CoroutineDispatcher primaryDispatcher = Dispatchers.getDefault();
        this.scope = Scopes.create(q00.E(parentJob, DispatcherPool.background));
        this.attestedAliasManager = LazyUtils.of(new ServiceFactory2(this, 0));
        this.catalogService = LazyUtils.of(new ServiceFactory2(this, 9));
        this.sessionManager = LazyUtils.of(new ServiceFactory2(this, 10));
        this.authService = LazyUtils.of(new ServiceFactory2(this, 11));
        this.uploadService = LazyUtils.of(new ServiceFactory2(this, 12));
        this.statusService = LazyUtils.of(new ServiceFactory2(this, 13));
        this.secureStoreLazy = LazyUtils.of(new DefaultValueSupplier(22));
        this.instanceLazy = LazyUtils.of(new ServiceFactory2(this, 14));
        this.deviceState = LazyUtils.of(new ServiceFactory2(this, 1));
        this.accessLease = LazyUtils.of(new ServiceFactory2(this, 2));
        this.repository = LazyUtils.of(new ServiceFactory2(this, 7));
        this.profileLazy = LazyUtils.of(new ServiceFactory2(this, 8));
    }

    public final AttestedAliasManager getCloudDatabase() {
        return (AttestedAliasManager) this.attestedAliasManager.getValue();
    }

    public final ModelSource getModelSource() {
        return (ModelSource) this.authService.getValue();
    }

    public final CloudClient getClient() {
        return (CloudClient) this.uploadService.getValue();
    }

    public final String resolveInstanceId() {
        // With a session manager, a fresh UUID is handed to rotateInstanceId and published to
        // instanceIdState under sm.lock; the returned id is whatever getInstanceId reports
        // afterwards.
        CloudSessionManager sm = (CloudSessionManager) this.sessionManager.getValue();
        if (sm != null) {
            synchronized (sm.lock) {
                sm.resetCount.incrementAndGet();
                String newId = UUID.randomUUID().toString();
                q00.s(newId, "toString(...)");
                sm.rotateInstanceId(newId, false, true);
                sm.instanceIdState.setValue(newId);
                return sm.getInstanceId();
            }
        }
        SharedPreferences prefs = this.context.getSharedPreferences("printdeck_cloud", 0);
        String pending = prefs.getString("instance_rotation_target_v1", null);
        String target;
        // A target left from an interrupted rotation is reused, so a retry finishes with the same
        // id instead of making a new one.
        if (pending != null) {
            target = pending;
        } else {
            target = Utils.randomId("toString(...)");
        }

        // The rotation target is stored first so an interrupted rotation can be resumed.
        if (!prefs.edit().putString("instance_rotation_target_v1", target).commit()) {
            // commit() writes synchronously and returns false on failure, which stops the rotation
            // before anything else changes.
            throw new IllegalStateException("Check failed.");
        } else {
            ((AttestedAliasManager) this.attestedAliasManager.getValue()).releaseAll();
            Context appContext = this.context;
            q00.s(appContext, "applicationContext");
            SecureStore leaseStore = new SecureStore(appContext, "printdeck-app-access-lease-v1");
            SecureStore revocationStore = new SecureStore(appContext, "printdeck-app-access-lease-revocation-v1");

            boolean revokeFailed;
            Object outcome;
            label109:
            {
                // Each store step catches its own Throwable and records it in outcome, so a
                // failure in one step does not skip the other.
                try {
                    revocationStore.saveEncrypted("offline_access_revoked", "1");
                    outcome = Unit.INSTANCE;
                } catch (Throwable error) {
                    outcome = aE0.h(error);
                }

                revokeFailed = outcome instanceof Result.Failure;

                boolean anyFailed;
                try {
                    leaseStore.wipe("offline_access");
                    outcome = Unit.INSTANCE;
                } catch (Throwable error) {
                    outcome = aE0.h(error);
                }

                boolean leaseFailed = outcome instanceof Result.Failure;
                boolean bothFailed;
                if (revokeFailed && leaseFailed) {
                    bothFailed = true;
                } else {
                    bothFailed = false;
                }

                // Only when both the revocation marker write and the lease wipe fail is the
                // rotation aborted.
                if (bothFailed) {
                    throw new IllegalStateException("\u65e0\u6cd5\u6301\u4e45\u5316\u79bb\u7ebf\u6388\u6743\u5931\u6548\u72b6\u6001");
                }

                if (revokeFailed || leaseFailed) {
                    anyFailed = true;
                } else {
                    anyFailed = false;
                }

                // The revocation marker is deleted only when both steps succeeded; if either
                // failed it stays stored as "1".
                if (!anyFailed) {
                    try {
                        revocationStore.delete("offline_access_revoked");
                        outcome = Unit.INSTANCE;
                    } catch (Throwable error) {
                        outcome = aE0.h(error);
                        // A failing delete only leaves the labelled block; the rotation still
                        // continues below.
                        break label109;
                    }
                }
            }

            ((AttestedAliasManager) this.attestedAliasManager.getValue()).clearAll();
            // instance_id is written and the pending target removed in one commit, so either both
            // take effect or the target remains for the next attempt.
            if (!prefs.edit().putString("instance_id", target).remove("instance_rotation_target_v1").commit()) {
                throw new IllegalStateException("Check failed.");
            } else {
                return target;
            }
        }
    }
}
