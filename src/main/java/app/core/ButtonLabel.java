// A button's label: the composable content (RowScope, Composer, changed) that material3's Button takes.
package app.core;

public interface ButtonLabel extends kotlin.jvm.functions.Function3 {
}
