/*
 * Builds the content of one lazy-grid cell: invoke receives the item scope, the cell index, a
 * composer and a flags int, then either renders a button for the item at that index or calls
 * composer.A. Both branches follow the same path and differ only in item type, DeferredAction2
 * kind and button composable. The three float fields and enabled go to the button unchanged, while
 * modifier is handed with the item to DeferredAction2 to build the callback the button receives.
 */
package app.core;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;

/**
 * Row content for an indexed list. Kind 0 renders items as Timelapse open buttons and any other kind
 * as FileEntry open buttons, so items must hold the matching type.
 */
public final class ItemContentLambda implements SettingsContent {
    public final int kind;
    public final List items;
    public final float startOffset;
    public final float endOffset;
    public final float spacing;
    public final boolean enabled;
    public final MutableState modifier;

    public ItemContentLambda(List list, float f, float f2, float f3, boolean z, MutableState mutableState, int i) {
        this.kind = i;
        this.items = list;
        this.startOffset = f;
        this.endOffset = f2;
        this.spacing = f3;
        this.enabled = z;
        this.modifier = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                LazyGridItemScope emptyHolder = (LazyGridItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                UiComposer composer = UiComposer.of(obj3);
                int intValue2 = ((Number) obj4).intValue();
                int dirty;
                // When bits 6 of the incoming flags are clear, bit 4 or 2 is set from composer.g
                // on the scope; otherwise the caller's bits are kept as given.
                if ((intValue2 & 6) == 0) {
                    dirty = (composer.g(emptyHolder) ? 4 : 2) | intValue2;
                } else {
                    dirty = intValue2;
                }
                // Likewise for bits 48: if they are clear, bit 32 or 16 comes from composer.e on
                // the index.
                if ((intValue2 & 48) == 0) {
                    dirty |= composer.e(intValue) ? 32 : 16;
                }
                // The second argument is false only when bits 2, 16 and 128 are set and bit 1 is
                // clear. Example: incoming 128 with g and e false gives 130 | 16 = 146, and 146 &
                // 147 = 146, so false is passed; incoming 0 gives 18, and 18 & 147 = 18, so true
                // is passed.
                if (composer.ax(dirty & 1, (dirty & 147) != 146)) {
                    // The index comes straight from the caller, so it must lie within items or
                    // List.get throws.
                    Timelapse entry = (Timelapse) this.items.get(intValue);
                    composer.G(-2139234134);
                    composer.G(1870666068);
                    MutableState mutableState = this.modifier;
                    boolean changed = composer.g(mutableState) | composer.i(entry);
                    Object remembered = composer.as();
                    // A new callback is built and passed to composer.Q only when either check on
                    // modifier and the entry returned true or the value from composer.as equals
                    // DefaultLayoutSpec.DEFAULT; otherwise that earlier value is reused.
                    if (changed || remembered == DefaultLayoutSpec.DEFAULT) {
                        remembered = (AR) new DeferredAction2(1, entry, mutableState)::invoke;
                        composer.Q(remembered);
                    }
                    AR ap1 = (AR) remembered;
                    composer.r(false);
                    WorkbenchComposablesKt.TimelapseOpenButton(entry, this.startOffset, this.endOffset, this.spacing, this.enabled, ap1, composer, 0);
                    composer.r(false);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            default:
                LazyGridItemScope emptyHolder2 = (LazyGridItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                UiComposer composer2 = UiComposer.of(obj3);
                int intValue4 = ((Number) obj4).intValue();
                int dirty2;
                if ((intValue4 & 6) == 0) {
                    dirty2 = (composer2.g(emptyHolder2) ? 4 : 2) | intValue4;
                } else {
                    dirty2 = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    dirty2 |= composer2.e(intValue3) ? 32 : 16;
                }
                if (composer2.ax(dirty2 & 1, (dirty2 & 147) != 146)) {
                    FileEntry tool = (FileEntry) this.items.get(intValue3);
                    composer2.G(-2143302419);
                    composer2.G(1870534771);
                    MutableState mutableState2 = this.modifier;
                    boolean g = composer2.g(mutableState2) | composer2.i(tool);
                    Object as2 = composer2.as();
                    if (g || as2 == DefaultLayoutSpec.DEFAULT) {
                        // Same rule as the Timelapse branch, with DeferredAction2 kind 2 over the
                        // FileEntry instead of kind 1.
                        as2 = (AR) new DeferredAction2(2, tool, mutableState2)::invoke;
                        composer2.Q(as2);
                    }
                    AR ap2 = (AR) as2;
                    composer2.r(false);
                    WorkbenchComposablesKt.FileOpenButton(tool, this.startOffset, this.endOffset, this.spacing, this.enabled, ap2, composer2, 0);
                    composer2.r(false);
                } else {
                    composer2.A();
                }
                return Unit.INSTANCE;
        }
    }
}
