// The `when` over CommandType in the macro card: MACHINE_MACRO is 1, RAW_GCODE 2 (the compiled switch map).
package app.core;

public final class MacroSwitchMaps {
    public static final int[] commandTypeOrdinals;

    static {
        int[] ordinals = new int[CommandType.values().length];
        ordinals[CommandType.MACHINE_MACRO.ordinal()] = 1;
        ordinals[CommandType.RAW_GCODE.ordinal()] = 2;
        commandTypeOrdinals = ordinals;
    }

    private MacroSwitchMaps() {
    }
}
