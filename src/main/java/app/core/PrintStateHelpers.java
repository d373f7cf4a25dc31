// The print-state checks that command validation and config saving make on a printer snapshot.
package app.core;

public final class PrintStateHelpers {
    private PrintStateHelpers() {
    }

    /** Whether a print job is running or paused (print_stats printing/paused, or the SD card active). */
    public static boolean isPrintingOrPaused(PrinterSnapshot snapshot) {
        return snapshot.printJob.active || snapshot.printJob.paused;
    }
}
