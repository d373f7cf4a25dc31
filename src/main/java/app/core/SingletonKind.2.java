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

/**
 * Implements several small callback interfaces in one class. The static Listener and DimensionSpec
 * constants differ only by the number each is built with. createDefaultPadding builds padding from
 * DefaultDimensions, and most overrides hand their arguments to a helper, with getItemSize
 * choosing its helper by kind.
 */
public final class SingletonKind implements MemoryPolicy, Callback2, EventFilter, SnapshotPolicy, ColorProvider, PrinterMarker, SslSocketPolicy, DefaultLongProvider, ValueFormatter {
    public static final Listener pathEffectSolid = new Listener(0);
    public static final Listener pathEffectDashed = new Listener(1);
    public static final Listener pathEffectLine = new Listener(2);
    public static final Listener pathEffectCurve = new Listener(3);
    public static final DimensionSpec paddingSmall = new DimensionSpec(4);
    public static final DimensionSpec paddingLarge = new DimensionSpec(5);
    public static final DimensionSpec paddingXLarge = new DimensionSpec(6);

    public static PaddingValues createDefaultPadding() {
        // The bottom is 0, so start and end both get defaultWidth and only the top gets
        // defaultHeight.
        return SizeModifiers.paddingValues(DefaultDimensions.defaultWidth, DefaultDimensions.defaultHeight, DefaultDimensions.defaultWidth, 0);
    }

    @Override
    public void onEvent(ContentDrawingScope drawScope) {
        drawScope.a();
    }

    @Override
    public void placeElements(oG density, int n, int[] nArray, LayoutDirection layoutDirection, int[] outputArray) {
        // The density, n and layoutDirection are not read, so the positions written to outputArray
        // depend only on the sizes in nArray.
        Dimens3.placeFromStart(nArray, outputArray, false);
    }

    @Override
    public long getItemSize(SelectionInfo selectionInfo, int n) {
        // Kind 8 works from the raw text string, and every other kind asks the text layout for its
        // boundary at offset n.
        switch (this.kind) {
            case 8:
                String string = selectionInfo.textLayout.input.text.content;
                // The start and end offsets around n travel together as one packed long.
                return PackedPair.pack(TextMetrics.startOf(string, n), TextMetrics.endOf(string, n));
            default:
                return selectionInfo.textLayout.boundaryAt(n);
        }
    }

    @Override
    public boolean test(Object o, Object o2) {
        return false;
    }
}
