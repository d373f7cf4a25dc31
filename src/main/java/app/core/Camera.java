/*
 * A serializable screen key identified only by a nullable webcam uid. Equality, hash and text form
 * all depend on that uid alone.
 */
package app.core;

@kotlinx.serialization.Serializable
public final class Camera implements KeyMarker, Screen {
	public static final CameraCompanion Companion = new CameraCompanion();
	public final String webcamUid;

	/**
	 * Bit 0 of seenMask tells whether a uid was supplied. When the bit is clear, the field is null
	 * even if a uid argument is passed.
	 */
	public Camera (final int seenMask, final String webcamUid) {
		if ((seenMask & 1) == 0) {
			this.webcamUid = null;
		} else {
			this.webcamUid = webcamUid;
		}
	}

	public Camera (final String webcamUid) {
		this.webcamUid = webcamUid;
	}

	@Override
	public final boolean equals (final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Camera)) {
			return false;
		}
		if (!Intrinsics.safeEquals(webcamUid, ((Camera)obj).webcamUid)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode () {
		final String webcamUid = this.webcamUid;
		// A null uid hashes to 0.
		if (webcamUid == null) {
			return 0;
		} else {
			return webcamUid.hashCode();
		}
	}

	@Override
	public final String toString () {
		return Utils.appendTwoStrings(new StringBuilder("Camera(webcamUid="), this.webcamUid, ")");
	}
}
