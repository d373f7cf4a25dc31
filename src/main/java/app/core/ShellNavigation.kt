// navigation3 and savedstate classes under the names the main scaffold gives them (its inlined rememberNavBackStack: the back stack, its serializers and the saved-state configuration).
package app.core

import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.serialization.NavBackStackSerializer
import androidx.navigation3.runtime.serialization.NavKeySerializer
import androidx.savedstate.serialization.SavedStateConfiguration
import kotlinx.serialization.KSerializer

/** The main scaffold's back stack: navigation3's, holding the Screen destinations. */
typealias NavBackStack = androidx.navigation3.runtime.NavBackStack<NavKey>

/** The serializer of one back-stack entry (navigation3's NavKeySerializer). */
typealias SerializersRegistry = NavKeySerializer<NavKey>

/** The saved-state configuration that the back stack is encoded with (Codec.DEFAULT). */
typealias Codec = SavedStateConfiguration

/**
 * navigation3's serializer of a whole back stack, over the serializer of its entries. [mask] is
 * the compiled call's default-argument mask and selects nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun DestinationSerializer(entries: KSerializer<NavKey>, mask: Int): NavBackStackSerializer<NavKey> =
    NavBackStackSerializer(entries)
