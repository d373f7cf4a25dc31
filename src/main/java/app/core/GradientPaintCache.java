/*
 * A brush that builds its shader through createShader and reuses it until the requested size
 * changes. It then writes color, shader and alpha into the paint, but only where they differ from
 * what the paint already holds.
 */
package app.core;

import androidx.compose.ui.graphics.Brush;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class GradientPaintCache extends Brush {
    public Store shaderCache;
    // Packed pair of NaN floats: no size seen yet.
    public long lastSize = 9205357640488583168L;

    public abstract Shader createShader(long size);

    @Override
    public final void applyToPaint(float f, long j2, PaintDelegate bVar) {
        Store store = shaderCache;
        Shader shader = null;
        // Rebuilds only when no shader is cached or the size changed. An empty size drops the
        // cache, so the paint's shader ends up null.
        if (store == null || !PackedSize.equalsPacked(lastSize, j2)) {
            if (PackedSize.isEmpty(j2)) {
                shaderCache = null;
                lastSize = 9205357640488583168L;
                store = null;
            } else {
                store = shaderCache;
                if (store == null) {
                    store = new Store();
                    shaderCache = store;
                }
                // The same Store object is kept and only its value is replaced.
                store.value = createShader(j2);
                shaderCache = store;
                lastSize = j2;
            }
        }

        long currentColor = PrinterUtils.colorFromInt(((Paint) bVar.paint).getColor());
        long other = ColorValue.BASE_COLOR;
        // Any paint color other than the base color is overwritten with it.
        if (!ColorValue.equalsColor(currentColor, other)) {
            bVar.setColor(other);
        }

        if (!ProfileInstallerUtils.safeEquals((Shader) bVar.shader, store != null ? (Shader) store.value : null)) {
            bVar.setShader(store != null ? (Shader) store.value : shader);
        }

        // The paint's alpha is compared as a fraction of 255, so f is on a 0..1 scale; an exact
        // match skips the write.
        if (((Paint) bVar.paint).getAlpha() / 255.0f == f) {
            return;
        }
        bVar.setAlpha(f);
    }
}
