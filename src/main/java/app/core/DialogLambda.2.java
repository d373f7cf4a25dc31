// The rest of class DialogLambda: the kinds (1 and 3) whose names are not joined yet. Each moves back
// into DialogLambda.java once what it uses is in the build.
package app.core;

import androidx.compose.ui.Modifier;

public abstract class DialogLambda {
    public final Object invoke(Object value, Object changedValue) {
        switch (this.kind) {
            case 1:
                UiComposer composer2 = UiComposer.of(value);
                ((Integer) changedValue).getClass();
                int changed2 = CommonUtilsKt.mixBits(1);
                ConfigFile file = (ConfigFile) this.primary;
                ValueProvider action1 = (ValueProvider) this.secondary;
                ValueProvider action2 = (ValueProvider) this.tertiary;
                PrinterHelpers.FileRow(file, this.flagOne, this.flagTwo, action1, action2, composer2, changed2);
                return UnitValue.INSTANCE;

            case 3:
                UiComposer composer4 = UiComposer.of(value);
                ((Integer) changedValue).getClass();
                int changed4 = CommonUtilsKt.mixBits(1);
                ValueProvider action3 = (ValueProvider) this.secondary;
                ValueProvider action4 = (ValueProvider) this.tertiary;
                MapUtils.showQueueItem((QueueItem) this.primary, this.flagOne, this.flagTwo, action3, action4, composer4, changed4);
                return UnitValue.INSTANCE;

        }
    }
}
