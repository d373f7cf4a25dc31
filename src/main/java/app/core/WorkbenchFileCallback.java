// Callbacks of the file workbench: kind 20 ends a shared thumbnail load, kind 21 takes the file the upload picker returned.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlin.Unit;

public final class WorkbenchFileCallback implements BR {
    public final int kind;
    public final Object first;
    public final Object second;

    /** Kind 20: the load of key has completed (or failed); it no longer stands in pendingLoads. */
    public WorkbenchFileCallback(int kind, String key, Deferred deferred) {
        this.kind = kind;
        this.first = key;
        this.second = deferred;
    }

    /** Kind 21: the picked document becomes the pending upload; nothing picked leaves it as it is. */
    public WorkbenchFileCallback(int kind, CoroutineScope scope, MutableState pendingUpload) {
        this.kind = kind;
        this.first = scope;
        this.second = pendingUpload;
    }

    @Override
    public final Object a(Object p1) {
        switch (this.kind) {
            case 20:
                // Only this load's own entry is removed, never a later load stored under the same key.
                WorkbenchComposablesKt.pendingLoads.remove((String) this.first, this.second);
                break;
            default:
                if (p1 != null) {
                    ((MutableState) this.second).setValue(p1);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
