/*
 * Item content for a lazy list. Given an item scope, an index, the composer and changed flags, it
 * looks up the entry at that index in items and renders it with the shared selection, flag and
 * callback. Both kind branches run the same steps and differ only in their replace-group key.
 */
package app.core;

import java.util.ArrayList;
import java.util.Set;
import kotlin.Unit;

public final class ItemListLambda implements SettingsContent {
    public final int kind;
    public final ArrayList items;
    public final Set selection;
    public final boolean flag;
    public final Callback callback;

    public ItemListLambda(ArrayList arrayList, Set set, boolean z, Callback callback, int i) {
        this.kind = i;
        this.items = arrayList;
        this.selection = set;
        this.flag = z;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                ItemScope itemScope = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                UiComposer composer = UiComposer.of(obj3);
                int changed = ((Number) obj4).intValue();
                // Unless the caller's bits 6 are already set, the composer sets 4 for a changed
                // scope and 2 for an unchanged one. The index likewise gets 32 or 16.
                int i = (changed & 6) == 0 ? (composer.changed(itemScope) ? 4 : 2) | changed : changed;
                if ((changed & 0x30) == 0) {
                    i |= composer.changed(index) ? 32 : 16;
                }
                // The second argument is false only when i & 0x93 equals 146. That needs bit 7
                // already present in the incoming flags, bits 2 and 16 set, and bit 0 clear.
                if (composer.shouldExecute(i & 1, (i & 0x93) != 146)) {
                    // index must lie within items, or ArrayList.get throws
                    // IndexOutOfBoundsException.
                    ListEntry listEntry = (ListEntry) this.items.get(index);
                    composer.startReplaceGroup(-1861248940);
                    Coroutines.renderEntry(listEntry, this.selection, this.flag, this.callback, composer, 0);
                    composer.endReplaceGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 runs this branch, which is identical except for its group key.
            default:
                ItemScope itemScope2 = (ItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                UiComposer composer2 = UiComposer.of(obj3);
                int changed2 = ((Number) obj4).intValue();
                int i2 = (changed2 & 6) == 0 ? (composer2.changed(itemScope2) ? 4 : 2) | changed2 : changed2;
                if ((changed2 & 0x30) == 0) {
                    i2 |= composer2.changed(index2) ? 32 : 16;
                }
                if (composer2.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
                    ListEntry listEntry2 = (ListEntry) this.items.get(index2);
                    composer2.startReplaceGroup(-1860926540);
                    Coroutines.renderEntry(listEntry2, this.selection, this.flag, this.callback, composer2, 0);
                    composer2.endReplaceGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
