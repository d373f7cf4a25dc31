/*
 * Runs a foreground service that keeps cloud printers' job status visible as notifications.
 * onCreate creates the notification channels, restores persisted tasks into tracker and printJobs,
 * and sets runningFlag. onStartCommand puts up a status notification and starts PrintMonitorLoop
 * once in scope. refresh turns printJobs into one foreground notification for the selected printer
 * and one tagged progress notification for each other printer, using notifiedIds and lastNotified
 * to skip unchanged reposts. shutdown stops the work, clears saved state and stops the service,
 * and onDestroy releases whatever remains.
 */
package com.evdavia

import app.core.PrintMonitorLoop
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.core.BaseMonitorService
import app.core.CloudInstanceManager
import app.core.CloudPrinterClient
import app.core.MonitoredPrintJob
import app.core.PageIndexBuilder
import app.core.PrintNotificationPrefs
import app.core.PrintStatus
import app.core.PrintStateStore
import app.core.PrintStateUpdateJob
import app.core.ReuseState
import app.core.TrackedPrintTask
import app.core.VariantHolder
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PrintMonitorService : BaseMonitorService() {

    companion object {
        private const val NOTIFICATION_ID = 3101
        /**
         * Every progress notification shares this id and is told apart by its tag, the prefix plus
         * the printer id, so one printer's notification can be replaced or cancelled alone.
         */
        private const val PROGRESS_NOTIFICATION_BASE_ID = 3102
        private const val PROGRESS_NOTIFICATION_PREFIX = "print-progress:"
        /**
         * Set to true in onCreate and to false in onDestroy; isRunning exposes it read-only.
         */
        @JvmField val runningFlag = MutableStateFlow(false)
        val isRunning = runningFlag.asStateFlow()
    }

    var subscription: CloudPrinterClient? = null
    private var trackingJob: Job? = null
    private var isForeground = false
    private var stopping = false
    lateinit var processDependencies: CloudInstanceManager
    lateinit var repository: PrintNotificationPrefs
    lateinit var stateStore: PrintStateStore
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Keyed by printerId; insertion order makes the first key the fallback selection in refresh.
     */
    @JvmField val printJobs = LinkedHashMap<String, TrackedPrintTask>()
    lateinit var tracker: VariantHolder
    lateinit var notificationManager: NotificationManager
    var collectJob: Job? = null
    private val selector = ReuseState()
    @JvmField val throttle = PageIndexBuilder(2)
    /**
     * Printer ids that currently have a progress notification posted.
     */
    private val notifiedIds = LinkedHashSet<String>()
    /**
     * The task last posted for each printer id, compared with the current one to skip reposting an
     * unchanged notification.
     */
    private val lastNotified = LinkedHashMap<String, TrackedPrintTask>()

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NotificationManager::class.java)!!

        val manager = getSystemService(NotificationManager::class.java)!!
        val progressChannel = NotificationChannel(
            /* id = */ "print_monitor",
            /* name = */ getString(R.string.print_monitor_channel),
            /* importance = */ NotificationManager.IMPORTANCE_LOW,
        ).apply {
            description = getString(R.string.print_monitor_channel_description)
        }
        val resultChannel = NotificationChannel(
            /* id = */ "print_results",
            /* name = */ getString(R.string.print_result_channel),
            /* importance = */ NotificationManager.IMPORTANCE_DEFAULT,
        ).apply {
            description = getString(R.string.print_result_channel_description)
        }
        manager.createNotificationChannels(listOf(progressChannel, resultChannel))
        stateStore = PrintStateStore(this)
        // processDependencies must be set before this line runs or the lateinit access throws; the
        // cast throws if the value is not a PrintNotificationPrefs.
        repository = processDependencies.repository.value as PrintNotificationPrefs
        val persisted = stateStore.load()
        tracker = VariantHolder(persisted.first, persisted.second)
        // With duplicate printerIds, associateBy keeps the last task.
        printJobs.putAll(persisted.first.associateBy { it.printerId })
        runningFlag.value = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_NOT_STICKY keeps the system from recreating the service after an explicit stop.
        if (intent?.action == "com.evdavia.action.STOP_PRINT_MONITOR") {
            shutdown()
            return START_NOT_STICKY
        }
        // A null intent comes from a sticky restart; with nothing tracked there is nothing to
        // monitor, so the service stops.
        if (intent == null && (tracker.primary as Map<*, *>).isEmpty()) {
            shutdown()
            return START_NOT_STICKY
        }
        // A placeholder notification makes the service foreground before any job data arrives.
        if (!isForeground) {
            showStatus(getString(R.string.print_monitor_starting))
        }
        // Repeated start commands must not launch a second monitor loop.
        if (trackingJob?.isActive == true) return START_STICKY

        trackingJob = scope.launch { PrintMonitorLoop(this@PrintMonitorService)(this) }
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        collectJob?.cancel()
        trackingJob?.cancel()
        subscription?.close()
        // Only a deliberate stop clears the notifications; if the service is destroyed any other
        // way, they stay posted.
        if (stopping) cancelAll()
        runningFlag.value = false
        scope.cancel()
        super.onDestroy()
    }

    // The selected printer is shown in the foreground notification, every other printer in its own progress notification.
    fun refresh(force: Boolean, changedId: String? = null) {
        val previousId = selector.selectedId
        val outdated = printJobs.keys.toSet()
        // The previous selection is kept while that printer is still tracked; otherwise the first
        // key is used. For example, with keys [A, B] and A selected, removing A selects B.
        val next = selector.selectedId?.takeIf { it in outdated } ?: outdated.firstOrNull()
        selector.selectedId = next

        val currentlyNotified = notifiedIds
        val lastNotified = lastNotified

        // With no jobs left, every progress notification is dismissed and the foreground slot
        // shows a reconnecting status.
        if (next == null) {
            currentlyNotified.toList().forEach { dismissProgress(it) }
            lastNotified.clear()
            showStatus(getString(R.string.print_monitor_reconnecting))
            return
        }
        val foregroundJob = printJobs.getValue(next)
        // The foreground notification is reposted when forced, when the selection moved, when the
        // service is not yet foreground, or when the changed printer is the selected one and its
        // task differs from the last one posted.
        val shouldNotifyForeground = force
                || previousId != next
                || !isForeground
                || (changedId == next && lastNotified[next] != foregroundJob)
        if (shouldNotifyForeground) {
            startForeground(NOTIFICATION_ID, buildNotification(foregroundJob))
            isForeground = true
            lastNotified[next] = foregroundJob
        }
        val secondaries = printJobs.keys - next
        (currentlyNotified - secondaries)
            .toList()
            .forEach { dismissProgress(it) }
        secondaries.forEach { id ->
            val job = printJobs.getValue(id)
            // An already posted printer is skipped unless forced, or unless it is the changed
            // printer and its task differs. For example, changedId B with an unchanged task for A
            // skips A.
            if (!force && id in currentlyNotified && (changedId != id || lastNotified[id] == job)) return@forEach
            notificationManager.notify("$PROGRESS_NOTIFICATION_PREFIX$id", PROGRESS_NOTIFICATION_BASE_ID, buildNotification(job))
            currentlyNotified.add(id)
            lastNotified[id] = job
        }
        // Keeps the selected printer from also showing as a progress notification; its
        // lastNotified entry survives because it is still selected.
        dismissProgress(next)
    }

    private fun buildNotification(job: TrackedPrintTask): android.app.Notification {
        val status = if (job.state == PrintStatus.PAUSED) {
            getString(R.string.print_monitor_paused)
        } else {
            getString(R.string.print_monitor_printing)
        }
        // "/jobs/part.gcode" becomes "part.gcode"; a name without '/' is kept whole, and a blank
        // result falls back to the unknown-file text.
        val fileName = job.filename.substringAfterLast('/', job.filename).ifBlank {
            getString(R.string.print_monitor_unknown_file)
        }
        val progress = job.progressPercent
        val text = buildString {
            append(status)
            append(" · ")
            append(fileName)
            // Gives, for example, "<status> · part.gcode · 42%"; with a null progress the percent
            // is omitted.
            if (progress != null) append(" · $progress%")
        }
        return NotificationCompat.Builder(this, "print_monitor")
            .setSmallIcon(R.drawable.pd_notification_print)
            .setContentTitle(job.printerName)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(buildContentIntent(job.printerId, job.taskId))
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .apply {
                // A determinate bar out of 100, shown only when progress is known.
                if (progress != null) setProgress(100, progress, false)
            }
            .build()
    }

    private fun showStatus(message: String) {
        val notification = NotificationCompat.Builder(this, "print_monitor")
            .setSmallIcon(R.drawable.pd_notification_print)
            .setContentTitle(getString(R.string.print_monitor_title))
            .setContentText(message)
            .setContentIntent(buildContentIntent(null, "waiting"))
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        isForeground = true
    }

    fun buildContentIntent(printerId: String?, taskId: String?): PendingIntent {
        val intent =
            Intent(this, MainActivity::class.java).setAction("com.evdavia.action.OPEN_CLOUD_PRINTER")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (printerId != null) {
            intent.putExtra("cloud_printer_id", printerId)
        }
        return PendingIntent.getActivity(
            /* context = */ this,
            /* requestCode = */ (printerId.orEmpty() + taskId).hashCode(),
            /* intent = */ intent,
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    fun shutdown() {
        // Repeated calls return here; the flag also makes onDestroy cancel the notifications.
        if (stopping) return
        stopping = true
        collectJob?.cancel()
        trackingJob?.cancel()
        subscription?.close()
        // Removes the "state" entry from the store's preferences.
        stateStore.preferences.edit().remove("state").apply()
        printJobs.clear()
        cancelAll()
        if (isForeground) {
            // STOP_FOREGROUND_REMOVE also removes the foreground notification.
            stopForeground(STOP_FOREGROUND_REMOVE)
            isForeground = false
        }
        stopSelf()
    }

    /**
     * Refreshes the notifications; with [jobs], the tracked jobs are first replaced by them, one
     * per printer.
     */
    fun updateNotifications(force: Boolean, jobs: List<TrackedPrintTask>?) {
        if (jobs != null) {
            printJobs.clear()
            // A later task for the same printerId replaces an earlier one.
            jobs.forEach { printJobs[it.printerId] = it }
        }
        refresh(force)
    }

    /** Applies one live printer update in the service scope (PrintStateUpdateJob). */
    fun handlePrintUpdate(update: MonitoredPrintJob) {
        scope.launch {
            // Passes the launched coroutine's continuation straight to the update job's invoke;
            // its return value becomes the result, or the coroutine suspends.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                PrintStateUpdateJob(this@PrintMonitorService, update, null).invoke(this, continuation)
            }
        }
    }

    /**
     * Waits until [deadlineMillis] (epoch ms, the print's estimated end), then closes the live
     * connection so that it reconnects and reads the printers' state afresh.
     */
    suspend fun scheduleWebSocketTimeout(deadlineMillis: Long) {
        // A past deadline gives a delay of 0, so the connection closes at once; a deadline 5000 ms
        // ahead waits 5000 ms.
        delay((deadlineMillis - System.currentTimeMillis()).coerceAtLeast(0L))
        subscription?.close()
    }

    private fun dismissProgress(printerId: String) {
        notificationManager.cancel("$PROGRESS_NOTIFICATION_PREFIX$printerId", PROGRESS_NOTIFICATION_BASE_ID)
        notifiedIds.remove(printerId)
        // The selected printer keeps its entry because the foreground notification still compares
        // against it.
        if (selector.selectedId != printerId) lastNotified.remove(printerId)
    }

    private fun cancelAll() {
        // Iterates over a copy because dismissProgress removes ids from notifiedIds.
        notifiedIds.toList().forEach { dismissProgress(it) }
        notificationManager.cancel(NOTIFICATION_ID)
    }
}
