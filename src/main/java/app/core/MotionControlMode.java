package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * How the motion card lets the user jog: the classic dial or per-axis step bars. prefValue is what
 * the choice is stored as under "motion_control_mode".
 */
public enum MotionControlMode {
    DIAL("dial"),
    BARS("bars");

    public static final List<MotionControlMode> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public final String prefValue;

    MotionControlMode(String prefValue) {
        this.prefValue = prefValue;
    }
}
