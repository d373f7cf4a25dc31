/*
 * Looks up stored camera credentials for one printer webcam inside a coroutine body and returns
 * the outcome wrapped in Result2, either the credentials or the error. The context and webcam are
 * captured once in the constructor. create copies them into a new instance and stores the scope
 * argument in L$0. i chains create and invokeSuspend, so each call runs on its own instance and
 * returns without suspending.
 */
package app.core;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CameraCredentialsFetcher extends ArityLambda implements FR {
   public final Context $context;
   public final PrinterWebcam $webcam;
   public Object L$0;

   public CameraCredentialsFetcher(Context context, PrinterWebcam webcam, Continuation completion) {
      super(2, completion);
      this.$context = context;
      this.$webcam = webcam;
   }

   @Override
   public final Object i(Object object, Object object2) {
      // Passing the unit value as the resume argument means throwOnFailure below has nothing to
      // rethrow on this path.
      return ((CameraCredentialsFetcher)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      CameraCredentialsFetcher fetcher = new CameraCredentialsFetcher(this.$context, this.$webcam, continuation);
      fetcher.L$0 = obj;
      return fetcher;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons ib = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resume value is a Kotlin Result failure, so the lookup only runs on a
      // successful resume.
      ResultKt.throwOnFailure(obj);
      CoroutineScope scope = (CoroutineScope)this.L$0;
      Context context = this.$context;
      PrinterWebcam webcam = this.$webcam;
      Object result;
      try {
         VariantHolder store = new VariantHolder(context, 10);
         Checks.checkNotNull(webcam);
         // The lookup is keyed by both uid and credentialRevision, so a webcam whose revision
         // changed may find nothing.
         result = store.findProfileCredentials(webcam.uid, webcam.credentialRevision);
         // A missing record becomes an exception, so callers see a failure rather than a null
         // inside Result2.
         if (result == null) {
            throw new IllegalStateException("Camera credentials unavailable");
         }
      } catch (Throwable e) {
         // Any throwable, including a failed checkNotNull on the webcam, is turned into a failure
         // value instead of escaping.
         result = ResultKt.createFailure(e);
      }

      return new Result2(result);
   }
}
