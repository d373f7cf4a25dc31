// DestinationHost's entry for the Home tab: the printer page over the view model's printer session store, as DeckPanelLambda4's page body gathers it.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import android.net.Uri
import kotlinx.coroutines.launch

/**
 * The Home destination: the session state's values for the printer page, and the actions joined
 * so far (connect the active printer, choose a saved printer, add one by name and address:
 * DispatchLambda's kind 17 over a PrintController of the store; a saved printer is chosen through ControllerAuthAction's
 * kind 1; the view model's cloud printer catalog, refreshed through refreshCloudPrinters), and the hero's ways onward on
 * the scaffold's back stack: the files (when the printer has file management, a job queue or a
 * print history, as StateEventDispatcher's kind 0 checks), the dashboard, and the printer's webcam; a saved printer's
 * name and address are edited through ControllerAuthHandler's kind 3, and a saved printer is removed through
 * ControllerAuthAction's kind 0; Klipper's restarts (PrinterActions.recoverFault), the printer's photo and excluding
 * the object being printed (PrintController.excludeObject).
 */
@Composable
fun HomeDestination(content: MainScaffoldContent) {
    val viewModel = content.viewModel
    val connection = viewModel.connection
    val state by connection.stateFlow.collectAsState()
    val controller = remember(connection) { PrintController(connection) }
    val cloudPrinters by viewModel.cloudPrinterCatalog.collectAsState()
    val onRefreshPrinters = remember(viewModel) { ValueProvider { viewModel.refreshCloudPrinters(); Unit } }
    val addPrinter = remember(controller, viewModel) { DispatchLambda(17, controller, viewModel) }
    val onAddPrinter = remember(addPrinter) { BiCallback { name, url -> addPrinter.invoke(name, url) } }
    val onEditPrinter = remember(controller, viewModel) { ControllerAuthHandler(3, controller, viewModel) }
    val onRemovePrinter = remember(controller, viewModel) { ControllerAuthAction(controller, viewModel, 0) }
    val onConnect = remember(viewModel) { ValueProvider { ScreenHelpers.ensureRefreshed(viewModel) } }
    val onSelectPrinter = remember(controller, viewModel) { ControllerAuthAction(controller, viewModel, 1) }
    val onSelectCloudPrinter = remember(controller) {
        ActionHandler2(1, controller, PrintController::class.java, "selectCloudPrinter", "selectCloudPrinter(Lcom/evdavia/CloudPrinterAgent;)V", 0, 10)
    }
    val backStack = content.backStack
    val onOpenFiles = remember(backStack) {
        ValueProvider {
            val features = connection.currentState().transportCapabilities?.features
            if (features != null && (features.fileManagement || features.jobQueue || features.printHistory)) backStack.add(FilesScreen.INSTANCE)
            Unit
        }
    }
    val onOpenDashboard = remember(backStack) { ValueProvider { backStack.add(DashboardDestination.INSTANCE); Unit } }
    // Klipper's restarts from the hero card: a restart that was not sent, or whose result is unknown, says why in the snackbar.
    val actions = content.filesActions
    val onRestart = remember(actions) {
        Callback { kind ->
            content.scope.launch {
                when (val result = actions.recoverFault(kind as FaultDetailState)) {
                    is NotSent2 -> result.message
                    is UnknownRecoveryState -> "恢复结果未知，请现场检查打印机"
                    else -> null
                }?.let { content.hostState.showSnackbar(it) }
            }
            Unit
        }
    }
    // The printer's photo (picked, or back to the default) and excluding the object being printed, on the session store.
    val onPickImage: suspend (PrinterHeroImageOperationContext, Uri) -> String? = remember(connection) { { context, uri -> connection.handlePickedImage(context, uri) } }
    val onResetImage: suspend (PrinterHeroImageOperationContext) -> String? = remember(connection) { { context -> connection.resetHeroImage(context) } }
    val onExcludeObject = remember(controller) {
        // The page calls it as PrintController.excludeObject's method reference is called: with the name and its continuation.
        val exclude: suspend (Any?) -> Any? = { name -> controller.excludeObject(name as String) }
        @Suppress("UNCHECKED_CAST")
        BiCallback { name, completion -> (exclude as (Any?, Any?) -> Any?).invoke(name, completion) }
    }
    val activeId = state.activePrinterId
    val profile = state.printerProfiles.filterIsInstance<AgentConfig>().firstOrNull { it.id == activeId }
    val features = state.transportCapabilities?.features ?: PrinterShellStates.NO_FEATURES
    val webcam = state.webcams?.filterIsInstance<PrinterWebcam>()?.firstOrNull()
    val onOpenCamera = if (webcam != null && features.camera) ValueProvider { backStack.add(Camera(webcam.uid)); Unit } else null
    printerPage(
        state.snapshot, state.connectionRoute, state.coordinatedConnectionState ?: CoordinatedConnectionState.Idle,
        state.toolchanger, state.heaterConfiguration, webcam, state.printerProfiles, activeId ?: "", profile?.name, cloudPrinters,
        content.expanded, content.isLocal, state.busy, features.basicControl, state.klipperRecoveryInFlight,
        state.snapshot?.let { it.bed != null || it.chamber != null } == true, webcam != null && features.camera, features.basicControl, state.lastStatusObservedAtMillis,
        activeId?.let { PrinterHeroImageOperationContext(it, state.profileSelectionGeneration) }, state.printerHeroImages?.get(activeId) as? PrinterKey,
        onOpenFiles, onOpenCamera, onConnect, onSelectPrinter, onSelectCloudPrinter, onAddPrinter, onEditPrinter, onRemovePrinter, onRefreshPrinters, onOpenDashboard, null, null, null, null,
        features.excludeObject, onExcludeObject, null, null, null, onRestart, onPickImage, onResetImage,
    )
}
