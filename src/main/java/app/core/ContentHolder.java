/*
 * Immutable holder for a single Content reference, set once at construction.
 */
package app.core;

public final class ContentHolder {
    public final Content content;

    public ContentHolder(Content obj) {
        this.content = obj;
    }
}
