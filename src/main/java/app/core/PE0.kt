// Obfuscated Role boxing the Java files call as PE0.box(value): the served androidx.compose.ui.semantics.Role for its raw value (0 Button, 3 RadioButton, 4 Tab, ...).
package app.core

import androidx.compose.ui.semantics.Role

object PE0 {
    private val roles = listOf(
        Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab,
        Role.Image, Role.DropdownList, Role.ValuePicker, Role.Carousel,
    )

    // The Role whose raw value is value (a value class hashes as its value).
    @JvmStatic @JvmName("box") fun box(value: Int): Role? = roles.first { it.hashCode() == value }
}
