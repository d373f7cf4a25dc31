/*
 * Shared singleton action whose run does nothing at all.
 */
package app.core;

public final class NoOpAction extends Appender {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
        // No-op operation
    }
}
