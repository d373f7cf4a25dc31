// The draw block SingletonKind.drawDrawable remembers for its icon box: kind 9 draws the drawable over the whole draw size.
package app.core;

import android.graphics.drawable.Drawable;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import kotlin.Unit;

public final class DrawableBlock implements Callback {
    public final int kind;
    public final Drawable drawable;

    public DrawableBlock(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 9: {
                DrawingScope drawScope = DrawingScope.of(obj);
                long size = drawScope.getSize();
                // Width is the high 32 bits of the packed size, height the low 32 bits.
                this.drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (size >> 32)), (int) Float.intBitsToFloat((int) (size & 0xffffffffL)));
                this.drawable.draw(AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas()));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("DrawableBlock kind " + this.kind);
        }
    }
}
