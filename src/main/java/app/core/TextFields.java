// material3's OutlinedTextField under the name the edit-printer panel (DeckSidePanelContent2) calls it by.
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFields {
    private TextFields() {
    }

    /**
     * OutlinedTextField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon,
     * supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
     * interactionSource, colors). The call passes no readOnly, prefix, suffix or shape (false, none, none and the default
     * shape); its masks are OutlinedTextField's own (their bits already mark those four defaulted). A null
     * visualTransformation, keyboardOptions or keyboardActions (the AI provider panel's URL and model fields pass them
     * without their default bits) takes OutlinedTextField's default, as those parameters can't be null.
     */
    public static void OutlinedField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle,
            Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 supportingText,
            boolean isError, VisualTransformation visualTransformation, KeyboardSettings keyboardOptions,
            KeyboardCallbacks keyboardActions, boolean singleLine, int maxLines, int minLines,
            MutableInteractionSource interactionSource, TextFieldColors colors, Composer composer, int changed, int changed1,
            int defaults) {
        if (visualTransformation == null) {
            defaults |= 1 << 14;
        }
        if (keyboardOptions == null) {
            defaults |= 1 << 15;
        }
        if (keyboardActions == null) {
            defaults |= 1 << 16;
        }
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, false, textStyle, label, placeholder,
                leadingIcon, trailingIcon, null, null, supportingText, isError, visualTransformation,
                keyboardOptions == null ? null : keyboardOptions.options, keyboardActions == null ? null : keyboardActions.actions, singleLine, maxLines, minLines, interactionSource, null, colors, composer, changed, changed1, 0,
                defaults);
    }
    /**
     * The Spoolman relation picker's search field (SpoolPickerParts.SearchField): value, onValueChange, modifier,
     * placeholder, leading and trailing icon, singleLine, shape and colours; the other values of the call (enabled,
     * readOnly, text style, label, supporting text, error, transformation, keyboard, line counts) are left to their
     * defaults, as its masks say.
     */
    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle,
            Function2 label, ComposableContent placeholder, ComposableContent leadingIcon, ComposableContent trailingIcon,
            Function2 supportingText, boolean isError, VisualTransformation visualTransformation, KeyboardSettings keyboardOptions,
            KeyboardCallbacks keyboardActions, boolean singleLine, int maxLines, int minLines, androidx.compose.ui.graphics.Shape shape,
            TextFieldColors colors, Composer composer, int changed, int changed1, int defaults) {
        SpoolPickerParts.SearchField(value, onValueChange, modifier, placeholder, leadingIcon, trailingIcon, singleLine, shape, colors, composer, 0);
    }
}
