// Obfuscated TextAlign boxing the Java files call as nW0.box(value): the served androidx.compose.ui.text.style.TextAlign for its raw value (6 = End).
package app.core

import androidx.compose.ui.text.style.TextAlign

object nW0 {
    // The TextAlign whose raw value is value (a value class hashes as its value).
    @JvmStatic @JvmName("box") fun box(value: Int): TextAlign? = TextAlign.values().first { it.hashCode() == value }
}
