// The weight(weight, modifier, fill) half of a Row/Column content scope, as RowWeightScope implements it (RowScopeInstance.weight).
package app.core;

import androidx.compose.ui.Modifier;

public interface WeightScope {
    /** The modifier with a layout weight element (LayoutWeightElement) appended. */
    Modifier weight(float weight, Modifier modifier, boolean fill);
}
