/*
 * Two-argument suspend lambda that reacts to a new AgentInfo: it resets and republishes the view
 * model's auth state, then branches on the info's type. Each invoke creates a fresh instance
 * holding the info as requestKey and runs its body at once, and the body always ends with
 * finishRefresh. Active info applies the latest receipt if one is cached and settles a pending
 * refresh. Inactive info only resets refresh state. Any other info starts a new numbered refresh
 * attempt with a WatchdogJob.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateRefreshCoroutine extends ArityLambda implements ComposeContentAction {
    /**
     * create sets this before invokeSuspend reads it; an instance built directly by the
     * constructor leaves it null.
     */
    public Object requestKey;
    public final AuthStateViewModel $viewModel;

    public StateRefreshCoroutine(AuthStateViewModel authStateViewModel, Continuation resumableContinuation2) {
        super(2, resumableContinuation2);
        this.$viewModel = authStateViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each captured info separate; the result of invokeSuspend
        // is ignored and Unit is returned.
        StateRefreshCoroutine stateRefreshCoroutine = (StateRefreshCoroutine) create((AgentInfo) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        StateRefreshCoroutine stateRefreshCoroutine = new StateRefreshCoroutine(this.$viewModel, resumableContinuation2);
        stateRefreshCoroutine.requestKey = obj;
        return stateRefreshCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        aE0.u(obj);
        AgentInfo agentInfo = (AgentInfo) this.requestKey;
        AuthStateViewModel authStateViewModel = this.$viewModel;
        // Cancelling the old job, publishing, updating sessionFlag and clearing transient state
        // gives every branch below the same starting point.
        authStateViewModel.refreshJob.cancel();
        authStateViewModel.publishState();
        boolean zHasSession = authStateViewModel.hasSession();
        authStateViewModel.sessionFlag.set(zHasSession);
        authStateViewModel.clearTransient();
        if (agentInfo instanceof ActiveState) {
            CloudSessionManager cloudSessionManager = authStateViewModel.sessionManager;
            if (cloudSessionManager != null) {
                StateHolder9 stateHolder9 = cloudSessionManager.receiptFlow;
                if (stateHolder9 != null) {
                    JobsResult jobsResult = (JobsResult) ((MutableStateFlow) stateHolder9.state).getValue();
                    if (jobsResult != null) {
                        // The receipt is applied only when the session manager, its receipt flow
                        // and the flow's current value are all present; if any of them is missing,
                        // this step is skipped without error.
                        authStateViewModel.applyReceipt(AccountDeletionKt.isActive(jobsResult));
                    }
                }
            }
            if (authStateViewModel.pendingRefresh) {
                authStateViewModel.publishState();
                authStateViewModel.refreshTimer.stop();
            }
        } else if (agentInfo instanceof InactiveState) {
            authStateViewModel.resetRefresh();
        } else {
            authStateViewModel.resetRefresh();
            // Each pass for another state increments refreshAttempt, for example from 4 to 5, and
            // hands 5 to the WatchdogJob it launches.
            long j = authStateViewModel.refreshAttempt + 1;
            authStateViewModel.refreshAttempt = j;
            authStateViewModel.setRefreshing(true);
            Coroutines.launch(SizeModifiers.scopeOf(authStateViewModel), null, null, new WatchdogJob(j, null, authStateViewModel), 3);
        }
        authStateViewModel.finishRefresh();
        return Unit.INSTANCE;
    }
}
