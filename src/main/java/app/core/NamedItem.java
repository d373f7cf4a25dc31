/*
 * Abstract named entry whose toString is its name; subclasses supply value(), and lastUpdated
 * starts at -1 until something sets it.
 */
package app.core;

public abstract class NamedItem {
    public long lastUpdated;
    public final String name;
    public okhttp3.internal.concurrent.TaskQueue parent;
    public final boolean visible;

    public abstract long value();

    @Override
    public final String toString() {
        return this.name;
    }

    public NamedItem(String name, boolean visible) {
        Intrinsics.checkParameter(name, "name");
        this.name = name;
        this.visible = visible;
        this.lastUpdated = -1L;
    }
}
