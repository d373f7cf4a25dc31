package app.core;

public final class ClassConstructorCache extends ClassCacheBase {
    /**
     * Fails with NoSuchMethodException when the superclass constructor cannot resolve it.
     */
    public ClassConstructorCache(Class type) throws NoSuchMethodException {
        super(type);
    }
}
