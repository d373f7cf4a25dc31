/*
 * Value pairing an AnimationVector with an Easing, compared and hashed by both fields.
 */
package app.core;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Easing;

public final class VectorKeyframeInfo {
    public final AnimationVector vector;
    public final Easing easing;

    public VectorKeyframeInfo(AnimationVector vectorValue, Easing easing) {
        this.vector = vectorValue;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VectorKeyframeInfo)) {
            return false;
        }
        VectorKeyframeInfo vectorizedKeyframeSpecElementInfo = (VectorKeyframeInfo) obj;
        return ProfileInstallerUtils.safeEquals(this.vector, vectorizedKeyframeSpecElementInfo.vector) && ProfileInstallerUtils.safeEquals(this.easing, vectorizedKeyframeSpecElementInfo.easing);
    }

    @Override
    public final int hashCode() {
        // The hash is (vector hash * 31 + easing hash) * 31 plus Integer.hashCode(0), which is 0,
        // so it stays consistent with equals.
        return Integer.hashCode(0) + ((this.easing.hashCode() + (this.vector.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The arc mode printed is a fixed 0, not a stored field.
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vector + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
    }
}
