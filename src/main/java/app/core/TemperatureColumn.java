/*
 * Describes a temperature column for a heater: a title, a HeaterComponent and an initial target.
 * getCount returns initialTarget, getIndex returns the number of characters in the heater's
 * maximum temperature with a floor of 3, and getColorHex returns the fixed unit text °C. equals,
 * hashCode and toString use title, component and initialTarget; heater is the same reference as
 * component, so leaving it out changes nothing.
 */
package app.core;

public final class TemperatureColumn implements Labeled {
    public final int initialTarget;
    public final HeaterComponent component;
    /** The component under the name the value editor reads it by. */
    public final HeaterComponent heater;
    public final String title;

    public TemperatureColumn(String title, HeaterComponent component, int initialTarget) {
        ProfileInstallerUtils.checkNotNullParameter(title, "title");
        ProfileInstallerUtils.checkNotNullParameter(component, "component");
        this.title = title;
        this.component = component;
        this.heater = component;
        this.initialTarget = initialTarget;
    }

    @Override
    public final int getCount() {
        return this.initialTarget;
    }

    @Override
    public final int getIndex() {
        // A missing config or a null maxTemp counts as length 0, giving 3; maxTemp 85 has length 2
        // and so gives 3, 1200 gives 4, and -150 gives 4 because the minus sign is counted.
        int length;
        HeaterConfig config = this.component.getConfig();
        String maxTempString = null;
        Integer num = config == null ? null : config.maxTemp;
        if (num != null) {
            maxTempString = num.toString();
        }
        if (maxTempString != null) {
            length = maxTempString.length();
        } else {
            length = 0;
        }
        return Math.max(3, length);
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public String getColorHex() {
        return "°C";
    }

    @Override
    public final int hashCode() {
        // Computes (title hash * 31 + component hash) * 31 + initialTarget.
        return Integer.hashCode(this.initialTarget) + (((this.component.hashCode() + (this.title.hashCode() * 31)) * 31));
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Temperature(title=");
        sb2.append(this.title);
        sb2.append(", component=");
        sb2.append(this.component);
        sb2.append(", initialTarget=");
        return Utils.appendIntString(sb2, this.initialTarget, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemperatureColumn)) {
            return false;
        }
        TemperatureColumn temperatureColumn = (TemperatureColumn) obj;
        if (!ProfileInstallerUtils.safeEquals(this.title, temperatureColumn.title)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.component, temperatureColumn.component)) {
            return false;
        }
        if (this.initialTarget != temperatureColumn.initialTarget) {
            return false;
        }
        return true;
    }
}
