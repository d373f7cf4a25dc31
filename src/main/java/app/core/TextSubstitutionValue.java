/*
 * Holds a fixed original AnnotatedString alongside a replaceable substitution, a flag for which of
 * the two is showing and an optional layout cache. equals, hashCode and toString are built field
 * by field.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;

public final class TextSubstitutionValue {
    public final AnnotatedString original;
    /**
     * Starts false, and layoutCache starts null. Only original is final, so callers may reassign
     * the other three fields after construction.
     */
    public boolean isShowingSubstitution;
    public MultiParagraphLayoutCache layoutCache;
    public AnnotatedString substitution;

    public TextSubstitutionValue(AnnotatedString annotatedString, AnnotatedString annotatedString2) {
        this.original = annotatedString;
        this.substitution = annotatedString2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitutionValue)) {
            return false;
        }
        TextSubstitutionValue textSubstitutionValue = (TextSubstitutionValue) obj;
        // All four fields take part, so two values differ when only the cache or the flag differs,
        // and the result changes if a field is reassigned.
        return ProfileInstallerUtils.safeEquals(this.original, textSubstitutionValue.original) && ProfileInstallerUtils.safeEquals(this.substitution, textSubstitutionValue.substitution) && this.isShowingSubstitution == textSubstitutionValue.isShowingSubstitution && ProfileInstallerUtils.safeEquals(this.layoutCache, textSubstitutionValue.layoutCache);
    }

    @Override
    public final int hashCode() {
        // original and substitution are dereferenced here, so both must be non-null; a null
        // layoutCache contributes 0.
        int iHashCode = this.original.hashCode() * 31;
        int iHashBoolean = HashUtils.hashBoolean((this.substitution.hashCode() + iHashCode) * 31, 31, this.isShowingSubstitution);
        MultiParagraphLayoutCache multiParagraphLayoutCache = this.layoutCache;
        return iHashBoolean + (multiParagraphLayoutCache == null ? 0 : multiParagraphLayoutCache.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitutionValue(original=" + ((Object) this.original) + ", substitution=" + ((Object) this.substitution) + ", isShowingSubstitution=" + this.isShowingSubstitution + ", layoutCache=" + this.layoutCache + ")";
    }
}
