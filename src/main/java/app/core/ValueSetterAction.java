/*
 * Callback that writes its argument into a MutableState, with kind choosing the expected type.
 * Kinds 0–7, 9, 10 and 12–15 take a String, 8 a Boolean and 16 an Integer. Kind 11 takes a String
 * of at most 256 UTF-8 bytes. Any other kind treats the state's value as a Callback and invokes it
 * with an Offset. invoke returns Unit in every case.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.text.DecimalFormat;
import java.util.List;
import kotlin.Unit;
import kotlin.text.Charsets;

public final class ValueSetterAction implements Callback {
    public final int kind;
    public final MutableState state;

    /**
     * The kind is fixed at construction, so each instance always takes the same branch.
     */
    public ValueSetterAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // app.core.Callback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                String it = (String) obj;
                // The String branches pass the value and its name to q00.t before storing it.
                q00.t(it, "it");
                DecimalFormat df = ComposeWidgets.decimalFormat;
                mutableState.setValue(it);
                break;
            case 1:
                String it2 = (String) obj;
                q00.t(it2, "it");
                DecimalFormat df2 = ComposeWidgets.decimalFormat;
                mutableState.setValue(it2);
                break;
            case 2:
                String it3 = (String) obj;
                q00.t(it3, "it");
                DecimalFormat df3 = ComposeWidgets.decimalFormat;
                mutableState.setValue(it3);
                break;
            case 3:
                String it4 = (String) obj;
                q00.t(it4, "it");
                DecimalFormat df4 = ComposeWidgets.decimalFormat;
                mutableState.setValue(it4);
                break;
            case 4:
                String it5 = (String) obj;
                q00.t(it5, "it");
                DecimalFormat df5 = ComposeWidgets.decimalFormat;
                mutableState.setValue(it5);
                break;
            case 5:
                String it6 = (String) obj;
                q00.t(it6, "it");
                DecimalFormat df6 = ComposeWidgets.decimalFormat;
                mutableState.setValue(it6);
                break;
            case 6:
                String it7 = (String) obj;
                q00.t(it7, "it");
                DecimalFormat df7 = ComposeWidgets.decimalFormat;
                mutableState.setValue(it7);
                break;
            case 7:
                String it8 = (String) obj;
                q00.t(it8, "it");
                DecimalFormat df8 = ComposeWidgets.decimalFormat;
                mutableState.setValue(it8);
                break;
            case 8:
                Boolean flag = (Boolean) obj;
                // Unboxing makes a null argument throw NullPointerException before the state is
                // written.
                flag.booleanValue();
                DecimalFormat df9 = ComposeWidgets.decimalFormat;
                mutableState.setValue(flag);
                break;
            case 9:
                String it9 = (String) obj;
                q00.t(it9, "it");
                DecimalFormat df10 = ComposeWidgets.decimalFormat;
                mutableState.setValue(it9);
                break;
            case 10:
                String it10 = (String) obj;
                q00.t(it10, "it");
                DecimalFormat df11 = ComposeWidgets.decimalFormat;
                mutableState.setValue(it10);
                break;
            case 11:
                String value = (String) obj;
                q00.t(value, "value");
                byte[] bytes = value.getBytes(Charsets.UTF_8);
                q00.s(bytes, "getBytes(...)");
                // The limit counts UTF-8 bytes, not characters: 256 ASCII characters pass, but 200
                // two-byte characters make 400 bytes. Longer input is dropped, leaving the old
                // value, and is not truncated.
                if (bytes.length <= 256) {
                    DecimalFormat df12 = ComposeWidgets.decimalFormat;
                    mutableState.setValue(value);
                    break;
                }
                break;
            case 12:
                String it11 = (String) obj;
                q00.t(it11, "it");
                DecimalFormat df13 = ComposeWidgets.decimalFormat;
                mutableState.setValue(it11);
                break;
            case 13:
                String it12 = (String) obj;
                q00.t(it12, "it");
                DecimalFormat df14 = ComposeWidgets.decimalFormat;
                mutableState.setValue(it12);
                break;
            case 14:
                String it13 = (String) obj;
                q00.t(it13, "it");
                DecimalFormat df15 = ComposeWidgets.decimalFormat;
                mutableState.setValue(it13);
                break;
            case 15:
                String it14 = (String) obj;
                q00.t(it14, "it");
                DecimalFormat df16 = ComposeWidgets.decimalFormat;
                mutableState.setValue(it14);
                break;
            case 16:
                Integer number = (Integer) obj;
                // Unboxing makes a null argument throw NullPointerException before the state is
                // written.
                number.intValue();
                List list = TemperatureOverviewKt.spacingSteps;
                mutableState.setValue(number);
                break;
            default:
                // Any kind above 16 or below 0 lands here. The state's value must be a Callback or
                // the cast throws, and the state itself is not changed.
                androidx.compose.ui.geometry.Offset it15 = (androidx.compose.ui.geometry.Offset) obj;
                ((Callback) mutableState.getValue()).invoke(it15);
                break;
        }
        return unit;
    }
}
