/*
 * Callback whose behaviour depends on kind. A building kind wraps its argument in an
 * ActionHandler3 and creates a child MagnifierAction of the matching storing kind as the size
 * callback. Parent and child share one density and one MutableState, so the size the magnifier
 * reports ends up in the state, converted to pixels.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import android.os.Build;
import kotlin.Unit;

/** Kinds 0 and 2 build a magnifier; kinds 1 and 3 store the measured size in the state. */
public final class MagnifierAction implements Callback {
    public final int kind;
    public final ScreenDensity density;
    public final MutableState magnifierState;

    public MagnifierAction(ScreenDensity d, MutableState state, int kind) {
        this.kind = kind;
        this.density = d;
        this.magnifierState = state;
    }

    @Override
    public Object invoke(Object p) {
        // Any kind other than 0, 1 or 2, including 3 and negative values, takes the default branch
        // and stores a size.
        switch (kind) {
            case 0 -> {
                ValueProvider ar = (ValueProvider) p;
                ActionHandler3 handler = new ActionHandler3(ar, 3);
                // The child shares the density and the state, so its stored size lands in the
                // state this instance was given.
                MagnifierAction filter = new MagnifierAction(this.density, magnifierState, 1);
                // The support check comes before create, so an unsupported device throws before
                // any magnifier is built.
                if (!MagnifierSupport.isSupported()) throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
                // Exactly API 28 uses the LEGACY factory; any later level uses MODERN.
                return MagnifierSupport.create(handler, filter, Build.VERSION.SDK_INT == 28 ? MagnifierFactory.LEGACY : MagnifierFactory.MODERN);
            }
            case 1 -> {
                FloatSize size = (FloatSize) p;
                float width = FloatSize.widthOf(size.packedValue);
                ScreenDensity density = this.density;
                // Pixel width goes in the high 32 bits and height in the low 32. The mask keeps a
                // negative height from overwriting the width bits. For example, 3 by 5 packs to
                // 0x0000000300000005.
                long packed = (long) density.toPixels(width) << 32 | density.toPixels(FloatSize.heightOf(size.packedValue)) & 0xFFFFFFFFL;
                SizeUtils pixelSize = new SizeUtils(packed);
                magnifierState.setValue(pixelSize);
                return Unit.INSTANCE;
            }
            case 2 -> {
                ValueProvider ar2 = (ValueProvider) p;
                ActionHandler3 handler2 = new ActionHandler3(ar2, 4);
                // Kind 2 pairs with a child of kind 3, just as kind 0 pairs with kind 1.
                MagnifierAction filter2 = new MagnifierAction(this.density, magnifierState, 3);
                if (!MagnifierSupport.isSupported()) throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
                return MagnifierSupport.create(handler2, filter2, Build.VERSION.SDK_INT == 28 ? MagnifierFactory.LEGACY : MagnifierFactory.MODERN);
            }
            default -> {
                FloatSize size = (FloatSize) p;
                float width = FloatSize.widthOf(size.packedValue);
                ScreenDensity density = this.density;
                long packed = (long) density.toPixels(width) << 32 | density.toPixels(FloatSize.heightOf(size.packedValue)) & 0xFFFFFFFFL;
                SizeUtils pixelSize = new SizeUtils(packed);
                magnifierState.setValue(pixelSize);
                return Unit.INSTANCE;
            }
        }
    }
}
