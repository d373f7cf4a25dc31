// Modifier.semantics as the Java files call it (SemanticsModifiers.semantics / withSemantics / describe(modifier, mergeDescendants, block)): the served SemanticsModifierKt.
package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object SemanticsModifiers {
    // modifier.semantics(mergeDescendants, properties); the block receives the runtime's receiver (see ScaleScope.of).
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)

    @JvmStatic fun withSemantics(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)

    @JvmStatic fun describe(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)

    // The same with a block written as the app's ValueConsumer (it receives the SemanticsPropertyReceiver).
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: ValueConsumer): Modifier =
        modifier.semantics(mergeDescendants) { properties.accept(this) }
}
