/*
 * Runs once for each emitted CloudAccount, which may be null, and keeps AuthStateViewModel in step
 * with the current authorization. n makes a fresh copy carrying the account in pendingKey, i runs
 * that copy at once through r, and r does all the work and never suspends. The holder is shared by
 * every copy, so holder.g keeps the snapshot from the previous run for comparison.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class PrivacyStateUpdater extends YT0 implements FR {
    public Object pendingKey;
    public final RC0 holder;
    public final CloudSessionManager viewModel;
    public final AuthStateViewModel controller;

    public PrivacyStateUpdater(RC0 holder, CloudSessionManager viewModel, AuthStateViewModel controller, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.viewModel = viewModel;
        this.controller = controller;
    }

    @Override
    public final Continuation n(final Object obj, Continuation completion) {
        PrivacyStateUpdater flow;
        flow = new PrivacyStateUpdater(this.holder, this.viewModel, this.controller, completion);
        flow.pendingKey = obj;
        return flow;
    }

    @Override
    public final Object i(final Object value, final Object completion) {
        // The value is cast to CloudAccount here, so an emission of any other non-null type throws
        // ClassCastException before r runs.
        final PrivacyStateUpdater pr = (PrivacyStateUpdater) n((CloudAccount) value, (Continuation) completion);
        final Unit unit = Unit.INSTANCE;
        pr.r(unit);
        return unit;
    }

    @Override
    public final Object r(final Object obj) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        aE0.u(obj);
        final CloudAccount cloudAccount = (CloudAccount) this.pendingKey;
        final SessionSnapshot sessionSnapshot = (SessionSnapshot) this.holder.g;
        final SessionSnapshot currentAuthorization = this.viewModel.currentAuthorization();
        // unchanged compares the whole snapshots with q00.n, while identityChanged below covers
        // only the case where both snapshots exist.
        final boolean unchanged = q00.n(sessionSnapshot, currentAuthorization);
        boolean identityChanged = false;
        // For example, the same user with generation 3 then 4 gives unchanged false and
        // identityChanged true. A change from null to a snapshot gives unchanged false but
        // identityChanged false.
        if (sessionSnapshot != null && currentAuthorization != null && (!q00.n(sessionSnapshot.userId, currentAuthorization.userId) || sessionSnapshot.generation != currentAuthorization.generation)) {
            identityChanged = true;
        }
        // The new snapshot is stored before any controller call, so the next emission compares
        // against it even if a call below throws.
        this.holder.g = currentAuthorization;
        final AuthStateViewModel controller = this.controller;
        if (!unchanged) {
            // Any snapshot difference triggers this, including a change to or from null.
            controller.onAuthorizationChanged();
        }
        // With no account, the check flag becomes false and deletion is cleared, and no refresh or
        // reload happens.
        if (cloudAccount == null) {
            final MutableStateFlow v = controller.accountCheckFlow;
            v.setValue(Boolean.FALSE);
            controller.setDeletionActive(false);
        } else {
            if (identityChanged) {
                // Deletion is reset on an identity change first; the receipt check below may then
                // set it again.
                controller.setDeletionActive(false);
            }
            final MutableStateFlow v2 = controller.accountCheckFlow;
            // The account's check result is pushed to accountCheckFlow on every run, even when the
            // authorization did not change.
            final Boolean checked = controller.accountChecks.check(cloudAccount.id);
            v2.setValue(checked);
            final JobsResult jobsResult = (JobsResult) ((MutableStateFlow) this.viewModel.deletionReceiptFlow.g).getValue();
            // A null receipt leaves the deletion flag as it is, apart from the reset above.
            if (jobsResult != null) {
                controller.setDeletionActive(AccountDeletionKt.isActive(jobsResult));
            }
            if (controller.shouldRefresh()) {
                // refresh runs before syncJob is restarted, and both happen only when
                // shouldRefresh says so.
                controller.refresh();
                controller.syncJob.restart();
            }
            // reload needs both a changed authorization and a pending refresh or reload.
            if (!unchanged && (controller.pendingRefresh || controller.pendingReload)) {
                controller.reload();
            }
        }
        return Unit.INSTANCE;
    }
}
