// Obfuscated compose helper statics the Java files call as lb0.*: each maps onto the served androidx.compose / kotlin member.
package app.core;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public final class lb0 {
    private static androidx.compose.ui.graphics.vector.ImageVector yIcon;
    private static androidx.compose.ui.graphics.vector.ImageVector vIcon;

    private lb0() {
    }

    /** The icon of an unselected AgentSettingsPanels.iconLabelRow: the placeholder icon, built once. */
    public static androidx.compose.ui.graphics.vector.ImageVector y() {
        if (yIcon == null) {
            yIcon = AgentChecksSupport.placeholderIcon("lb0.y");
        }
        return yIcon;
    }

    /** The icon of SettingsAgentGroup's loading and no-agent rows: the placeholder icon, built once. */
    public static androidx.compose.ui.graphics.vector.ImageVector v() {
        if (vIcon == null) {
            vIcon = AgentChecksSupport.placeholderIcon("lb0.v");
        }
        return vIcon;
    }

    /** Modifier.background(color, shape). */
    public static Modifier h(Modifier modifier, long color, Shape shape) {
        return MaterialCallsKt.background(modifier, color, shape);
    }

    /** material3 IconButton(onClick, modifier, enabled, colors, content); interactionSource (4) was dropped, always its default. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, Function2 content, Composer composer,
            int changed, int defaults) {
        // The served IconButton takes a shape (5) before the content: the content's $changed bits move from slot 5 to slot 6.
        int changedWithShape = (changed & 0xFFFF) | ((changed >> 16 & 7) << 19);
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, null, null, content, composer, changedWithShape,
                (defaults & 0x1F) | (1 << 4) | (1 << 5));
    }

    /** value.roundToInt(). */
    public static int ao(double value) {
        return MathKt.roundToInt(value);
    }

    /** value.roundToInt(). */
    public static int ap(float value) {
        return MathKt.roundToInt(value);
    }
}
