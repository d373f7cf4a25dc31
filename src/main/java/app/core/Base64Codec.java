/*
 * Builds the standard Base64 alphabet, ending in "+" and "/", once in the static initializer and
 * keeps it in ALPHABET as raw bytes through okio's ByteString.
 */
package app.core;

import okio.ByteString;

public abstract class Base64Codec {
    public static final byte[] ALPHABET;

    static {
        ByteString.Companion defaults = ByteString.Companion;
        ALPHABET = defaults.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        defaults.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
