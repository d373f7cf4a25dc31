/*
 * Callback that takes a NotifyScope, marks it as notifying, dispatches it to every listener and
 * then to every child in list order, clears the mark and reads the owner state. Kind 0 treats the
 * entries as NotifyListener and any other kind as ItemNotifier.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class NotifyAllAction implements Callback {

    public final int kind;

    public final ArrayList listeners;

    public final MutableState owner;

    public final Object children;

    /**
     * The boolean argument is not kept; the children list must hold the same listener type as
     * listeners for the chosen kind.
     */
    public NotifyAllAction(MutableState mutableState, ArrayList arrayList, List list, boolean z, int i) {
        this.kind = i;
        this.owner = mutableState;
        this.listeners = arrayList;
        this.children = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NotifyScope notifyScope = (NotifyScope) obj;
                ArrayList arrayList = this.listeners;
                List list = (List) this.children;
                notifyScope.notifying = true;
                // Each size is read once before its loop, so entries appended during dispatch are
                // not reached in this pass.
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((NotifyListener) arrayList.get(i)).dispatch(notifyScope);
                }
                int size2 = list.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ((NotifyListener) list.get(i2)).dispatch(notifyScope);
                }
                // The flag is reset only after both loops finish normally; an exception from a
                // dispatch leaves it set.
                notifyScope.notifying = false;
                this.owner.getValue();
                return Unit.INSTANCE;
            default:
                NotifyScope notifyScope2 = (NotifyScope) obj;
                ArrayList arrayList2 = this.listeners;
                List list2 = (List) this.children;
                notifyScope2.notifying = true;
                int size3 = arrayList2.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    ((ItemNotifier) arrayList2.get(i3)).dispatch(notifyScope2);
                }
                int size4 = list2.size();
                for (int i4 = 0; i4 < size4; i4++) {
                    ((ItemNotifier) list2.get(i4)).dispatch(notifyScope2);
                }
                notifyScope2.notifying = false;
                this.owner.getValue();
                return Unit.INSTANCE;
        }
    }
}
