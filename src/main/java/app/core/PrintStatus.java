package app.core;

/**
 * State of a print job. The terminal states follow PRINTING and PAUSED in this order
 * (PrintStateUpdateJob picks the outcome by ordinal). statusMapper is the companion that
 * PrinterEvents goes through to map Moonraker's print_stats state strings.
 */
public enum PrintStatus {
    PRINTING,
    PAUSED,
    COMPLETE,
    ERROR,
    CANCELLED,
    STANDBY,
    OFFLINE,
    UNKNOWN;

    public static final StatusMapper statusMapper = new StatusMapper();
}
