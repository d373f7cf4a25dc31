/*
 * Suspension state for ModelSource.load, with fields that hold its locals across a suspension. r
 * stores the resumed value, sets the sign bit of label and calls load again with this object as
 * the continuation.
 */
package app.core;

public final class ContinuationState3 extends SuspendContinuationBase {
	public Object L$0;
	public String L$1;
	public cd L$2;
	public Eh0 L$3;
	public boolean Z$0;
	public Object result;
	public int label;

	public final ModelSource owner;

	public ContinuationState3(ModelSource owner, SuspendContinuationBase continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object r(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.load(null, null, false, this);
	}
}
