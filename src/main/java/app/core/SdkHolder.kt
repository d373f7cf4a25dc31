/*
 * A multipurpose holder whose one mutable target field is read differently by each method, so a
 * method works only on a holder whose target was set up for it. The companion keeps a lazily
 * created singleton, and that singleton's target is a double-buffered TraceWriter; the static log
 * helpers route through writeLog to both AndroidLogger and that writer. The OkHttp callbacks
 * resume a continuation kept in target, NodeStack methods dispatch or cancel queued request slots,
 * and Parcel helpers serialize timestamps and longs. getInstance must run before logging, because
 * it calls initTracer and then raises versionLogged; release flushes the writer and drops both the
 * writer and the singleton.
 */
package app.core

import okhttp3.ResponseBody

import androidx.media3.common.util.ParsableByteArray
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Response

/**
 * type selects the behavior of toString, invoke and the type-only constructor. Every method casts
 * target to its own expected type, so calling a method on a holder built for another purpose
 * throws ClassCastException.
 */
open class SdkHolder(
    @JvmField val type: Int,
    @JvmField var target: Any?
) : FetchCallback, EventSource, ChildViewProvider {

    /**
     * Leaves target null; getInstance builds the logging holder this way and then calls initTracer
     * to fill target.
     */
    constructor(
        type: Int,
        flag: Boolean
    ) : this(type, null)

    // The served FlingCalculator is internal to Kotlin (public in its bytecode).
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    constructor(density: Density) : this(29, androidx.compose.animation.FlingCalculator(ScrollConfig.scrollFriction, density))

    /**
     * Type 4 keeps the application context's WifiManager; getSystemService can return null, which
     * leaves target null.
     */
    constructor(context: Context) : this(
        4,
        context.applicationContext.getSystemService(WifiManager::class.java)
    )

    /**
     * Chooses target by type: 6 gives a NodeStack over 16 empty request slots, 7 a TokenDataSource
     * pool, 24 an insertion-ordered set, 26 Async.of(false), and any other type a ViewStateHolder
     * that references this holder.
     */
    constructor(type: Int) : this(type, null) {
        when (type) {
            6 -> {
                val slotArray = arrayOfNulls<RequestSlot>(16)
                target = NodeStack(slotArray)
            }

            7 -> {
                val taskRunner = TaskRunner.EMPTY
                val timeUnit = TimeUnit.MINUTES
                val b = TokenDataSource()
                // Five minutes is 300,000,000,000 nanoseconds; that value is stored in bytesRead.
                val duration = timeUnit.toNanos(5L)
                b.bytesRead = duration
                val upstream = taskRunner.newQueue()
                b.upstream = upstream

                val prefix = ThreadPrefixes.prefix
                val displayHeader = StringBuilder()
                // The name is the shared thread prefix followed by " ConnectionPool", so a prefix
                // "P" gives "P ConnectionPool".
                val formattedServerName = displayHeader.append(prefix).append(" ConnectionPool").toString()
                b.currentUri = PoolTask(b, formattedServerName)

                // A ConcurrentLinkedQueue lets several threads add and poll without an external
                // lock.
                b.aesUtils = ConcurrentLinkedQueue()
                target = b
            }

            24 -> {
                val linkedHashSet = LinkedHashSet<Any?>()
                target = linkedHashSet
            }

            26 -> {
                target = Async.of(false)
            }

            else -> {
                target = ViewStateHolder(this)
            }
        }
    }

    constructor(host: ComponentHost, config: HostConfig) : this(8, host)

    /**
     * Gives the source only to a caller holding the very same token object (an identity check, not
     * equals) and then clears target, so a second call returns null. It is synchronized like
     * tryRelease, so the check and the clear cannot interleave with a release.
     */
    @Synchronized
    fun takeSource(token: TimestampHolder): ConnectionHolder? {
        val booking = target as ActiveSession? ?: return null
        val session = booking.token
        val matches = session === token
        if (!matches) {
            return null
        } else {
            target = null
            return booking.source
        }
    }

    /**
     * The child's animation is cleared before it is removed at index i; if no child exists at i,
     * the cleanup is skipped but removeViewAt still runs.
     */
    fun removeItemAt(i: Int) {
        val buffer = target as RecyclerView
        val view = buffer.getChildAt(i)
        if (view != null) {
            RecyclerView.af(view)
            view.clearAnimation()
        }
        buffer.removeViewAt(i)
    }

    /**
     * Calls dispatch(Unit) on each slot's callback in index order, from 0 through count - 1, and
     * then empties the stack. When the range is empty (first greater than last), the loop is
     * skipped and only clear runs. The equality check before ++start ends the loop at last without
     * stepping past it.
     */
    fun dispatchAll() {
        val nodeStack = target as NodeStack
        val range = MiscUtils.createIntRange(0, nodeStack.count - 1)
        var start = range.first
        val last = range.last
        if (start <= last) {
            while (true) {
                val slot = nodeStack.slots[start] as RequestSlot
                slot.callback.dispatch(Unit)
                if (start == last) {
                    break
                }
                ++start
            }
        }
        nodeStack.clear()
    }

    /**
     * For a view that is neither in edit mode nor a text editor, the view currently focused in its
     * window is used; otherwise the view itself requests focus and is used. If nothing has focus,
     * the window's content root takes its place. The deferred task is posted only when the chosen
     * view has window focus.
     */
    fun requestFocusView() {
        val handler = target as View?
        if (handler != null) {
            var view: View?
            if (!handler.isInEditMode && !handler.onCheckIsTextEditor()) {
                view = handler.rootView.findFocus()
            } else {
                handler.requestFocus()
                view = handler
            }
            if (view == null) {
                view = handler.rootView.findViewById(android.R.id.content)
            }
            if (view != null && view.hasWindowFocus()) {
                view.post(DeferredTask(17, view))
            }
        }
    }

    /**
     * The OkHttp failure path hands the IOException, wrapped as a failed Result, to the
     * continuation kept in target.
     */
    override fun onFailure(call: Call, e: IOException) {
        val cancellableContinuation = target as CancellableContinuation
        cancellableContinuation.fail(kotlin.Result.failure(e))
    }

    /**
     * Returns the child's left edge minus its left inset and its left margin; for example, left
     * 100, inset 8 and margin 12 give 80.
     */
    override fun indexOfChild(view: View): Int {
        val layoutParams = view.layoutParams as ChildLayoutParams
        val left = view.left
        val left2 = (view.layoutParams as ChildLayoutParams).insets.left
        val gravity = layoutParams.leftMargin
        return left - left2 - gravity
    }

    /**
     * Every message goes to AndroidLogger. Only priorities whose bits all lie inside 60 (4, 8, 16
     * or 32) also reach the TraceWriter: for 16, 16 and 60 is 16, so it is traced; for 2, 2 and 60
     * is 2, so it is traced only if 2 equals 2 and 60, which holds, but for 1 and 2 the mask gives
     * 0, so verbose and debug stay out of the file. While versionLogged is set and the package
     * name is non-empty, a one-time line carrying the package name is first written at priority 32
     * to both sinks.
     */
    fun writeLog(
        priority: Int,
        tag: String?,
        msg: String?,
        throwable: Throwable?,
    ) {
        if (versionLogged) {
            val packageName = AppHelpers.getAppPackageName()
            val empty = TextUtils.isEmpty(packageName)
            if (!empty) {
                val messageWithVersion = packageName + " SDK_VERSION:3.5.18.lite"
                // With no writer, the method returns here before the caller's own message is
                // logged, and versionLogged stays true.
                if (target as TraceWriter? == null) {
                    return
                }
                AndroidLogger.instance.log(
                    32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", messageWithVersion, null
                )
                val job2 = target as TraceWriter
                job2.write(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", messageWithVersion, null)
                // The flag is cleared only after the line has reached both sinks, so the line
                // appears once for each singleton that getInstance creates.
                versionLogged = false
            }
        }

        AndroidLogger.instance.log(priority, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable)
        var maxLogBytes = LogPaths.MAX_LOG_BYTES
        // Only priorities within the mask 0x3c reach the file tracer
        if (priority == (priority and 60)) {
            // A null target ends the call after AndroidLogger already has the message.
            val job3 = target as TraceWriter? ?: return
            job3.write(priority, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable)
        }
    }

    /**
     * Wraps the collector in a FlowCollectorHandler whose mode depends on type (18 gives 3, 19
     * gives 5, and any other type gives 8), then collects the flow held in target. The call
     * suspends for as long as that collection runs.
     */
    override suspend operator fun invoke(collector: EventCollector) {
        when (type) {
            18 -> {
                val h = FlowCollectorHandler(collector, 3)
                val activeFetch = target as EventHolder
                activeFetch.collect(h)
            }

            19 -> {
                val fetchScope = FlowCollectorHandler(collector, 5)
                val view = target as MutableStateHolder
                view.collect(fetchScope)
            }

            else -> {
                val h = FlowCollectorHandler(collector, 8)
                val job = target as SourceFlow
                job.collect(h)
            }
        }
    }

    override fun getChildAt(i: Int): View {
        val listener = target as LayoutHelper
        return listener.childAt(i)
    }

    /**
     * Reads the whole body into memory and rebuilds the response around a buffered copy, so the
     * original can be closed before the continuation resumes. A response without a body resumes
     * with VARIANT_0, and a buffered one resumes with VARIANT_1. Any throwable while reading or
     * rebuilding closes the response and fails the continuation.
     */
    override fun onResponse(
        call: Call,
        response: Response,
    ) {
        val continuation = this.target as CancellableContinuation
        val body = response.body
        if (body == null) {
            continuation.complete(response, ActionButtonLambda.VARIANT_0)
            return
        }
        try {
            val fetchScope = response.builder()
            // bytes() loads the entire body at once, so the full payload is held in memory.
            val bytes = body.bytes()
            val contentType = body.contentType()
            val okIoBuffer = Buffer()
            okIoBuffer.write(bytes)
            // The length comes from the bytes actually read, so it matches the buffer exactly.
            val length = bytes.size.toLong()
            fetchScope.body = ResponseBody(contentType, length, okIoBuffer, 1)
            val response2 = fetchScope.build()
            // Closing releases the original body; the rebuilt response reads only from the
            // in-memory buffer.
            response.close()
            continuation.complete(response2, ActionButtonLambda.VARIANT_1)
        } catch (t: Throwable) {
            response.close()
            continuation.fail(kotlin.Result.failure(t))
        }
    }

    override fun getPendingCount(): Int {
        val listener = target as LayoutHelper
        return listener.pendingCount()
    }

    /**
     * Does nothing by default; subclasses override it to handle placeholder actions.
     */
    open fun onPlaceholder(
        virtualId: Int,
        placeholder: Placeholder?,
        action: String?,
        extras: Bundle?,
    ) {
    }

    /**
     * Returns the child's right edge plus its right inset and its right margin; for example, right
     * 200, inset 8 and margin 12 give 220.
     */
    override fun findChildIndex(view: View): Int {
        val layoutParams = view.layoutParams as ChildLayoutParams
        val right = view.right
        val right2 = (view.layoutParams as ChildLayoutParams).insets.right
        val gravity = layoutParams.rightMargin
        return right + right2 + gravity
    }

    /**
     * Builds a double-buffered TraceWriter with two LogBuffers, one active and one pending, and a
     * char array sized to MAX_LOG_BYTES. A started HandlerThread drives it. getInstance calls this
     * once, when it creates the singleton.
     */
    fun initTracer() {
        val maxLogBytes = LogPaths.MAX_LOG_BYTES
        val config = TracerConfig()
        config.bufferSize = maxLogBytes
        val writer = TraceWriter()
        writer.closed = false
        writer.config = config
        writer.primaryBuffer = LogBuffer()
        writer.secondaryBuffer = LogBuffer()
        writer.activeBuffer = writer.primaryBuffer
        writer.pendingBuffer = writer.secondaryBuffer
        writer.charBuffer = CharArray(config.bufferSize)
        val thread = HandlerThread("OpenSDK.Client.File.Tracer", 10)
        writer.thread = thread
        thread.start()
        // HandlerThread.getLooper waits while the thread is alive and its looper is not yet ready.
        // If the thread has already died, handler is never assigned.
        if (thread.isAlive && thread.looper != null) {
            val looper = thread.looper
            writer.handler = Handler(looper, writer)
        }
        target = writer
    }

    /**
     * Copies all callbacks into an array before cancelling any of them, so the cancel loop works
     * from a fixed list even if the stack changes during cancellation. If the stack still holds
     * entries afterwards, the problem is reported through ErrorReporter rather than thrown.
     */
    fun cancelRequests(e: CancellationException) {
        val nodeStack = target as NodeStack
        val count = nodeStack.count
        val deferredArray = arrayOfNulls<PendingRequest>(count)
        for (start in 0 until count) {
            val slot = nodeStack.slots[start] as RequestSlot
            deferredArray[start] = slot.callback
        }
        for (index in 0 until count) {
            deferredArray[index]!!.cancel(e)
        }
        if (nodeStack.count == 0) {
            return
        }
        ErrorReporter.report("uncancelled requests present")
    }

    /**
     * Returns null by default; subclasses may supply a placeholder for index i.
     */
    open fun findViewHolder(i: Int): Placeholder? {
        return null
    }

    /**
     * Detaches the source only when both the token and the source are the same objects as those in
     * the active session. Unlike takeSource, it keeps the session in target, with a null source.
     */
    @Synchronized
    fun tryRelease(
        token: TimestampHolder,
        source: ConnectionHolder,
    ): Boolean {
        val activeSession = target as ActiveSession? ?: return false
        if (activeSession.token === token && activeSession.source === source) {
            target = ActiveSession.withSource(activeSession, null)
            return true
        }
        return false
    }

    /**
     * target must be a Parcel here and in the other write helpers.
     */
    fun writeByteValue(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloatValue(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    /**
     * Type 1, used by BRADFORD, reports "Bradford"; every other type uses Object's default text.
     */
    override fun toString(): String {
        return when (type) {
            1 -> "Bradford"
            else -> super.toString()
        }
    }

    /**
     * Writes a unit byte, then a float fraction whenever the packed unit is non-zero. Unit 0
     * writes byte 0 and nothing more; 4294967296 (1L shl 32) writes byte 1; 8589934592 (2L shl 32)
     * writes byte 2, and each is followed by the float.
     */
    fun writeTimestamp(time: Long) {
        val packedTime = TimeEncoding.packedTime(time)
        var valueByte = 0
        if (!UnitTypes.unitsEqual(packedTime, 0L)) {
            if (UnitTypes.unitsEqual(packedTime, 4294967296L)) {
                valueByte = 1
            } else if (UnitTypes.unitsEqual(packedTime, 8589934592L)) {
                valueByte = 2
            }
        }
        writeByteValue(valueByte.toByte())
        val packedTime2 = TimeEncoding.packedTime(time)
        if (!UnitTypes.unitsEqual(packedTime2, 0L)) {
            writeFloatValue(TimeEncoding.fraction(time))
        }
    }

    /**
     * When the low six bits are 16 or more, they are lowered by one before writing. For example,
     * 96 has low bits 32, so it becomes 64 plus 31, which is 95, while 79 has low bits 15 and is
     * written unchanged. low always lies in 0 to 63, so the unsigned compare matches a signed one.
     */
    fun writeLongTruncated(value: Long) {
        val low = 0x3FL and value
        val written = if (java.lang.Long.compareUnsigned(low, 16L) >= 0) {
            (value and 0x3FL.inv()) or (low - 1L)
        } else {
            value
        }
        (target as Parcel).writeLong(written)
    }

    /**
     * Returns null by default; subclasses may override it.
     */
    open fun getFallbackHolder(i: Int): Placeholder? {
        return null
    }

    /**
     * Walks a payload made of tag and length records. Each record with tag 134 replaces the result
     * with a new list of caption tracks, and every other tag is skipped. If no tag 134 appears,
     * the result is the ChannelSet held in target, which may be null.
     */
    fun parseCaptionServices(frame: CaptionFrame): List<Any?>? {
        val bn = ParsableByteArray(frame.payload as ByteArray)
        var services: List<Any?>? = target as ChannelSet?
        while (bn.bytesLeft() > 0) {
            val tag = bn.readUnsignedByte()
            val length = bn.readUnsignedByte()
            // next is fixed before the record body is read, so setPosition always lands after the
            // declared length, however many bytes the body parsing consumed.
            val next = bn.position + length
            if (tag == 134) {
                val arrayList = ArrayList<Any?>()
                services = arrayList
                // The low five bits give a service count from 0 to 31.
                val numberOfServices = bn.readUnsignedByte() and 0x1f
                for (count in 0 until numberOfServices) {
                    val language = bn.readString(3, StandardCharsets.UTF_8)
                    val flags = bn.readUnsignedByte()
                    // With the top bit set, the service uses cea-708 and its channel is the low
                    // six bits (0x85 gives 5); otherwise it uses cea-608 on channel 1.
                    val isDigital = (flags and 0x80) != 0
                    val channel: Int
                    val mimeType: String
                    if (isDigital) {
                        channel = flags and 0x3f
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    // For 708 services, this byte's 0x40 bit becomes one byte of initialization
                    // data, 1 or 0; the byte after it is skipped.
                    val flagsByte = bn.readUnsignedByte().toByte()
                    bn.skipBytes(1)
                    val initializationData: List<ByteArray>? = if (isDigital) {
                        val easyReader = (flagsByte.toInt() and 0x40) != 0
                        Collections.singletonList(if (easyReader) byteArrayOf(1) else byteArrayOf(0))
                    } else {
                        null
                    }
                    val format = FormatBuilder()
                    format.sampleMimeType = MimeTypeUtils.normalize(mimeType)
                    format.language = language
                    format.accessibilityChannel = channel
                    format.initializationData = initializationData
                    arrayList.add(CaptionTrack(format))
                }
            }
            bn.setPosition(next)
        }
        return services
    }

    /**
     * "input_method" is the value of Context.INPUT_METHOD_SERVICE. The keyboard is hidden for the
     * view's window token, and a null target does nothing.
     */
    fun hideKeyboard() {
        val nullableView = target as View?
        if (nullableView == null) {
            return
        } else {
            val context = nullableView.getContext()
            val string = "input_method"
            val singleton = context.getSystemService(string) as InputMethodManager
            val window = nullableView.windowToken
            singleton.hideSoftInputFromWindow(window, 0)
        }
    }

    /**
     * Returns totalSpace minus usedSpace, so 10 and 3 give 7.
     */
    override fun getChildCount(): Int {
        val height = target as LayoutHelper
        val count = height.totalSpace
        return count - height.usedSpace()
    }

    /**
     * Runs the endpoint through the BlockingRunner with false and unwraps the value of the
     * returned Result; any other return type fails the cast.
     */
    suspend fun fetchResult(e: AgentEndpoint): Any? {
        val activity = target as BlockingRunner
        val fetchState = activity.runSuspend(e, false)
        return (fetchState as Result).value
    }

    fun notifyVisibility(
        view: View,
        virtualId: Int,
        isVisible: Boolean,
    ) {
        // AutofillManager's virtual-view visibility notice exists from API 27 (O_MR1), so older
        // devices skip the call.
        val build = Build.VERSION.SDK_INT
        val sdkInt = Build.VERSION_CODES.O_MR1
        if (build >= sdkInt) {
            val manager = target as AutofillManager
            manager.notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /**
     * Reports the action as unhandled by default; subclasses override it.
     */
    open fun performAction(
        virtualId: Int,
        action: Int,
        extras: Bundle?,
    ): Boolean {
        return false
    }

    companion object {
        /**
         * Volatile, so the unlocked first check in getInstance sees a fully built holder once it
         * is published.
         */
        @JvmField
        @Volatile
        var instance: SdkHolder? = null

        /**
         * Set when a singleton is created; writeLog clears it after writing the package-name line.
         */
        @JvmField
        var versionLogged = false

        /**
         * A type-1 holder that carries a nine-element float array in target; its toString is
         * "Bradford".
         */
        @JvmField
        val BRADFORD: SdkHolder =
            SdkHolder(
                1, floatArrayOf(
                    0.8951f,
                    -0.7502f,
                    0.0389f,
                    0.2664f,
                    1.7135f,
                    -0.0685f, -0.1614f, 0.0367f, 1.0296f
                )
            )

        /**
         * Each static log helper fetches the singleton, creating it on first use, and passes a
         * fixed priority: info 4, verbose 1, warning 8, debug 2, error 16. Through writeLog's
         * mask, verbose and debug go only to AndroidLogger.
         */
        @JvmStatic
        fun logInfo(
            t: String?,
            subject: String?,
        ) {
            val instance = Companion.getInstance()
            instance.writeLog(4, t, subject, null)
        }

        @JvmStatic
        fun logVerbose(
            t: String?,
            subject: String?,
        ) {
            val instance = Companion.getInstance()
            instance.writeLog(1, t, subject, null)
        }

        @JvmStatic
        fun logWarning(
            t: String?,
            subject: String?,
        ) {
            val instance = Companion.getInstance()
            instance.writeLog(8, t, subject, null)
        }

        @JvmStatic
        fun logDebug(
            t: String?,
            subject: String?,
        ) {
            val instance = Companion.getInstance()
            instance.writeLog(2, t, subject, null)
        }

        @JvmStatic
        fun logError(
            t: String?,
            subject: String?,
        ) {
            val instance = Companion.getInstance()
            instance.writeLog(16, t, subject, null)
        }

        /**
         * Uses the same priority 16 as logError and forwards the throwable to both sinks.
         */
        @JvmStatic
        fun logErrorWithCause(
            t: String?, subject: String?, throwable: Throwable?,
        ) {
            val instance = Companion.getInstance()
            instance.writeLog(16, t, subject, throwable)
        }

        /**
         * Uses double-checked locking: the lock is taken only while no instance exists, and the
         * inner check stops two racing threads from both creating one. The tracer is built and
         * versionLogged raised before the holder is published.
         */
        @JvmStatic
        fun getInstance(): SdkHolder {
            if (instance == null) {
                synchronized(SdkHolder::class.java) {
                    if (instance == null) {
                        val created = SdkHolder(0, false)
                        created.initTracer()
                        versionLogged = true
                        instance = created
                    }
                }
            }
            return instance!!
        }

        /**
         * Flushes the writer, shuts it down and quits its thread before dropping target and the
         * singleton, so the next log call builds a fresh holder and tracer. The nested getInstance
         * re-enters the same class lock, which Java monitors allow.
         */
        @JvmStatic
        fun release() {
            synchronized(SdkHolder::class.java) {
                val javaClass2 = getInstance()
                val in1 = javaClass2.target as TraceWriter?
                if (in1 != null) {
                    in1.flush()
                    val destinations = javaClass2.target as TraceWriter
                    destinations.shutdown()
                    destinations.thread.quit()
                    javaClass2.target = null
                }
                if (instance != null) {
                    instance = null
                }
            }
        }

        /**
         * Reads the fling state's target value inside a Formatter snapshot scope and restores the
         * snapshot in finally, even if the read or the cast throws. It then opens index i with the
         * packed origin, the deferred and an ApiMapper for that layout.
         */
        @JvmStatic
        fun openConnection(
            holder: SdkHolder,
            i: Int,
        ): Cancelable {
            val source = holder.target as FlingState
            val snapshot = Formatter.enter()
            val err = snapshot?.currentId()
            val rollbackOwner = Formatter.beginNested(snapshot)
            val shiftedLayoutByte: ShiftedLayoutByte
            try {
                shiftedLayoutByte = source.target.value as ShiftedLayoutByte
            } finally {
                Formatter.restore(snapshot, rollbackOwner, err)
            }
            val planets = shiftedLayoutByte.packedOrigin
            val chress = source.deferred
            val loader = ApiMapper(i, shiftedLayoutByte)
            return source.opener.open(i, planets, chress, loader)
        }
    }
}
