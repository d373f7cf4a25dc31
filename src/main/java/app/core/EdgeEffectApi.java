/*
 * Static forwarder to EdgeEffect.onPull with a pull distance and displacement.
 */
package app.core;

import android.widget.EdgeEffect;

public abstract class EdgeEffectApi {
    public static void pull(EdgeEffect edgeEffect, float f, float f2) {
        edgeEffect.onPull(f, f2);
    }
}
