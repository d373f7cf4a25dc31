package app.core;

public abstract class SharedCache {
    /**
     * A single codec shared by all users, built on a supplier created with 20.
     */
    public static final ValueCodec POOL = new ValueCodec(new DefaultValueSupplier(20));
}
