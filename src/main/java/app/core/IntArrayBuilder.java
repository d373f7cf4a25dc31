package app.core;

import java.util.Arrays;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

// kotlinx.serialization's UIntArrayBuilder on the served PrimitiveArrayBuilder (internal members: module-suffixed names), as
// GrowableByteBuffer (UByteArrayBuilder); the built array is boxed as Kotlin's UIntArray.

public final class IntArrayBuilder extends PrimitiveArrayBuilder {
	public int[] values;
	public int size;

	@Override
	public final Object build$kotlinx_serialization_core() {
		// The result holds only the first size entries.
		int[] copy = Arrays.copyOf(values, size);
		ProfileInstallerUtils.requireNonNullNamed(copy, "copyOf(...)");
		return UnsignedArrays.boxUIntArray(copy);
	}

	@Override
	public final void ensureCapacity$kotlinx_serialization_core(int newCapacity) {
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
	public final int getPosition$kotlinx_serialization_core() {
		return size;
	}
}
