/*
 * Validates a path prefix that must begin and end with '/' and binds it, with a handler, to a
 * fixed asset host.
 */
package app.core;

public final class AssetPathHandler {
    public final String host;
    public final String path;
    public final ContextHolder handler;

    public AssetPathHandler(String path, ContextHolder handler) {
        // 47 is the code of '/'. An empty path fails this first check, so "/" is the shortest path
        // accepted.
        if (path.length() != 0 && path.charAt(0) == 47) {
            if (path.endsWith("/")) {
                this.host = "appassets.androidplatform.net";
                this.path = path;
                this.handler = handler;
                return;
            }
            throw new IllegalArgumentException("Path should end with a slash '/'");
        }
        throw new IllegalArgumentException("Path should start with a slash '/'.");
    }
}
