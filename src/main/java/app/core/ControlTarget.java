package app.core;

/**
 * Value holder whose equality, hash and text cover context, uid and revision.
 */
public final class ControlTarget {

    public final CameraOperationContext context;
    public final String uid;
    public final String revision;

    public ControlTarget(CameraOperationContext context,
                         String uid,
                         String revision) {
        this.context = context;
        this.uid = uid;
        this.revision = revision;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ControlTarget)) return false;
        ControlTarget that = (ControlTarget) other;
        return ProfileInstallerUtils.safeEquals(context, that.context)
                && ProfileInstallerUtils.safeEquals(uid, that.uid)
                && ProfileInstallerUtils.safeEquals(revision, that.revision);
    }

    @Override
    public int hashCode() {
        // Fields are combined with 31 in the same order that equals compares them.
        int result = context.hashCode();
        result = 31 * result + uid.hashCode();
        result = 31 * result + revision.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The text starts with "CameraControlTarget", not with the class name.
        return "CameraControlTarget(context=" + context + ", uid=" + uid + ", revision=" + revision + ")";
    }
}
