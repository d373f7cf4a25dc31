// Obfuscated compose helper statics the Java files call as bl0.*: each maps onto the served androidx.compose member.
package app.core;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class bl0 {
    /** RectangleShape. */
    public static final Shape d = RectangleShapeKt.getRectangleShape();

    /** The $default bit of Button's interactionSource, the parameter R8 dropped (always its default). */
    private static final int INTERACTION_SOURCE = 1 << 8;

    private static androidx.compose.ui.graphics.vector.ImageVector zIcon;

    private bl0() {
    }

    /** The icon of AgentSettingsPanels.agentListSection's empty row: the placeholder icon, built once. */
    public static androidx.compose.ui.graphics.vector.ImageVector z() {
        if (zIcon == null) {
            zIcon = AgentChecksSupport.placeholderIcon("bl0.z");
        }
        return zIcon;
    }

    /** Modifier.testTag(tag). */
    public static Modifier av(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    /** Offset(x, y), packed. */
    public static long i(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    /** material3 Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void e(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation,
            BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content, composer, changed,
                defaults | INTERACTION_SOURCE);
    }

    /** material3 TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content): the dialog's text action. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void l(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, PaddingValues contentPadding,
            Function3 content, Composer composer, int changed, int defaults) {
        // elevation (5), border (6) and interactionSource (8) were dropped and are always their defaults.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, null, null, contentPadding, null, content, composer, changed,
                defaults | (1 << 5) | (1 << 6) | INTERACTION_SOURCE);
    }

    /** Whether a stream address is an http(s):// address with a host. */
    public static boolean al(String url) {
        try {
            java.net.URI uri = new java.net.URI(url);
            String scheme = uri.getScheme();
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getHost() != null && !uri.getHost().isEmpty();
        } catch (java.net.URISyntaxException e) {
            return false;
        }
    }
}
