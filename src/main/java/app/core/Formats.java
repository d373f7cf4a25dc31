package app.core;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formats shared by the screens: one decimal place at most, '.' as separator.
 */
public final class Formats {
    public static final DecimalFormat decimal = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.ROOT));

    private Formats() {
    }
}
