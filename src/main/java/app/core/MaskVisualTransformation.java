/*
 * Compose visual transformation that hides the entered text behind U+2022 bullets while the stored
 * value stays unchanged; all instances compare equal.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import java.util.Collections;
import kotlin.text.StringsKt;

public final class MaskVisualTransformation implements VisualTransformation {

  public MaskVisualTransformation() {
  }

  // Shows a bullet for every character of the text
  @Override
  public final TransformedText filter(AnnotatedString text) {
    String str = String.valueOf('\u2022');
    String strW = StringsKt.repeat(str, text.getText().length());
    // The bullet string has exactly the source length and no styles, which keeps the identity
    // offset mapping valid: for "abc", shown as three bullets, offset 2 maps to 2.
    AnnotatedString masked = new AnnotatedString(strW, Collections.emptyList(), Collections.emptyList());
    OffsetMapping offsetMapping = OffsetMapping.Companion.getIdentity();
    return new TransformedText(masked, offsetMapping);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof MaskVisualTransformation)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return Character.hashCode('\u2022');
  }
}
