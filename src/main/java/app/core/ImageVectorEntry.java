/*
 * Holds an ImageVector together with an int of flags and gives it value semantics. equals,
 * hashCode and toString each use both fields.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.internal.Intrinsics;

public final class ImageVectorEntry {
	public final ImageVector imageVector;
	public final int configFlags;

	public ImageVectorEntry(ImageVector filamentSpec, int r2) {
		this.imageVector = filamentSpec;
		this.configFlags = r2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof ImageVectorEntry) {
			ImageVectorEntry imageVectorEntry = (ImageVectorEntry) obj;
			return Intrinsics.areEqual(this.imageVector, imageVectorEntry.imageVector) && this.configFlags == imageVectorEntry.configFlags;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// The vector's hash is multiplied by 31 and the flags' hash is added. For example, a
		// vector hash of 2 with flags 5 gives 2*31 + 5 = 67.
		return Integer.hashCode(this.configFlags) + (this.imageVector.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return StringUtils.appendAndClose(new StringBuilder("ImageVectorEntry(imageVector=").append(this.imageVector).append(", configFlags="), this.configFlags, ')');
	}
}
