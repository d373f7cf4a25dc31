package app.core;

import androidx.compose.foundation.text.Handle;

public abstract class CursorModeSwitchMap {
	public static final int[] $SwitchMap$x$VS;

	static {
		// Switch table for Handle. Each entry is set in its own try, so a missing constant leaves that
		// slot 0, which matches no case.
		int[] is = new int[Handle.values().length];
		try {
			Handle vs = Handle.Cursor;
			is[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			Handle vs = Handle.Cursor;
			is[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			Handle vs = Handle.Cursor;
			is[2] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$x$VS = is;
	}
}
