/*
 * A dialog dismiss listener that calls JniInterface.clearAllPWD when JniInterface.a is true. Any
 * Exception thrown in doing so is ignored, so dismissal always completes.
 */
package app.core;

import android.content.DialogInterface;

import com.tencent.open.web.security.JniInterface;

public final class JniPasswordClearer implements DialogInterface.OnDismissListener {
	@Override
	public final void onDismiss(DialogInterface dialog) {
		try {
			if (JniInterface.a) {
				JniInterface.clearAllPWD();
			}
		} catch (Exception e) {
		}

	}
}
