/*
 * Writes one fixed value into a single MutableState, chosen by an integer mode, and returns Unit,
 * so each instance works as a no-argument action. The values written are true, false, null, an
 * empty string or an OverviewTab. A mode outside 0 to 22 selects OverviewTab.DETAILS. Several
 * modes read a shared formatter or step list before writing, but only the setValue call changes
 * the state.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.text.DecimalFormat;
import java.time.format.DateTimeFormatter;
import java.util.List;
import kotlin.Unit;

public final class StateUpdater2 implements ValueProvider {
    /**
     * Set once; different modes can write the same value, for example 0, 1, 7, 9 and 18 all write
     * true.
     */
    public final int mode;
    /**
     * The single state that every mode writes; the type of value differs by mode, so the holder
     * must be paired with a mode whose value its readers accept.
     */
    public final MutableState stateHolder;

    /**
     * Takes the holder first and the mode second, the reverse of the field order.
     */
    public StateUpdater2(MutableState stateHolder, int mode) {
        this.mode = mode;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit, so the result carries no information and callers act only
        // through the state.
        Unit unit = Unit.INSTANCE;
        MutableState holder = this.stateHolder;
        switch (this.mode) {
            case 0: {
                DateTimeFormatter formatter = AgentSettingsPanels.DATE_TIME_FORMATTER;
                // Modes 0 to 3 behave alike and set the state to true.
                holder.setValue(true);
                return unit;
            }
            case 1: {
                DateTimeFormatter formatter = AgentSettingsPanels.DATE_TIME_FORMATTER;
                holder.setValue(true);
                return unit;
            }
            case 2: {
                DateTimeFormatter formatter = AgentSettingsPanels.DATE_TIME_FORMATTER;
                holder.setValue(true);
                return unit;
            }
            case 3: {
                DateTimeFormatter formatter = AgentSettingsPanels.DATE_TIME_FORMATTER;
                holder.setValue(true);
                return unit;
            }
            // Modes 4, 6, 12, 13, 15, 21 and 22 write null, so readers of these states must accept
            // a null value.
            case 4: {
                holder.setValue(null);
                return unit;
            }

            // Modes 5, 8, 10, 11 and 19 write false.
            case 5: {
                holder.setValue(false);
                return unit;
            }

            case 6: {
                holder.setValue(null);
                return unit;
            }

            case 7: {
                holder.setValue(true);
                return unit;
            }
            case 8: {
                holder.setValue(false);
                return unit;
            }
            case 9: {
                holder.setValue(true);
                return unit;
            }
            case 10: {
                holder.setValue(false);
                return unit;
            }

            case 11: {
                holder.setValue(false);
                return unit;
            }
            case 12: {
                holder.setValue(null);
                return unit;
            }

            case 13: {
                holder.setValue(null);
                return unit;
            }

            case 14: {
                DecimalFormat decimalFormat = ComposeWidgets.decimalFormat;
                holder.setValue(true);
                return unit;
            }

            case 15: {
                DecimalFormat decimalFormat = ComposeWidgets.decimalFormat;
                holder.setValue(null);
                return unit;
            }
            case 16:
            {
                DecimalFormat decimalFormat = ComposeWidgets.decimalFormat;
                holder.setValue(true);
                return unit;
            }

            case 17: {
                DecimalFormat decimalFormat = ComposeWidgets.decimalFormat;
                // Mode 17 is the only mode that writes text, and it writes an empty string.
                holder.setValue("");
                return unit;
            }

            case 18: {
                holder.setValue(true);
                return unit;
            }
            case 19: {
                holder.setValue(false);
                return unit;
            }


            case 20: {
                // Mode 20 selects the settings tab; the default branch selects the details tab.
                holder.setValue(OverviewTab.SETTINGS);
                return unit;
            }

            case 21: {
                holder.setValue(null);
                return unit;
            }


            case 22: {
                holder.setValue(null);
                return unit;
            }

            // Any mode without its own case, including negative values and values above 22, ends
            // here.
            default: {
                OverviewTab tab = OverviewTab.DETAILS;
                List steps = TemperatureOverviewKt.spacingSteps;
                holder.setValue(tab);
                return unit;
            }
        }
    }
}
