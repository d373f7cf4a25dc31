// The control dashboard's card actions that PrinterCard and DashboardScreen build and remember: opening the value editor, a card's object choice, the light panel, toggling a light, running a macro card, editing it and starting a new one.
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A heater or sensor card's open action (kind 0 the nozzle card, 1 bed, chamber and extra sensors): ControlCardUi.applyCardSelection (the openEditor OpenEditorFunction names). */
class HeaterAction(
    private val title: String, private val target: HeaterComponent?, private val state: SyncCallback, private val hasReading: Boolean,
    private val accessible: Boolean, private val snapshot: PrinterSnapshot, private val uiState: ControlUiState,
    private val editor: MutableState<Any?>, private val kind: Int,
) : AR {
    override fun b(): Any {
        ControlCardUi.applyCardSelection(snapshot, uiState, editor, title, target, state, accessible)
        return Unit
    }
}

/**
 * A card's menu (kind 0 fan, 1 light, 2 heater card): opens the card's object choice
 * (ControlPanel's CardConfigSection) in the layout draft [draft] of this dashboard.
 */
class CardMenuAction(
    private val kind: Int, private val card: Card, private val draft: DashboardOperationContext,
    private val draftState: MutableState<Any?>, private val choice: MutableState<Any?>,
) : AR {
    override fun b(): Any {
        draftState.value = draft
        choice.value = NozzleTarget(card.instanceId, ControlCardUi.DEFAULT_INDEX)
        return Unit
    }
}

/** The nozzle card's menu: the object choice for the nozzle of tool [toolIndex]. */
class NozzleMenuAction(
    private val toolIndex: Int, private val card: Card, private val draft: DashboardOperationContext,
    private val draftState: MutableState<Any?>, private val choice: MutableState<Any?>,
) : AR {
    override fun b(): Any {
        draftState.value = draft
        choice.value = NozzleTarget(card.instanceId, toolIndex)
        return Unit
    }
}

/** A fan card's open action: the value editor for the fan's speed, from its [level] in percent. */
class FanAction(private val fan: FanConfig, private val level: Int, private val editor: MutableState<Any?>, private val kind: Int) : AR {
    override fun b(): Any {
        editor.value = FanSpeedOption(fan, level)
        return Unit
    }
}

/** The speed and flow card's open action: the value editor for the speed multiplier. */
class SpeedEditAction(private val snapshot: PrinterSnapshot, private val editor: MutableState<Any?>, private val kind: Int) : AR {
    override fun b(): Any {
        editor.value = SpeedOption(snapshot.speedPercent)
        return Unit
    }
}

/** A light card's switch: on sets the light to full white (Base.fallbackColor), off to dark. */
class LightingToggleAction(
    private val scope: CoroutineScope, private val controller: PrinterController, private val light: LightingComponent, private val kind: Int,
) : BR {
    override fun a(p1: Any?): Any {
        val on = p1 as Boolean
        scope.launch { controller.store.setLighting(light, if (on) Base.fallbackColor else LightingColor(0.0, 0.0, 0.0, 0.0)) }
        return Unit
    }
}

/**
 * A light card's open action: the light's colour dialog (ControlPanel's lighting dialog) for a light
 * the card shows; a card without one (on an editable dashboard) opens its object choice instead.
 */
class LightingPanelAction(
    private val light: LightingComponent?, private val draft: DashboardOperationContext, private val card: Card,
    private val snapshot: PrinterSnapshot, private val scope: CoroutineScope, private val draftState: MutableState<Any?>,
    private val choice: MutableState<Any?>, private val lightingDialog: MutableState<Any?>, private val controller: PrinterController,
) : AR {
    override fun b(): Any {
        if (light != null) {
            lightingDialog.value = light
        } else {
            draftState.value = draft
            choice.value = NozzleTarget(card.instanceId, ControlCardUi.DEFAULT_INDEX)
        }
        return Unit
    }
}

/**
 * A macro card's run action, for the printer [printerId] it was built for: a catalog macro with
 * parameters opens the arguments dialog ([argumentsDialog]); one without runs at once with the card's
 * default arguments; raw G-code is sent as the console would send it.
 */
class MacroRunAction(
    private val config: DashboardMacroCardConfig, private val entry: MacroList?, private val argumentCount: Int, private val printerId: String,
    private val scope: CoroutineScope, private val uiState: ControlUiState, private val argumentsDialog: MutableState<Any?>,
    private val controller: PrinterController, private val consoleDialog: MutableState<Any?>,
) : AR, ClearCallback {
    override fun invoke(): Any = b()

    override fun b(): Any {
        if (uiState.activePrinterId != printerId) return Unit
        when (config.commandKind) {
            CommandType.MACHINE_MACRO -> {
                val macro = entry ?: return Unit
                if (argumentCount > 0) {
                    argumentsDialog.value = ArgumentsProvider(macro.name, AppUtils.buildUpperCaseArgs(macro, config.defaultArguments ?: emptyMap<Any, Any>()))
                } else {
                    scope.launch { controller.store.runMacro(macro.name, config.defaultArguments ?: emptyMap<Any, Any>()) }
                }
            }
            CommandType.RAW_GCODE -> scope.launch { controller.store.sendConsoleCommand(config.command) }
            else -> {}
        }
        return Unit
    }
}

/**
 * A macro card's long press on an editable dashboard: opens the macro editor (the dashboard's macro
 * dialog, [editor]) on the card's command, in the layout draft [draft].
 */
class CardEditAction(
    private val draft: DashboardOperationContext, private val card: Card, private val config: DashboardMacroCardConfig,
    private val draftState: MutableState<Any?>, private val editor: MutableState<Any?>, private val kind: Int,
) : AR, ClearCallback {
    override fun invoke(): Any = b()

    override fun b(): Any {
        draftState.value = draft
        editor.value = MacroDraft(card.instanceId, config)
        return Unit
    }
}

/** The macro editor's subject (the dashboard shows its macro dialog while one is set): the macro card being edited, or none for a new card. */
class MacroDraft(@JvmField val cardId: String?, @JvmField val config: DashboardMacroCardConfig?)

/**
 * The add-card sheet's "other" entry on the dashboard (kind 8): closes the sheet ([sheetVisible]) and
 * opens the macro editor ([editor]) for a new macro card.
 */
class ToggleLambda(private val sheetVisible: MutableState<Any?>, private val editor: MutableState<Any?>, private val kind: Int) : ClearCallback {
    override fun invoke(): Any {
        sheetVisible.value = false
        editor.value = MacroDraft(null, null)
        return Unit
    }
}
