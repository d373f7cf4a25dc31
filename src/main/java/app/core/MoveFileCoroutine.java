/*
 * Suspend lambda that moves a file inside the printer's gcodes root by sending a JSON body with
 * "source" and "dest" to the /server/files/move endpoint. invoke builds a fresh copy through
 * create and runs its body directly. invokeSuspend first rethrows any failed resume result and
 * checks that the gcodes root is writable. It then validates each path before resolving it against
 * "gcodes", so a bad path throws before any request is sent.
 */
package app.core;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class MoveFileCoroutine extends ArityLambda implements ComposeContentAction {
   public final MoonrakerClient client;
   public final String source;
   public final String dest;

   public MoveFileCoroutine(String source, String dest, Continuation continuation, MoonrakerClient client) {
      super(2, continuation);
      this.client = client;
      this.source = source;
      this.dest = dest;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      MoveFileCoroutine coroutine = (MoveFileCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      // The return value of invokeSuspend is discarded, and Unit is returned instead.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new MoveFileCoroutine(this.source, this.dest, continuation, this.client);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultKt.throwOnFailure(result);
         MoonrakerFilesKt.requireWritableGcodesRoot();
         JSONObject body = new JSONObject();
         String path = this.source;
         MoonrakerFilesKt.validateFilePath(path, false);
         JSONObject withSource = body.put("source", MoonrakerFilesKt.resolveRelativePath("gcodes", path));
         path = this.dest;
         MoonrakerFilesKt.validateFilePath(path, false);
         body = withSource.put("dest", MoonrakerFilesKt.resolveRelativePath("gcodes", path));
         Intrinsics.checkNotNullExpressionValue(body, "put(...)");
         MoonrakerClient.postJson(this.client, "/server/files/move", body, null, null, 12);
         return Unit.INSTANCE;
      } catch (Throwable e) {
         // Every failure, including path validation errors and request errors, reaches the caller
         // unchanged instead of being wrapped.
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
