// androidx.compose.ui.node.SemanticsModifierNode under its obfuscated name: I() is shouldClearDescendantSemantics,
// N() shouldMergeDescendantSemantics and q(receiver) applySemantics(receiver).
package app.core;

import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public interface fK0 extends SemanticsModifierNode {
    /**
     * Returning false by default keeps descendant semantics unless an implementer overrides I();
     * getShouldClearDescendantSemantics reads this value.
     */
    default boolean I() {
        return false;
    }

    /**
     * Defaults to false, so descendant semantics are not merged into this node unless an
     * implementer overrides N().
     */
    default boolean N() {
        return false;
    }

    void q(SemanticsReceiver receiver);

    @Override
    default boolean getShouldClearDescendantSemantics() {
        return I();
    }

    @Override
    default boolean getShouldMergeDescendantSemantics() {
        return N();
    }

    @Override
    default void applySemantics(SemanticsPropertyReceiver receiver) {
        // Each call wraps the platform receiver with SemanticsReceiver.of before handing it to q,
        // so implementers only handle the wrapper type.
        q(SemanticsReceiver.of(receiver));
    }
}
