package app.core;

import androidx.compose.animation.core.AnimationState;
import java.util.concurrent.CancellationException;

/**
 * ProfileCancellation — a cancellation that carries a code and the {@link AnimationState} of the scroll.
 */
public final class ProfileCancellation extends CancellationException {
	public final int code;
	public final AnimationState details;

	/**
	 * Both values are stored as given; details is never checked for null.
	 */
	public ProfileCancellation(int code, AnimationState details) {
		this.code = code;
		this.details = details;
	}
}
