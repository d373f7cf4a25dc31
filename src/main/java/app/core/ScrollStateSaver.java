package app.core;

public abstract class ScrollStateSaver {
	public static final KS0 saver;

	static {
		// Built once at class load from iK(8) and shared by every caller.
		final iK factory = new iK(8);
		saver = new KS0(factory);
	}
}
