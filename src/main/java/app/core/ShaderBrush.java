/*
 * Returns the same Shader for every requested size, so the shader is never rebuilt when the size
 * changes.
 */
package app.core;

import android.graphics.Shader;

public final class ShaderBrush extends GradientPaintCache {
    public final Shader shader;

    public ShaderBrush(Shader shader) {
        this.shader = shader;
    }

    @Override
    public final Shader createShader(long size) {
        return this.shader;
    }
}
