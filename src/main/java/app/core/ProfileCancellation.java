package app.core;

import java.util.concurrent.CancellationException;

/**
 * ProfileCancellation — a cancellation that carries a code and a {@link Session}.
 */
public final class ProfileCancellation extends CancellationException {
	public final int code;
	public final Session details;

	/**
	 * Both values are stored as given; details is never checked for null.
	 */
	public ProfileCancellation(int code, Session details) {
		this.code = code;
		this.details = details;
	}
}
