/*
 * Runs one of six tasks against an AuthStateViewModel, chosen by caseIndex. It can build an
 * ActivitySnapshot of lease, identity and auth state, reset the event recorder's database, return
 * the current authorization, report whether a refresh is allowed, report whether a deletion
 * receipt is active, or restart observers and refresh when needed. Case 0 reads lease data under
 * the model source's lock. It reads session data from the session manager's state flows afterwards
 * and falls back to defaults when the manager or a flow is absent.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AuthStateSnapshotTask implements ValueProvider {
    public final int caseIndex;
    public final AuthStateViewModel owner;

    public AuthStateSnapshotTask(AuthStateViewModel authStateViewModel, int i) {
        this.caseIndex = i;
        this.owner = authStateViewModel;
    }

    @Override // app.core.ValueProvider
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                AuthStateViewModel owner = this.owner;
                ModelSource modelSource = owner.identitySource;
                long longValue;
                long longValue2;
                String sourceInstanceId;
                boolean leaseActive;
                long leaseExpiresAt;
                long identityGeneration;
                // The clock readings, lease, boot count, agent state and identity generation are
                // taken under one lock, so all of them come from the same moment.
                synchronized (modelSource.lock) {
                    longValue = ((Number) modelSource.serverTimeProvider.invoke()).longValue();
                    longValue2 = ((Number) modelSource.elapsedProvider.invoke()).longValue();
                    AppAccessLease appAccessLease = modelSource.lease;
                    long remainingLeaseMillis;
                    if (appAccessLease != null) {
                        // Without a lease the remaining time is 0, which later forces leaseActive
                        // to false.
                        remainingLeaseMillis = appAccessLease.remainingLeaseMillis(modelSource.instanceId, modelSource.leaseKey, longValue, ((Number) modelSource.currentBootCount.invoke()).intValue());
                    } else {
                        remainingLeaseMillis = 0L;
                    }
                    long elapsedSinceReceipt;
                    if (appAccessLease != null) {
                        int bootCount = appAccessLease.bootCount;
                        // If the lease was recorded in the current boot (boot count non-negative
                        // and equal to the current one), its age is measured from the
                        // serverTimeProvider reading against receivedAtElapsedMillis. Otherwise it
                        // is measured from the elapsedProvider reading against
                        // receivedAtEpochMillis.
                        if (bootCount >= 0 && bootCount == ((Number) modelSource.currentBootCount.invoke()).intValue()) {
                            elapsedSinceReceipt = longValue - appAccessLease.receivedAtElapsedMillis;
                        } else {
                            elapsedSinceReceipt = longValue2 - appAccessLease.receivedAtEpochMillis;
                        }
                    } else {
                        elapsedSinceReceipt = 0L;
                    }
                    sourceInstanceId = modelSource.instanceId;
                    boolean isAgentActive = AgentChecks.isAgentActive((AgentInfo) modelSource.agentInfoFlow.getValue());
                    // The lease counts as active only when the agent is active and some lease time
                    // remains.
                    leaseActive = isAgentActive && remainingLeaseMillis > 0L;
                    if (appAccessLease != null) {
                        // longValue2 is reused as the checked-at time moved forward by the lease's
                        // age, with a negative age clamped to 0. Checked at 1000 with age 300
                        // gives 1300, and with age -5 gives 1000. Without a lease it keeps the
                        // elapsedProvider reading.
                        longValue2 = appAccessLease.checkedAtEpochMillis + (elapsedSinceReceipt < 0L ? 0L : elapsedSinceReceipt);
                    }
                    // Expiry is the server-time reading plus the remaining lease time, so with no
                    // lease it equals the current reading.
                    leaseExpiresAt = longValue + remainingLeaseMillis;
                    identityGeneration = modelSource.identityGeneration;
                    ProfileInstallerUtils.checkNotNullParameter(sourceInstanceId, "instanceId");
                }
                boolean syncEnabled = false;
                CloudSessionManager sessionManager = owner.sessionManager;
                SessionSnapshot sessionSnapshot;
                StateHolder9 authorizationFlow;
                if (sessionManager != null && (authorizationFlow = sessionManager.authorizationFlow) != null) {
                    sessionSnapshot = (SessionSnapshot) ((MutableStateFlow) authorizationFlow.backing).getValue();
                } else {
                    sessionSnapshot = null;
                }
                CloudSessionManager authManager = owner.sessionManager;
                PendingState authState;
                StateHolder9 authStateFlow;
                // A missing manager, flow or flow value all count as SIGNED_OUT.
                if (authManager == null || (authStateFlow = authManager.authStateFlow) == null || (authState = (PendingState) ((MutableStateFlow) authStateFlow.backing).getValue()) == null) {
                    authState = PendingState.SIGNED_OUT;
                }
                CloudSessionManager idManager = owner.sessionManager;
                String instanceId;
                // The session manager's instance id wins when present; otherwise the id read under
                // the lock is used.
                if (idManager == null || (instanceId = idManager.getInstanceId()) == null) {
                    instanceId = sourceInstanceId;
                }
                // Sync is on only when foreground and collecting are enabled and the lease is
                // active, and either there is no session manager or its instance id equals the
                // model source's.
                if (owner.foregroundEnabled && owner.collectingEnabled && leaseActive) {
                    CloudSessionManager checkManager = owner.sessionManager;
                    if (checkManager == null || ProfileInstallerUtils.safeEquals(checkManager.getInstanceId(), sourceInstanceId)) {
                        syncEnabled = true;
                    }
                }
                // SIGNED_IN without a session snapshot falls through to "restoring", as does any
                // state other than the three named ones.
                String authStatus = authState == PendingState.RESTORING ? "restoring"
                        : authState == PendingState.SIGNED_IN && sessionSnapshot != null ? "signed_in"
                        : authState == PendingState.SIGNED_OUT ? "signed_out" : "restoring";
                String sessionId;
                // A session id is reported only while signed in with a snapshot present.
                if (sessionSnapshot != null) {
                    sessionId = sessionSnapshot.sessionId;
                    if (authState != PendingState.SIGNED_IN) {
                        sessionId = null;
                    }
                } else {
                    sessionId = null;
                }
                boolean foregroundEnabled = owner.foregroundEnabled;
                // The adjusted checked-at time (longValue2) is passed before the raw server-time
                // reading (longValue).
                return new ActivitySnapshot(instanceId, syncEnabled, longValue2, longValue, leaseExpiresAt, authStatus, sessionId, identityGeneration, foregroundEnabled);
            }
            case 1: {
                PrinterContext printerContext = this.owner.printerContext;
                // The database reset happens under the printer context's lock.
                synchronized (printerContext.lock) {
                    ((EventRecorder) printerContext.recorder).resetDatabase();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CloudSessionManager sessionManager = this.owner.sessionManager;
                return sessionManager != null ? sessionManager.currentAuthorization() : null;
            }
            case 3: {
                AuthStateViewModel owner = this.owner;
                // hasValidSession is called only when refreshAllowed is true.
                return Boolean.valueOf(owner.refreshAllowed && owner.hasValidSession());
            }
            case 4: {
                CloudSessionManager sessionManager = this.owner.sessionManager;
                JobsResult value;
                StateHolder9 deletionReceiptFlow;
                if (sessionManager != null && (deletionReceiptFlow = sessionManager.deletionReceiptFlow) != null) {
                    // With no manager or receipt flow, isActive is given null.
                    value = (JobsResult) ((MutableStateFlow) deletionReceiptFlow.backing).getValue();
                } else {
                    value = null;
                }
                return AccountDeletionKt.isActive(value);
            }
            default: {
                AuthStateViewModel owner = this.owner;
                // Subscriptions are stopped before observers restart, so old and new ones are not
                // registered together.
                owner.stopSubscriptions();
                owner.startObservers();
                if (owner.needsRefresh()) {
                    var refreshJob = owner.refreshJob;
                    // A new refresh launches only when none is running, which avoids two
                    // concurrent refresh jobs.
                    if (refreshJob == null || !refreshJob.isActive()) {
                        owner.launchRefresh();
                    }
                }
                owner.refreshCounters();
                return Unit.INSTANCE;
            }
        }
    }
}
