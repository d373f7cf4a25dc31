// The player's authorize step (PlayerScreenKt.StreamPlayerContent): the stream's credentials, boxed as a Result2.
package app.core;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Answers the credentials the screen was given; without them, an app camera's stored credentials
 * (read from the camera store off the main thread by CameraCredentialsFetcher, a failure when the
 * store has none for its uid and revision), and none for a printer's own webcam.
 */
public final class StreamAuthLambda extends ArityLambda implements FR {
   public final boolean $isApp;
   public final Credentials $credentials;
   public final Context $context;
   public final PrinterWebcam $webcam;
   public int label;

   public StreamAuthLambda(boolean isApp, Credentials credentials, Context context, PrinterWebcam webcam, Continuation completion) {
      super(2, completion);
      this.$isApp = isApp;
      this.$credentials = credentials;
      this.$context = context;
      this.$webcam = webcam;
   }

   @Override
   public final Object i(Object scope, Object continuation) {
      return ((StreamAuthLambda) this.create(scope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new StreamAuthLambda(this.$isApp, this.$credentials, this.$context, this.$webcam, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      if (this.label == 1) {
         ResultKt.throwOnFailure(result);
         return result;
      }
      ResultKt.throwOnFailure(result);
      if (this.$credentials != null || !this.$isApp) {
         return new Result2(this.$credentials);
      }
      this.label = 1;
      Object fetched = BuildersKt.withContext(Dispatchers.getIO(), new CameraCredentialsFetcher(this.$context, this.$webcam, null), this);
      return fetched;
   }
}
