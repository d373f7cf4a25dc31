/*
 * A resumable continuation for AgentBinder.connect. Its saved fields and label hold state across
 * suspension. Resuming re-enters connect with this continuation as the last argument.
 */
package app.core;

public final class ResumableContinuation extends AbstractCoroutineState {
	public boolean savedFlag;
	public Object savedObject3;
	public Object savedObject0;
	public Object savedObject1;
	public Object savedObject4;
	public Object result;
	public Object savedObject2;
	public int label;
	public final AgentBinder owner;

	public ResumableContinuation(AgentBinder owner, AbstractCoroutineState completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the high bit of label before connect is re-entered; the lower bits are left as they
		// were.
		this.label |= Integer.MIN_VALUE;
		AgentBinder owner = this.owner;
		return owner.connect(null, null, false, this);
	}
}
