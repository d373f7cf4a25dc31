/*
 * Tests a value against a stored collection: modes 0 and 1 report whether the collection contains
 * the argument, and any other mode trims the argument list down to the collection's elements.
 */
package app.core;

import java.util.Collection;
import java.util.List;

public final class CollectionFilter implements Callback {
	public final int mode;
	public final Collection collection;

	public CollectionFilter(int i, Collection collection) {
		this.mode = i;
		this.collection = collection;
	}

	@Override
	public final Object invoke(Object p0) {
		switch (mode) {
			case 0:
				return Boolean.valueOf(collection.contains(p0));
			case 1:
				return Boolean.valueOf(collection.contains(p0));
			default:
				// Changes the argument list in place; the result is true only if retainAll removed
				// something.
				return Boolean.valueOf(((List) p0).retainAll(collection));
		}
	}
}
