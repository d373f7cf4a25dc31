/*
 * Reflective property reference to the patch number of a SemVer, shared as one instance whose get
 * boxes the int field.
 */
package app.core;

public final class PatchProperty extends PropertyReferenceBase {
    public static final PatchProperty patchProperty = new PatchProperty(SemVer.class, "patch", "getPatch()I", 0);

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((SemVer) obj).patch);
    }

    public PatchProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
