// The rest of object MiscUtils: the members whose names are not joined yet. Each moves back into MiscUtils.kt
// once what it uses is in the build.
package app.core
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation3.scene.Scene

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle.State as LifecycleStage
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import androidx.media3.common.util.ParsableBitArray
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.util.Log
import android.view.inputmethod.ExtractedText
import java.util.Collections
import java.util.Locale
import java.util.RandomAccess
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
object MiscUtilsRest {
    /**
     * Runs ContentProviders.provide for owner and content inside a restart group, so the composer
     * can skip the call when owner is reported unchanged and can later re-run only this group. The
     * owner is compared by instance: 4 is recorded when changedInstance reports a difference and 2
     * when it does not, ORed over the caller's changedFlags.
     */
    @JvmStatic
    fun provideContent(owner: ContentOwner, content: ComposableContent, composer: GroupComposer, changedFlags: Int) {
        composer.startRestartGroup(-954926513)
        val dirty = (if (composer.changedInstance(owner)) 4 else 2) or changedFlags
        // The body runs when the force bit (bit 0) is set or the owner's slot does not read as
        // unchanged. Masking with 0x7e passes on only the parameter slots and drops bit 0.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            ContentProviders.provide(owner, content, composer, dirty and 0x7e)
        } else {
            composer.skipToGroupEnd()
        }
        // endRestartGroup gives a scope only when the body can be invalidated. The update block
        // then calls this wrapper again with the same owner and content and the caller's original
        // flags.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ContentRestart(owner, content, changedFlags, 1)
        }
    }

    /**
     * Paints a multi-paragraph layout by drawing each paragraph at the canvas origin and then
     * moving the canvas down by that paragraph's height, so the paragraphs stack top to bottom.
     * The translation is not undone. With heights 20 and 30, the second paragraph is drawn at y =
     * 20 and the canvas is left moved down by 50 for whatever draws next.
     */
    @JvmStatic
    fun paintParagraphs(
        layout: MultiParagraphLayout,
        canvas: androidx.compose.ui.graphics.Canvas,
        brush: FillBrush,
        alpha: Float,
        shadow: DropShadow,
        decoration: TextDecorationStyle,
        drawStyle: DrawStyleSpec
    ) {
        val infos = layout.paragraphInfos
        val size = infos.size
        // Paragraph infos are read by index in layout order. An empty list paints nothing and
        // leaves the canvas where it was.
        for (index in 0 until size) {
            val entry = infos[index] as ParagraphEntry
            entry.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
            canvas.translate(0.0f, entry.paragraph.height())
        }
    }

    /**
     * Walks a linked chain of queue segments from start to the first segment that is not removed
     * and whose id is at least id, creating missing segments on the way. It returns either that
     * segment or the closed sentinel, which the caller tells apart by identity. Example: starting
     * at segment 3 with no successors and asked for id 5, createNext builds segment 4 and then 5,
     * each linked by compare-and-set, and 5 is returned.
     */
    @JvmStatic
    fun findSegment(start: QueueSegment, id: Long, createNext: BinaryCallback): Any {
        var segment = start
        // Removed segments are passed over as well, so the returned segment can have an id above
        // the requested one when the exact segment is already removed.
        while (segment.id < id || segment.isRemoved()) {
            val next = LinkedNode.nextUpdater.get(segment)
            val closed = closedSentinel
            // Finding the closed sentinel in a next pointer ends the walk at once, and no segment
            // is created past it.
            if (next === closed) {
                return closed
            }
            var nextSegment = next as QueueSegment?
            if (nextSegment == null) {
                // A new segment always gets the id one past the current segment, so segments built
                // here keep consecutive ids along the chain.
                nextSegment = createNext.invoke(segment.id + 1L, segment) as QueueSegment
                var installed = false
                // Only the thread whose compare-and-set swaps null for its new segment links it; a
                // losing thread's segment is dropped unlinked. The loop repeats while next is
                // still null and ends with installed false once another thread's segment is
                // visible, and the continue below then reads that segment.
                do {
                    val updater = LinkedNode.nextUpdater
                    if (updater.compareAndSet(segment, null, nextSegment)) {
                        // The current segment can be marked removed while it still has no
                        // successor. Once a next pointer is in place, remove() is called on it.
                        if (segment.isRemoved()) {
                            segment.remove()
                        }
                        installed = true
                        break
                    }
                } while (updater.get(segment) == null)
                // another thread linked a segment first; read it again
                if (!installed) continue
            }
            // The while condition then checks the new segment's id and removed flag before it is
            // returned.
            segment = nextSegment
        }
        return segment
    }

    /**
     * Returns the shared flow itself when capacity is 0 or -3 and overflow is SUSPEND, and in that
     * case the context argument is not used. Any other combination, including a null overflow, is
     * wrapped in a FusedFlow that carries the context, capacity and overflow.
     */
    @JvmStatic
    fun wrapSharedFlow(
        flow: SharedFlowSource,
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow?
    ): Flow = if ((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) flow
    else FusedFlow(flow, context, capacity, onBufferOverflow)

    /**
     * Parses a string such as "Text/Plain; charset=utf-8" into a lower-cased type and subtype
     * ("text", "plain") and a flat array of parameter names and values in the order they appear
     * (["charset", "utf-8"]). Parameter names and values keep their case, and the result also
     * keeps the input string as given.
     */
    @JvmStatic
    fun parseMediaType(value: String): MediaTypeSpec {
        val typeSubtype = MediaTypeSpec.typeSubtypePattern.matcher(value)
        // lookingAt anchors only at the start: the type/subtype must open the string, and any text
        // after it is left to the parameter loop.
        if (!typeSubtype.lookingAt()) {
            throw IllegalArgumentException("No subtype found for: \"$value\"")
        }
        // Locale.US makes the lower-casing independent of the device locale.
        val locale = Locale.US
        val type = typeSubtype.group(1).lowercase(locale)
        val subtype = typeSubtype.group(2).lowercase(locale)
        val parameterNamesAndValues = ArrayList<String?>()
        val parameter = MediaTypeSpec.parameterPattern.matcher(value)
        var end = typeSubtype.end()
        // Each pass tries to match one parameter at offset end; region plus lookingAt anchors the
        // pattern there. After a match, end moves to the match's end, and the loop stops once end
        // reaches the length of the string.
        while (end < value.length) {
            parameter.region(end, value.length)
            if (parameter.lookingAt()) {
                val name = parameter.group(1)
                // A match with no name group adds nothing to the list and only moves end forward.
                if (name == null) {
                    end = parameter.end()
                    continue
                }
                // Groups 2 and 3 are two alternative forms of the value. When group 2 is absent,
                // the value is taken from group 3 unchanged.
                var parameterValue = parameter.group(2)
                if (parameterValue == null) {
                    parameterValue = parameter.group(3)
                } else if (parameterValue.startsWith("'", false) && parameterValue.endsWith("'", false) &&
                    parameterValue.length > 2
                ) {
                    // A group 2 value wrapped in single quotes with something inside loses the
                    // quotes, so "'utf-8'" becomes "utf-8". The two-character "''" is kept as
                    // written.
                    parameterValue = parameterValue.substring(1, parameterValue.length - 1)
                }
                // Names and values are added in pairs, so each even index holds a name and the
                // next odd index holds its value. That value is null when neither value group
                // matched.
                parameterNamesAndValues.add(name)
                parameterNamesAndValues.add(parameterValue)
                end = parameter.end()
                continue
            }
            // Any text at end that the parameter pattern cannot match fails the whole parse. The
            // message quotes the unparsed remainder and then the full input.
            val builder = StringBuilder("Parameter is not formatted correctly: \"")
            val rest = value.substring(end)
            val message = TextJoin.finishWith(builder.append(rest).append("\" for: \""), value, '"')
            throw IllegalArgumentException(message)
        }
        return MediaTypeSpec(value, type, subtype, parameterNamesAndValues.toTypedArray())
    }

    /**
     * A cloud printer counts as complete only when printerId, deviceId, vendor and model are all
     * present and not blank. A null vendor or model, or one made only of spaces, makes it
     * incomplete. Linking and migration below both check this first.
     */
    @JvmStatic
    fun isCloudPrinterComplete(printer: CloudPrinter): Boolean {
        if (!StringUtils.isBlank(printer.printerId) && !StringUtils.isBlank(printer.deviceId)) {
            val vendor = printer.vendor
            if (vendor != null && !StringUtils.isBlank(vendor)) {
                val model = printer.model
                if (model != null && !StringUtils.isBlank(model)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns true as soon as one cloud printer has a linked profile under findLinkedProfile's
     * rules. An empty cloud list returns false without looking at the profiles.
     */
    @JvmStatic
    fun anyCloudPrinterLinked(profiles: List<*>, cloudPrinters: List<*>): Boolean {
        if (cloudPrinters.isEmpty()) {
            return false
        }
        for (printer in cloudPrinters) {
            if (findLinkedProfile(profiles, printer as CloudPrinter) != null) {
                return true
            }
        }
        return false
    }

    /**
     * Decides whether a verified cloud printer can take over one local profile, returning null
     * unless every check passes. The printer must be complete; the binding must be BOUND to its
     * device; the endpoint must name the same device and printer; the endpoint URL must equal the
     * binding's built URL once trailing slashes are trimmed; and exactly one local profile must
     * point at the endpoint's local address. On success it returns the new list, the active id,
     * the kept local id, the removed ids and the replaced ids.
     */
    @JvmStatic
    fun migrateVerifiedPrinter(current: List<*>, activePrinterId: String, verified: VerificationResult): ProfileMigration? {
        val printer = verified.printer
        if (isCloudPrinterComplete(printer)) {
            val binding = verified.binding
            if (bindingStatus(binding) == BindingStatus.BOUND) {
                val deviceId = printer.deviceId
                if (binding.deviceId == deviceId) {
                    val endpoint = verified.endpoint
                    if (endpoint.deviceId.equals(deviceId)) {
                        val printerId = printer.printerId
                        if (endpoint.printerId.equals(printerId)) {
                            val endpointUrl = endpoint.url
                            if (StringUtils.trimEnd(endpointUrl, '/') == StringUtils.trimEnd(binding.buildUrl(), '/')) {
                                // local profiles that point at the verified endpoint
                                val candidates = ArrayList<Any?>()
                                for (item in current) {
                                    val profile = item as PrinterProfile
                                    var matches = false
                                    // A profile is a candidate only if it passes
                                    // matchesLocalProfile and both its address and the endpoint's
                                    // local URL parse with parseServerAddress to equal values. A
                                    // profile whose address does not parse is never a candidate.
                                    if (matchesLocalProfile(profile, printer)) {
                                        val address = parseServerAddress(profile.address)
                                        if (address != null) {
                                            val endpointAddress = parseServerAddress(endpoint.localUrl)
                                            if (endpointAddress != null) {
                                                matches = address.equals(endpointAddress)
                                            }
                                        }
                                    }
                                    if (matches) {
                                        candidates.add(item)
                                    }
                                }
                                // Zero candidates, or more than one, fall through to null and
                                // leave the profiles untouched.
                                if (candidates.size == 1) {
                                    val local = ListOps.single(candidates) as PrinterProfile
                                    // A conflict is any other profile already carrying this cloud
                                    // printer id or this device id; matching either one is enough.
                                    val conflicting = ArrayList<Any?>()
                                    for (item in current) {
                                        val other = item as PrinterProfile
                                        if (other.id != local.id &&
                                            (other.cloudPrinterId == printerId || other.cloudDeviceId == deviceId)
                                        ) {
                                            conflicting.add(item)
                                        }
                                    }
                                    // only plain cloud duplicates of this printer may be merged away
                                    var blocked = false
                                    // A conflict that is not an exact plain cloud duplicate blocks
                                    // the migration and leads to null. An exact duplicate has
                                    // CLOUD source, the same printer and device ids, is not
                                    // archived, and has the same vendor and model.
                                    for (item in conflicting) {
                                        val other = item as PrinterProfile
                                        if (!(other.source == PrinterSource.CLOUD && other.cloudPrinterId == printerId &&
                                                other.cloudDeviceId == deviceId && !other.archived &&
                                                other.vendor == printer.vendor && other.model == printer.model)
                                        ) {
                                            blocked = true
                                            break
                                        }
                                    }
                                    if (!blocked) {
                                        // Example: current [L, the local candidate; C, a cloud
                                        // duplicate] with active id C. Then removedIds is {C},
                                        // replacedIds is {C, L}, the list becomes [updated L] in
                                        // L's old place, and the active id moves to L. With some
                                        // third profile X active, the active id stays X.
                                        val removedIds = LinkedHashSet<Any?>()
                                        for (item in conflicting) {
                                            removedIds.add((item as PrinterProfile).id)
                                        }
                                        // replacedIds is the removed ids plus the local id. An
                                        // active id that was either the local profile or a removed
                                        // duplicate therefore ends up pointing at the updated
                                        // local profile.
                                        val replacedIds = SetOps.plus(removedIds, local.id)
                                        val trimmedUrl = StringUtils.trimEnd(endpointUrl, '/')
                                        val localSource = PrinterSource.LOCAL
                                        val model = printer.model
                                        // The copy keeps the local profile's id and position. It
                                        // gets the cloud printer's ids, vendor and model, false,
                                        // and the endpoint URL with trailing slashes trimmed.
                                        val updated = PrinterProfile.copy(
                                            local, null, null, printerId, deviceId, printer.vendor, model, false,
                                            trimmedUrl, 7
                                        )
                                        val profiles = ArrayList<Any?>()
                                        val localId = local.id
                                        // The list is rebuilt in its original order: the local
                                        // profile is replaced in place, profiles with removed ids
                                        // are dropped, and all others are kept as they are.
                                        for (item in current) {
                                            var profile: PrinterProfile? = item as PrinterProfile
                                            if (profile!!.id == localId) {
                                                profile = updated
                                            } else if (removedIds.contains(profile.id)) {
                                                profile = null
                                            }
                                            if (profile != null) {
                                                profiles.add(profile)
                                            }
                                        }
                                        val newActiveId = if (replacedIds.contains(activePrinterId)) localId else activePrinterId
                                        return ProfileMigration(profiles, newActiveId, local.id, removedIds, replacedIds)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Puts the handler in KeyInputElement's first slot and leaves the second null.
     * onPreviewKeyInput below fills the other slot instead, and that is the only difference
     * between the two.
     */
    @JvmStatic
    fun onKeyInput(modifier: Modifier, handler: UnaryCallback): Modifier {
        return modifier.then(KeyInputElement(handler, null))
    }

    @JvmStatic
    fun onPreviewKeyInput(modifier: Modifier, handler: UnaryCallback): Modifier {
        return modifier.then(KeyInputElement(null, handler))
    }

    /**
     * Reads an AC-3 or E-AC-3 sync frame header from data. It returns the MIME type, channel
     * count, sample rate, frame size in bytes, samples per frame and bitrate. The read position is
     * left wherever the last field read ends, inside the header.
     */
    @JvmStatic
    fun parseAudioFormat(data: ParsableBitArray): AudioFormat {
        val initialPosition = data.position
        // In both layouts the 5-bit stream id starts 40 bits into the frame, so it can be peeked
        // before the layout is known. Restoring the position then lets each branch parse from the
        // frame start.
        data.skipBits(40)
        // bsid above 10 marks an E-AC-3 frame
        val isEac3 = data.readBits(5) > 10
        data.setPosition(initialPosition)
        val channelCountByMode = channelCountByModeTable
        val sampleRates = sampleRateTable
        var streamType = -1
        val frameSize: Int
        val sampleCount: Int
        val channelCount: Int
        val mimeType: String?
        val sampleRate: Int
        val bitrate: Int
        // E-AC-3 branch: after the 16-bit sync word come a 2-bit stream type, a 3-bit substream id
        // and an 11-bit frame size field.
        if (isEac3) {
            data.skipBits(16)
            // Stream types 0 to 2 are kept. The value 3 leaves streamType at -1, which matches
            // none of the stream-type checks below.
            when (data.readBits(2)) {
                0 -> streamType = 0
                1 -> streamType = 1
                2 -> streamType = 2
            }
            data.skipBits(3)
            // The field counts 16-bit words less one, so a value of 767 gives (767 + 1) * 2 = 1536
            // bytes.
            frameSize = (data.readBits(11) + 1) * 2
            val sampleRateCode = data.readBits(2)
            val blocksCode: Int
            val audioBlocks: Int
            // Sample rate code 3 switches to halfSampleRateTable, indexed by the next 2 bits, and
            // such frames always carry 6 audio blocks. For any other code, the next 2 bits index
            // channelCountTable for the block count and the code indexes sampleRateTable.
            if (sampleRateCode == 3) {
                sampleRate = halfSampleRateTable[data.readBits(2)]
                blocksCode = 3
                audioBlocks = 6
            } else {
                blocksCode = data.readBits(2)
                audioBlocks = channelCountTable[blocksCode]
                sampleRate = sampleRates[sampleRateCode]
            }
            // Each audio block holds 256 samples, so 6 blocks give 1536 samples per frame.
            sampleCount = audioBlocks * 256
            // frameSize * 8 bits spread over audioBlocks * 256 / sampleRate seconds reduces to
            // frameSize * sampleRate / (audioBlocks * 32). With 1536 bytes, 6 blocks and a 48000
            // Hz table entry, that is 1536 * 48000 / 192 = 384000 bit/s.
            bitrate = frameSize * sampleRate / (audioBlocks * 32)
            val audioMode = data.readBits(3)
            val lfeOn = data.readBit()
            // The 3-bit audio mode indexes channelCountByModeTable, and one channel is added when
            // the LFE bit is set.
            channelCount = channelCountByMode[audioMode] + (if (lfeOn) 1 else 0)
            // From here the E-AC-3 branch only skips optional fields to reach the trailing
            // extension flag. Each readBit is the presence flag of the field skipped right after
            // it, and which fields exist depends on audio mode, LFE and stream type.
            data.skipBits(10)
            if (data.readBit()) data.skipBits(8)
            // Audio mode 0 carries two independent mono programs, so the dialogue level and the
            // optional compression value appear a second time.
            if (audioMode == 0) {
                data.skipBits(5)
                if (data.readBit()) data.skipBits(8)
            }
            // Only stream type 1 can carry the optional 16-bit field gated here.
            if (streamType == 1 && data.readBit()) data.skipBits(16)
            // Mixing metadata, present only when this flag is set. Its fields depend on the number
            // of front and surround channels encoded in the audio mode bits.
            if (data.readBit()) {
                if (audioMode > 2) data.skipBits(2)
                if ((audioMode and 1) != 0 && audioMode > 2) data.skipBits(6)
                if ((audioMode and 4) != 0) data.skipBits(6)
                if (lfeOn && data.readBit()) data.skipBits(5)
                if (streamType == 0) {
                    if (data.readBit()) data.skipBits(6)
                    if (audioMode == 0 && data.readBit()) data.skipBits(6)
                    if (data.readBit()) data.skipBits(6)
                    // The 2-bit mix-parameter code decides what follows: nothing for 0, 5 bits for
                    // 1, 12 bits for 2, and for 3 a variable block whose 5-bit size is read first.
                    val mixParamsCode = data.readBits(2)
                    if (mixParamsCode == 1) {
                        data.skipBits(5)
                    } else if (mixParamsCode == 2) {
                        data.skipBits(12)
                    } else if (mixParamsCode == 3) {
                        val mixDataSize = data.readBits(5)
                        if (data.readBit()) {
                            data.skipBits(5)
                            if (data.readBit()) data.skipBits(4)
                            if (data.readBit()) data.skipBits(4)
                            if (data.readBit()) data.skipBits(4)
                            if (data.readBit()) data.skipBits(4)
                            if (data.readBit()) data.skipBits(4)
                            if (data.readBit()) data.skipBits(4)
                            if (data.readBit()) data.skipBits(4)
                            if (data.readBit()) {
                                if (data.readBit()) data.skipBits(4)
                                if (data.readBit()) data.skipBits(4)
                            }
                        }
                        if (data.readBit()) {
                            data.skipBits(5)
                            if (data.readBit()) {
                                data.skipBits(7)
                                if (data.readBit()) data.skipBits(8)
                            }
                        }
                        // The variable block's size field plus 2 counts bytes, so a size of 3
                        // skips (3 + 2) * 8 = 40 bits. byteAlign then moves the position up to the
                        // next byte boundary.
                        data.skipBits((mixDataSize + 2) * 8)
                        data.byteAlign()
                    }
                    if (audioMode < 2) {
                        if (data.readBit()) data.skipBits(14)
                        if (audioMode == 0 && data.readBit()) data.skipBits(14)
                    }
                    // When this flag is set and the blocks code is 0, a single 5-bit field is
                    // skipped. For any other blocks code, every audio block has its own presence
                    // flag and field.
                    if (data.readBit()) {
                        if (blocksCode == 0) {
                            data.skipBits(5)
                        } else {
                            for (block in 0 until audioBlocks) {
                                if (data.readBit()) data.skipBits(5)
                            }
                        }
                    }
                }
            }
            // Informational metadata. Some of its parts depend on the audio mode and on whether
            // the sample rate code is below 3.
            if (data.readBit()) {
                data.skipBits(5)
                if (audioMode == 2) data.skipBits(4)
                if (audioMode >= 6) data.skipBits(2)
                if (data.readBit()) data.skipBits(8)
                if (audioMode == 0 && data.readBit()) data.skipBits(8)
                if (sampleRateCode < 3) data.skipBit()
            }
            if (streamType == 0 && blocksCode != 3) data.skipBit()
            if (streamType == 2 && (blocksCode == 3 || data.readBit())) data.skipBits(6)
            // The && chain stops at the first failing test: extension flag set, 6-bit length code
            // equal to 1, first extension byte equal to 1. Only when all three hold is the type
            // "audio/eac3-joc"; any earlier failure gives "audio/eac3" after fewer bits have been
            // read.
            mimeType = if (data.readBit() && data.readBits(6) == 1 && data.readBits(8) == 1) "audio/eac3-joc"
            else "audio/eac3"
        } else {
            // AC-3 branch: skips the 16-bit sync word and a 16-bit check word, then reads the
            // 2-bit sample rate code and the 6-bit frame size code.
            data.skipBits(32)
            val sampleRateCode = data.readBits(2)
            // Sample rate code 3 is reserved in AC-3, and such a frame gets a null MIME type.
            mimeType = if (sampleRateCode == 3) null else "audio/ac3"
            val frameSizeCode = data.readBits(6)
            // Each pair of consecutive frame size codes shares one bitrate. The code is halved to
            // index the kbps table and multiplied by 1000 for bit/s, so codes 20 and 21 both read
            // entry 10.
            bitrate = ac3BitrateTableKbps[frameSizeCode / 2] * 1000
            // getAc3FrameSize takes both codes because the frame's byte length depends on the
            // sample rate as well as on the size code.
            frameSize = getAc3FrameSize(sampleRateCode, frameSizeCode)
            // The 8 skipped bits are the 5-bit stream id and the 3-bit service mode.
            data.skipBits(8)
            val audioMode = data.readBits(3)
            // Optional 2-bit mix fields follow the audio mode: one when the mode is odd and not 1
            // (three front channels), one when bit 4 is set (surround present), and one when the
            // mode is 2.
            if ((audioMode and 1) != 0 && audioMode != 1) data.skipBits(2)
            if ((audioMode and 4) != 0) data.skipBits(2)
            if (audioMode == 2) data.skipBits(2)
            sampleRate = if (sampleRateCode < 3) sampleRates[sampleRateCode] else streamType
            val lfeOn = data.readBit()
            channelCount = channelCountByMode[audioMode] + (if (lfeOn) 1 else 0)
            // An AC-3 frame always has 6 blocks of 256 samples, 1536 in all.
            sampleCount = 1536
        }
        return AudioFormat(mimeType, channelCount, sampleRate, frameSize, sampleCount, bitrate)
    }

    /**
     * Finds the cloud profile that a complete cloud printer is linked to. The search runs only
     * when at least one local profile passes matchesLocalProfile for this printer. It then needs
     * exactly one non-archived CLOUD profile with the same printer id, device id, vendor and
     * model; none, or two or more, returns null.
     */
    @JvmStatic
    fun findLinkedProfile(profiles: List<*>, cloud: CloudPrinter): PrinterProfile? {
        if (!isCloudPrinterComplete(cloud)) {
            return null
        }
        if (profiles.isEmpty()) {
            return null
        }
        var hasLocalMatch = false
        for (item in profiles) {
            if (matchesLocalProfile(item as PrinterProfile, cloud)) {
                hasLocalMatch = true
                break
            }
        }
        if (!hasLocalMatch) {
            return null
        }
        // the cloud profile must be unique
        var match: PrinterProfile? = null
        var found = false
        for (item in profiles) {
            val profile = item as PrinterProfile
            if (profile.source != PrinterSource.CLOUD || profile.cloudPrinterId != cloud.printerId ||
                profile.cloudDeviceId != cloud.deviceId || profile.vendor != cloud.vendor ||
                profile.model != cloud.model || profile.archived
            ) {
                continue
            }
            // A second matching cloud profile ends the search with null rather than picking one of
            // them.
            if (found) {
                return null
            }
            found = true
            match = profile
        }
        return match
    }

    /**
     * Moves input past every chunk whose id is not chunkId, logging each skipped id, and returns
     * the header of the first chunk that matches.
     */
    @JvmStatic
    @Throws(HttpAuthException::class)
    fun skipToChunk(chunkId: Int, input: ExtractorInput, scratch: ParsableByteArray): WavChunkHeader {
        var header = WavChunkHeader.peek(input, scratch)
        var id = header.id
        while (id != chunkId) {
            Utils.warnWithValue("Ignoring unknown WAV chunk: ", id, "WavHeaderReader")
            val size = header.size
            // chunks are padded to an even size
            var bytesToSkip = 8L + size
            if (size % 2L != 0L) {
                bytesToSkip = 9L + size
            }
            // skipFully takes an int, so a skip above Int.MAX_VALUE bytes is rejected as a
            // malformed container instead of being cut to a wrong length.
            if (bytesToSkip > 2147483647L) {
                throw HttpAuthException.createForMalformedContainer("Chunk is too large (~2GB+) to skip; id: $id")
            }
            input.skipFully(bytesToSkip.toInt(), false)
            header = WavChunkHeader.peek(input, scratch)
            id = header.id
        }
        return header
    }

    /**
     * Builds ExtractedText holding the whole current text. startOffset 0 and a partial range
     * starting at -1 mark the report as the full text, not a partial change. Selection start and
     * end come from the value's range, and text with no newline is flagged as single line.
     */
    @JvmStatic
    fun toExtractedText(value: Selection): ExtractedText {
        val extractedText = ExtractedText()
        extractedText.text = value.content.text
        extractedText.startOffset = 0
        extractedText.partialEndOffset = value.content.text.length
        extractedText.partialStartOffset = -1
        extractedText.selectionStart = TextRange.start(value.range)
        extractedText.selectionEnd = TextRange.end(value.range)
        extractedText.flags = if (!StringUtils.containsChar(value.content.text, '\n')) ExtractedText.FLAG_SINGLE_LINE else 0
        return extractedText
    }

    /**
     * Works like provideContent, but compares both owner and content by instance, each in its own
     * slot (4 or 2 for owner, 32 or 16 for content). Each comparison is made only when the caller
     * has not already stated that slot in changedFlags. The update block replays the call with the
     * original flags.
     */
    @JvmStatic
    fun provideFieldContent(owner: FieldOwner, content: ComposableContent, composer: GroupComposer, changedFlags: Int) {
        composer.startRestartGroup(2080741862)
        var dirty: Int
        if ((changedFlags and 6) == 0) {
            dirty = (if (composer.changedInstance(owner)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        // A caller that already knows content's state passes it in the 0x30 bits, which skips the
        // changedInstance comparison.
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            ContentProviders.provideField(owner, content, composer, dirty and 0x7e)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = FieldContentRestart(owner, content, changedFlags, 1)
        }
    }

    /**
     * Emits a vertical lazy list for the given state, padding, arrangement, alignment, fling
     * tuning and overscroll, and calls content to fill the list scope. It remembers an item
     * provider derived from the latest content, the state and a tracked item range, scroll
     * semantics for the state, a coroutine scope and a measure policy. It then chains
     * remeasurement, semantics, beyond-bounds and scroll modifiers onto modifier and passes
     * everything to the lazy layout.
     */
    @JvmStatic
    fun lazyColumn(
        changedFlags: Int,
        changedFlags1: Int,
        flingTuning: FlingTuning,
        arrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
        alignment: androidx.compose.ui.Alignment.Horizontal,
        composer: GroupComposer,
        overscroll: OverscrollSpec,
        content: UnaryCallback,
        state: ListState,
        modifier: Modifier,
        contentPadding: PaddingSpec,
        userScrollEnabled: Boolean
    ) {
        composer.startRestartGroup(924924659)
        var dirty: Int
        // Each parameter owns a 3-bit slot in the flag words. When a slot's two low bits are zero
        // the caller left the comparison to this method, which records 4 (changed) or 2 (same)
        // shifted into the slot; state, for example, records 32 or 16.
        if ((changedFlags and 6) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(state)) 32 else 16)
        }
        if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
        }
        if ((changedFlags and 0xc00) == 0) {
            // The literal false and true are compared like parameters, so their slots read as
            // unchanged on later passes.
            dirty = dirty or (if (composer.changedBoolean(false)) 2048 else 1024)
        }
        if ((changedFlags and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(true)) 16384 else 8192)
        }
        if ((changedFlags and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(overscroll)) 131072 else 65536)
        }
        if ((changedFlags and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(userScrollEnabled)) 1048576 else 524288)
        }
        if ((changedFlags and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changed(flingTuning)) 8388608 else 4194304)
        }
        if ((changedFlags and 0x6000000) == 0) {
            // This slot is always marked as the same value, without any comparison.
            dirty = dirty or 0x2000000
        }
        if ((changedFlags and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changed(alignment)) 536870912 else 268435456)
        }
        // dirty1 holds the second group of slots. arrangement is compared, the next two slots are
        // fixed by the constant 0x1b0 without a comparison, and content is compared by instance.
        var dirty1 = (if ((changedFlags1 and 6) == 0) changedFlags1 or (if (composer.changed(arrangement)) 4 else 2)
        else changedFlags1) or 0x1b0
        if ((changedFlags1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (composer.changedInstance(content)) 2048 else 1024)
        }
        // The body is skipped only when the force bit is clear and every slot in both flag words
        // reads as unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
            composer.startDefaults()
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            // Clears slot bits 25 to 27 before the flags are shifted and reused below.
            val dirtyNoDefaults = dirty and 0x0e000000.inv()
            composer.endDefaults()
            val shifted3 = dirtyNoDefaults shr 3
            val stateBits = shifted3 and 0xe
            val contentBits = ((dirty1 shr 6) and 0x70) or stateBits
            val latestContent = StateHelpers.rememberLatest(content, composer)
            // The item provider chain is rebuilt only when state has changed, either as the caller
            // reported in its slot (value 4) or as found by comparing here. New content reaches
            // the derived states through the rememberLatest holder, not through a rebuild.
            val stateChanged = (((contentBits and 0xe) xor 6) > 4 && composer.changed(state)) || (contentBits and 6) == 4
            var rememberedProvider = composer.rememberedValue()
            val empty = ComposerKeys.EMPTY
            if (stateChanged || rememberedProvider === empty) {
                val itemRange = ItemRangeHolder()
                // Both ends of the tracked item range start at Int.MAX_VALUE.
                itemRange.first = IntCell(Int.MAX_VALUE)
                itemRange.last = IntCell(Int.MAX_VALUE)
                val valueType = ValueHolder::class.java
                val policy = IndexedLambda.structuralPolicy
                // Two derived states under the structural policy: the interval content from the
                // latest content, and the item provider from that content, the state and the item
                // range. The remembered value is a property reference to the provider state's
                // value getter.
                val intervalContent = StateHelpers.derived(IndexedStateLambda(latestContent, 14), policy)
                val itemProvider = StateHelpers.derived(IndexedTripleLambda(intervalContent, state, itemRange, 19), policy)
                rememberedProvider = PropertyRef(0, 1, valueType, itemProvider, "value", "getValue()Ljava/lang/Object;")
                composer.updateRememberedValue(rememberedProvider)
            }
            val itemProviderRef = rememberedProvider as ItemProviderRef
            val shifted9 = dirtyNoDefaults shr 9
            val semanticsBits = stateBits or (shifted9 and 0x70)
            val semanticsStateChanged =
                (((semanticsBits and 0xe) xor 6) > 4 && composer.changed(state)) || (semanticsBits and 6) == 4
            val semanticsChanged = ((((semanticsBits and 0x70) xor 0x30) > 32 && composer.changedBoolean(true)) ||
                (semanticsBits and 0x30) == 32) or semanticsStateChanged
            var rememberedSemantics = composer.rememberedValue()
            // The scroll semantics object is rebuilt when state or the literal true is found
            // changed.
            if (semanticsChanged || rememberedSemantics === empty) {
                rememberedSemantics = ListScrollSemantics(state)
                composer.updateRememberedValue(rememberedSemantics)
            }
            val semantics = rememberedSemantics as ScrollSemantics
            var rememberedScope = composer.rememberedValue()
            // The coroutine scope is created once and kept across recompositions of this list.
            if (rememberedScope === empty) {
                rememberedScope = Effects.createScope(composer)
                composer.updateRememberedValue(rememberedScope)
            }
            val coroutineScope = rememberedScope as CoroutineScopeHandle
            val density = composer.consume(Locals.density) as DensityInfo
            // The scroll effect is null when the effectsDisabled local is true; otherwise it is
            // the default instance.
            val scrollEffect: ScrollEffect? =
                if (!(composer.consume(Locals.effectsDisabled) as Boolean)) DefaultEffects.instance else null
            val shifted18 = dirty1 shl 18
            // Shifts the slots of both flag words into one layout, so each key of the measure
            // policy is checked at a fixed bit position below.
            val policyFlags = (dirtyNoDefaults and 0xfff0) or (shifted9 and 0x380000) or (shifted18 and 0x1c00000) or
                (shifted18 and 0xe000000) or ((dirty1 shl 27) and 0x70000000)
            val policyChanged =
                ((((policyFlags and 0x70) xor 0x30) > 32 && composer.changed(state)) || (policyFlags and 0x30) == 32) or
                    ((((policyFlags and 0x380) xor 0x180) > 256 && composer.changed(contentPadding)) ||
                        (policyFlags and 0x180) == 256) or
                    ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.changedBoolean(false)) ||
                        (policyFlags and 0xc00) == 2048) or
                    ((((policyFlags and 0xe000) xor 0x6000) > 16384 && composer.changedBoolean(true)) ||
                        (policyFlags and 0x6000) == 16384) or
                    composer.changedInt(0) or
                    ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.changed(alignment)) ||
                        (policyFlags and 0x180000) == 1048576) or
                    ((((policyFlags and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(null)))
            val anyChanged = ((((policyFlags and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(null))) or
                policyChanged or
                ((((policyFlags and 0x70000000) xor 0x30000000) > 536870912 && composer.changed(arrangement)) ||
                    (policyFlags and 0x30000000) == 536870912) or
                composer.changed(density) or composer.changed(scrollEffect)
            var rememberedPolicy = composer.rememberedValue()
            // The measure policy is rebuilt when state, padding, the fixed booleans, alignment,
            // arrangement, density or the scroll effect changes. It captures the remembered
            // provider and coroutine scope.
            if (anyChanged || rememberedPolicy === empty) {
                val measurePolicy = ListMeasurePolicy(
                    state, contentPadding, itemProviderRef, arrangement, coroutineScope, density, scrollEffect, alignment
                )
                composer.updateRememberedValue(measurePolicy)
                rememberedPolicy = measurePolicy
            }
            val measurePolicy = rememberedPolicy as ListMeasurePolicy
            val axis = Axis.Vertical
            val beyondBoundsModifier: Modifier
            // With user scrolling off, no beyond-bounds state is created and the modifier stays
            // empty. The two replace groups keep the branches apart in the composer's slots.
            if (userScrollEnabled) {
                composer.startReplaceGroup(-2077147368)
                val beyondBoundsChanged =
                    !((((shifted3 and 0xe) xor 6) <= 4 || !composer.changed(state)) && (shifted3 and 6) != 4) or
                        composer.changedInt(0)
                var rememberedBeyondBounds = composer.rememberedValue()
                if (beyondBoundsChanged || rememberedBeyondBounds === empty) {
                    rememberedBeyondBounds = ListBeyondBoundsState(state)
                    composer.updateRememberedValue(rememberedBeyondBounds)
                }
                beyondBoundsModifier = ModifierOps.withBeyondBounds(
                    rememberedBeyondBounds as ListBeyondBoundsState, state.beyondBoundsInfo, axis
                )
                composer.endReplaceGroup(false)
            } else {
                composer.startReplaceGroup(-2076718545)
                composer.endReplaceGroup(false)
                beyondBoundsModifier = Modifier
            }
            // Modifier order: caller's modifier, remeasurement, await-layout, list semantics,
            // beyond-bounds, item animator, then scrollable with the state's interaction source.
            // The lazy layout receives the provider, this chain, the prefetch state and the
            // measure policy.
            LazyLayouts.layout(
                itemProviderRef,
                ScrollModifiers.scrollable(
                    SemanticsModifiers.listSemantics(
                        modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                        itemProviderRef, semantics, axis, userScrollEnabled
                    ).then(beyondBoundsModifier).then(state.itemAnimator.modifier),
                    state, axis, flingTuning, userScrollEnabled, overscroll, state.interactionSource
                ),
                state.prefetchState, measurePolicy, composer, 0
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block replays the call with every argument as given, including both
            // original flag words.
            scope.updateBlock = LazyColumnRestart(
                modifier, state, contentPadding, overscroll, userScrollEnabled, flingTuning, alignment, arrangement,
                content, changedFlags, changedFlags1
            )
        }
    }

    /**
     * Builds a SharedEventFlow from replay, extra capacity and overflow. Bit 2 of defaultsMask
     * sets extra capacity to 0 and bit 4 sets overflow to SUSPEND before the checks.
     */
    @JvmStatic
    fun createSharedFlow(extraBufferCapacity: Int, defaultsMask: Int, onBufferOverflow: BufferOverflow?): SharedEventFlow {
        var extra = extraBufferCapacity
        var overflow = onBufferOverflow
        val replay: Int
        if ((defaultsMask and 1) != 0) {
            replay = 0
        } else {
            replay = 1
        }
        if ((defaultsMask and 2) != 0) {
            extra = 0
        }
        if ((defaultsMask and 4) != 0) {
            overflow = BufferOverflow.SUSPEND
        }
        // Neither count may be negative. An overflow other than SUSPEND also needs some buffer,
        // because with replay 0 and extra 0 there is nothing to drop; for example, replay 0, extra
        // 0 and DROP_OLDEST throws.
        if (replay < 0) {
            throw IllegalArgumentException(Utils.joinWithInt("replay cannot be negative, but was ", replay))
        }
        if (extra < 0) {
            throw IllegalArgumentException(Utils.joinWithInt("extraBufferCapacity cannot be negative, but was ", extra))
        }
        if (replay <= 0 && extra <= 0 && overflow != BufferOverflow.SUSPEND) {
            throw IllegalArgumentException(
                "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $overflow"
            )
        }
        val total = extra + replay
        // The sum can wrap negative on int overflow, such as extra Int.MAX_VALUE plus replay 1.
        // That case is clamped to Int.MAX_VALUE.
        val bufferCapacity = if (total < 0) Int.MAX_VALUE else total
        return SharedEventFlow(replay, bufferCapacity, overflow)
    }

    /**
     * Shows a non-empty list of nav entries as scenes. The entries get a state decorator and a
     * transition decorator. The scene strategies turn the decorated entries into the current scene
     * and the chain of earlier scenes. A back-event state follows gestures, a back handler is
     * enabled while the current scene has earlier entries, and sceneContent renders and animates
     * the result.
     */
    @JvmStatic
    fun navDisplay(
        entries: ArrayList<*>,
        modifier: Modifier,
        contentAlignment: androidx.compose.ui.Alignment,
        sceneStrategies: List<*>,
        fallbackStrategy: SceneStrategySpec,
        transitionSpec: TransitionLambda,
        popTransitionSpec: TransitionLambda,
        predictivePopTransitionSpec: PopTransitionLambda,
        onBack: NullaryCallback,
        composer: GroupComposer,
        changedFlags: Int,
        changedFlags1: Int
    ) {
        composer.startRestartGroup(-1914095277)
        var dirty: Int
        if ((changedFlags and 6) == 0) {
            dirty = (if (composer.changedInstance(entries)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(contentAlignment)) 256 else 128)
        }
        if ((changedFlags and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(sceneStrategies)) 2048 else 1024)
        }
        if ((changedFlags and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(fallbackStrategy)) 16384 else 8192)
        }
        if ((changedFlags and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(null)) 131072 else 65536)
        }
        if ((changedFlags and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedInstance(null)) 1048576 else 524288)
        }
        if ((changedFlags and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedInstance(transitionSpec)) 8388608 else 4194304)
        }
        if ((changedFlags and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(popTransitionSpec)) 67108864 else 33554432)
        }
        // predictivePopTransitionSpec takes the last slot of the first flag word; onBack opens
        // dirty1.
        val dirtyAll = if ((changedFlags and 0x30000000) == 0)
            dirty or (if (composer.changedInstance(predictivePopTransitionSpec)) 536870912 else 268435456)
        else dirty
        val dirty1: Int
        if ((changedFlags1 and 6) == 0) {
            dirty1 = changedFlags1 or (if (composer.changedInstance(onBack)) 4 else 2)
        } else {
            dirty1 = changedFlags1
        }
        if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
            composer.startDefaults()
            val defaultStrategy = SceneStrategySpec.DEFAULT
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            // An empty entry list throws after the defaults are read and before anything is
            // remembered.
            if (entries.isEmpty()) {
                throw IllegalArgumentException("NavDisplay entries cannot be empty")
            }
            val shifted6 = dirtyAll shr 6
            val entryFlags = (shifted6 and 0x380) or ((dirtyAll and 0xe) or (shifted6 and 0x70)) or
                (shifted6 and 0x1c00) or ((dirty1 shl 12) and 0xe000)
            StateHelpers.rememberLatest(onBack, composer)
            val empty = ComposerKeys.EMPTY
            composer.startReplaceGroup(-984503628)
            composer.endReplaceGroup(false)
            val sceneLocal = SceneLocals.current
            var rememberedDecorator = composer.rememberedValue()
            // The state decorator and its StateMap are created once for this group and never
            // replaced, so they are kept when the entry list changes.
            if (rememberedDecorator === empty) {
                val stateMap = StateMap()
                val keyLambda = IndexedMapLambda(29, stateMap)
                val decoratorContent = ContentLambda(5, stateMap)
                val decoratorBody = ComposableContent(decoratorContent, true, -1714993007)
                rememberedDecorator = StateHolderDecorator(keyLambda, decoratorBody)
                composer.updateRememberedValue(rememberedDecorator)
            }
            val stateDecorator = rememberedDecorator as StateHolderDecorator
            val latestEntries = StateHelpers.rememberLatest(entries, composer)
            val entryContent = Composables.rememberContent(1077673004, EntryContentLambda(latestEntries, 0), composer)
            val entryTransition = TransitionLambda(4)
            // listOfNonNull drops the leading null, so the entries get two decorators: the state
            // decorator, then one built from the transition lambda and the remembered entry
            // content.
            val decoratedEntries = EntryDecoration.decorate(
                entries,
                ListBuilders.listOfNonNull(
                    arrayOf<NavEntryDecorator?>(null, stateDecorator, NavEntryDecorator(entryTransition, entryContent))
                ),
                composer, entryFlags and 0xe
            )
            // Scenes are resolved again only when the strategies (compared as a copied list) or
            // the decorated entries change.
            val scenesChanged = composer.changed(ListOps.toList(sceneStrategies)) or composer.changed(decoratedEntries)
            var rememberedScenes = composer.rememberedValue()
            if (scenesChanged || rememberedScenes === empty) {
                val sceneKey = SceneKeyLambda(22)
                // scenes holds only the one resolved scene. overlayScenes therefore comes out
                // empty, and the first and last scene are both the current one.
                val scenes = ListBuilders.mutableListOfAll(
                    arrayOf<Scene?>(SceneResolver.resolve(sceneKey, decoratedEntries, sceneStrategies, fallbackStrategy))
                )
                ListOps.last(scenes)
                val overlaid = ListOps.dropLastItem(scenes)
                val overlayScenes = ArrayList<Any?>(overlaid.size)
                val overlaidCount = overlaid.size
                for (index in 0 until overlaidCount) {
                    overlayScenes.add(overlaid[index] as OverlayDisplayScene)
                }
                val currentScene = ListOps.last(scenes) as Scene
                val previousScenes = ListBuilders.mutableListOfAll(arrayOf<Scene?>(ListOps.first(scenes) as Scene))
                // resolve earlier scenes until no previous entries remain
                var previousEntries: List<*>?
                do {
                    // Each pass resolves the entries that come before the first known scene and
                    // puts the resulting scene in front, stopping when a scene reports no earlier
                    // entries. Example, with one entry per scene and entries [A, B, C]: C reports
                    // [A, B], which resolves to B reporting [A], then to A reporting none. The
                    // list [A, B, C] then loses C, leaving [A, B].
                    val firstScene = ListOps.firstOrNull(previousScenes) as Scene?
                    if (firstScene != null) {
                        previousEntries = firstScene.previousEntries()
                    } else {
                        previousEntries = null
                    }
                    if (previousEntries != null && !previousEntries.isEmpty()) {
                        previousScenes.add(0, SceneResolver.resolve(sceneKey, previousEntries, sceneStrategies, fallbackStrategy))
                    }
                } while (previousEntries != null && !previousEntries.isEmpty())
                // The current scene was the loop's seed, so removing it leaves only the earlier
                // scenes, oldest first.
                previousScenes.remove(currentScene)
                val snapshot = SceneState(decoratedEntries, overlayScenes, currentScene, previousScenes)
                composer.updateRememberedValue(snapshot)
                rememberedScenes = snapshot
            }
            val sceneSnapshot = rememberedScenes as SceneState
            val currentScene = sceneSnapshot.currentScene
            val currentInfo = SceneInfo(currentScene)
            val previousScenes = sceneSnapshot.previousScenes
            val previousCount = Sizes.sizeOrDefault(previousScenes, 10)
            val previousInfos = ArrayList<Any?>(previousCount)
            for (scene in previousScenes) {
                previousInfos.add(SceneInfo(scene as Scene))
            }
            var rememberedBackState = composer.rememberedValue()
            if (rememberedBackState === empty) {
                // The back-event state is created once with the first scene infos. Later infos
                // reach it through the remembered updater run by sideEffect, not by creating it
                // again.
                rememberedBackState = BackEventState(currentInfo, previousInfos, defaultStrategy)
                composer.updateRememberedValue(rememberedBackState)
            }
            val backState = rememberedBackState as BackEventState
            val backInfoChanged = composer.changedInstance(currentInfo) or composer.changedInstance(previousInfos) or
                composer.changedInstance(defaultStrategy)
            var rememberedUpdater = composer.rememberedValue()
            if (backInfoChanged || rememberedUpdater === empty) {
                rememberedUpdater = IndexedQuadLambda(backState, currentInfo, previousInfos, defaultStrategy, 18)
                composer.updateRememberedValue(rememberedUpdater)
            }
            Effects.sideEffect(rememberedUpdater as NullaryCallback, composer)
            // Back handling is enabled only when the current scene reports earlier entries, so
            // with a single entry this handler does not take the back event.
            val hasPrevious = !currentScene.previousEntries().isEmpty()
            // The back callback is rebuilt when entries, the current scene or onBack change.
            // (dirty1 and 0xe) == 4 means the caller reported onBack as changed.
            val onBackChanged = composer.changedInstance(entries) or composer.changed(currentScene) or ((dirty1 and 0xe) == 4)
            var rememberedOnBack = composer.rememberedValue()
            if (onBackChanged || rememberedOnBack === empty) {
                rememberedOnBack = IndexedTripleLambda(entries, currentScene, onBack, 25)
                composer.updateRememberedValue(rememberedOnBack)
            }
            BackHandlers.handle(backState, hasPrevious, null, rememberedOnBack as NullaryCallback, composer, 0)
            // The shifts move the modifier, alignment and transition slots from this method's
            // layout into sceneContent's, where snapshot and back state hold the first two slots.
            sceneContent(
                sceneSnapshot, backState, modifier, contentAlignment, transitionSpec, popTransitionSpec,
                predictivePopTransitionSpec, composer,
                ((dirtyAll shl 3) and 0x1f80) or (shifted6 and 0xe000) or (shifted6 and 0x70000) or
                    (shifted6 and 0x380000) or (shifted6 and 0x1c00000)
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = NavDisplayRestart(
                entries, modifier, contentAlignment, sceneStrategies, fallbackStrategy, transitionSpec,
                popTransitionSpec, predictivePopTransitionSpec, onBack, changedFlags, changedFlags1
            )
        }
    }

    /**
     * Back-stack form of navDisplay: every key on backStack becomes a nav entry through
     * entryProvider, and the decorated entries are passed on. Arguments left to their defaults
     * become top-start alignment, one saveable-state decorator, a single-pane strategy, the
     * default fallback strategy and three default transition lambdas.
     */
    @JvmStatic
    fun navDisplayBackStack(
        backStack: List<*>,
        modifier: Modifier,
        contentAlignment: androidx.compose.ui.Alignment,
        onBack: NullaryCallback,
        entryDecorators: List<*>,
        sceneStrategies: List<*>,
        fallbackStrategy: SceneStrategySpec,
        transitionSpec: TransitionLambda,
        popTransitionSpec: TransitionLambda,
        predictivePopTransitionSpec: PopTransitionLambda,
        entryProvider: EntryProvider,
        composer: GroupComposer,
        changedFlags: Int
    ) {
        composer.startRestartGroup(1398581072)
        // Only backStack, modifier, onBack and entryProvider are compared here. The remaining
        // slots are filled by constants, with no comparison.
        val dirty = changedFlags or (if (composer.changedInstance(backStack)) 4 else 2) or
            (if (composer.changed(modifier)) 32 else 16) or 0x180 or
            (if (composer.changedInstance(onBack)) 2048 else 1024) or 0x16d92000
        val dirty1 = (if (composer.changedInstance(entryProvider)) 256 else 128) or 0x12
        val resolvedDecorators: List<*>
        val resolvedAlignment: androidx.compose.ui.Alignment
        val resolvedStrategies: List<*>
        val resolvedFallback: SceneStrategySpec
        val resolvedTransition: TransitionLambda
        val resolvedPopTransition: TransitionLambda
        val resolvedPredictive: PopTransitionLambda
        if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146)) {
            composer.startDefaults()
            val empty = ComposerKeys.EMPTY
            val defaultsDirty: Int
            // When defaults are still valid on recomposition, the values passed in are reused.
            // Otherwise the defaults are built, and the decorator is remembered against its
            // saveable holder.
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                defaultsDirty = dirty and 0x7007e000.inv()
                resolvedAlignment = contentAlignment
                resolvedDecorators = entryDecorators
                resolvedStrategies = sceneStrategies
                resolvedFallback = fallbackStrategy
                resolvedTransition = transitionSpec
                resolvedPopTransition = popTransitionSpec
                resolvedPredictive = predictivePopTransitionSpec
            } else {
                resolvedAlignment = Alignments.topStart
                val holder = SaveableHolders.remember(composer)
                val holderChanged = composer.changed(holder)
                var rememberedDecorator = composer.rememberedValue()
                if (holderChanged || rememberedDecorator === empty) {
                    val holderLambda = HolderLambda(holder, 1)
                    val decoratorContent = ContentLambda(4, holder)
                    val decoratorBody = ComposableContent(decoratorContent, true, -1320822745)
                    rememberedDecorator = SaveableEntryDecorator(holderLambda, decoratorBody)
                    composer.updateRememberedValue(rememberedDecorator)
                }
                resolvedDecorators = SingleLists.of(rememberedDecorator as SaveableEntryDecorator)
                resolvedStrategies = SingleLists.of(SinglePaneStrategy())
                resolvedFallback = SceneStrategySpec.DEFAULT
                resolvedTransition = TransitionLambda(2)
                defaultsDirty = dirty and 0x7007e000.inv()
                resolvedPopTransition = TransitionLambda(3)
                resolvedPredictive = PopTransitionLambda(22)
            }
            composer.endDefaults()
            // An empty back stack throws before any entry is provided.
            if (backStack.isEmpty()) {
                throw IllegalArgumentException("NavDisplay backstack cannot be empty")
            }
            val shifted9 = defaultsDirty shr 9
            val backStackChanged = composer.changed(ListOps.toList(backStack))
            var rememberedEntries = composer.rememberedValue()
            // Entries are provided again only when the back stack's contents change. A
            // RandomAccess list is read by index and any other list by iterating it, with the same
            // result.
            if (backStackChanged || rememberedEntries === empty) {
                val navEntries: ArrayList<Any?>
                if (backStack is RandomAccess) {
                    val size = backStack.size
                    navEntries = ArrayList(size)
                    val count = backStack.size
                    for (index in 0 until count) {
                        navEntries.add(entryProvider.provide(backStack[index]) as NavEntryItem)
                    }
                } else {
                    val capacity = Sizes.sizeOrDefault(backStack, 10)
                    navEntries = ArrayList(capacity)
                    for (key in backStack) {
                        navEntries.add(entryProvider.provide(key) as NavEntryItem)
                    }
                }
                rememberedEntries = navEntries
                composer.updateRememberedValue(rememberedEntries)
            }
            // navDisplay receives the entries already decorated here, and adds its own state and
            // transition decorators on top.
            navDisplay(
                EntryDecoration.decorate(rememberedEntries as List<*>, resolvedDecorators, composer, 0),
                modifier, resolvedAlignment, resolvedStrategies, resolvedFallback, resolvedTransition,
                resolvedPopTransition, resolvedPredictive, onBack, composer,
                (defaultsDirty and 0x3f0) or 0x1b6000, shifted9 and 0xe
            )
        } else {
            composer.skipToGroupEnd()
            resolvedAlignment = contentAlignment
            resolvedDecorators = entryDecorators
            resolvedStrategies = sceneStrategies
            resolvedFallback = fallbackStrategy
            resolvedTransition = transitionSpec
            resolvedPopTransition = popTransitionSpec
            resolvedPredictive = predictivePopTransitionSpec
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = NavDisplayBackStackRestart(
                backStack, modifier, resolvedAlignment, onBack, resolvedDecorators, resolvedStrategies,
                resolvedFallback, resolvedTransition, resolvedPopTransition, resolvedPredictive, entryProvider,
                changedFlags
            )
        }
    }

    /**
     * Renders the scene snapshot with animated transitions. It keeps a transition between scenes
     * and works out whether a change is a push, a pop or a predictive back gesture. It gives each
     * scene a z-index so the incoming one draws above or below, and works out which entry keys
     * each scene must hide while several are on screen. It also launches the effects that seek or
     * animate the transition and clear finished scenes.
     */
    @JvmStatic
    fun sceneContent(
        snapshot: SceneState,
        backState: BackEventState,
        modifier: Modifier,
        contentAlignment: androidx.compose.ui.Alignment,
        transitionSpec: TransitionLambda,
        popTransitionSpec: TransitionLambda,
        predictivePopTransitionSpec: PopTransitionLambda,
        composer: GroupComposer,
        changedFlags: Int
    ) {
        composer.startRestartGroup(-303833701)
        var dirty: Int
        if ((changedFlags and 6) == 0) {
            dirty = (if (composer.changed(snapshot)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(backState)) 32 else 16)
        }
        if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        if ((changedFlags and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
        }
        if ((changedFlags and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(null)) 16384 else 8192)
        }
        if ((changedFlags and 0x30000) == 0) {
            dirty = dirty or (if (composer.changedInstance(transitionSpec)) 131072 else 65536)
        }
        if ((changedFlags and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedInstance(popTransitionSpec)) 1048576 else 524288)
        }
        if ((changedFlags and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedInstance(predictivePopTransitionSpec)) 8388608 else 4194304)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
            composer.startDefaults()
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            var rememberedTransitionState = composer.rememberedValue()
            val empty = ComposerKeys.EMPTY
            val currentScene = snapshot.currentScene
            // The transition state is created once with the first current scene. Later scenes
            // reach it through the seek and animate effects.
            if (rememberedTransitionState === empty) {
                rememberedTransitionState = SceneTransitionState(currentScene)
                composer.updateRememberedValue(rememberedTransitionState)
            }
            val transitionState = rememberedTransitionState as SceneTransitionState
            val transition = Transitions.remember(transitionState, "scene", composer, 56)
            val shownChanged = composer.changed(transition.current.currentValue() as Scene)
            var rememberedEntries = composer.rememberedValue()
            val entries = snapshot.entries
            // The settled entries are copied from the snapshot only when the shown scene changes,
            // so during an animation they still describe the stack shown before it.
            if (shownChanged || rememberedEntries === empty) {
                rememberedEntries = ListOps.toList(entries)
                composer.updateRememberedValue(rememberedEntries)
            }
            val settledEntries = rememberedEntries as List<*>
            val previousScene = ListOps.lastOrNull(snapshot.previousScenes) as Scene?
            val backValue = backState.transitionState.getValue() as BackTransitionState
            val inProgress = backValue is BackInProgress
            val isPredictivePop: Boolean
            // A predictive pop needs both a gesture in progress and a previous scene to reveal.
            // Without a previous scene, an in-progress gesture takes the same path as no gesture.
            if (inProgress && previousScene != null) {
                isPredictivePop = true
            } else {
                isPredictivePop = false
            }
            val isIdle = backValue is BackIdle
            val progress: Float
            // When idle, progress is 0 and the swipe edge is 2. Progress feeds the seek effect and
            // the swipe edge feeds the content transform.
            if (isIdle) {
                progress = 0.0f
            } else {
                // The back state must be idle or in progress; any other value throws.
                if (!inProgress) {
                    throw NoWhenBranchMatchedException()
                }
                progress = (backValue as BackInProgress).event.progress
            }
            val swipeEdge: Int
            if (isIdle) {
                swipeEdge = 2
            } else {
                if (!inProgress) {
                    throw NoWhenBranchMatchedException()
                }
                swipeEdge = (backValue as BackInProgress).event.swipeEdge
            }
            val settledKeys = ArrayList<Any?>(Sizes.sizeOrDefault(settledEntries, 10))
            for (entry in settledEntries) {
                settledKeys.add((entry as NavEntryItem).contentKey)
            }
            val currentKeys = ArrayList<Any?>(Sizes.sizeOrDefault(entries, 10))
            for (entry in entries) {
                currentKeys.add((entry as NavEntryItem).contentKey)
            }
            // a pop keeps the current keys as a shorter prefix of the settled ones
            var isPop = false
            // A change counts as a pop when the first keys are equal, the current keys match the
            // settled keys index by index, and the current list is shorter. Settled [A, B, C] with
            // current [A, B] is a pop. [A, D] differs at index 1 and [A, B, C, D] is longer, so
            // neither of those is a pop.
            if (ListOps.first(settledKeys) == ListOps.first(currentKeys) && currentKeys.size <= settledKeys.size) {
                val iterator = ListBuilders.indices(currentKeys).iterator() as IntRangeIterator
                var mismatch: Int? = null
                while (iterator.hasMore) {
                    val index = (iterator.next() as Number).toInt()
                    if (currentKeys[index] != settledKeys[index]) {
                        mismatch = index
                        break
                    }
                }
                if (mismatch == null && currentKeys.size != settledKeys.size) {
                    isPop = true
                }
            }
            var rememberedScenes = composer.rememberedValue()
            if (rememberedScenes === empty) {
                rememberedScenes = StateMap()
                composer.updateRememberedValue(rememberedScenes)
            }
            val scenesByKey = rememberedScenes as StateMap
            var rememberedZIndices = composer.rememberedValue()
            if (rememberedZIndices === empty) {
                val emptyMarker = FloatMaps.emptyMarker
                rememberedZIndices = FloatKeyMap(6)
                composer.updateRememberedValue(rememberedZIndices)
            }
            val zIndices = rememberedZIndices as FloatKeyMap
            val current = transition.current
            val currentKey = SceneKey(current.currentValue() as Scene)
            val target = transition.target
            val targetKey = SceneKey(target.getValue() as Scene)
            // The current scene's z-index is looked up by key. It defaults to 0, which is stored
            // the first time the key is seen.
            val currentIndex = zIndices.findIndex(currentKey)
            val currentZIndex: Float
            if (currentIndex >= 0) {
                currentZIndex = zIndices.values[currentIndex]
            } else {
                currentZIndex = 0.0f
                zIndices.put(currentKey, 0.0f)
            }
            val targetZIndex: Float
            // A known target that differs from the current scene keeps its stored z-index (outside
            // predictive pops). The same key keeps the current value. A forward change draws one
            // above (current 0 gives 1), and a pop or predictive pop draws one below (gives -1).
            if (!isPredictivePop && target.getValue() != currentScene && zIndices.findIndex(targetKey) >= 0) {
                targetZIndex = zIndices.valueOf(targetKey)
            } else if (currentKey == targetKey) {
                targetZIndex = currentZIndex
            } else if (!isPop && !isPredictivePop) {
                targetZIndex = currentZIndex + 1.0f
            } else {
                targetZIndex = currentZIndex - 1.0f
            }
            // The target scene and its z-index are recorded by key. The cleanup effect below holds
            // both maps.
            scenesByKey.put(targetKey, target.getValue())
            zIndices.put(targetKey, targetZIndex)
            var rememberedOverlays = composer.rememberedValue()
            if (rememberedOverlays === empty) {
                rememberedOverlays = SnapshotStateList<Any?>()
                composer.updateRememberedValue(rememberedOverlays)
            }
            val overlays = rememberedOverlays as SnapshotStateList<Any?>
            val overlayScenes = snapshot.overlayScenes
            val overlaysChanged = composer.changedInstance(overlayScenes)
            var rememberedCollector = composer.rememberedValue()
            // The overlay collector is rebuilt when the snapshot's overlay list changes. It runs
            // as an effect keyed on that list and fills the remembered overlays.
            if (overlaysChanged || rememberedCollector === empty) {
                rememberedCollector = OverlayCollector(overlayScenes, overlays, null)
                composer.updateRememberedValue(rememberedCollector)
            }
            Effects.launchEffect(overlayScenes, composer, rememberedCollector as BinaryCallback)
            val sceneEntries = scenesByKey.entryView
            val sceneEntriesList = ListOps.toList(sceneEntries)
            val overlayRecord = SnapshotAccess.readableRecord(overlays).list
            val zIndexText = zIndices.toString()
            // Hidden keys are recomputed when the scene map, the overlay list or the z-index map's
            // text form changes. The text form lets an edit inside the same map object count as a
            // change.
            val keysChanged = composer.changed(sceneEntriesList) or composer.changed(overlayRecord) or composer.changed(zIndexText)
            var rememberedHiddenKeys = composer.rememberedValue()
            if (keysChanged || rememberedHiddenKeys === empty) {
                val builder = MapBuilder()
                val orderedScenes = ArrayList<Any?>()
                // Scenes are sorted by SceneOrderComparator over the z-indices, de-duplicated and
                // placed after the overlays. seenKeys gathers each visited scene's content keys.
                val sortedEntries = ListOps.sortedWith(sceneEntries, SceneOrderComparator(13, zIndices))
                val sortedScenes = ArrayList<Any?>(Sizes.sizeOrDefault(sortedEntries, 10))
                for (entry in sortedEntries) {
                    sortedScenes.add((entry as Map.Entry<*, *>).value as Scene)
                }
                for (scene in sortedScenes) {
                    if (!orderedScenes.contains(scene)) {
                        orderedScenes.add(scene)
                    }
                }
                val allScenes = ListOps.plusAll(overlays, orderedScenes)
                val seenKeys = LinkedHashSet<Any?>()
                val targetIsFirst = target.getValue() == ListOps.first(orderedScenes)
                val sceneCount = allScenes.size
                for (index in 0 until sceneCount) {
                    val scene = allScenes[index] as Scene
                    val sceneItems = scene.entries()
                    val keys = ArrayList<Any?>(Sizes.sizeOrDefault(sceneItems, 10))
                    for (entry in sceneItems) {
                        keys.add((entry as NavEntryItem).contentKey)
                    }
                    val newKeys = ArrayList<Any?>()
                    for (key in keys) {
                        if (!seenKeys.contains(key)) {
                            newKeys.add(key)
                        }
                    }
                    val newKeySet = ListOps.toSet(newKeys)
                    // If the target is not first in order and this scene is not the target, the
                    // scene records the target's content keys. Otherwise it records the keys
                    // claimed by scenes visited before it. Example with no overlays, order [T with
                    // keys {a, b}, S with {a}]: T records {} and S records {a, b}.
                    if (!targetIsFirst && target.getValue() != scene) {
                        val sceneKey = SceneKey(scene)
                        val targetItems = (target.getValue() as Scene).entries()
                        val targetKeys = ArrayList<Any?>(Sizes.sizeOrDefault(targetItems, 10))
                        for (entry in targetItems) {
                            targetKeys.add((entry as NavEntryItem).contentKey)
                        }
                        builder.put(sceneKey, ListOps.toSet(targetKeys))
                    } else {
                        builder.put(SceneKey(scene), ListOps.toMutableSet(seenKeys))
                    }
                    seenKeys.addAll(newKeySet as Collection<Any?>)
                }
                // When the target is not first in order, its entry is overwritten with an empty
                // set, so it hides nothing.
                if (!targetIsFirst) {
                    builder.put(SceneKey(target.getValue() as Scene), EmptySetHolder.instance)
                }
                rememberedHiddenKeys = builder.build()
                composer.updateRememberedValue(rememberedHiddenKeys)
            }
            val hiddenKeys = rememberedHiddenKeys as Map<*, *>
            val shownScene: Scene
            // The scene with the higher z-index is shown; on a tie the current scene stays.
            if (currentZIndex >= targetZIndex) {
                shownScene = current.currentValue() as Scene
            } else {
                shownScene = target.getValue() as Scene
            }
            // During a predictive pop, the transition is seeked by the gesture progress toward the
            // previous scene, unless it already shows that scene. Otherwise an effect keyed on the
            // current scene animates to it.
            if (isPredictivePop) {
                composer.startReplaceGroup(-2006245323)
                if (current.currentValue() != previousScene) {
                    composer.startReplaceGroup(-2006191693)
                    val seekChanged = composer.changedInstance(transitionState) or composer.changedFloat(progress) or
                        composer.changed(previousScene)
                    var rememberedSeek = composer.rememberedValue()
                    if (seekChanged || rememberedSeek === empty) {
                        rememberedSeek = PredictiveSeekLambda(transitionState, progress, previousScene, null)
                        composer.updateRememberedValue(rememberedSeek)
                    }
                    Effects.launchEffectPair(previousScene, progress, rememberedSeek as BinaryCallback, composer)
                    composer.endReplaceGroup(false)
                } else {
                    composer.startReplaceGroup(-2005987961)
                    composer.endReplaceGroup(false)
                }
                composer.endReplaceGroup(false)
            } else {
                composer.startReplaceGroup(-2005910120)
                val animateChanged = composer.changedInstance(transitionState) or composer.changed(currentScene) or
                    composer.changed(transition)
                var rememberedAnimate = composer.rememberedValue()
                if (animateChanged || rememberedAnimate === empty) {
                    rememberedAnimate = SceneAnimateLambda(transitionState, currentScene, transition, null)
                    composer.updateRememberedValue(rememberedAnimate)
                }
                Effects.launchEffect(currentScene, composer, rememberedAnimate as BinaryCallback)
                composer.endReplaceGroup(false)
            }
            // The content transform is rebuilt when predictive mode, the shown scene, the swipe
            // edge, the pop state or any of the three transition specs change. Each spec is
            // compared only when its slot requires it.
            val transformChanged = composer.changedBoolean(isPredictivePop) or composer.changed(shownScene) or
                composer.changedInt(swipeEdge) or
                ((((dirty and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(predictivePopTransitionSpec)) ||
                    (dirty and 0xc00000) == 8388608) or
                composer.changedBoolean(isPop) or
                ((((dirty and 0x380000) xor 0x180000) > 1048576 && composer.changed(popTransitionSpec)) ||
                    (dirty and 0x180000) == 1048576)
            val anyTransformChanged =
                ((((dirty and 0x70000) xor 0x30000) > 131072 && composer.changed(transitionSpec)) ||
                    (dirty and 0x30000) == 131072) or transformChanged
            var rememberedTransform = composer.rememberedValue()
            if (anyTransformChanged || rememberedTransform === empty) {
                val transform = ContentTransformLambda(
                    isPredictivePop, shownScene, swipeEdge, predictivePopTransitionSpec, isPop, popTransitionSpec,
                    transitionSpec
                )
                composer.updateRememberedValue(transform)
                rememberedTransform = transform
            }
            val transformSpec = rememberedTransform as UnaryCallback
            val counter = Counter(0)
            val zIndexChanged = composer.changed(transformSpec) or composer.changedFloat(targetZIndex) or
                composer.changedInstance(null)
            var rememberedZIndexed = composer.rememberedValue()
            if (zIndexChanged || rememberedZIndexed === empty) {
                // The transform is wrapped with the target z-index, so the entering content is
                // layered by the value chosen above.
                rememberedZIndexed = ZIndexedTransform(transformSpec, targetZIndex, 1)
                composer.updateRememberedValue(rememberedZIndexed)
            }
            val zIndexedTransform = rememberedZIndexed as UnaryCallback
            var rememberedContentKey = composer.rememberedValue()
            if (rememberedContentKey === empty) {
                rememberedContentKey = TransitionLambda(1)
                composer.updateRememberedValue(rememberedContentKey)
            }
            // AnimatedContents renders the transition. The remembered content lambda receives the
            // transition, the overlays, a fresh counter and the hidden keys.
            AnimatedContents.render(
                transition, modifier, zIndexedTransform, contentAlignment, rememberedContentKey as UnaryCallback,
                Composables.rememberContent(-1167420988, SceneRenderLambda(transition, overlays, counter, hiddenKeys), composer),
                composer, ((dirty shr 3) and 0x70) or 0x36000 or (dirty and 0x1c00)
            )
            // The cleanup effect is keyed on the transition and holds the scene and z-index maps
            // it prunes.
            val cleanupChanged = composer.changed(transition) or composer.changedInstance(zIndices)
            var rememberedCleanup = composer.rememberedValue()
            if (cleanupChanged || rememberedCleanup === empty) {
                rememberedCleanup = SceneCleanupLambda(transition, scenesByKey, zIndices, null)
                composer.updateRememberedValue(rememberedCleanup)
            }
            Effects.launchEffect(transition, composer, rememberedCleanup as BinaryCallback)
            val lastOverlay = overlays.size - 1
            if (lastOverlay >= 0) {
                if (overlays[lastOverlay] != null) {
                    throw ClassCastException()
                }
                var rememberedScope = composer.rememberedValue()
                if (rememberedScope === empty) {
                    rememberedScope = Effects.createScope(composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val overlayScope = rememberedScope as CoroutineScopeHandle
                composer.startMovableGroup(43488072, null)
                Effects.lifecycleState(
                    if (ListOps.firstOrNull(overlayScenes) == null) LifecycleStage.RESUMED else LifecycleStage.STARTED,
                    composer
                )
                val sceneLocal = SceneLocals.current
                throw NullPointerException()
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SceneContentRestart(
                snapshot, backState, modifier, contentAlignment, transitionSpec, popTransitionSpec,
                predictivePopTransitionSpec, changedFlags
            )
        }
    }

    /**
     * A profile can be matched to a cloud printer only when it is LOCAL, has no cloud printer or
     * device id, is not archived, and has a non-blank address. Its vendor and model must equal the
     * printer's or be null on the profile, so a local profile with a null model matches any model.
     */
    @JvmStatic
    fun matchesLocalProfile(profile: PrinterProfile, printer: CloudPrinter): Boolean {
        if (profile.source == PrinterSource.LOCAL && profile.cloudPrinterId == null && profile.cloudDeviceId == null &&
            !profile.archived
        ) {
            val address = profile.address
            if (address != null && !StringUtils.isBlank(address)) {
                val vendor = profile.vendor
                if (vendor == null || vendor == printer.vendor) {
                    val model = profile.model
                    if (model == null || model == printer.model) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns true only when the first chunk id is one of the two accepted ids and the 4-byte form
     * type then read with peekFully is the accepted one. A different form type is logged and
     * rejected.
     */
    @JvmStatic
    fun isWaveFile(input: ExtractorInput): Boolean {
        val scratch = ParsableByteArray(8)
        val chunkId = WavChunkHeader.peek(input, scratch).id
        // "RIFF" or "RF64"
        if (chunkId != 1380533830 && chunkId != 1380333108) {
            return false
        }
        input.peekFully(scratch.data, 0, 4, false)
        scratch.setPosition(0)
        val formType = scratch.readInt()
        // "WAVE"
        if (formType != 1463899717) {
            Diagnostics.warn("WavHeaderReader", "Unsupported form type: $formType")
            return false
        }
        return true
    }

    /**
     * Keeps, in input order, the cloud printers whose (printerId, deviceId) key is not in
     * suppressed, collected into a new list.
     */
    @JvmStatic
    fun filterUnsuppressed(cloudPrinters: List<*>, suppressed: LinkedHashSet<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (item in cloudPrinters) {
            val printer = item as CloudPrinter
            if (!suppressed.contains(PrinterKey(printer.printerId, printer.deviceId))) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * Clamps value to the range using the range's own lessThanOrEquals. For 1..10, 0 gives 1, 12
     * gives 10 and 5 gives 5. An empty range throws.
     */
    @JvmStatic
    fun coerceInRange(value: Comparable<*>, range: ClosedRangeSpec): Comparable<*> {
        if (range.isEmpty()) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
        }
        // Checking both directions means a value that is merely equal to a bound under the range's
        // ordering is returned as it is.
        if (range.lessThanOrEquals(value, range.start()) && !range.lessThanOrEquals(range.start(), value)) {
            return range.start()
        }
        return if (range.lessThanOrEquals(range.endInclusive(), value) && !range.lessThanOrEquals(value, range.endInclusive()))
            range.endInclusive()
        else value
    }

    /**
     * At least one selector is required; the comparator is built over the whole selector array
     * with kind 0.
     */
    @JvmStatic
    fun compareBySelectors(vararg selectors: UnaryCallback): SelectorComparator {
        if (selectors.size <= 0) {
            throw IllegalArgumentException("Failed requirement.")
        }
        return SelectorComparator(0, selectors)
    }

    /**
     * Builds an emoji font config from the first content provider that answers the load-emoji-font
     * intent and belongs to an app flagged as system. The request names that provider's authority
     * and package, the font query string and the package's signing certificates as one set. If
     * there is no such provider or the package lookup fails, the result is null.
     */
    @JvmStatic
    fun createEmojiConfig(context: Context): EmojiFontConfig? {
        // API 28 and later read signatures through SharedHelperApi28, older releases through
        // SharedHelper, with the same arguments.
        val helper = if (Build.VERSION.SDK_INT >= 28) SharedHelperApi28(24, false) else SharedHelper(24, false)
        val packageManager = context.packageManager
        // A missing package manager fails here with the given message.
        Requirements.notNull(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        var provider: ProviderInfo? = null
        for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
            val info = resolveInfo.providerInfo ?: continue
            val applicationInfo = info.applicationInfo
            // only a provider from a system app is trusted
            if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                provider = info
                break
            }
        }
        val request: FontRequestSpec?
        if (provider != null) {
            request = try {
                val authority = provider.authority
                val packageName = provider.packageName
                val signatures = helper.getSigningSignatures(packageManager, packageName)
                val certificates = ArrayList<ByteArray>()
                for (signature in signatures) {
                    certificates.add(signature.toByteArray())
                }
                // All certificates go into one inner list, so together they form a single
                // certificate set.
                val certificateSets = Collections.singletonList(certificates)
                FontRequestSpec(authority, packageName, "emojicompat-emoji-font", certificateSets)
            } catch (e: PackageManager.NameNotFoundException) {
                // A package that cannot be found at signature lookup is logged with Log.wtf and
                // gives no config.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            request = null
        }
        return if (request != null) EmojiFontConfig(FontRequestLoader(context, request)) else null
    }

    /**
     * Builds a ContextConfig from a fixed callback and an int read through Api31Helper on API 31
     * and later, or 0 on older releases.
     */
    @JvmStatic
    fun createContextConfig(context: Context): ContextConfig {
        val callback = IndexedLambda(23)
        context.applicationContext
        val value = if (Build.VERSION.SDK_INT >= 31) Api31Helper.INSTANCE.readPlatformValue(context) else 0
        val config = IntConfig(value)
        return ContextConfig(callback, config)
    }
}
