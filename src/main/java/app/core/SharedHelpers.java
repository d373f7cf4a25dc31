// Outlined helpers shared across screens: the node key-hash step, a scale modifier, a restarted replace group, map capacity and string building.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** Sets the node's composite key hash the way the inline layout code does it, then runs the node update. */
    public static void applyKeyHash(int keyHash, UiComposer composer, Function2 setKeyHash, UiComposer applier, Function1 update) {
        Updaters.setHash(composer, Integer.valueOf(keyHash), setKeyHash);
        Updaters.update(applier, update);
    }

    /** Scales the content's drawing by scale on both axes. */
    public static Modifier withScale(Modifier modifier, float scale) {
        return ScaleKt.scale(modifier, scale);
    }

    /** Closes the open replace group, opens the next one under key and gives its remembered value. */
    public static Object restartReplaceGroup(int key, UiComposer composer, boolean isNode) {
        composer.endGroup(isNode);
        composer.startGroup(key);
        return composer.rememberedValue();
    }

    /** HashMap capacity that holds size entries without rehashing at the default load factor. */
    public static int capacityFor(int size) {
        if (size < 0) {
            return size;
        }
        if (size < 3) {
            return size + 1;
        }
        if (size < 1073741824) {
            return (int) (size / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static String appendClosing(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String first, String second, String third, String fourth, String fifth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        return sb;
    }
}
