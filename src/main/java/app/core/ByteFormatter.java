// Formats one byte of a key fingerprint as two lowercase hex digits (kind is the caller's lambda id and selects nothing).
package app.core;

public final class ByteFormatter implements Callback {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return String.format("%02x", ((Byte) value).byteValue());
    }
}
