/*
 * Holds an original text, a replacement text, whether the replacement is currently shown, and an
 * optional ParagraphLayoutCache. New instances start with the flag false and no cache. Equality
 * and hashing cover all four fields. Because three of those fields are mutable, changing them
 * changes the equality and hash of an instance that is already stored in a hash-based collection.
 */
package app.core;
import androidx.compose.foundation.text.modifiers.ParagraphLayoutCache;

public final class TextSubstitution {
   public final String originalText;
   public String substitutedText;
   public boolean isShowingSubstitution;
   public ParagraphLayoutCache layoutCache;

   public TextSubstitution(String originalText, String substitutedText) {
      super();
      this.originalText = originalText;
      this.substitutedText = substitutedText;
      this.isShowingSubstitution = false;
      this.layoutCache = null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextSubstitution)) {
         return false;
      } else {
         TextSubstitution substitution = (TextSubstitution)other;
         // The original text, substituted text, flag and cache are compared in that order, and the
         // cache is compared with safeEquals so a null cache is allowed.
         if (!ProfileInstallerUtils.safeEquals(this.originalText, substitution.originalText)) {
            return false;
         } else if (!ProfileInstallerUtils.safeEquals(this.substitutedText, substitution.substitutedText)) {
            return false;
         } else if (this.isShowingSubstitution != substitution.isShowingSubstitution) {
            return false;
         } else {
            return ProfileInstallerUtils.safeEquals(this.layoutCache, substitution.layoutCache);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The original text's hash times 31 is passed with substitutedText into hashString, and the
      // flag is then folded in through hashBoolean. A null layoutCache adds 0, while a present one
      // adds its own hash.
      int hash = HashUtils.hashString(this.originalText.hashCode() * 31, this.substitutedText, 31);
      hash = HashUtils.hashBoolean(hash, 31, this.isShowingSubstitution);
      ParagraphLayoutCache cache = this.layoutCache;
      int cacheHash;
      if (cache == null) {
         cacheHash = 0;
      } else {
         cacheHash = cache.hashCode();
      }

      return hash + cacheHash;
   }

   @Override
   public final String toString() {
      // Only layoutCache and the flag are printed, and neither text appears in the output.
      StringBuilder builder = new StringBuilder("TextSubstitution(layoutCache=");
      builder.append(this.layoutCache);
      builder.append(", isShowingSubstitution=");
      builder.append(this.isShowingSubstitution);
      builder.append(')');
      return builder.toString();
   }
}
