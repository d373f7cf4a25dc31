/*
 * A function reference whose kind selects one action on the object in an inherited field. Kinds 0
 * to 2 start a scan on an AiDiagnosisManager, kind 3 refreshes its cloud entitlement, and kind 4
 * resets its diagnosis and scan state and then launches a clearing job. Kind 15 clears a
 * GrantAuthorizer's pending requests and cancels its in-flight OkHttp calls. Kind 20 returns a
 * CloudInstanceManager's instance id, and any other kind throws. Every handled kind but 20 returns
 * Unit.
 */
package app.core;

import okhttp3.Call;

public final class TaskRunnable2 extends FunctionReference implements app.core.ValueProvider {
    public final int kind;

    /**
     * All arguments but kind go to FunctionReference; only kind is kept here.
     */
    public TaskRunnable2(int arity, java.lang.Object receiver, java.lang.Class owner, java.lang.String name, java.lang.String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    /**
     * Each collection is locked only while it is touched. Pending requests are cleared under their
     * own lock, then the in-flight keys are turned into a list under the inFlight lock. Each Call
     * is cancelled only after that lock is released.
     */
    private final java.lang.Object releaseCaches() {
        app.core.GrantAuthorizer authorizer = (app.core.GrantAuthorizer) this.h;
        synchronized (authorizer.pendingRequests) {
            authorizer.pendingRequests.clear();
        }
        java.lang.Iterable keys;
        synchronized (authorizer.inFlight) {
            keys = app.core.ListUtils.toList((java.lang.Iterable) authorizer.inFlight.keySet());
        }
        // Cancelled calls are not removed from inFlight here.
        java.util.Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            okhttp3.Call call = (okhttp3.Call) iterator.next();
            call.cancel();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (kind) {
            // Kinds 0, 1 and 2 do the same thing: each calls startScan.
            case 0: {
                app.core.AiDiagnosisManager manager = (app.core.AiDiagnosisManager) this.h;
                manager.startScan();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                app.core.AiDiagnosisManager manager = (app.core.AiDiagnosisManager) this.h;
                manager.startScan();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                app.core.AiDiagnosisManager manager = (app.core.AiDiagnosisManager) this.h;
                manager.startScan();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                app.core.AiDiagnosisManager manager = (app.core.AiDiagnosisManager) this.h;
                manager.refreshCloudEntitlement();
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                app.core.AiDiagnosisManager manager = (app.core.AiDiagnosisManager) this.h;
                long generation;
                // The reset and the read of diagnosisToken happen in one lock hold, so no
                // other caller sees a half-cleared manager.
                synchronized (manager.lock) {
                    // The diagnosis token is bumped before the old job is cancelled. The value
                    // read at the end of this block is what the second lock compares against.
                    ++manager.diagnosisToken;
                    kotlinx.coroutines.Job job = manager.diagnosisJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    manager.diagnosisRunning = false;
                    // The scan side gets the same treatment, a token bump plus cancelling and
                    // dropping its job, so both pipelines reset together.
                    ++manager.scanToken;
                    kotlinx.coroutines.Job pendingJob = manager.scanJob;
                    if (pendingJob != null) {
                        pendingJob.cancel(null);
                    }
                    manager.scanJob = null;
                    manager.preparedInput = null;
                    manager.lastResult = null;
                    manager.savedConfig = null;
                    // Called after savedConfig is nulled, still inside the lock.
                    manager.refreshActiveConfig();
                    manager._scanStatus.setValue(app.core.ScanStatus.Idle.INSTANCE);
                    manager.resultState.updateState(null, new app.core.AiProviderSetupState(null, 6, null));
                    // Read last, inside the same hold, so generation is exactly the value set by
                    // this reset.
                    generation = manager.diagnosisToken;
                }
                // Lock is taken again. If another reset bumped diagnosisToken in between,
                // this call launches nothing and the newer reset owns the task.
                synchronized (manager.lock) {
                    if (manager.diagnosisToken == generation) {
                        // The clearing job is built with the same generation, which ties the
                        // launched work to this particular reset.
                        manager.diagnosisJob = app.core.Coroutines.launch$default(manager.scope, null, null, app.core.AiSetupJobs.clearProviderJob(manager, generation), 3);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 15 drops pending requests and cancels open network calls.
            case 15:
                return releaseCaches();
            // The only handled kind whose result is not Unit; the caller gets the resolved
            // instance id.
            case 20: {
                app.core.CloudInstanceManager manager = (app.core.CloudInstanceManager) this.h;
                return manager.resolveInstanceId();
            }
            default:
                // The other kinds are in TaskRunnable2.2.java until the names they use are joined.
                throw new UnsupportedOperationException("TaskRunnable2 kind " + kind);
        }
    }
}
