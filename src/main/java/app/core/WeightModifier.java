// The layout-weight modifier the compiled rows and columns build as new WeightModifier(weight, fill): the served LayoutWeightElement, which this modifier folds as.
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each overridden Modifier method delegates to one LayoutWeightElement built in the constructor,
 * so folding, any and all behave as that single element would.
 */
public final class WeightModifier implements Modifier {
    private final LayoutWeightElement element;

    public WeightModifier(float weight, boolean fill) {
        this.element = new LayoutWeightElement(weight, fill);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return element.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return element.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return element.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return element.all(predicate);
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal only when their wrapped elements are equal by the element's own
        // equals, and hashCode uses the same element, which keeps the two consistent.
        return other instanceof WeightModifier && element.equals(((WeightModifier) other).element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }
}
