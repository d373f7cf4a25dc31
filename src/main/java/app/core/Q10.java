/*
 * A pair of strings with value equality and a matching hash. equals requires exactly the class
 * Q10, not a subclass, and compares both fields null-safely.
 */
package app.core;

import java.util.Objects;
import androidx.media3.common.util.Util;

public final class Q10 {
    public final String a;
    public final String b;

    static {
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
    }

    public Q10(final String name, final String value) {
        // The name is kept after Util.normalizeLanguageCode, so equality compares that result, not the raw argument.
        this.a = Util.normalizeLanguageCode(name);
        this.b = value;
    }

    @Override
    public final boolean equals(final Object o) {
        return (this == o || (o != null && Q10.class == o.getClass() && Objects.equals(this.a, ((Q10) o).a) && Objects.equals(this.b, ((Q10) o).b)));
    }

    @Override
    public final int hashCode() {
        // b is hashed without a null check, so a null value makes hashCode throw, while a null
        // name hashes as 0.
        final int valueHash = this.b.hashCode();
        final String name = this.a;
        int nameHash;
        if (name != null) {
            nameHash = name.hashCode();
        } else {
            nameHash = 0;
        }
        // The value's hash comes first. For example, a value hash of 7 and a name hash of 2 give 7
        // * 31 + 2 = 219.
        return valueHash * 31 + nameHash;
    }
}
