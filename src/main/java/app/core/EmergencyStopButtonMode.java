// How the emergency-stop button shows and acts: stop on tap, stop after a confirmation, or hidden.
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum EmergencyStopButtonMode {
    /** Shown; a tap stops the printer at once. */
    IMMEDIATE("immediate"),
    /** Shown; a tap asks for confirmation first. */
    CONFIRM("confirm"),
    /** Not shown. */
    HIDDEN("hidden");

    /** The constants in declaration order, for the mode picker. */
    public static final List<EmergencyStopButtonMode> m = Collections.unmodifiableList(Arrays.asList(values()));

    public final String prefValue;

    EmergencyStopButtonMode(String prefValue) {
        this.prefValue = prefValue;
    }
}
