// The display name of a Klipper object in the temperature overview: the object name without its type prefix
// ("temperature_sensor mcu" shows as "mcu"), as ControlCardUi.stripPrefix gives it.
package app.core;

public final class NameFormatter {
    private NameFormatter() {
    }

    public static String displayName(String objectName) {
        return ControlCardUi.stripPrefix(objectName);
    }
}
