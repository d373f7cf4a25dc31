/*
 * Passes jobs to setPrinters only when both flags are set and the list is non-empty.
 */
package app.core

internal suspend fun startPendingJobs(
    syncExecution: Boolean,
    isExecutingUpload: Boolean,
    jobs: List<QueuedJob>,
    printerJobController: PrinterController,
) {
    if (!syncExecution || !isExecutingUpload || jobs.isEmpty()) return
    printerJobController.setPrinters(jobs, false)
}
