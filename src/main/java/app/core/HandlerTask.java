/*
 * Defers one call: invoke passes the stored MediaDef payload to the stored callback and returns
 * Unit. Both branches of the state switch make that same call, so any state value gives the same
 * result.
 */
package app.core;

import kotlin.Unit;

public final class HandlerTask implements ValueProvider {
  public final int state;
  public final Callback handler;
  public final MediaDef payload;

  public HandlerTask(Callback callback, 
                                       MediaDef mediaDef,
                                       int state) {
    this.state = state;
    this.handler = callback;
    this.payload = mediaDef;
  }

  @Override
  public final Object invoke() {
    switch (state) {
      case 0:
        handler.invoke(payload);
        return Unit.INSTANCE;
      default:
        handler.invoke(payload);
        return Unit.INSTANCE;
    }
  }
}
