package app.core;

/**
 * An action that can be applied, cancelled and checked for completion.
 */
public interface CancellableAction {
   ActionResult apply();

   void cancel();

   boolean isComplete();

   boolean handles(io.sentry.Z event);
}
