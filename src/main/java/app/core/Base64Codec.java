package app.core;

public abstract class Base64Codec {
    public static final byte[] ALPHABET;

    static {
        EncodingDefaults defaults = EncodingDefaults.INSTANCE;
        // Standard alphabet, with '+' and '/' at indices 62 and 63.
        ALPHABET = SentinelValue.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        SentinelValue.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
