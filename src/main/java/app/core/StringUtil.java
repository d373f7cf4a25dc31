package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.json.JSONObject;

// Outlined string helpers (concatenation, trimming, JSON reads) plus row-weight and node key-hash steps of Compose layouts.
public final class StringUtil {
    private StringUtil() {
    }

    public static String joinThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String prefixWithInt(int value, String suffix) {
        return value + suffix;
    }

    public static String appendIntString(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAndClose(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendTail(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    /** Index of ch in text; bit 2 of mask means no start index was given, so the search starts at 0. */
    public static int indexOfChar(String text, char ch, int startIndex, int mask) {
        return text.indexOf(ch, (mask & 2) != 0 ? 0 : startIndex);
    }

    public static boolean isEmptyOrBlank(String text) {
        return StringsKt.isBlank(text);
    }

    /** Checks the optString result, then reads key with getString and checks that too. */
    public static String checkedGetString(String value, String valueExpression, JSONObject json, String key, String readExpression) throws org.json.JSONException {
        Intrinsics.checkNotNullExpressionValue(value, valueExpression);
        String read = json.getString(key);
        Intrinsics.checkNotNullExpressionValue(read, readExpression);
        return read;
    }

    /** RowScope.weight: the weight is capped at Float.MAX_VALUE. */
    public static Modifier weight(float weight, Modifier modifier, boolean fill) {
        return modifier.then(new LayoutWeightElement(Math.min(weight, Float.MAX_VALUE), fill));
    }

    public static Modifier applyCustomModifier(float weight, Modifier modifier, boolean fill) {
        return weight(weight, modifier, fill);
    }

    /** Sets the node's composite key hash the way the inline layout code does it, then runs the node check. */
    public static void updateKeyHash(int keyHash, UiComposer composer, kotlin.jvm.functions.Function2 setKey, UiComposer applier, Function1 nodeCheck) {
        WebSocketListener.setKeyHash(composer, Integer.valueOf(keyHash), setKey);
        WebSocketListener.applyCheck(applier, nodeCheck);
    }
}
