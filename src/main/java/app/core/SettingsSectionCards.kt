// The settings section pages' cards beside the appearance card (SettingsDestinations.kt): the account section's account card and the application section's controls card (motion control mode) and safety card (emergency stop button mode).
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The account section's card ("账户与安全"): the account row, whose button opens the account page
 * (AccountDestination) above the settings on the back stack, signed in or not.
 */
@Composable
fun AccountServicesCard(content: MainScaffoldContent) {
    val session = content.viewModel.sessionManager
    val account by session.accountFlow.collectAsState()
    val openAccount = remember(content.backStack) {
        object : ClearCallback {
            override fun invoke(): Any? = content.backStack.add(AccountDestination.INSTANCE)
        }
    }
    val body = AccountServicesBody(account, session, openAccount)
    val composer = UiComposer.of(currentComposer)
    SettingsSectionsKt.SettingsCard("账户与安全", placeholderIcon("Outlined.AccountCircle"),
        Controls.testTag(Modifier, "settings-workbench-group-account-services"), false, false, null,
        CommonUtilsKt.rememberRetainedHandle(-993361826, body, composer), composer, 12582918, 88)
}

/** The account card's body (its ColumnScope content): AgentSettingsPanels.accountRow for the signed-in account. */
class AccountServicesBody(
    @JvmField val account: CloudAccount?,
    @JvmField val session: CloudSessionManager,
    @JvmField val onOpenAccount: ClearCallback,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = UiComposer.of(composerArg)
        if (((changedArg as Int) and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AgentSettingsPanels.accountRow(account, session, true, onOpenAccount, onOpenAccount, false, null, composer, 0)
        }
        return Unit
    }
}

/**
 * The application section's safety card ("操作安全"): the emergency stop button row with the mode in
 * force (the printer session store's); its tap opens the mode selector, whose choice ModeSelectAction
 * writes to the store and its preferences (kept across restarts) and which then closes.
 */
@Composable
fun ApplicationSafetyCard(content: MainScaffoldContent) {
    val connection = content.viewModel.connection
    val state by connection.stateFlow.collectAsState()
    val selectorVisible = remember { mutableStateOf<Any?>(false) }
    val showSelector = remember(selectorVisible) {
        object : ValueProvider {
            override fun invoke(): Any? {
                selectorVisible.value = true
                return Unit
            }
        }
    }
    val body = SafetyCardBody(state.emergencyStopButtonMode, showSelector)
    val composer = UiComposer.of(currentComposer)
    SettingsSectionsKt.SettingsCard("操作安全", placeholderIcon("Outlined.Shield"),
        Controls.testTag(Modifier, "settings-workbench-group-application-safety"), false, false, null,
        CommonUtilsKt.rememberRetainedHandle(112838481, body, composer), composer, 12582918, 88)
    if (selectorVisible.value == true) {
        val dismiss = remember(selectorVisible) {
            object : ValueProvider {
                override fun invoke(): Any? {
                    selectorVisible.value = false
                    return Unit
                }
            }
        }
        val select = remember(connection, selectorVisible) { ModeSelectAction(Repository(connection), selectorVisible, 1) }
        AgentSettingsPanels.showSelectionSheet(state.emergencyStopButtonMode, dismiss, select, UiComposer.of(currentComposer), 0)
    }
}

/** The safety card's body (its ColumnScope content): the emergency stop row for the mode in force. */
class SafetyCardBody(@JvmField val mode: EmergencyStopButtonMode, @JvmField val onShowSelector: ValueProvider) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = UiComposer.of(composerArg)
        if (((changedArg as Int) and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AgentSettingsPanels.emergencyStopRow(mode, onShowSelector, composer, 0)
        }
        return Unit
    }
}

/**
 * The application section's controls card ("控制交互"): the motion control row with the mode in
 * force (the printer session store's); its tap opens the mode selector, whose choice ModeSelectAction
 * writes to the store and its preferences (kept across restarts) and which then closes.
 */
@Composable
fun ApplicationControlsCard(content: MainScaffoldContent) {
    val connection = content.viewModel.connection
    val state by connection.stateFlow.collectAsState()
    val selectorVisible = remember { mutableStateOf<Any?>(false) }
    val showSelector = remember(selectorVisible) {
        object : ValueProvider {
            override fun invoke(): Any? {
                selectorVisible.value = true
                return Unit
            }
        }
    }
    val body = MotionControlCardBody(state.motionControlMode, showSelector)
    val composer = UiComposer.of(currentComposer)
    SettingsSectionsKt.SettingsCard("控制交互", placeholderIcon("Outlined.Tune"),
        Controls.testTag(Modifier, "settings-workbench-group-application-controls"), false, false, null,
        CommonUtilsKt.rememberRetainedHandle(-720626096, body, composer), composer, 12582918, 88)
    if (selectorVisible.value == true) {
        val dismiss = remember(selectorVisible) {
            object : ValueProvider {
                override fun invoke(): Any? {
                    selectorVisible.value = false
                    return Unit
                }
            }
        }
        val select = remember(connection, selectorVisible) { ModeSelectAction(Repository(connection), selectorVisible, 0) }
        val dialogComposer = UiComposer.of(currentComposer)
        DeckComponents.dialog(dismiss, false, false, true,
            CommonUtilsKt.rememberRetainedHandle(1847331517, MotionModeSelectorContent(dismiss, state.motionControlMode, select), dialogComposer),
            dialogComposer, 27654, 6)
    }
}

/** A motion control mode's name, as the first commit's mode selector labels it. */
fun motionControlModeLabel(mode: MotionControlMode): String = when (mode) {
    MotionControlMode.DIAL -> "经典转盘"
    MotionControlMode.BARS -> "分轴步距条"
}

/** The controls card's body (its ColumnScope content): the motion control row for the mode in force. */
class MotionControlCardBody(@JvmField val mode: MotionControlMode, @JvmField val onShowSelector: ValueProvider) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = UiComposer.of(composerArg)
        if (((changedArg as Int) and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val colors = (composer.consume(ThemeLocal.CURRENT_THEME) as DeckWorkbenchTokens).colors
            SettingsSectionsKt.SettingItem(CardKind.MOTION.label, motionControlModeLabel(mode),
                CommonUtilsKt.rememberRetainedHandle(-446103608, SettingsRowIcon("Outlined.OpenWith", colors.accent), composer),
                Controls.testTag(Modifier, "settings-motion-control"), false, "选择运动控制模式", onShowSelector, 0L, 0L, 0.0f,
                CommonUtilsKt.rememberRetainedHandle(1423014007, ContentLambdaB(colors, 9), composer), composer, 1772934, 912)
        }
        return Unit
    }
}

/** A settings row's leading icon: the named symbol, 20 dp, in [tint]. */
class SettingsRowIcon(@JvmField val name: String, @JvmField val tint: Long) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = UiComposer.of(composerArg)
        if (((changedArg as Int) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TintedVectorIcon.icon(placeholderIcon(name), null, androidx.compose.foundation.layout.b.n(Modifier, 20f), tint, composer, 432, 0)
        }
        return Unit
    }
}

/** The motion control mode selector's dialog body: the modes as radio rows (a tap chooses one) and a cancel button. */
class MotionModeSelectorContent(
    @JvmField val onDismiss: ValueProvider,
    @JvmField val selected: MotionControlMode,
    @JvmField val onSelect: Callback,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = UiComposer.of(composerArg)
        if (((changedArg as Int) and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = { MotionModeSelectorBody(this) }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        }
        return Unit
    }
}

@Composable
private fun MotionModeSelectorBody(content: MotionModeSelectorContent) {
    val colors = ThemeLocal.tokens.current.colors
    Column(Modifier.fillMaxWidth().padding(20.dp).testTag("motion-control-mode-dialog")) {
        Text(
            "选择运动控制模式",
            color = Color(colors.textPrimary.toULong()),
            fontWeight = FontWeight.SemiBold,
            style = TypographyLocals.local.current.title,
        )
        Spacer(Modifier.height(12.dp))
        Column(Modifier.heightIn(max = 360.dp)) {
            for (mode in MotionControlMode.ENTRIES) {
                val selected = mode == content.selected
                Row(
                    Modifier.fillMaxWidth().heightIn(min = 56.dp)
                        .selectable(selected, role = Role.RadioButton, onClick = { content.onSelect.invoke(mode) })
                        .testTag("motion-control-mode-option-" + mode.name)
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = selected, onClick = null)
                    Spacer(Modifier.width(8.dp))
                    Text(motionControlModeLabel(mode), color = Color(colors.textPrimary.toULong()), style = TypographyLocals.local.current.body)
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { content.onDismiss.invoke() }) {
                Text("取消", color = Color(colors.accent.toULong()))
            }
        }
    }
}
