// Obfuscated helpers the Java files call as Sn.* (R8 merged them): the node Updater's key-hash forms (inherited from Updater), weight and a toString tail.
package app.core;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public class Sn extends Updater {
    protected Sn() {
    }

    /** The key-hash set followed by reconcile of the node block (Updater.setKeyHashAndApply). */
    public static void u(int hash, Composer composer, Object setter, Composer node, Object block) {
        setKeyHashAndApply(hash, composer, setter, node, block);
    }

    /** The key-hash set's body once its test passed (Updater.applyKeyHash). */
    public static void t(int hash, Composer composer, int value, Object block) {
        applyKeyHash(hash, composer, value, block);
    }

    /** modifier.weight(weight, fill) (RowScope/ColumnScope make the same LayoutWeightElement). */
    public static Modifier p(float weight, Modifier modifier, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    /** builder.append(value).append(end).toString(): the tail of a data class toString. */
    public static String i(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** a + b (a string concatenation R8 outlined). */
    public static String f(String a, String b) {
        return a + b;
    }

    /** Utils.noWhenBranch: closes the replace group [key] and returns the exception to throw for a when with no matching branch. */
    public static RuntimeException m(int key, UiComposer composer, boolean node) {
        return Utils.noWhenBranch(key, composer, node);
    }

    /** Two lineTo commands and close on a path (Utils.pathLine). */
    public static void z(IconPathBuilder path, float x1, float y1, float x2, float y2) {
        Utils.pathLine(path, x1, y1, x2, y2);
    }
}
