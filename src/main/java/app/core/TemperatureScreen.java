// The temperature destination, heater targets and readings (tab Control).
package app.core;

public final class TemperatureScreen implements Screen {
    public static final TemperatureScreen INSTANCE = new TemperatureScreen();

    private TemperatureScreen() {
    }

    @Override
    public String toString() {
        return "TemperatureScreen";
    }
}
