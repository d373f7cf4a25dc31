package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineStateMachine extends AbstractCoroutineState {

  public final Channel owner;
  public Object savedValue;
  public int label;
  public Channel cursor;
  public CommandSink previousStep;
  public SeekStrategy result;
  public CoroutineJob2 pending;

  public CoroutineStateMachine(Channel target, Continuation completion) {
    super(completion);
    this.owner = target;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.savedValue = result;
    // Sets the sign bit of label, keeping its lower 31 bits, then re-enters Channel.deliver with
    // this state. Returns the result of Channel.deliver.
    this.label |= Integer.MIN_VALUE;
    return Channel.deliver(this.owner, null, this);
  }
}
