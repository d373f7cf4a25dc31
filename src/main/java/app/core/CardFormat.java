// The dashboard card layout's format (ControlCardLayout.format): CELL is the compact cell card that DashboardCardContent draws without the value row.
package app.core;

public enum CardFormat {
    CELL
}
