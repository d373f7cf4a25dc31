// The root screen's back-stack saver pieces under the names MainScaffold gives them (savedstate-compose's serializableSaver, inlined): the save lambda and the saver.
package app.core

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation3.runtime.NavKey
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.encodeToSavedState
import kotlinx.serialization.SerializationStrategy

/**
 * Kind 20 of the Kotlin files' ComposeLambda (the Java class of this name serves other call sites):
 * saves the back stack as a saved-state bundle with [serializer] and [codec]. Its counterpart is
 * DispatchFunction6's kind 25, which decodes the bundle.
 */
@Suppress("UNUSED_PARAMETER")
fun ComposeLambda(kind: Int, serializer: SerializationStrategy<NavBackStack>, codec: SavedStateConfiguration): SaverScope.(Any) -> Any? =
    { value -> encodeToSavedState(serializer, value as NavBackStack, codec) }

/** Compose's Saver over a save and a restore function (kind 0 is the only kind). */
@Suppress("UNUSED_PARAMETER")
fun StateSaver(kind: Int, save: SaverScope.(Any) -> Any?, restore: (Any) -> Any?): Saver<Any, Any> =
    Saver(save, restore)
