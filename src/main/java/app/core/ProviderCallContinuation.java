/*
 * Continuation state for GrantAuthorizer.fetchCredential: its fields keep values across
 * suspension, and r resumes the call with this object.
 */
package app.core;

import app.core.SuspendContinuationBase;
import okhttp3.Call;
import kotlin.coroutines.Continuation;

public final class ProviderCallContinuation extends SuspendContinuationBase {

  public GrantAuthorizer stepOwner;

  public CacheKey requestState;

  public Call pendingResult;

  public GrantEntry stateHolder;

  public long timestamp;

  public Object result;

  public int resultLabel;

  public final GrantAuthorizer source;

  public ProviderCallContinuation(GrantAuthorizer source, Continuation completion) {
    super(completion);
    this.source = source;
  }

  @Override
  public final Object r(Object data) {
    this.result = data;
    // r stores the resumed value, sets the top bit of resultLabel, and re-enters fetchCredential
    // with zero and null arguments plus this continuation.
    this.resultLabel |= (int) 0x80000000L;
    return source.fetchCredential(0L, null, null, null, this);
  }
}
