/*
 * Value that is either plain (kind 0) or holds a four-character code in flags (kind 1), which
 * toString prints as text.
 */
package app.core;

public abstract class FourCcValue {
    public final int kind;
    public int flags;

    /**
     * Reads the int high byte first, one char per byte: 0x41424344 becomes "ABCD".
     */
    public static String fourCcToString(int fourCc) {
        return "" + ((char) ((fourCc >> 24) & 0xff)) + ((char) ((fourCc >> 16) & 0xff)) + ((char) ((fourCc >> 8) & 0xff)) + ((char) (fourCc & 0xff));
    }

    public FourCcValue() {
        this.kind = 0;
    }

    public FourCcValue(int fourCc) {
        this.kind = 1;
        this.flags = fourCc;
    }

    /**
     * True only when every requested bit is set, so requiredFlags of 0 is always true.
     */
    public boolean hasFlags(int requiredFlags) {
        return (this.flags & requiredFlags) == requiredFlags;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
            case 1:
                return fourCcToString(this.flags);
        }
    }
}
