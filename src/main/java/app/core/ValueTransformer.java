/*
 * Single-method contract that turns a float, a Modifier and a flag into a Modifier.
 */
package app.core;

import androidx.compose.ui.Modifier;

public interface ValueTransformer {

  Modifier transform(float v, Modifier m, boolean b);
}
