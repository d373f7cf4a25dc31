/*
 * Holds the rows and summary of a successful validity result, with equality, hashing and text
 * built from both fields.
 */
package app.core;

import java.util.ArrayList;

public final class ValidResult implements ValidityResult {
    public final ArrayList rows;
    public final Summary summary;

    public ValidResult(ArrayList arrayList, Summary summary) {
        this.rows = arrayList;
        this.summary = summary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both fields are dereferenced in equals and hashCode, so neither may be null.
        return (obj instanceof ValidResult) && this.rows.equals(((ValidResult) obj).rows) && this.summary.equals(((ValidResult) obj).summary);
    }

    @Override
    public final int hashCode() {
        return (this.rows.hashCode() * 31) + this.summary.hashCode();
    }

    @Override
    public final String toString() {
        // Prints with the prefix Valid rather than the class name.
        StringBuilder sb = new StringBuilder("Valid(rows=");
        sb.append(this.rows);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(')');
        return sb.toString();
    }
}
