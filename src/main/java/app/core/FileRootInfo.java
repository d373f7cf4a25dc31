// The root a printer file listing came from: its name and Moonraker's permissions string ("ro" when the server gives none).
package app.core;

public final class FileRootInfo {
    public final String name;
    public final String permissions;

    public FileRootInfo(String name, String permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    /** Whether the root may be written ("rw"), as FileRoot and FilePermissions read it. */
    public boolean isWritable() {
        return permissions != null && permissions.contains("w");
    }
}
