/*
 * Coroutine body that records a measured gross weight for one spool through the injected client
 * and returns the parsed spool record. It checks the spool id and rejects any weight that is not a
 * finite non-negative number. It then sends a PUT to the spool's measure path with a JSON body
 * holding the weight, and throws if the reply does not parse as a spool.
 */
package app.core;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SpoolMeasureUpdate extends ArityLambda implements ComposeContentAction {
   public final MoonrakerClient spoolSource;
   public final int spoolId;
   public final double grossWeight;

   public SpoolMeasureUpdate(MoonrakerClient spoolSource, int spoolId, double grossWeight, Continuation completion) {
      super(2, completion);
      this.spoolSource = spoolSource;
      this.spoolId = spoolId;
      this.grossWeight = grossWeight;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Creates a copy bound to the given continuation and returns its body's result directly,
      // since the body does not suspend.
      return ((SpoolMeasureUpdate)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      int id = this.spoolId;
      double weight = this.grossWeight;
      return (Continuation)(new SpoolMeasureUpdate(this.spoolSource, id, weight, completion));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultKt.throwOnFailure(result);
         MoonrakerClient client = this.spoolSource;
         int id = this.spoolId;
         // The id is checked before the weight, so when both are bad the id check runs first.
         MoonrakerClient.checkSpoolId(client, id);
         double weight = this.grossWeight;
         // Example: -0.5, NaN and positive infinity all throw, while 0.0 is accepted. The !(weight
         // >= 0.0) test by itself would also reject NaN.
         if (Double.isInfinite(weight) || Double.isNaN(weight) || !(weight >= 0.0)) {
            throw new IllegalArgumentException("Gross weight must be non-negative");
         }

         SpoolmanSpoolRecord spool = SdkUtils.parseSpool(client.proxySpoolmanObject("PUT", Checks.concat("/v1/spool/", id, "/measure"), new JSONObject().put("weight", weight)));
         // A null from parseSpool means the reply could not be read as a spool, and that becomes
         // an IllegalStateException.
         if (spool == null) {
            throw new IllegalStateException("Spoolman returned an invalid spool");
         }

         return spool;
      } catch (Throwable thrown) {
         // Every failure, including the argument and state exceptions above, is rethrown as the
         // same object rather than wrapped in another exception.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
