/*
 * Adds a layout weight to a Row child's modifier; a weight not above zero goes with a message to
 * iZ.a first.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.Modifier;
import app.core.iZ;

public final class RowWeightScope implements WeightScope {
    @Override
    public final Modifier weight(float f, Modifier modifier, boolean fill) {
        // Written as a negation so that NaN, which fails every comparison, is caught too.
        if (!(f > 0.0)) {
            iZ.a("invalid weight; must be greater than zero");
        }
        return modifier.then(new LayoutWeightElement(f > Float.MAX_VALUE ? Float.MAX_VALUE : f, true));
    }
}
