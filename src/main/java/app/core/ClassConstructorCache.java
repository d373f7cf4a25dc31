/*
 * Passes the given class straight to the okhttp socket adapter constructor and lets its
 * NoSuchMethodException propagate.
 */
package app.core;

public final class ClassConstructorCache extends okhttp3.internal.platform.android.AndroidSocketAdapter {
    public ClassConstructorCache(Class type) throws NoSuchMethodException {
        super(type);
    }
}
