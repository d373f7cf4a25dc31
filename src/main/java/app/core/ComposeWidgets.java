// Facade of the Spoolman form widgets: the shared number format that their lambdas touch, and number display.
package app.core;

import java.text.DecimalFormat;

public final class ComposeWidgets {
    /** The Spoolman form's number format (FieldParsers.decimalFormat); callers read it under all three names. */
    public static final DecimalFormat decimalFormat = FieldParsers.decimalFormat;
    public static final DecimalFormat DECIMAL_FORMAT = decimalFormat;
    public static final DecimalFormat numberFormat = decimalFormat;

    private ComposeWidgets() {
    }

    /** A stored number as the form shows it: up to three decimals, no grouping. */
    public static final String formatNumber(double value) {
        return decimalFormat.format(value);
    }
}
