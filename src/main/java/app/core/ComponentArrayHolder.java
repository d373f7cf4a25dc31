/*
 * Holds a varargs array of Component values; the array reference is stored as given, not copied.
 */
package app.core;

public final class ComponentArrayHolder {
	public final Component[] items;

	public ComponentArrayHolder(Component... items) {
		this.items = items;
	}
}
