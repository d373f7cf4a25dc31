// The semantics property setters as the Java files call them (SemanticsProps.x(receiver, ...)): the served SemanticsPropertiesKt extension properties.
package app.core

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

// Also the calls the files make as SemanticsHelper.x (the same SemanticsPropertiesKt setters).
object SemanticsProps {
    @JvmStatic fun setSelected(receiver: SemanticsPropertyReceiver, selected: Boolean) {
        receiver.selected = selected
    }

    @JvmStatic fun setStateDescription(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.stateDescription = description
    }

    // setStateText is the same setter under the name LightSwitchSemantics calls.
    @JvmStatic fun setStateText(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.stateDescription = description
    }

    @JvmStatic fun setContentDescription(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    // setDescription is contentDescription ("灯光开关" names the switch itself).
    @JvmStatic fun setDescription(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    @JvmStatic fun disabled(receiver: SemanticsPropertyReceiver) {
        receiver.disabled()
    }

    // role = Role(value): 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList,
    // 7 ValuePicker, 8 Carousel (Role's constructor is private, so the value picks the constant).
    @JvmStatic fun setRole(receiver: SemanticsPropertyReceiver, value: Int) {
        receiver.role = roleOf(value)
    }


    // liveRegion = LiveRegionMode(mode): 0 Polite, 1 Assertive (applyScale is the same setter under another name).
    @JvmStatic fun setLiveRegion(receiver: SemanticsPropertyReceiver, mode: Int) {
        receiver.liveRegion = if (mode == 0) LiveRegionMode.Polite else LiveRegionMode.Assertive
    }

    @JvmStatic fun applyScale(receiver: SemanticsPropertyReceiver, mode: Int) {
        setLiveRegion(receiver, mode)
    }

    @JvmStatic fun setToggleState(receiver: SemanticsPropertyReceiver, state: ToggleableState) {
        receiver.toggleableState = state
    }

    // onClick(label = null, action).
    @JvmStatic fun setCallback(receiver: SemanticsPropertyReceiver, action: () -> Boolean) {
        receiver.onClick(null, action)
    }

    private fun roleOf(value: Int): Role = when (value) {
        0 -> Role.Button
        1 -> Role.Checkbox
        2 -> Role.Switch
        3 -> Role.RadioButton
        4 -> Role.Tab
        5 -> Role.Image
        6 -> Role.DropdownList
        7 -> Role.ValuePicker
        8 -> Role.Carousel
        else -> throw IllegalArgumentException("no Role $value")
    }
}
