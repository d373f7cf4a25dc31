/*
 * Fixed grid constants: 3 columns, 4 rows, at most 4 rows, at least 2 columns, widths from 48 to
 * 68, and defaultSize from DimensDefaults.
 */
package app.core;

public abstract class Dimens2 {
    public static final float defaultSize = DimensDefaults.defaultSize;
    public static final int columnCount = 3;
    public static final int rowCount = 4;
    public static final int maxRows = 4;
    public static final int minColumns = 2;
    public static final float minWidth = 48;
    public static final float maxWidth = 68;
}
