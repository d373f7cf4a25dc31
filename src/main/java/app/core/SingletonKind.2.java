// The rest of class SingletonKind: the members whose names are not joined yet. Each moves back into SingletonKind.java
// once what it uses is in the build.
package app.core;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.foundation.layout.PaddingValues;
import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import javax.net.ssl.SSLSocket;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy.SlotIdsSet;

public final class SingletonKind implements MemoryPolicy, Callback2, EventFilter, SnapshotPolicy, ColorProvider, PrinterMarker, SslSocketPolicy, DefaultLongProvider, ValueFormatter {
    public static final Listener pathEffectSolid = new Listener(0);
    public static final Listener pathEffectDashed = new Listener(1);
    public static final Listener pathEffectLine = new Listener(2);
    public static final Listener pathEffectCurve = new Listener(3);
    public static final DimensionSpec paddingSmall = new DimensionSpec(4);
    public static final DimensionSpec paddingLarge = new DimensionSpec(5);
    public static final DimensionSpec paddingXLarge = new DimensionSpec(6);

    /**
     * The first and third arguments share defaultWidth, and the last is 0.
     */
    public static PaddingValues createDefaultPadding() {
        return SizeModifiers.paddingValues(DefaultDimensions.defaultWidth, DefaultDimensions.defaultHeight, DefaultDimensions.defaultWidth, 0);
    }

    @Override
    public void onEvent(r20 drawScope) {
        drawScope.a();
    }

    @Override
    public void placeElements(oG density, int n, int[] nArray, LayoutDirection layoutDirection, int[] outputArray) {
        // Places items from the start, ignoring density and layout direction.
        Dimens3.placeFromStart(nArray, outputArray, false);
    }

    @Override
    public long getItemSize(SelectionInfo selectionInfo, int n) {
        switch (this.kind) {
            case 8:
                String string = selectionInfo.textLayout.input.text.content;
                return PackedPair.pack(TextMetrics.startOf(string, n), TextMetrics.endOf(string, n));
            default:
                return selectionInfo.textLayout.boundaryAt(n);
        }
    }

    public void drawDrawable(Drawable drawable, UiComposer composer, int n) {
        // The group key and the changed bits must stay stable between recompositions. Bit 4 means
        // the drawable changed, and 2 means it did not.
        composer.H(257732500);
        int composerChanged = n | (composer.i(drawable) ? 4 : 2);
        if (composer.ax(composerChanged & 1, (3 & composerChanged) != 2)) {
            ComposeModifier composeModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, IconLayout.spec);
            boolean changed = composer.i(drawable);
            Object value = composer.as();
            // A DrawableBlock is made once and only replaced when the drawable changes or nothing
            // is remembered yet.
            if (changed || value == DefaultLayoutSpec.DEFAULT) {
                value = new DrawableBlock(9, drawable);
                composer.Q(value);
            }
            IconRenderer.render(DecoderLike.withBlock(composeModifier, (Callback) value), composer, 0);
        } else {
            composer.A();
        }
        RestartScope observerNode = composer.v();
        if (observerNode != null) {
            // On restart, the same drawable and flags are passed back to this method.
            observerNode.block = new DispatchLambda(this, drawable, n, 25);
        }
    }

    @Override
    public boolean test(Object o, Object o2) {
        // Always false for every pair of inputs.
        return false;
    }

    public void drawIcon(Icon icon, UiComposer composer, int n) {
        composer.H(2116504409);
        int composerChanged = n | (composer.i(icon) ? 4 : 2);
        if (composer.ax(composerChanged & 1, (composerChanged & 19) != 18)) {
            Context context = (Context) composer.k(LocalsHolder.localContext);
            // The drawable is reloaded only when the icon or the context changes.
            boolean changed = composer.g(icon) | composer.g(context);
            Object value = composer.as();
            if (changed || value == DefaultLayoutSpec.DEFAULT) {
                value = icon.loadDrawable(context);
                composer.Q(value);
            }
            Drawable drawable = (Drawable) value;
            // A null drawable registers its restart block and returns without drawing anything.
            // The registration further down then never runs.
            if (drawable == null) {
                RestartScope observerNode = composer.v();
                if (observerNode != null) {
                    observerNode.block = new IconContent(this, icon, n, 0);
                }
                return;
            }
            this.drawDrawable(drawable, composer, 48);
        } else {
            composer.A();
        }
        RestartScope observerNode = composer.v();
        if (observerNode != null) {
            observerNode.block = new IconContent(this, icon, n, 1);
        }
    }
}
