/*
 * A static helper that passes the handwriting flag straight to the given EditorInfo.
 */
package app.core;

import android.view.inputmethod.EditorInfo;

public abstract class StylusHandwritingCompat {

	public static void setStylusHandwritingEnabled (final EditorInfo editorInfo, final boolean enabled) {
		editorInfo.setStylusHandwritingEnabled(enabled);
	}


}
