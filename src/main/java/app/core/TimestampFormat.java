/*
 * A plain holder for one public, mutable int counter field.
 */
package app.core;

import java.text.SimpleDateFormat;

public final class TimestampFormat {
    public int counter;

    static {
        new SimpleDateFormat("yy.MM.dd.HH");
    }
}
