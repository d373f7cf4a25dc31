/*
 * Maps each component slot kind to its default Klipper object name through a single switch.
 */
package app.core;

/**
 * Default Klipper object names of the component slot kinds.
 */
public final class ComponentKinds {
    private ComponentKinds() {
    }

    public static String defaultName(ComponentKind kind) {
        switch (kind) {
            case NOZZLE:
                return "extruder";
            case BED:
                return "heater_bed";
            case CHAMBER:
                return "heater_generic chamber";
            // FAN reaches this branch, as would any kind without its own case.
            default:
                return "fan";
        }
    }
}
