/*
 * A two-argument suspend lambda that builds a text classification session for a
 * TextClassifierHelper and stores it on that helper. invoke creates a fresh instance bound to the
 * same helper and runs it with Unit. The body never suspends, so the session is the direct return
 * value.
 */
package app.core;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class TextClassificationSessionCreator extends ArityLambda implements ComposeContentAction {
   public final TextClassifierHelper request;

   public TextClassificationSessionCreator(TextClassifierHelper request, Continuation continuation) {
      super(2, continuation);
      this.request = request;
   }

   @Override
public final Object invoke(Object scope, Object continuation) {
      return ((TextClassificationSessionCreator)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
public final Continuation create(Object value, Continuation continuation) {
      return new TextClassificationSessionCreator(this.request, continuation);
   }

   @Override
public final Object invokeSuspend(Object result) {
      suspendBoundary suspended = suspendBoundary.COROUTINE_SUSPENDED;
      // Rethrows when the incoming result is a failure.
      ResultKt.throwOnFailure(result);
      TextClassifierHelper helper = this.request;
      Context context = helper.context;
      result = context.getSystemService(TextClassificationManager.class);
      String widgetType;
      // The helper's kind picks the widget type: ordinal 0 gives edittext and 1 gives textview.
      // Any other ordinal throws before a session is created.
      switch (helper.kind.ordinal()) {
         case 0:
            widgetType = "edittext";
            break;
         case 1:
            widgetType = "textview";
            break;
         default:
            throw new InvalidOrdinalException(0);
      }

      TextClassificationCompat.warmUp();
      TextClassificationContext classificationContext = TextClassificationCompat.newContextBuilder(context.getPackageName(), widgetType).build();
      // The session is written to the shared helper as well as returned, so a second run replaces
      // the stored session.
      helper.session = ((TextClassificationManager)result).createTextClassificationSession(classificationContext);
      return helper.session;
   }
}
