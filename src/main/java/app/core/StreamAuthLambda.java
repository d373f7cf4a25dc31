// The player's authorize step (PlayerScreenKt.StreamPlayerContent): the stream's credentials, boxed as a Result2.
package app.core;

import android.content.Context;
import kotlin.coroutines.Continuation;

/**
 * Answers the credentials the screen was given (none when it was given none); nothing in the
 * program stores app webcams' credentials apart from the screen's argument.
 */
public final class StreamAuthLambda extends ArityLambda implements FR {
   public final boolean $isApp;
   public final Credentials $credentials;
   public final Context $context;
   public final PrinterWebcam $webcam;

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
      ResultKt.throwOnFailure(result);
      return new Result2(this.$credentials);
   }
}
