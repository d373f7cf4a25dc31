// One directory listing from the printer: the root it belongs to, the listed path, its entries (directories first) and the disk usage (null when unknown).
package app.core;

import java.util.List;

public final class GcodeListResult {
    public final FileRootInfo root;
    public final String path;
    public final List<ConfigFile> files;
    public final DiskUsage diskUsage;

    public GcodeListResult(FileRootInfo root, String path, List<ConfigFile> files, DiskUsage diskUsage) {
        this.root = root;
        this.path = path;
        this.files = files;
        this.diskUsage = diskUsage;
    }
}
