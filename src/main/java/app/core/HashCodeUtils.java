// Outlined hashCode step of the data classes: a non-null string folded into the hash.
package app.core;

public final class HashCodeUtils {
    private HashCodeUtils() {
    }

    /** (str.hashCode() + seed) * prime; str must not be null. */
    public static int combineHash(int seed, String str, int prime) {
        return (str.hashCode() + seed) * prime;
    }
}
