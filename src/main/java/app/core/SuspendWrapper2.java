/*
 * Continuation state for the manager's awaitCloudResult: on resume it records the result, sets the
 * sign bit of suspendState and calls awaitCloudResult again with itself. A suspension marker is
 * passed straight back; any other value is wrapped in Result2.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendWrapper2 extends AbstractCoroutineState {
	public final AiDiagnosisManager manager;
	public Object value;
	public int suspendState;

	public SuspendWrapper2(AiDiagnosisManager adm, AbstractCoroutineState continuation) {
		super(continuation);
		this.manager = adm;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.value = result;
		this.suspendState |= Integer.MIN_VALUE;
		Object call = this.manager.awaitCloudResult(this);
		return call == CoroutineSingletons.COROUTINE_SUSPENDED ? call : new Result2(call);
	}
}
