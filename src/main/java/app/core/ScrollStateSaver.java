/*
 * Holds a static CompositionLocal whose default factory is an iK built with argument 8.
 */
package app.core;

public abstract class ScrollStateSaver {
	public static final androidx.compose.runtime.ProvidableCompositionLocal saver;

	static {
		final iK factory = new iK(8);
		saver = new androidx.compose.runtime.StaticProvidableCompositionLocal(factory);
	}
}
