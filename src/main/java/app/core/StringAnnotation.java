/*
 * AnnotatedString annotation carrying a single string. Equality needs another StringAnnotation
 * whose value passes q00.n against this one. hashCode reads value directly, so value must be
 * non-null.
 */
package app.core;

import app.core.q00;

public final class StringAnnotation implements androidx.compose.ui.text.AnnotatedString.Annotation {
    public final String value;

    public StringAnnotation(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringAnnotation)) {
            return false;
        }
        return q00.n(this.value, ((StringAnnotation) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "StringAnnotation(value=" + this.value + ')';
    }
}
