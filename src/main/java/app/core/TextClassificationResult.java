/*
 * Holds a piece of text, its selection packed in a long, and the platform's TextClassification for
 * that text. Two results are equal when the text matches by safeEquals, the selections match by
 * oY0.b, and the classifications match by safeEquals. toString prints the selection through oY0.h
 * instead of as a raw long.
 */
package app.core;

import android.view.textclassifier.TextClassification;

public final class TextClassificationResult {
   public final CharSequence text;
   public final long selection;
   public final TextClassification textClassification;

   public TextClassificationResult(CharSequence text, long selection, TextClassification textClassification) {
      super();
      this.text = text;
      this.selection = selection;
      this.textClassification = textClassification;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextClassificationResult)) {
         return false;
      } else {
         TextClassificationResult result = (TextClassificationResult)other;
         if (!ProfileInstallerUtils.safeEquals(this.text, result.text)) {
            return false;
         } else if (!oY0.b(this.selection, result.selection)) {
            return false;
         } else {
            return ProfileInstallerUtils.safeEquals(this.textClassification, result.textClassification);
         }
      }
   }

   @Override
   public final int hashCode() {
      // hashCode calls hashCode on text and textClassification directly, so both must be non-null
      // here. equals tolerates nulls because it compares through safeEquals.
      int hash = this.text.hashCode() * 31;
      // The text hash times 31 is combined with the selection through mixLong. The classification
      // hash is added afterward, not mixed with a multiplier.
      int combined = HashMixerInt.mixLong(hash, 31, this.selection);
      return this.textClassification.hashCode() + combined;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TextClassificationResult(text=");
      builder.append(this.text);
      builder.append(", selection=");
      builder.append(oY0.h(this.selection));
      builder.append(", textClassification=");
      builder.append(this.textClassification);
      builder.append(')');
      return builder.toString();
   }
}
