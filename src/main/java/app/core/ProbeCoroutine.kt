package app.core

/**
 * Runs the store call selected by [opcode] and returns its result.
 *
 * @param opcode Selects which store call is run.
 * @param printer Printer controller that owns the store.
 */
suspend fun probeCoroutine(opcode: Int, printer: PrinterController): Any? {
    // Opcodes 0, 1 and 5 refresh; 2, 3 and 6 to 8 reload; 4 and others resync.
    return when (opcode) {
        0, 1 -> printer.store.refresh()
        2, 3 -> printer.store.reload()
        4 -> printer.store.resync()
        5 -> printer.store.refresh()
        6, 7, 8 -> printer.store.reload()
        else -> printer.store.resync()
    }
}
