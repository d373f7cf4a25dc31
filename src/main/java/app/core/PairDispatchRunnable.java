/*
 * Defers one call to host.b.h.p: run unpacks the Pair into an Integer and a zc0, then passes them
 * on with the stored callback, target and mode.
 */
package app.core;

import android.util.Pair;

public final class PairDispatchRunnable implements Runnable {
	public final Jc0 host;
	public final Pair args;
	public final W50 callback;
	public final nc0 target;
	public final int mode;

	public PairDispatchRunnable(Jc0 host, Pair dispatchPayload, W50 callback, nc0 target, int mode) {
		this.host = host;
		this.args = dispatchPayload;
		this.callback = callback;
		this.target = target;
		this.mode = mode;
	}

	@Override
	public final void run() {
		// The casts throw ClassCastException if the pair holds other types.
		host.b.h.p((Integer)this.args.first, (zc0)this.args.second, this.callback, this.target, this.mode);
	}
}
