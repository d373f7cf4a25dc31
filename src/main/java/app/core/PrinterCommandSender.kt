package app.core

private suspend fun sendPrinterCommand(
    printer: ExtruderActions,
    component: LightingComponent,
    color: LightingColor,
) {
    // Delegates to the store with component and color passed unchanged.
    printer.store.setLightingColor(component, color)
}
