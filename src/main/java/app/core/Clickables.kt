// Modifier.clickable and Modifier.semantics (androidx.compose.foundation / ui.semantics) as the Java files call them, with Role built from its index.
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object Clickables {
    /** Modifier.semantics(mergeDescendants, properties). */
    @JvmStatic
    fun clickable(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)

    /**
     * Modifier.clickable(enabled, onClickLabel, role, onClick); defaults bits 1, 2 and 4 leave enabled, onClickLabel and
     * role at their defaults (bit 8 is the interaction source the calls no longer pass).
     */
    @JvmStatic
    @JvmName("clickable")
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if (defaults and 1 != 0) true else enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            role = if (defaults and 4 != 0) null else role,
            onClick = onClick
        )

    /**
     * Modifier.selectable(selected, enabled, role, onClick); defaults bit 2 leaves enabled at its default (bit 8, as in
     * clickable, is the interaction source the calls no longer pass).
     */
    @JvmStatic
    @JvmName("selectable")
    fun selectable(modifier: Modifier, selected: Boolean, enabled: Boolean, role: Role?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.selectable(
            selected = selected,
            enabled = if (defaults and 2 != 0) true else enabled,
            role = role,
            onClick = onClick
        )

    /**
     * Modifier.toggleable(value, enabled, role, onValueChange); defaults bit 2 leaves enabled at its default (bit 8, as in
     * clickable, is the interaction source the calls no longer pass).
     */
    @JvmStatic
    @JvmName("toggleable")
    fun toggleable(modifier: Modifier, value: Boolean, enabled: Boolean, role: Role?, onValueChange: (Boolean) -> Unit, defaults: Int): Modifier =
        modifier.toggleable(
            value = value,
            enabled = if (defaults and 2 != 0) true else enabled,
            role = role,
            onValueChange = onValueChange
        )

    /** The Role with the given index (Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList, ValuePicker, Carousel). */
    @JvmStatic
    @JvmName("role")
    fun role(index: Int): Role? = when (index) {
        0 -> Role.Button
        1 -> Role.Checkbox
        2 -> Role.Switch
        3 -> Role.RadioButton
        4 -> Role.Tab
        5 -> Role.Image
        6 -> Role.DropdownList
        7 -> Role.ValuePicker
        else -> Role.Carousel
    }
}
