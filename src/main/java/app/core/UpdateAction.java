// Merged two-argument lambda singletons the Java files use as UpdateAction: the node setters are androidx.compose.ui.node.ComposeUiNode's.
package app.core;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/**
 * Each constant picks its behaviour by its index when invoked, so all five share one class;
 * indexes 0 to 3 pass both arguments straight to the matching ComposeUiNode setter, and index 4
 * joins text.
 */
public final class UpdateAction implements Function2<Object, Object, Object> {
    /** ComposeUiNode.SetModifier. */
    public static final UpdateAction DetachNode = new UpdateAction(0);
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final UpdateAction UpdateNodeState = new UpdateAction(1);
    /** ComposeUiNode.SetMeasurePolicy. */
    public static final UpdateAction AttachNode = new UpdateAction(2);
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final UpdateAction ConsumeInt = new UpdateAction(3);
    /** Joins a combined modifier's elements for its toString: "a, b, c". */
    public static final UpdateAction CombineText = new UpdateAction(4);

    /**
     * Set only by the private constructor, so it holds just the five values 0 to 4 given above.
     */
    private final int index;

    private UpdateAction(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object first, Object second) {
        switch (this.index) {
            case 0:
                // The setter's declared parameter types are narrower than Object, so the cast goes
                // through a wildcard type to let javac accept it; arguments of the wrong type fail
                // only inside the setter.
                return ((Function2<Object, Object, Object>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetModifier()).invoke(first, second);
            case 1:
                return ((Function2<Object, Object, Object>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetResolvedCompositionLocals()).invoke(first, second);
            case 2:
                return ((Function2<Object, Object, Object>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetMeasurePolicy()).invoke(first, second);
            case 3:
                return ((Function2<Object, Object, Object>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetCompositeKeyHash()).invoke(first, second);
            default:
                // Here first is the text built so far and must be a String; second may be anything
                // and goes in through String.valueOf, so null becomes "null".
                String acc = (String) first;
                // The first element goes in bare and each later one after a comma and space: ""
                // with a gives "a", then "a" with b gives "a, b".
                return acc.length() == 0 ? String.valueOf(second) : acc + ", " + second;
        }
    }
}
