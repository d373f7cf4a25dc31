// The semantics setters as ConfigUpdater calls them (SemanticsSetters.x(receiver, ...)), under those names: SemanticsProps' setters of the served SemanticsPropertiesKt.
package app.core

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * The names are not the properties': as in LightSwitchSemantics (see SemanticsProps), "text" names
 * the node (contentDescription, e.g. "灯光开关" or an Image's label), "contentDescription" carries its
 * state (stateDescription), and "index" is the live-region mode (0 Polite).
 */
object SemanticsSetters {
    @JvmStatic fun setText(receiver: SemanticsPropertyReceiver, text: String) = SemanticsProps.setContentDescription(receiver, text)

    @JvmStatic fun setContentDescription(receiver: SemanticsPropertyReceiver, description: String) = SemanticsProps.setStateDescription(receiver, description)

    @JvmStatic fun setIndex(receiver: SemanticsPropertyReceiver, mode: Int) = SemanticsProps.setLiveRegion(receiver, mode)

    @JvmStatic fun setRole(receiver: SemanticsPropertyReceiver, value: Int) = SemanticsProps.setRole(receiver, value)
}
