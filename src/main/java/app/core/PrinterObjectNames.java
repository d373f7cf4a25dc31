package app.core;

/**
 * Classifies Klipper object names (as listed by printer.objects.list) by what the app reads from
 * them: heaters that take a temperature target, fans with a speed, and lights (output pins and
 * LEDs) with a value.
 */
public final class PrinterObjectNames {
    private PrinterObjectNames() {
    }

    /** "extruder", "extruder1", ..., "heater_bed", "heater_generic NAME" and "temperature_fan NAME". */
    public static boolean isTemperatureControllable(String name) {
        if (name.equals("heater_bed")) {
            return true;
        }
        if (name.startsWith("extruder")) {
            String index = name.substring("extruder".length());
            for (int i = 0; i < index.length(); i++) {
                if (!Character.isDigit(index.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return hasSection(name, "heater_generic") || hasSection(name, "temperature_fan");
    }

    /** The part cooling "fan" and the named "fan_generic", "heater_fan" and "controller_fan" objects. */
    public static boolean isFanObject(String name) {
        return name.equals("fan") || hasSection(name, "fan_generic") || hasSection(name, "heater_fan") || hasSection(name, "controller_fan");
    }

    /** Named "output_pin" objects and LED objects ("led", "neopixel", "dotstar", "pca9533", "pca9632"). */
    public static boolean isOutputPinObject(String name) {
        return hasSection(name, "output_pin") || hasSection(name, "led") || hasSection(name, "neopixel") || hasSection(name, "dotstar")
                || hasSection(name, "pca9533") || hasSection(name, "pca9632");
    }

    /** True for "SECTION NAME" with a non-blank NAME. */
    private static boolean hasSection(String name, String section) {
        return name.length() > section.length() + 1 && name.startsWith(section) && name.charAt(section.length()) == ' '
                && !name.substring(section.length() + 1).trim().isEmpty();
    }
}
