package app.core;

import java.util.concurrent.Executor;

public final class ImmediateExecutor implements Executor {
	public final int mode;

	public ImmediateExecutor(int mode) {
		this.mode = mode;
	}

	private final void dispatch(Runnable command) {
	}

	@Override
	public final void execute(Runnable command) {
		// Any nonzero mode runs the command synchronously on the calling thread and then falls
		// into the empty case.
		switch (mode) {
			default: {
				command.run();
			}
			case 0: {
				// mode 0 drops the task
			}
		}
	}
}
