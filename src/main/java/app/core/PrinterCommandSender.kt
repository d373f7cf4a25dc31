/*
 * Sets one lighting component's color through the printer's store.
 */
package app.core

private suspend fun sendPrinterCommand(
    printer: PrinterController,
    component: LightingComponent,
    color: LightingColor,
) {
    printer.store.setLighting(component, color)
}
