// Helpers shared across the app: XML text for ONVIF SOAP bodies and its parsing, URL and host handling, HTTP digest authorization.
package app.core

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.net.URI
import java.security.MessageDigest
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory
import okhttp3.HttpUrl
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.xml.sax.InputSource

object AppUtils {
    /** The cache of the "Outlined.Download" vector icon that PrinterActionContent's kind 28 builds on first use. */
    @JvmField
    var outlinedDownloadIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** DialogContent's copy-button icon ("Filled.ContentCopy"): the placeholder icon. */
    @JvmStatic
    fun getContentCopyIcon(): androidx.compose.ui.graphics.vector.ImageVector = contentCopyVector

    private val contentCopyVector by lazy { placeholderIcon("Filled.ContentCopy") }

    /**
     * The parameters a macro card asks for: the catalog entry's parameters (none without an entry), each
     * named in upper case (Klipper's macro parameters are upper case by convention) and defaulting to the
     * card's own argument for that name, else the catalog's default.
     */
    @JvmStatic
    fun buildUpperCaseArgs(entry: MacroList?, defaults: Map<*, *>): List<MacroParameterHint> {
        if (entry == null) return emptyList()
        return entry.parameters.map { hint ->
            val name = hint.name.uppercase(Locale.ROOT)
            val given = defaults.entries.firstOrNull { it.key?.toString()?.uppercase(Locale.ROOT) == name }?.value
            MacroParameterHint(name, hint.type, given?.toString() ?: hint.defaultValue)
        }
    }

    /** Modifier.verticalScroll(state, enabled) (foundation's ScrollKt, as Scrolling maps it); defaults is its own mask. */
    @JvmStatic
    fun verticalScroll(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState, enabled: Boolean, defaults: Int): androidx.compose.ui.Modifier =
        Scrolling.verticalScroll(modifier, state, enabled, defaults)

    /** rememberScrollState() (foundation's ScrollKt). */
    @JvmStatic
    fun rememberScrollState(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.ScrollState =
        Scrolling.rememberScrollState(composer)

    /**
     * The control dashboard's macro card editor: the macro to run (one of [catalog]'s, or typed), the card's own title and
     * description; 保存 (on while CardLayoutKt.validateCommand takes the macro) hands the card's macro as it normalizes it (keeping
     * the draft's default arguments) to [onSave], 取消 runs [onDismiss].
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun MacroEditorDialog(title: String?, draft: MacroDraft, catalog: List<*>, onDismiss: ValueProvider, onSave: Callback) {
        val initial = draft.config
        // The command and the arguments as states: the catalog list's items (ControlDashboardRenderer kind 2) pick into them.
        val commandState = androidx.compose.runtime.remember(draft) { androidx.compose.runtime.mutableStateOf(initial?.command ?: "") }
        var command by commandState
        val argumentsState = androidx.compose.runtime.remember(draft) { androidx.compose.runtime.mutableStateOf<Map<*, *>>(initial?.defaultArguments ?: emptyMap<Any?, Any?>()) }
        val macros = catalog.filterIsInstance<MacroList>()
        val focusManager = androidx.compose.ui.platform.LocalFocusManager.current
        val keyboard = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
        val catalogItem = androidx.compose.runtime.remember(macros, commandState, argumentsState, focusManager, keyboard) {
            ControlDashboardRenderer(macros, commandState, argumentsState, focusManager, keyboard, 2)
        }
        var customTitle by androidx.compose.runtime.remember(draft) { androidx.compose.runtime.mutableStateOf(initial?.customTitle ?: "") }
        var customDescription by androidx.compose.runtime.remember(draft) { androidx.compose.runtime.mutableStateOf(initial?.customDescription ?: "") }
        // The card's macro as CardLayoutKt.validateCommand checks and trims it: null while the command isn't usable.
        val validated = CardLayoutKt.validateCommand(DashboardMacroCardConfig(initial?.commandKind ?: CommandType.MACHINE_MACRO, command,
            customTitle, customDescription, argumentsState.value))
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            title = { androidx.compose.material3.Text(if (title.isNullOrEmpty()) "宏卡片" else "$title · 宏卡片") },
            text = {
                androidx.compose.foundation.layout.Column {
                    androidx.compose.material3.OutlinedTextField(command, { command = it }, label = { androidx.compose.material3.Text("宏") }, singleLine = true)
                    // The printer's macros, each with its summary; a tap picks it.
                    androidx.compose.foundation.lazy.LazyColumn(androidx.compose.ui.Modifier.heightIn(max = 240.dp).testTag("macro-catalog")) {
                        items(macros.size) { index -> catalogItem.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }
                    }
                    androidx.compose.material3.OutlinedTextField(customTitle, { customTitle = it }, label = { androidx.compose.material3.Text("标题") }, singleLine = true)
                    androidx.compose.material3.OutlinedTextField(customDescription, { customDescription = it }, label = { androidx.compose.material3.Text("说明") })
                }
            },
            confirmButton = {
                androidx.compose.material3.TextButton(enabled = validated != null, onClick = {
                    validated?.let { onSave.invoke(it) }
                }) { androidx.compose.material3.Text("保存") }
            },
            dismissButton = { androidx.compose.material3.TextButton(onClick = { onDismiss.invoke() }) { androidx.compose.material3.Text("取消") } },
        )
    }

    /**
     * A macro in the macro card editor's catalog list: its [name] over its [summary], marked while [selected]; a tap runs [onClick]
     * (when [enabled]). DeferredComposable 0 is its restart block.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun macroItem(name: String, summary: String, selected: Boolean, enabled: Boolean = true, onClick: () -> Any?) {
        val colors = ThemeLocal.tokensLocal.current.colors
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier.fillMaxWidth().testTag("macro-item-$name")
                .background(androidx.compose.ui.graphics.Color((if (selected) colors.accentContainer else colors.surface).toULong()))
                .clickable(enabled = enabled) { onClick.invoke() }.padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            androidx.compose.material3.Text(name, color = androidx.compose.ui.graphics.Color((if (selected) colors.accent else colors.textPrimary).toULong()))
            androidx.compose.material3.Text(summary, color = androidx.compose.ui.graphics.Color(colors.textSecondary.toULong()),
                style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
        }
    }

    /** rememberScrollState() under the name the control grid and panels call it by. */
    @JvmStatic
    fun rememberMacroModel(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.ScrollState = rememberScrollState(composer)

    /** The side panels' outlined-field colours (panelFieldColors) under the name the edit-printer panel reads them by. */
    @JvmStatic
    fun rememberCaptionStyle(composer: androidx.compose.runtime.Composer): androidx.compose.material3.TextFieldColors = panelFieldColors(composer)

    /** verticalScroll under the name the control grid and side panels call it by (same arguments and mask). */
    @JvmStatic
    fun applyScrollOrientationDefaults(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState, enabled: Boolean, defaults: Int): androidx.compose.ui.Modifier =
        verticalScroll(modifier, state, enabled, defaults)

    /** Signed in to the cloud, or in the local mode: the main content shows instead of the login screen. */
    @JvmStatic
    fun isAuthenticated(state: AuthState): Boolean = state !is AuthStateSignedOut

    /** Escapes the five XML special characters so that the text can stand in an element or attribute. */
    @JvmStatic
    fun escapeXml(text: String): String {
        val out = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '&' -> out.append("&amp;")
                '<' -> out.append("&lt;")
                '>' -> out.append("&gt;")
                '"' -> out.append("&quot;")
                '\'' -> out.append("&apos;")
                else -> out.append(c)
            }
        }
        return out.toString()
    }

    /**
     * Parses an XML document into its root element. Names are local names with their namespace
     * beside them; a DOCTYPE is refused, so no entity or external resource is ever loaded.
     */
    @JvmStatic
    fun parseXmlTree(xml: String): SoapResponse {
        val factory = DocumentBuilderFactory.newInstance()
        factory.isNamespaceAware = true
        factory.isExpandEntityReferences = false
        runCatching { factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
        val document = factory.newDocumentBuilder().parse(InputSource(java.io.StringReader(xml)))
        return toNode(document.documentElement)
    }

    private fun toNode(element: Element): SoapResponse {
        val attributes = LinkedHashMap<String, String>()
        val attrs = element.attributes
        for (i in 0 until attrs.length) {
            val attr = attrs.item(i)
            // Namespace declarations are not attributes of the element's content.
            if (attr.nodeName == "xmlns" || attr.nodeName.startsWith("xmlns:")) continue
            attributes[attr.localName ?: attr.nodeName] = attr.nodeValue
        }
        val node = SoapResponse(element.localName ?: element.nodeName, element.namespaceURI, attributes, element.prefix)
        val text = StringBuilder()
        val children = element.childNodes
        for (i in 0 until children.length) {
            val child = children.item(i)
            when (child.nodeType) {
                Node.ELEMENT_NODE -> {
                    val childNode = toNode(child as Element)
                    node.children.add(childNode)
                    node.orderedChildren.add(childNode)
                }
                Node.TEXT_NODE, Node.CDATA_SECTION_NODE -> {
                    text.append(child.nodeValue)
                    node.orderedChildren.add(child.nodeValue)
                }
            }
        }
        node.text = text.toString()
        return node
    }

    /** Resolves a path against a base URL; null when either can't be read as a URL. */
    @JvmStatic
    fun resolveUrl(baseUrl: String, path: String): String? =
        runCatching { URI(baseUrl.trim()).resolve(path.trim()).toString() }.getOrNull()

    /** A host compared case-insensitively and without the dot of a fully qualified name. */
    @JvmStatic
    fun normalizeHost(host: String): String = host.trim().trimEnd('.').lowercase(Locale.ROOT)

    /**
     * Java's form, for the web view's camera requests (GET): bit 4 of mask leaves the nonce count
     * at its default of 1.
     */
    @JvmStatic
    fun buildDigestAuthorization(
        challenge: String,
        url: HttpUrl,
        credentials: Credentials,
        cnonce: String,
        nonceCount: Int,
        mask: Int,
    ): String? = digestAuthorization(challenge, url, credentials, cnonce, if (mask and 16 != 0) 1 else nonceCount, "GET")

    // The agent update rows and their status poll (AgentStatusSync).

    /**
     * The printer profile through which the app reaches an agent over its bound session (AgentClient):
     * the item's saved profile when it is paired with this agent (same device, no key mismatch), has the
     * agent's address and grant token and the agent isn't switched off; null when there is none.
     */
    @JvmStatic
    fun buildCloudPrinter(item: AgentSettingsItem): AgentConfig? {
        val profile = item.persistedProfile ?: return null
        val deviceId = profile.deviceId ?: return null
        if (deviceId != (item.cloudAgent?.deviceId ?: item.localEndpoint?.deviceId ?: deviceId)) return null
        if (profile.mismatch || profile.agentDisabled) return null
        if (profile.agentAddress.isNullOrBlank() || profile.agentToken.isNullOrBlank()) return null
        return profile
    }

    /**
     * Whether the agent of [item] still runs an older version than [release] (its reported version,
     * AgentSettingsItem.getName, read as a SemVer after the agent's name when it reports "name/1.2.3"); false
     * without a release or a readable version.
     */
    @JvmStatic
    fun hasPendingChange(item: AgentSettingsItem, release: AgentRelease?): Boolean {
        val latest = release?.version ?: return false
        val current = AgentProfile.fromName(item.getName().substringAfterLast('/')) ?: return false
        return current < latest
    }

    /** Whether the agent of [item] still runs an older version than the one the update task of [status] is for. */
    @JvmStatic
    fun hasPendingChange(item: AgentSettingsItem, status: AgentUpdateStatus?): Boolean {
        val target = AgentProfile.fromName(status?.targetVersion) ?: return false
        val current = AgentProfile.fromName(item.getName().substringAfterLast('/')) ?: return false
        return current < target
    }

    /**
     * The update status to show and act on for an agent: the reported [status] as it is, except that a
     * SUCCEEDED report while the agent still lags the version that task is for ([pendingChange]) is not a success
     * yet: it stays RUNNING until the agent reports that version. Null without a report or without an update task.
     */
    @JvmStatic
    fun resolveStatus(
        status: AgentUpdateStatus?,
        pendingChange: Boolean,
        release: AgentRelease?,
        attempt: AgentUpdateAttempt?,
    ): AgentUpdateStatus? {
        // A report without a request id is the agent's answer when it has no update task: there is nothing to show.
        if (status == null || status.requestId.isBlank()) return null
        // A report for another request than the open attempt's says nothing about that attempt.
        if (attempt != null && !attempt.requestId.isNullOrBlank() && status.requestId != attempt.requestId) return null
        if (status.phase == UpdatePhase.SUCCEEDED && pendingChange) return status.copy(phase = UpdatePhase.RUNNING)
        return status
    }

    /**
     * The agent page's rows: the account's cloud agents ([cloudAgents]), each with the local endpoint of its device
     * when one is listed, then the local [endpoints] that no cloud agent stands for; a row whose agent is the one
     * bound to [printer] carries that profile and is the current printer's.
     */
    @JvmStatic
    fun mergeAgents(cloudAgents: List<*>, endpoints: List<*>, printer: AgentConfig?): List<AgentSettingsItem> {
        val cloud = cloudAgents.filterIsInstance<CloudPrinterAgent>()
        val local = endpoints.filterIsInstance<AgentEndpoint>()
        fun item(agent: CloudPrinterAgent?, endpoint: AgentEndpoint?): AgentSettingsItem {
            val profile = printer?.takeIf { it.deviceId != null && it.deviceId == (agent?.deviceId ?: endpoint?.deviceId) }
            return AgentSettingsItem(agent, endpoint, profile, profile != null)
        }
        return cloud.map { agent -> item(agent, local.firstOrNull { it.deviceId == agent.deviceId }) } +
            local.filter { endpoint -> cloud.none { it.deviceId == endpoint.deviceId } }.map { item(null, it) }
    }
}

/**
 * The Authorization header answering an HTTP Digest challenge (RFC 7616: MD5, SHA-256 and their
 * -sess forms, qop "auth" or none), or null when the challenge is not one that can be answered.
 */
fun digestAuthorization(
    challenge: String,
    url: HttpUrl,
    credentials: Credentials,
    cnonce: String,
    nonceCount: Int = 1,
    method: String = "POST",
): String? {
    val trimmed = challenge.trim()
    if (!trimmed.regionMatches(0, "Digest ", 0, 7, ignoreCase = true)) return null
    val params = parseAuthParams(trimmed.substring(7))
    val realm = params["realm"] ?: return null
    val nonce = params["nonce"] ?: return null
    val algorithm = params["algorithm"] ?: "MD5"
    val (digestName, session) = when (algorithm.uppercase(Locale.ROOT)) {
        "MD5" -> "MD5" to false
        "MD5-SESS" -> "MD5" to true
        "SHA-256" -> "SHA-256" to false
        "SHA-256-SESS" -> "SHA-256" to true
        else -> return null
    }
    val qopOffered = params["qop"]?.split(',')?.map { it.trim().lowercase(Locale.ROOT) }
    val qop = when {
        qopOffered == null -> null
        "auth" in qopOffered -> "auth"
        else -> return null
    }
    fun hash(text: String): String =
        MessageDigest.getInstance(digestName).digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    val uri = url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: "")
    val nc = "%08x".format(nonceCount)
    var ha1 = hash("${credentials.username}:$realm:${credentials.password}")
    if (session) ha1 = hash("$ha1:$nonce:$cnonce")
    val ha2 = hash("$method:$uri")
    val response = if (qop != null) hash("$ha1:$nonce:$nc:$cnonce:$qop:$ha2") else hash("$ha1:$nonce:$ha2")
    return buildString {
        append("Digest username=\"").append(quoteParam(credentials.username))
        append("\", realm=\"").append(quoteParam(realm))
        append("\", nonce=\"").append(quoteParam(nonce))
        append("\", uri=\"").append(quoteParam(uri))
        append("\", algorithm=").append(algorithm)
        append(", response=\"").append(response).append('"')
        params["opaque"]?.let { append(", opaque=\"").append(quoteParam(it)).append('"') }
        if (qop != null) {
            append(", qop=").append(qop)
            append(", nc=").append(nc)
            append(", cnonce=\"").append(quoteParam(cnonce)).append('"')
        }
    }
}

private fun quoteParam(value: String): String = value.replace("\\", "\\\\").replace("\"", "\\\"")

/** Reads the comma-separated name=value (or name="value") pairs of a challenge; names are lower-cased. */
private fun parseAuthParams(text: String): Map<String, String> {
    val result = LinkedHashMap<String, String>()
    var i = 0
    while (i < text.length) {
        while (i < text.length && (text[i] == ',' || text[i].isWhitespace())) i++
        val nameStart = i
        while (i < text.length && text[i] != '=' && text[i] != ',') i++
        val name = text.substring(nameStart, i).trim().lowercase(Locale.ROOT)
        if (i >= text.length || text[i] != '=') continue
        i++
        val value = StringBuilder()
        if (i < text.length && text[i] == '"') {
            i++
            while (i < text.length && text[i] != '"') {
                if (text[i] == '\\' && i + 1 < text.length) i++
                value.append(text[i])
                i++
            }
            i++
        } else {
            while (i < text.length && text[i] != ',') {
                value.append(text[i])
                i++
            }
        }
        if (name.isNotEmpty()) result[name] = value.toString().trim()
    }
    return result
}

/** Escapes the text for an XML element or attribute (see [AppUtils.escapeXml]). */
fun String.escapeXml(): String = AppUtils.escapeXml(this)

/** Resolves an ONVIF service address (XAddr) against the device endpoint; an unreadable one is kept as given. */
fun resolveUrl(endpoint: String, address: String): String = AppUtils.resolveUrl(endpoint, address) ?: address
