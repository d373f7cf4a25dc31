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
		// Every mode runs the command synchronously on the calling thread: a nonzero mode falls
		// into case 0, which runs it.
		switch (mode) {
			default: {
			}
			case 0: {
				command.run();
			}
		}
	}
}
