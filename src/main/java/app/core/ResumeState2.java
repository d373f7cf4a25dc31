/*
 * Continuation frame for ProfileInstallTask.resumeSuspend that keeps the task and the values held
 * between suspension points. On resume it records the result, sets the top bit of flags, and
 * re-enters resumeSuspend with itself.
 */
package app.core;

import androidx.compose.runtime.MutableState;
public final class ResumeState2 extends AbstractCoroutineState {

	public CollectorState collectorState;
	public MutableState valueState;
	public float savedFloat;
	public Object result;
	public int flags;
	public final ProfileInstallTask task;

	public ResumeState2(ProfileInstallTask task, AbstractCoroutineState completion) {
	super(completion);
	this.task = task;
}

  @Override
  public final Object invokeSuspend(Object result) {
	this.result = result;
	this.flags |= Integer.MIN_VALUE;
	return ProfileInstallTask.resumeSuspend(this.task, null, null, 0.0f, 0.0f, this);
}
}
