// An action waiting for the user's confirmation (MainScaffold's pending-action dialog), and the printer an emergency stop is confirmed for.
package app.core

/** An action that waits, while a dialog asks the user, before it runs. */
interface PendingAction

/**
 * The printer an emergency stop is meant for, taken from the shell's state when the stop was asked
 * for: the stop is sent only while this printer's profile is still the active one.
 */
data class PrinterIdentity(
    @JvmField val activePrinterId: String,
    @JvmField val activePrinterName: String,
) : PendingAction
