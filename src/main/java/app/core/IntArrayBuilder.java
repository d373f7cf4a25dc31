package app.core;

import java.util.Arrays;

public final class IntArrayBuilder extends ArrayAccumulator {
	public int[] values;
	public int size;

	@Override
	public final Object toArray() {
		// The result holds only the first size entries.
		int[] copy = Arrays.copyOf(values, size);
		ProfileInstallerUtils.requireNonNullNamed(copy, "copyOf(...)");
		return new IntArrayBox(copy);
	}

	@Override
	public final void ensureCapacity(int newCapacity) {
		if (values.length < newCapacity) {
			int[] newArray = values;
			// Doubles, or takes newCapacity if that is larger: length 4 asked for 5 gives 8, and
			// asked for 20 gives 20.
			int newSize = newArray.length * 2;
			if (newCapacity >= newSize) newSize = newCapacity;
			newArray = Arrays.copyOf(newArray, newSize);
			ProfileInstallerUtils.requireNonNullNamed(newArray, "copyOf(...)");
			values = newArray;
		}
	}

	@Override
	public final int size() {
		return size;
	}
}
