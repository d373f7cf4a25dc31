/*
 * Pairs an annotated string with the OffsetMapping that translates cursor positions between
 * original and transformed text. It is an immutable value whose equality, hashing and string form
 * cover both fields.
 */
package app.core;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;

public final class TransformedText {
    public final AnnotatedString text;
    public final OffsetMapping offsetMapping;

    public TransformedText(AnnotatedString text, OffsetMapping offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransformedText)) {
            return false;
        }
        TransformedText other = (TransformedText) obj;
        // Fields are compared in order, text before mapping, and the first mismatch returns false.
        if (!ProfileInstallerUtils.safeEquals(this.text, other.text)) {
            return false;
        }
        return ProfileInstallerUtils.safeEquals(this.offsetMapping, other.offsetMapping);
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes as 31 times the text hash plus the mapping hash, so instances
        // that equals treats as equal hash alike; a null field throws NullPointerException here.
        return (31 * this.text.hashCode()) + this.offsetMapping.hashCode();
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";
    }
}
