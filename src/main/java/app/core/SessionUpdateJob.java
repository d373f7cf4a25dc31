/*
 * Coroutine body that saves a cloud session only if the session manager still matches the snapshot
 * captured when the job was built. invoke builds a fresh copy through create for the given
 * continuation and runs its body at once. The body has no suspension point. Under the manager's
 * lock it checks the user and device session, the generation and the current key before saving. If
 * any of them has changed, it throws a retry message instead of saving.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class SessionUpdateJob extends SuspendBlock implements Function2 {
    public final String deviceId;
    public final long keyId;
    public final CloudSession request;
    public final CloudSessionManager session;
    public final long sessionVersion;
    public final String userId;

    public SessionUpdateJob(CloudSessionManager session, String userId, String deviceId, long sessionVersion, long keyId, CloudSession request, ResumeHandle continuation) {
        this.session = session;
        this.userId = userId;
        this.deviceId = deviceId;
        this.sessionVersion = sessionVersion;
        this.keyId = keyId;
        this.request = request;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionUpdateJob) create((CoroutineScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        // Copies every captured value into a new job, so each run has its own continuation while
        // sharing the same manager and request.
        return new SessionUpdateJob(this.session, this.userId, this.deviceId, this.sessionVersion, this.keyId, this.request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; started through invoke, the value is
        // Unit.
        ResultKt.throwOnFailure(obj);
        CloudSessionManager cloudSessionManager = this.session;
        // All three checks and the save happen in one hold of the lock, so no other holder of this
        // lock can change the generation or the key between the check and the write.
        synchronized (cloudSessionManager.lock) {
            cloudSessionManager.requireSessionFor(this.userId, this.deviceId);
            // If the job was built at generation 5 and the manager has since moved to 6, the save
            // is refused.
            if (cloudSessionManager.generation != this.sessionVersion) {
                throw new IllegalStateException("账户会话已变化，请重试");
            }
            // The key check runs only after the generation matches, so a stale generation is
            // reported even when the key also changed.
            if (!cloudSessionManager.keyManager.isCurrentKey(this.keyId)) {
                throw new IllegalStateException("安装密钥已变化，请重试");
            }
            cloudSessionManager.saveSession(this.request, false);
        }
        return UnitValue.INSTANCE;
    }
}
