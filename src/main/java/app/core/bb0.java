// Obfuscated static helpers the Java files call as bb0.* (R8 merged them): ad is foundation's Image(painter, ...), a0 is Kotlin's map + pair.
package app.core;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class bb0 {
    /** The cached "Filled.RemoveCircleOutline" vector (built on first use by PrinterActionContent2). */
    public static androidx.compose.ui.graphics.vector.ImageVector r;

    private bb0() {
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter), with its masks. */
    public static void ad(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale,
            float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    /** Image(bitmap, contentDescription, modifier, contentScale = contentScale), centred, opaque, unfiltered; the masks' slots are Image's own. */
    public static void ae(androidx.compose.ui.graphics.ImageBitmap bitmap, String contentDescription, Modifier modifier, ContentScale contentScale,
            Composer composer, int changed) {
        MaterialCallsKt.bitmapImage(bitmap, contentDescription, modifier, Alignment.Companion.getCenter(), contentScale, composer, changed, 0);
    }

    /** map + pair (kotlin.collections.MapsKt.plus): a new map with the pair's entry added or replaced. */
    public static Map a0(Map map, Pair pair) {
        return MapsKt.plus(map, pair);
    }
}
