// The rest of class ArgsInvoker: the case blocks whose names are not joined yet (LazyUtils.showTextRow,
// ImageUtils.SnapshotDialog). Each moves back into ArgsInvoker.java once what it uses is in the build.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public abstract class ArgsInvoker {
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                final UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                String str = (String) this.value;
                Modifier modifier = (Modifier) this.content;
                final int i = 1;
                // Bit 1 is always set on the forwarded change flags.
                final int dirty = this.count | i;
                LazyUtils.showTextRow(str, this.flagA, this.flagB, modifier, this.action, composer, CommonUtilsKt.mixBits(dirty));
                return Unit.INSTANCE;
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
