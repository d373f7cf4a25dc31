package app.core;

public abstract class CursorModeSwitchMap {
	public static final int[] $SwitchMap$x$VS;

	static {
		// Switch table for VS. Each entry is set in its own try, so a missing constant leaves that
		// slot 0, which matches no case.
		int[] is = new int[VS.values().length];
		try {
			VS vs = VS.Cursor;
			is[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			VS vs = VS.Cursor;
			is[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			VS vs = VS.Cursor;
			is[2] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$x$VS = is;
	}
}
