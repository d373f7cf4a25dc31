/*
 * Reacts to each update state handed to this two-argument coroutine block by driving the
 * foreground service. Stop and cancel states shut the service down, while failed, completed and
 * dismissed states finish it. Progress states refresh the notification at a throttled rate and any
 * other state refreshes it at once. The throttle clock lives on the service, so every handler
 * instance shares it.
 */
package app.core;

import kotlin.coroutines.Continuation;

import android.os.SystemClock;

import com.evdavia.AppUpdateForegroundService;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AppUpdateStateHandler extends ArityLambda implements ComposeContentAction {
    public final AppUpdateForegroundService service;
    public Object state;

    /**
     * The 2 given to the superclass is the block's arity: a state and a continuation.
     */
    public AppUpdateStateHandler(AppUpdateForegroundService service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        // A fresh handler is made for each call, so the state field is never shared between runs.
        AppUpdateStateHandler handler = new AppUpdateStateHandler(this.service, continuation);
        handler.state = state;
        return handler;
    }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      // arg1 must be a ScopeMarker and arg2 a Continuation, or the casts throw ClassCastException.
      AppUpdateStateHandler handler = (AppUpdateStateHandler)this.create((ScopeMarker)arg1, (Continuation)arg2);
      Unit unit = Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(outcome);
      ScopeMarker updateState = (ScopeMarker)this.state;
      boolean stopped = Intrinsics.areEqual(updateState, StopState.INSTANCE);
      AppUpdateForegroundService service = this.service;
      // Stop and cancel are tested first, so they shut down without any notification being built.
      if (!stopped && !Intrinsics.areEqual(updateState, UpdateCancelState.INSTANCE)) {
         if (updateState instanceof FailedState) {
            service.finish(updateState, true);
         } else if (!Intrinsics.areEqual(updateState, CompletedState.INSTANCE) && !Intrinsics.areEqual(updateState, DismissedState.INSTANCE)) {
            if (updateState instanceof ProgressState) {
               // elapsedRealtime counts from boot and ignores wall-clock changes. With
               // lastUpdateTime at 1000, a progress state at 1400 is dropped, and one at 1500 is
               // shown and stored.
               long now = SystemClock.elapsedRealtime();
               // Throttle progress notifications to at most one every 500 ms.
               if (now - service.lastUpdateTime >= 500L) {
                  service.lastUpdateTime = now;
                  service.startForegroundCompat(service.buildNotification(updateState, false));
               }
            } else {
               service.startForegroundCompat(service.buildNotification(updateState, false));
            }
         } else {
            service.finish(updateState, false);
         }
      } else {
         service.shutdown();
      }

      return Unit.INSTANCE;
   }
}
