// foundation's KeyboardOptions as the Java files construct it (KeyboardSettings(keyboardType, imeAction, defaults)): the
// served class's constructors that take these values are private, so this holds the KeyboardOptions built from them.
package app.core

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** [keyboardType] and [imeAction] as KeyboardType's and ImeAction's values (5 Uri; 6 Next, 7 Done); the rest stay KeyboardOptions' defaults. */
class KeyboardSettings(keyboardType: Int, imeAction: Int, defaults: Int) {
    @JvmField val options = KeyboardOptions(
        keyboardType = KEYBOARD_TYPES.firstOrNull { it.hashCode() == keyboardType } ?: KeyboardType.Unspecified,
        imeAction = IME_ACTIONS.firstOrNull { it.hashCode() == imeAction } ?: ImeAction.Unspecified,
    )

    private companion object {
        val KEYBOARD_TYPES = listOf(
            KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
            KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
        )
        val IME_ACTIONS = listOf(
            ImeAction.Unspecified, ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send,
            ImeAction.Previous, ImeAction.Next, ImeAction.Done,
        )
    }
}

/**
 * foundation's KeyboardActions as the Java files construct it (KeyboardCallbacks(onDone, onNext, third, defaults)): the
 * actions given, the others left unset. The third slot is null in every call, so nothing says which action it is.
 */
class KeyboardCallbacks(onDone: Callback?, onNext: Callback?, third: Callback?, defaults: Int) {
    @JvmField val actions = KeyboardActions(
        onDone = onDone?.let { action -> { scope: KeyboardActionScope -> action.invoke(scope); Unit } },
        onNext = onNext?.let { action -> { scope: KeyboardActionScope -> action.invoke(scope); Unit } },
    )
}
