// The agent install dialog (AgentSettingsPanels.agentSetupDialog) over the app's cloud client, with its two cloud loads:
// the current agent release (GET /api/v3/agent-releases/latest) and, for a release that is not publicly distributed, an
// install grant with the command (POST /api/v3/agent-install-grants, read by ApiResponseParser's grant answer).
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.json.JSONObject

/** A field that may be null in the cloud's answer. */
private fun JSONObject.textOrNull(name: String): String? = if (isNull(name)) null else getString(name)

/** The current agent release ({"release": {...}} with AgentRelease's fields, the version as "1.2.3"). */
suspend fun CloudClient.latestAgentRelease(): AgentRelease = parseManifest(fetchManifestBody(this)!!)

/** A new install grant of the account for the current private release: its version and the install command. */
suspend fun CloudClient.createAgentInstall(): AgentInstallGrant = atSession { session ->
    val grant = sendRequest("POST", "/api/v3/agent-install-grants", session, null, ApiResponseParser(this, 0)::invoke) as JSONObject
    AgentInstallGrant(
        AgentProfile.fromName(grant.getString("version")), grant.getString("command"), grant.textOrNull("expiresAt"),
        grant.getString("releaseTrack"), grant.textOrNull("releaseBatchId"), grant.textOrNull("releaseChannel"),
        grant.textOrNull("componentReleaseId"),
    )
}

/** A suspend load as one of the dialog's loaders: a BR over the load's continuation. */
private fun dialogLoad(load: suspend () -> Any?) = BR {
    @Suppress("UNCHECKED_CAST")
    load.startCoroutineUninterceptedOrReturn(it as Continuation<Any?>)
}

/**
 * The install dialog, its loads through the app's cloud client (the cloud counts as authorized when it is configured;
 * without it the release load gives nothing and the dialog says so); onDismiss closes it.
 */
@Composable
fun AgentInstallDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val cloud = remember(context) { SingletonComponent.of(context).instanceManagerProvider.get().client }
    AgentSettingsPanels.agentSetupDialog(
        cloud != null, dialogLoad { cloud?.latestAgentRelease() }, dialogLoad { cloud?.createAgentInstall() },
        BR { Unit }, AR { onDismiss() }, UiComposer.of(currentComposer), 0,
    )
}
