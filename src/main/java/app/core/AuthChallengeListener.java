/*
 * OkHttp call listener that records the outcome of an authentication request. onRequest sets
 * started and, when a delay was given, launches a coroutine on the default dispatcher in the
 * supplied scope, keeping its Job; onResponse stores the status code and every WWW-Authenticate
 * header value; onFailure sets failed. The fields are volatile so other threads see the updates.
 */
package app.core;

import java.io.IOException;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import okhttp3.Call;
import okhttp3.Response;

public final class AuthChallengeListener extends AuthCallbackBase {
   /**
    * Stays null until onResponse runs; a failed call leaves it null and sets failed instead.
    */
   public volatile AuthFaultResult response = null;
   /**
    * When null, onRequest launches no coroutine and job stays null.
    */
   public final Long delayMillis;
   public final CoroutineScope scope;
   public volatile Job job;
   public volatile boolean started = false;
   public volatile boolean failed = false;

   public AuthChallengeListener(Long delayMillis, CoroutineScope scope) {
      this.delayMillis = delayMillis;
      this.scope = scope;
   }

   public void onRequest(Call call) {
      Intrinsics.checkNotNullParameter(call, "call");
      this.started = true;
      Long delay = this.delayMillis;
      if (delay != null) {
         CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
         // The launched coroutine receives the delay and the call; the Job is kept in job and
         // nothing here cancels it.
         this.job = BuildersKt.launch(this.scope, defaultDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedAuthCoroutine(delay, call, null));
      }
   }

   public void onResponse(Call call, Response response) {
      Intrinsics.checkNotNullParameter(call, "call");
      // headers(name) returns all values of that header in order, so several challenges are kept;
      // response itself is not null-checked.
      this.response = new AuthFaultResult(response.code(), response.headers("WWW-Authenticate"), "");
   }

   public void onFailure(Call call, IOException ioe) {
      this.failed = true;
   }
}
