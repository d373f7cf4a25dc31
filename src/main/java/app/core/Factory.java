package app.core;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;

public interface Factory {
    /**
     * A single-method interface that produces a TransformedText for the given AnnotatedString.
     */
    TransformedText create(AnnotatedString text);
}
