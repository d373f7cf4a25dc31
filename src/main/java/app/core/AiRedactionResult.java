/*
 * Immutable pair of a text and a replacement count, with equality, hash and string form built from
 * both fields.
 */
package app.core;

public final class AiRedactionResult {
    public final String text;
    public final int replacementCount;

    public AiRedactionResult(String text, int replacementCount) {
        // hashCode dereferences text directly, so text is expected to be non-null from here on.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.replacementCount = replacementCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiRedactionResult)) {
            return false;
        }
        AiRedactionResult aiRedactionResult = (AiRedactionResult) obj;
        if (!Intrinsics.safeEquals(this.text, aiRedactionResult.text)) {
            return false;
        }
        return this.replacementCount == aiRedactionResult.replacementCount;
    }

    @Override
    public final int hashCode() {
        // The hash is text hash times 31 plus the count's hash. For example, text "a" (hash 97)
        // with count 2 gives 97*31+2 = 3009.
        return Integer.hashCode(this.replacementCount) + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AiRedactionResult(text=" + this.text + ", replacementCount=" + this.replacementCount + ")";
    }
}
