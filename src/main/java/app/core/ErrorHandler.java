package app.core;

/**
 * Context element that handles an uncaught exception and may rethrow any Throwable.
 */
public interface ErrorHandler extends ContextElement {
	void handle(Throwable exception, CoroutineContext2 context) throws Throwable;
}
