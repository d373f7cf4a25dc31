/*
 * Sets the controller's store enabled flag to the given value.
 */
package app.core

suspend fun updateStore(controller: PrinterController, flag: Boolean) {
    controller.store.setEnabled(flag)
}
