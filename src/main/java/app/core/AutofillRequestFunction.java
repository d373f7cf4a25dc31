/*
 * Four-argument callback that writes its numeric arguments into the holder's bounds and then calls
 * AutofillManager.requestAutofill for the holder's view with the session's requestId and those
 * bounds.
 */
package app.core;

import android.view.autofill.AutofillManager;
import app.core.HR;
import kotlin.Unit;

public final class AutofillRequestFunction extends LambdaBase implements HR {
  public final AutofillHolder holder;

  public final AutofillSessionState value;

  public AutofillRequestFunction(AutofillHolder holder, AutofillSessionState value) {
    super(4);
    this.holder = holder;
    this.value = value;
  }

  @Override
  public final Object m(Object p1, Object p2, Object p3, Object p4) {
    // bounds is one object held by the holder, so it is filled just before each requestAutofill
    // call.
    this.holder.bounds.set(((Number) p1).intValue(), ((Number) p2).intValue(), ((Number) p3).intValue(), ((Number) p4).intValue());
    int requestId = value.requestId;
    ((AutofillManager) this.holder.managerHolder.manager).requestAutofill(this.holder.view, requestId, this.holder.bounds);
    return Unit.INSTANCE;
  }
}
