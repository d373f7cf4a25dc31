/*
 * Launches a DiagnosisRunContinuation when invoked, but only if the cloud session still holds the
 * expected account. The constructor captures the expected id and session key, the managers, a
 * coroutine scope and the UI states the run will use. invoke reads the current account from the
 * session manager and, on a match, hands all of them to the continuation launched in that scope.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
public final class StateWatcher implements ValueProvider {
	public final String expectedId;
	public final String expectedKey;
	public final Marker5 jobScope;
	public final AiDiagnosisManager flowE;
	public final CloudSessionManager stateRef;
	public final CoroutineScope dispatcher;
	public final ValueProvider flowB;
	public final MutableState flowA;
	public final MutableState flowC;
	public final MutableState flowD;
	public final MutableState flowF;
	public final MutableState flowG;
	public final MutableState flowH;
	public final MutableState flowI;
	public final MutableState flowJ;
	public final MutableState flowK;
	public final MutableState flowL;
	public final DocumentInfo flowM;

	/**
	 * Parameters are not stored in order: state0 goes to flowA, state1 to flowC, state2 to flowB
	 * and state3 to flowD, then state4 to state10 fill flowF to flowL.
	 */
	public StateWatcher(String state, String apiKey, Marker5 flowA, AiDiagnosisManager flowE, DocumentInfo callback, CloudSessionManager stateRef, CoroutineScope accountFlow, ValueProvider state2, MutableState state0, MutableState state1, MutableState state3, MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9, MutableState state10) {
		this.jobScope = flowA;
		this.stateRef = stateRef;
		this.expectedId = state;
		this.expectedKey = apiKey;
		this.dispatcher = accountFlow;
		this.flowA = state0;
		this.flowB = state2;
		this.flowC = state1;
		this.flowD = state3;
		this.flowE = flowE;
		this.flowF = state4;
		this.flowG = state5;
		this.flowH = state6;
		this.flowI = state7;
		this.flowJ = state8;
		this.flowK = state9;
		this.flowL = state10;
		this.flowM = callback;
	}

	@Override
	public final Object invoke() {
		CloudSessionManager ref = stateRef;
		// With no session manager, or no current account, nothing is launched and Unit is
		// returned.
		if (ref != null) {
			CloudAccount account = (CloudAccount) ref.getAccountFlow().getValue();
			// Both values must match; an account whose sessionId differs from expectedKey skips
			// the launch.
			if (account != null && account.id.equals(expectedId) && account.sessionId.equals(expectedKey)) {
				MutableState flowA = this.flowA;
				Marker5 flowJ = this.jobScope;
				MutableState flowC = this.flowC;
				MutableState flowL = this.flowL;
				DocumentInfo onSuccess = this.flowM;
				ValueProvider flowB = this.flowB;
				MutableState flowD = this.flowD;
				AiDiagnosisManager apiKey = this.flowE;
				MutableState state = this.flowF;
				MutableState jobBar = this.flowG;
				MutableState jobScope = this.flowH;
				MutableState flowA1 = this.flowI;
				MutableState selectedModel = this.flowJ;
				MutableState flowK = this.flowK;
				// The session manager is passed twice, and the trailing null fills the last
				// argument.
				DiagnosisRunContinuation continuation = new DiagnosisRunContinuation(flowA, flowJ, ref, account, flowB, flowC, flowD, ref, apiKey, state, jobBar, jobScope, flowA1, selectedModel, flowK, flowL, onSuccess, null);
				// Launched in the scope captured as dispatcher.
				Coroutines.launch(dispatcher, null, null, continuation, 3);
			}
		}
		return UnitValue.INSTANCE;
	}
}
