/*
 * Extends TextPaint with a cache of the last applied brush, color, shadow, decoration, blend mode
 * and draw style, so each update method returns early on a repeated value. A solid color and a
 * shader brush exclude each other: updateColor clears the brush and shader, while applyBrush
 * clears the cached color. Blend mode, stroke settings and the gradient shader go through a
 * PaintDelegate created lazily on first use.
 */
package app.core;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.drawscope.DrawStyle;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.runtime.State;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class StyledTextPaint extends TextPaint {
    /**
     * Gradient cache: brush and shaderSize record what shaderState was derived from, and the three
     * are cleared together.
     */
    public Brush brush;
    public State shaderState;
    public PackedSize shaderSize;
    public androidx.compose.ui.graphics.Color color;
    public ShadowStyle shadow;
    public TextDecoration textDecoration;
    /**
     * Starts at 0, so updateBlendMode(0) on a fresh paint makes no delegate call.
     */
    public int blendMode;
    public DrawStyle drawStyle;
    public PaintDelegate paintDelegate;

    /**
     * Creates the delegate on the first call and returns that same instance afterwards.
     */
    public final PaintDelegate getPaintDelegate() {
        PaintDelegate paintDelegate = this.paintDelegate;
        if (paintDelegate == null) {
            PaintDelegate created = new PaintDelegate(this);
            this.paintDelegate = created;
            return created;
        }
        return paintDelegate;
    }

    public final void updateBlendMode(int blendModeValue) {
        if (blendModeValue == this.blendMode) {
            return;
        }
        getPaintDelegate().setBlendMode(blendModeValue);
        this.blendMode = blendModeValue;
    }

    public final void updateColor(long colorValue) {
        androidx.compose.ui.graphics.Color current = this.color;
        // Skips when the packed color equals the cached one, and ignores the value 16 entirely,
        // leaving any current shader in place.
        if ((current != null && ColorValue.equalsPacked(ColorValue.unbox(current), colorValue)) || colorValue == 16) {
            return;
        }
        this.color = ColorValue.box(colorValue);
        setColor(FloatRangeUtil.toArgb(colorValue));
        this.shaderState = null;
        this.brush = null;
        this.shaderSize = null;
        setShader(null);
    }

    /**
     * A null brush clears the shader cache. A SolidColor becomes a plain color with its alpha
     * scaled by alphaVal. Any brush other than GradientPaintCache throws RetryException.
     */
    public final void applyBrush(Brush brushObj, long sizeLong, float alphaVal) {
        if (brushObj == null) {
            this.shaderState = null;
            this.brush = null;
            this.shaderSize = null;
            setShader(null);
            return;
        }
        if (brushObj instanceof SolidColor) {
            updateColor(ColorMath.modulateAlpha(alphaVal, ColorValue.solidValue(brushObj)));
            return;
        }
        if (!(brushObj instanceof GradientPaintCache)) {
            throw new RetryException(0);
        }
        PackedSize sizeObj = this.shaderSize;
        // A rebuild is needed when the brush differs, no size is cached yet, or the packed size
        // differs from the cached one.
        boolean changedBrush = !Intrinsics.areEqual(this.brush, brushObj) || (sizeObj == null || !PackedSize.equalsPacked(sizeObj.packedValue, sizeLong));
        // both packed halves NaN: no size to build the shader for
        if (changedBrush && sizeLong != 9205357640488583168L) {
            this.brush = brushObj;
            this.shaderSize = new PackedSize(sizeLong);
            LongMatcher gradientHandler = new LongMatcher(brushObj, sizeLong, 0);
            this.shaderState = Async.derive(gradientHandler);
        }
        PaintDelegate delegate = getPaintDelegate();
        State stateVal = this.shaderState;
        // When the new size was excluded above, shaderState can still hold the previous brush's
        // shader; if nothing was ever derived, the shader is set to null.
        delegate.setShader(stateVal != null ? (Shader) stateVal.getValue() : null);
        // Clearing color means a later updateColor with the earlier value is applied again instead
        // of skipped.
        this.color = null;
        Coroutines.applyAlpha(this, alphaVal);
    }

    public final void updateShadow(ShadowStyle shadowVal) {
        if (shadowVal == null || Intrinsics.areEqual(this.shadow, shadowVal)) {
            return;
        }
        this.shadow = shadowVal;
        if (shadowVal.equals(ShadowStyle.DEFAULT)) {
            clearShadowLayer();
            return;
        }
        ShadowStyle current = this.shadow;
        int shadowColor = FloatRangeUtil.toArgb(current.color);
        long packed = current.offset;
        // The high 32 bits of the packed offset hold x and the low 32 bits hold y, each as raw
        // float bits.
        float offsetX = Float.intBitsToFloat((int)(packed >> 32));
        ShadowStyle current2 = this.shadow;
        long otherCoord = current2.offset;
        float blur;
        float offsetY = Float.intBitsToFloat((int)(otherCoord & 0xFFFFFFFFL));
        float radius = current2.blurRadius;
        // a zero radius would remove the shadow layer
        blur = radius == 0.0f ? Float.MIN_VALUE : radius;
        setShadowLayer(blur, offsetX, offsetY, shadowColor);
    }

    public final void updateTextDecoration(TextDecoration newDecoration) {
        if (newDecoration == null || Intrinsics.areEqual(this.textDecoration, newDecoration)) {
            return;
        }
        this.textDecoration = newDecoration;
        TextDecoration current = this.textDecoration;
        // Bit 1 of flags turns on underline and bit 2 strike-through; for example, flags 3 sets
        // both, while flags 2 sets only strike-through.
        setUnderlineText((current.flags | 1) == current.flags);
        TextDecoration current2 = this.textDecoration;
        setStrikeThruText((current2.flags | 2) == current2.flags);
    }

    public final void updateDrawStyle(DrawStyle styleVal) {
        if (styleVal == null) {
            return;
        }
        if (Intrinsics.areEqual(this.drawStyle, styleVal)) {
            return;
        }
        this.drawStyle = styleVal;
        // Fill goes straight to TextPaint. A StrokeStyle sets style 1 and every stroke field
        // through the delegate. Any other DrawStyle throws after drawStyle has already been
        // stored.
        if (styleVal.equals(FillDrawStyle.INSTANCE)) {
            setStyle(Paint.Style.FILL);
            return;
        }
        if (styleVal instanceof StrokeStyle) {
            getPaintDelegate().setStyle(1);
            StrokeStyle strokeVal = (StrokeStyle) styleVal;
            getPaintDelegate().setStrokeWidth(strokeVal.width);
            ((Paint) getPaintDelegate().internalPaint).setStrokeMiter(strokeVal.miter);
            getPaintDelegate().setStrokeJoin(strokeVal.join);
            getPaintDelegate().setStrokeCap(strokeVal.cap);
            getPaintDelegate().setPathEffect(strokeVal.pathEffect);
            return;
        }
        throw new RetryException(0);
    }

    /**
     * flags go unchanged to the TextPaint constructor; every cached field starts null or 0.
     */
    public StyledTextPaint(int flags) {
        super(flags);
    }
}
