/*
 * Value type for a major.minor.patch version. It orders versions component by component and
 * provides equality, a hash, the dotted string form and a JSON payload built from that string.
 */
package app.core;

import kotlin.text.Regex;

public final class SemVer implements Comparable {
    /**
     * Three dot-separated numbers, each 0 or written without a leading zero. For example, 1.20.3
     * matches, but 01.2.3 has no match at its start.
     */
    public static final Regex VERSION_REGEX = new Regex("(0|[1-9][0-9]*)\\.(0|[1-9][0-9]*)\\.(0|[1-9][0-9]*)");
    public final int major;
    public final int minor;
    public final int patch;

    public SemVer(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public final int compareTo(Object o) {
        SemVer other = (SemVer) o;
        Intrinsics.checkNotNullParameter(other, "other");
        // Compares major, then minor, then patch, and the first non-zero result decides. For
        // example, 1.2.9 against 1.3.0 is negative because minor 2 is below 3.
        Comparable[][] properties = {{this.major, other.major}, {this.minor, other.minor}, {this.patch, other.patch}};
        for (int i = 0; i < 3; i++) {
            Comparable[] property = properties[i];
            int compare = kotlin.comparisons.ComparisonsKt.compareValues(property[0], property[1]);
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SemVer)) {
            return false;
        }
        if (this.major != ((SemVer) obj).major) {
            return false;
        }
        if (this.minor != ((SemVer) obj).minor) {
            return false;
        }
        return this.patch == ((SemVer) obj).patch;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.patch) + Checks.combineHash(this.minor, Integer.hashCode(this.major) * 31, 31);
    }

    /** The version as a request payload: {"version": "1.20.3"}. */
    public final org.json.JSONObject toJson() {
        try {
            // The string form is used, so 1.20.3 becomes the value "1.20.3".
            return new org.json.JSONObject().put("version", toString());
        } catch (org.json.JSONException e) {
            // The checked JSONException is rethrown unchecked, so callers do not have to declare
            // it.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
