package app.core;

import java.time.format.DateTimeFormatter;

/**
 * Date and time formats shared by the screens.
 */
public final class DateFormats {
    /** Hours and minutes of the local time, e.g. "09:05". */
    public static final DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm");

    private DateFormats() {
    }
}
