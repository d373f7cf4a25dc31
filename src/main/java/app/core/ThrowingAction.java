/*
 * Appender whose execute runs task and then throws ControlException, so it never returns normally.
 */
package app.core;

public final class ThrowingAction extends Appender {
    public final Task task;

    public ThrowingAction(final Task task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        try {
            task.run();
            throw new ControlException();
        } catch (Throwable throwable) {
            // Anything thrown, whether from task or the ControlException, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
