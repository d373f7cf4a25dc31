/*
 * Drives the PTZ and imaging services of an ONVIF camera for one linked media profile, over an
 * OnvifClient transport. connect must run first: it resolves the profile, looks up both service
 * URLs, and stores the result in state, and every later call reads profile, serviceUrl,
 * imagingServiceUrl and state. move and stop build PTZ SOAP bodies that go through
 * sendProfileRequest, which prepends the profile token. Focus and settings calls go through
 * sendImagingRequest, which prepends the video source token, and then refresh the imaging
 * capability through loadOptions. focusMoving is set by move and moveFocus and read by stop to
 * choose which service to halt.
 */
package app.core

import java.time.Duration
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import app.core.PtzOptions.findNode
import app.core.PtzOptions.formatDouble
import app.core.PtzOptions.hasZeroZoomMin

/**
 * Mutable per-camera session; the public var fields are filled by connect and read by every
 * request method.
 */
class ImagingClient(
    val binding: OnvifConfig,
    credentials: Credentials,
) {

    val transport = OnvifClient(binding.endpoint, credentials)
    /**
     * Set only by connect to the profile matching both namespace and token from binding.
     */
    var profile: MediaProfile? = null
    /**
     * PTZ service URL from the device's service list; stays null when the device lists no PTZ
     * service, which makes stop use the imaging path.
     */
    var serviceUrl: String? = null
    var imagingServiceUrl: String? = null
    /**
     * Null until connect finishes; loadOptions only copies into it and never creates it.
     */
    var state: Capabilities? = null
    /**
     * True after moveFocus and false after move, so stop halts whichever kind of motion was
     * started last.
     */
    var focusMoving: Boolean = false

    /** 读取 Profile、PTZ 与 imaging 能力，缺失的可选能力会分别降级。 */
    suspend fun connect(): Capabilities {
        val currentBinding = binding
        val loadedProfiles = transport.loadProfiles(currentBinding.mediaNamespace)
        // The profile must match on both namespace and token; with no match the call fails as
        // INVALID instead of falling back to another profile.
        val resolved = loadedProfiles
            .firstOrNull { it.namespace == binding.mediaNamespace && it.token == binding.profileToken }
            ?: throw OnvifException("ONVIF 关联已失效，请重新关联摄像头", ErrorKind.INVALID)
        profile = resolved
        val services = transport.loadServices()
        serviceUrl = services[NS_PTZ]
        imagingServiceUrl = services["http://www.onvif.org/ver20/imaging/wsdl"]
        // Holds the text of a failed optional load; UNSUPPORTED failures leave it untouched, and
        // the imaging load runs after PTZ, so an imaging error message replaces a PTZ one.
        val message = Ref.ObjectRef<Any?>()
        // PTZ is probed only when the profile has a PTZ configuration and the device lists a PTZ
        // URL; otherwise ptz stays null.
        val ptz = profile?.ptzConfiguration?.let { configuration ->
            if (serviceUrl != null) executeSafely(message) { PtzNodeLoader(configuration, this).invoke() } else null
        }
        val imaging = profile?.videoSourceToken?.let {
            imagingServiceUrl?.let {
                executeSafely(message) { loadOptions() }
            }
        }
        val next = Capabilities(ptz, imaging, message.element as String?)
        state = next
        return next
    }

    /**
     * A nonzero zoomSteps selects the zoom space; otherwise the pan/tilt space is used with
     * panSteps and tiltSteps.
     */
    suspend fun move(request: RequestInfo, arrivalProvider: ValueProvider) {
        focusMoving = false
        // Fails when connect has not run, the profile has no PTZ capability, or the selected axis
        // has no space.
        val capability = state?.ptz?.let { if (request.zoomSteps == 0) it.panTilt else it.zoom }
            ?: throw IllegalStateException("Required value was null.")
        val steps = if (request.zoomSteps != 0) request.zoomSteps else request.panSteps
        var x = clampedStep(capability, steps, capability.space.range)
        // Only pan/tilt spaces have a secondary range, so y stays null for zoom.
        var y = when {
            capability.space.secondaryRange != null -> clampedStep(
                capability,
                request.tiltSteps,
                capability.space.secondaryRange,
            )

            else -> null
        }

        // Absolute spaces need the current position: each step adds 5% of the span to it. Example:
        // range -1..1, current x 0.5, steps 3 gives 0.5 + 2 × 0.05 × 3 = 0.8; steps 6 would give
        // 1.1 and is clamped to 1.0.
        if (capability.kind == SpaceKind.ABSOLUTE) {
            val status = sendProfileRequest("GetStatus", "", false)
                .childNodes(if (request.zoomSteps != 0) "Zoom" else "PanTilt")
                .firstOrNull()
                ?: throw OnvifException("无法读取当前位置，请重新读取摄像头状态", ErrorKind.INVALID)
            val position = status.attributes
            // A missing space attribute is accepted; only a reported space that differs from the
            // configured URI aborts the move.
            if (position["space"]?.takeIf { it != capability.space.uri } != null) {
                throw IllegalArgumentException("摄像头坐标空间发生变化，请重新读取")
            }
            val currentX = position["x"]?.toDoubleOrNull()
                ?: throw IllegalStateException("摄像头位置无效")
            x = MathUtils.coerceInDouble(
                currentX + capability.space.range.span() * 0.05 * steps,
                capability.space.range.min,
                capability.space.range.max,
            )
            var nextY = y
            if (nextY != null) {
                val currentY = position["y"]?.toDoubleOrNull()
                    ?: throw IllegalStateException("摄像头位置无效")
                val tiltRange = capability.space.secondaryRange!!
                nextY = MathUtils.coerceInDouble(
                    currentY + tiltRange.span() * 0.05 * request.tiltSteps,
                    tiltRange.min,
                    tiltRange.max,
                )
            }
            y = nextY
        }

        val spaceUri = capability.space.uri
        val escapedSpace = AppUtils.escapeXml(spaceUri)
        // The zoom element carries only x; the pan/tilt element needs y, and checkNotNull throws
        // if the pan/tilt space has no secondary range.
        val spaceAttribute = if (request.zoomSteps != 0) {
            "<tt:Zoom x=\"${formatDouble(x)}\" space=\"${escapedSpace}\"/>"
        } else {
            "<tt:PanTilt x=\"${formatDouble(x)}\" y=\"${formatDouble(checkNotNull(y))}\" space=\"${escapedSpace}\"/>"
        }
        // The space kind selects both the ONVIF operation and the element wrapping the target:
        // velocity, translation or position.
        val (operation, motionTag) = when (capability.kind) {
            SpaceKind.CONTINUOUS -> "ContinuousMove" to "Velocity"
            SpaceKind.RELATIVE -> "RelativeMove" to "Translation"
            SpaceKind.ABSOLUTE -> "AbsoluteMove" to "Position"
        }
        // Speed is sent only for relative and absolute moves: 30% of the speed maximum, clamped.
        // Example: speed range 0..1 gives 0.3; if 30% of max falls below min, min is used.
        val speedXml = if (capability.kind != SpaceKind.CONTINUOUS) {
            capability.speed?.let { speedSpace ->
                val speed = formatDouble(
                    MathUtils.coerceInDouble(
                        speedSpace.range.max * 0.3,
                        speedSpace.range.min,
                        speedSpace.range.max,
                    ),
                )
                val speedAttributes = if (request.zoomSteps != 0) {
                    "<tt:Zoom x=\"$speed\" space=\"${AppUtils.escapeXml(speedSpace.uri)}\"/>"
                } else {
                    "<tt:PanTilt x=\"$speed\" y=\"$speed\" space=\"${AppUtils.escapeXml(speedSpace.uri)}\"/>"
                }
                "<m:Speed>${speedAttributes}</m:Speed>"
            }.orEmpty()
        } else {
            ""
        }
        val timeoutMillis = capability.timeout
        // Half the configured timeout, at least 1, or 200 when none is set. Example: timeout 1000
        // gives 500, and safetyStop is then min(200, 500) = 200; timeout 100 gives safetyStop 50.
        val durationMillis = timeoutMillis?.let { maxOf(it.toLong() / 2, 1L) } ?: 200L
        val safetyStop = minOf(200L, durationMillis)
        val timeoutXml = when {
            timeoutMillis == null -> ""
            else -> "<m:Timeout>${Duration.ofMillis(timeoutMillis.toLong())}</m:Timeout>"
        }
        val body = "<m:$motionTag>$spaceAttribute</m:$motionTag>" +
            "$speedXml$timeoutXml"
        sendProfileRequest(operation, body, true, arrivalProvider, safetyStop)
    }

    suspend fun stop() {
        // The PTZ stop runs only when no focus move is active and a PTZ URL exists; a profile
        // without a PTZ configuration sends nothing.
        if (!focusMoving && serviceUrl != null) {
            val capabilities = profile?.ptzConfiguration
            if (capabilities != null) {
                val liveState = state?.ptz
                // Without loaded capabilities, zoom is stopped unless hasZeroZoomMin holds for the
                // configuration, and pan/tilt is always stopped.
                val stopZoom = liveState?.zoomSupported ?: !hasZeroZoomMin(capabilities)
                val stopPanTilt = liveState?.panTiltSupported ?: true
                sendProfileRequest(
                    "Stop",
                    "<m:PanTilt>$stopPanTilt</m:PanTilt><m:Zoom>$stopZoom</m:Zoom>",
                    true,
                    timeout = 200,
                )
            }
        }
        // The imaging stop is the complement of the PTZ condition above, so a call takes at most
        // one of the two paths; it is sent only when the loaded imaging state has a focus range.
        if (focusMoving || serviceUrl == null) {
            val imaging = imagingServiceUrl?.takeIf { profile?.videoSourceToken != null }
            imaging?.let { state?.imaging }?.let { capability ->
                if (capability.absoluteFocus != null || capability.relativeFocus != null) {
                    sendImagingRequest("Stop", "", true)
                }
            }
        }
    }

    /**
     * At most 1024 presets are read; entries whose token is blank or longer than 256 characters
     * are dropped, and names are cut to 64 characters, with whitespace-only names stored as empty.
     */
    suspend fun loadPresets(): List<PtzPreset> = sendProfileRequest("GetPresets", "", false)
        .childNodes("Preset")
        .take(1024)
        .mapNotNull { preset ->
            preset.attributes["token"]
                ?.takeIf { it.isNotBlank() && it.length <= 256 }
                ?.let { token ->
                    PtzPreset(
                        token = token,
                        name = preset.childText("Name").take(64).ifBlank { "" },
                    )
                }
        }

    /**
     * Reads the current settings, the option ranges and, where supported, the focus move ranges,
     * then stores the combined state in state.imaging.
     */
    suspend fun loadOptions(): OnvifImagingState {
        val currentConfig = getImagingSettings()
        val moveFuture = sendImagingRequest("GetOptions", "", false)
            .childNodes("ImagingOptions")
            .firstOrNull()
            ?: throw OnvifException("摄像头没有返回图像设置范围")
        val moveResponse = try {
            // Devices without focus move support answer UNSUPPORTED; that becomes null, while any
            // other failure propagates.
            sendImagingRequest("GetMoveOptions", "", false)
        } catch (error: OnvifException) {
            if (error.kind != ErrorKind.UNSUPPORTED) throw error
            null
        }
        val definitions = PtzOptions.settings.mapNotNull { field ->
            val tokens = field.path.split('/')
            // A one-segment path is looked up directly under ImagingOptions; for a two-segment
            // path, the first segment must exist or the setting is skipped.
            val owner = when (tokens.size) {
                1 -> moveFuture
                else -> findNode(moveFuture, tokens.first()) ?: return@mapNotNull null
            }
            val constraints = owner.children.filter {
                it.name == tokens.last() && it.namespace == "http://www.onvif.org/ver10/schema"
            }
            if (constraints.isEmpty()) return@mapNotNull null
            // A parsable range makes the setting numeric; otherwise the text of every matching
            // element becomes an option list.
            val range = PtzOptions.parseRange(constraints.first())
            val options = if (range == null) {
                constraints.map { it.text.trim() }.filter { it.isNotBlank() }
            } else {
                emptyList()
            }
            // Numeric settings need a nonzero span and enum settings need at least two options. A
            // 0..0 range or a single option is dropped; with no range, range?.span() is null and
            // so counts as nonzero.
            if (range?.span() != 0.0 && (range != null || options.size >= 2)) {
                SettingSpec(field.path, field.label, range, options, field.extra)
            } else {
                null
            }
        }
        // Current values are keyed by the same path strings as the specs, with their text trimmed.
        val currentValues = PtzOptions.settings.mapNotNull { field ->
            findNode(currentConfig, field.path)?.text?.trim()
                ?.let { field.path to it }
        }.toMap()
        // A relative focus range is kept only if it has a positive span and includes 0; an
        // absolute range needs only a positive span.
        val relativeSpan = moveResponse
            ?.childNodes("Relative")
            ?.firstOrNull()
            ?.childNode("Distance")
            ?.let { PtzOptions.parseRange(it) }
            ?.takeIf { it.span() > 0.0 && it.contains(0.0) }
        val absoluteSpan = moveResponse
            ?.childNodes("Absolute")
            ?.firstOrNull()
            ?.childNode("Position")
            ?.let { PtzOptions.parseRange(it) }
            ?.takeIf { it.span() > 0.0 }
        val next = OnvifImagingState(
            ArrayList(definitions),
            currentValues,
            relativeSpan,
            absoluteSpan,
        )
        state = state?.copy(imaging = next)
        return next
    }

    suspend fun moveFocus(
        distance: Double,
        isRelative: Boolean,
        arrivalProvider: ValueProvider,
    ): OnvifImagingState {
        // Set before validation, so a rejected focus request still makes stop use the imaging
        // service.
        focusMoving = true
        val capability = state?.imaging ?: throw java.lang.IllegalStateException("Required value was null.")
        val range = checkNotNull(
            if (isRelative) capability.relativeFocus else capability.absoluteFocus,
        ) { "Required value was null." }
        // Distances outside the chosen range are rejected before anything is sent.
        if (!range.contains(distance)) {
            throw java.lang.IllegalArgumentException("对焦参数超出设备范围")
        }
        val (operation, valueTag) = if (isRelative) "Relative" to "Distance" else "Absolute" to "Position"
        val value = formatDouble(distance)
        val body = "<m:Focus><tt:$operation><tt:$valueTag>$value</tt:$valueTag>" +
            "</tt:$operation></m:Focus>"
        sendImagingRequest("Move", body, true, arrivalProvider)
        // Returns a freshly read state rather than a locally patched one.
        return loadOptions()
    }

    /**
     * Validates every update against the loaded specs, patches a fresh copy of the device settings
     * tree, checks min/max pairs, then saves with persistence requested.
     */
    suspend fun applySettings(
        updates: LinkedHashMap<String, String>,
        arrivalProvider: ValueProvider,
    ): OnvifImagingState {
        val nextConfig = getImagingSettings()
        val value = state?.imaging ?: throw java.lang.IllegalStateException("Required value was null.")
        val definitions = value.specs
        updates.forEach { (path, newValue) ->
            val definition = definitions.firstOrNull { it.path == path }
                ?: throw java.lang.IllegalStateException("图像设置不受支持")
            // Text that does not parse becomes NaN for the range test, so it is accepted only if
            // it exactly matches one of the listed options.
            val inRange = definition.range?.contains(newValue.toDoubleOrNull() ?: Double.NaN) == true
            require(inRange || newValue in definition.options) { "" }
            var cursor = nextConfig
            val tokens = path.split('/')
            for (token in tokens) {
                val namespace = "http://www.onvif.org/ver10/schema"
                // Walks the path one segment at a time and creates any missing element in the
                // schema namespace, so one call can set deeply nested values.
                cursor = cursor.children
                    .firstOrNull { it.name == token && it.namespace == namespace }
                    ?: SoapResponse(token, namespace, mapOf(), "tt").also { inserted ->
                        val order = when (cursor.name) {
                            "ImagingSettings" -> listOf(
                                "BacklightCompensation",
                                "Brightness",
                                "ColorSaturation",
                                "Contrast",
                                "Exposure",
                                "Focus",
                                "IrCutFilter",
                                "Sharpness",
                                "WideDynamicRange",
                                "WhiteBalance",
                                "Extension",
                            )
                            "Exposure" -> listOf(
                                "Mode",
                                "Priority",
                                "Window",
                                "MinExposureTime",
                                "MaxExposureTime",
                                "MinGain",
                                "MaxGain",
                                "MinIris",
                                "MaxIris",
                                "ExposureTime",
                                "Gain",
                                "Iris",
                            )
                            "WhiteBalance" -> listOf("Mode", "CrGain", "CbGain", "Extension")
                            "Focus" -> listOf("AutoFocusMode", "DefaultSpeed", "NearLimit", "FarLimit")
                            else -> listOf("Mode", "Level")
                        }
                        // New elements go before the first existing child ranked after them or
                        // absent from the order list. Example: inserting Contrast (rank 3) into
                        // Brightness, Exposure lands at index 1, before Exposure (rank 4).
                        val insertAt = cursor.children
                            .indexOfFirst { child -> order.indexOf(child.name) !in 0..order.indexOf(token) }
                            .takeIf { it >= 0 } ?: cursor.children.size
                        // orderedChildren mixes text and child nodes; this is the position of the
                        // following node in it, or its end when there is none.
                        val followingNode = cursor.children.getOrNull(insertAt)
                        val followingText = followingNode?.let { target ->
                            cursor.orderedChildren.indexOf(target).takeIf { it >= 0 }
                        } ?: cursor.orderedChildren.size
                        // An empty orderedChildren is first filled with the existing text and
                        // children, so that it matches children before the new node is added to
                        // both lists.
                        if (cursor.orderedChildren.isEmpty()) {
                            if (cursor.text.isNotEmpty()) cursor.orderedChildren += cursor.text
                            cursor.orderedChildren.addAll(cursor.children)
                        }
                        cursor.children.add(insertAt, inserted)
                        // The following node's position is looked up again after filling, so the
                        // new node sits before that same node in both lists.
                        cursor.orderedChildren.add(
                            followingNode?.let { target ->
                                cursor.orderedChildren.indexOf(target)
                            } ?: maxOf(followingText, cursor.orderedChildren.size),
                            inserted,
                        )
                    }
            }
            // The leaf's content is replaced entirely by the new value, discarding any earlier
            // text or children.
            cursor.text = newValue
            cursor.orderedChildren.clear()
            cursor.orderedChildren += newValue
        }
        // Pairs are checked after all updates have been applied, so a minimum and maximum changed
        // together are compared on their final values; an absent or non-numeric side skips the
        // check.
        listOf(
            "Exposure/MinExposureTime" to "Exposure/MaxExposureTime",
            "Exposure/MinGain" to "Exposure/MaxGain",
            "Exposure/MinIris" to "Exposure/MaxIris",
            "Focus/NearLimit" to "Focus/FarLimit",
        ).forEach { (minPath, maxPath) ->
            val minValue = findNode(nextConfig, minPath)?.text?.toDoubleOrNull()
            val maxValue = findNode(nextConfig, maxPath)?.text?.toDoubleOrNull()
            require(minValue == null || maxValue == null || minValue <= maxValue) {
                "图像设置的最小值不能大于最大值"
            }
        }
        // The whole ImagingSettings node is sent back, including values that were not changed.
        val settingsXml = serializeNode(nextConfig)
        val saveXml = settingsXml + "<m:ForcePersistence>true</m:ForcePersistence>"
        sendImagingRequest("SetImagingSettings", saveXml, true, arrivalProvider)
        return loadOptions()
    }

    /**
     * Needs connect to have set serviceUrl and profile; only the profile token is escaped here, so
     * callers must escape values placed in body.
     */
    suspend fun sendProfileRequest(
        operation: String,
        body: String,
        settle: Boolean,
        arrivalProvider: ValueProvider = ValueProvider { true },
        timeout: Long? = null,
    ): SoapResponse {
        val url = serviceUrl
        val requiredUrl = url ?: throw java.lang.IllegalStateException("Required value was null.")
        val currentProfile = profile
        val requiredProfile = currentProfile ?: throw java.lang.IllegalStateException("Required value was null.")
        val xml = "<m:ProfileToken>${AppUtils.escapeXml(requiredProfile.token)}</m:ProfileToken>"
        val escapedBody = xml + body
        return transport.sendRequest(
            requiredUrl,
            NS_PTZ,
            operation,
            escapedBody = escapedBody,
            settle = settle,
            arrivalProvider = arrivalProvider,
            timeout = timeout,
        )
    }

    /**
     * Needs the imaging URL and the profile's video source token; unlike sendProfileRequest, it
     * passes no timeout.
     */
    suspend fun sendImagingRequest(
        operation: String,
        body: String,
        settle: Boolean,
        arrivalProvider: ValueProvider = ValueProvider { true },
    ): SoapResponse {
        val url = imagingServiceUrl
        val requiredUrl = url ?: throw java.lang.IllegalStateException("Required value was null.")
        val currentProfile = profile
        val videoToken = currentProfile?.videoSourceToken
            ?: throw java.lang.IllegalStateException("Required value was null.")
        val xml = "<m:VideoSourceToken>${AppUtils.escapeXml(videoToken)}</m:VideoSourceToken>"
        val escapedBody = xml + body
        return transport.sendRequest(
            requiredUrl,
            "http://www.onvif.org/ver20/imaging/wsdl",
            operation,
            escapedBody = escapedBody,
            settle = settle,
            arrivalProvider = arrivalProvider,
        )
    }

    /**
     * Each call fetches a new tree, which is why applySettings can change the result freely.
     */
    suspend fun getImagingSettings(): SoapResponse {
        val firstConfiguration = sendImagingRequest("GetImagingSettings", "", false)
        return firstConfiguration.childNodes("ImagingSettings").firstOrNull()
            ?: throw OnvifException("摄像头没有返回图像设置")
    }

    companion object {
        /** A PTZ request on the linked profile with no body. */
        suspend fun callService(client: ImagingClient, operation: String): SoapResponse =
            client.sendProfileRequest(operation, "", false)

        /**
         * Turns an OnvifException into null and records its message unless the failure is
         * UNSUPPORTED; cancellation is rethrown so the coroutine still stops, and other exceptions
         * propagate.
         */
        suspend fun <T> executeSafely(
            result: Ref.ObjectRef<Any?>,
            requiredValue: suspend () -> T,
        ): T? = try {
            requiredValue()
        } catch (error: CancellationException) {
            throw error
        } catch (error: OnvifException) {
            if (error.kind != ErrorKind.UNSUPPORTED) result.element = error.message
            null
        }

        /**
         * Zero steps gives 0. Continuous spaces use 30% of max or min by direction, whatever the
         * step count; other spaces use 5% of the span per step. Example: range -1..1, steps 3
         * gives 0.3 and steps 25 gives 2.5, clamped to 1.0.
         */
        fun clampedStep(
            capability: SpaceConfig,
            steps: Int,
            range: FloatRange,
        ): Double {
            if (steps == 0) return 0.0
            val raw = if (capability.kind == SpaceKind.CONTINUOUS) {
                (if (steps > 0) range.max else range.min) * 0.3
            } else {
                range.span() * 0.05 * steps
            }
            return MathUtils.coerceInDouble(raw, range.min, range.max)
        }
    }
}
