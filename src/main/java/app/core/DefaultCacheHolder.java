package app.core;

public abstract class DefaultCacheHolder {
    /**
     * Built once in the static initializer and shared by every caller.
     */
    public static final SdkHolder defaultCache;

    static {
        // Reading the field makes sure its class is initialised first.
        int version = IsCtrlPressedReference.serialVersion;
        CacheStore memoryCache = new CacheStore(16);
        defaultCache = new SdkHolder(12, memoryCache);
    }
}
