// The rest of class ArgsInvoker: the case block whose name is not joined yet (ImageUtils.SnapshotDialog). It moves
// back into ArgsInvoker.java once what it uses is in the build.
package app.core;

import kotlin.Unit;

public abstract class ArgsInvoker {
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 1:
                final UiComposer composer2 = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                final int i5 = 1;
                final int dirty2 = this.count | i5;
                ImageUtils.SnapshotDialog((ExcludeObjectSnapshot) this.value, this.flagA, this.flagB, this.action, (ComposeContentAction) this.content, composer2, CommonUtilsKt.mixBits(dirty2));
                return Unit.INSTANCE;
        }
    }
}
