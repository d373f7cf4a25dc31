package app.core;

public abstract class CacheHolder {
    /**
     * A single instance is created when the class is initialised and is shared by every caller in
     * the process.
     */
    public static final ValueCodec sharedCache = new ValueCodec(new DefaultValueSupplier(10));
}
