/*
 * Coroutine body that applies one printer status update to a PrintMonitorService. It turns the
 * update into a transition against the tracker's map of active tasks and copies that change into
 * the service's printJobs and refresh throttle. It saves the active tasks and the reported task
 * ids as JSON in preferences and posts a notification for a newly finished task. It then shuts the
 * service down when no task is left, or asks for a refresh. The tracker, stateStore and
 * notificationManager must be set before this runs; any one missing raises an
 * uninitialized-property error.
 */
package app.core;

import kotlin.coroutines.Continuation;

import android.app.NotificationManager;

import com.evdavia.PrintMonitorService;
import com.evdavia.R;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class PrintStateUpdateJob extends ArityLambda implements ComposeContentAction {
    public final PrintMonitorService service;
    public final MonitoredPrintJob update;

    public PrintStateUpdateJob(PrintMonitorService printMonitorService, MonitoredPrintJob monitoredPrintJob, Continuation continuation) {
        super(2, continuation);
        this.service = printMonitorService;
        this.update = monitoredPrintJob;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrintStateUpdateJob(this.service, this.update, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs right away, and invoke returns Unit whatever invokeSuspend produced.
        PrintStateUpdateJob job = (PrintStateUpdateJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            PrintMonitorService printMonitorService = this.service;
            VariantHolder tracker = printMonitorService.tracker;
            // tracker is read again and checked before each later use instead of being kept in a
            // local.
            if (tracker == null) {
                ProfileInstallerUtils.throwUninitializedProperty("tracker");
                throw null;
            }
            MonitoredPrintJob update = this.update;
            ProfileInstallerUtils.checkNotNullParameter(update, "update");
            // tracker.primary maps a printer id to its active task, and tracker.secondary holds
            // the ids of tasks whose result was already reported.
            LinkedHashMap activeTasks = (LinkedHashMap) tracker.primary;
            String printerId = update.printerId;
            TrackedPrintTask existing = (TrackedPrintTask) activeTasks.get(printerId);
            PrintStatus state = update.state;
            // Only PRINTING and PAUSED count as active. COMPLETE, ERROR and CANCELLED can close a
            // tracked task, STANDBY drops it, and any other state leaves the map unchanged.
            boolean active = state == PrintStatus.PRINTING || state == PrintStatus.PAUSED;
            String printerName = update.printerName;
            String filename = update.filename;
            PrintTaskTransition transition;
            computeTransition:
            {
                if (active) {
                    String taskId;
                    if (existing != null) {
                        String existingFilename = existing.filename;
                        // An existing task keeps its id when either filename is blank or both are
                        // equal. A different non-blank filename is treated as a new task with a
                        // fresh random id; for example, existing a.gcode and update b.gcode give a
                        // new id.
                        if (StringUtils.isBlank(existingFilename) || StringUtils.isBlank(filename) || existingFilename.equals(filename)) {
                            taskId = existing.taskId;
                        } else {
                            taskId = Utils.randomId("toString(...)");
                        }
                    } else {
                        taskId = Utils.randomId("toString(...)");
                    }
                    // A blank incoming filename is replaced by the existing task's filename, or by
                    // the empty string when no task exists.
                    if (StringUtils.isBlank(filename)) {
                        String previousFilename;
                        if (existing != null) {
                            previousFilename = existing.filename;
                        } else {
                            previousFilename = null;
                        }
                        filename = previousFilename == null ? "" : previousFilename;
                    }
                    Integer progressPercent = update.progressPercent;
                    long observedAtMillis = update.observedAtMillis;
                    // The new task always replaces the previous entry for this printer, carrying
                    // the update's progress and timestamp.
                    TrackedPrintTask task = new TrackedPrintTask(taskId, printerId, printerName, filename, state, progressPercent, observedAtMillis);
                    activeTasks.put(printerId, task);
                    transition = new PrintTaskTransition(task, null, null, 6);
                } else {
                    // A terminal state closes the tracked task only when the filenames match by
                    // the same blank-or-equal rule. On a mismatch, or with no tracked task,
                    // control falls through: the map entry stays, but the transition still names
                    // the printer for removal from printJobs.
                    if ((state == PrintStatus.COMPLETE || state == PrintStatus.ERROR || state == PrintStatus.CANCELLED) && existing != null) {
                        String existingFilename = existing.filename;
                        if (StringUtils.isBlank(existingFilename) || StringUtils.isBlank(filename) || existingFilename.equals(filename)) {
                            activeTasks.remove(printerId);
                            // Ordinal 2 gives COMPLETE, 3 gives ERROR and 4 gives CANCELLED; any
                            // other ordinal throws.
                            int ordinal = state.ordinal();
                            PrintOutcome outcome;
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new IllegalStateException("Unexpected terminal print state");
                                    }
                                    outcome = PrintOutcome.CANCELLED;
                                } else {
                                    outcome = PrintOutcome.ERROR;
                                }
                            } else {
                                outcome = PrintOutcome.COMPLETE;
                            }
                            // The finished task prefers the update's filename and progress and
                            // falls back to the existing task's values when those are blank or
                            // null. It keeps the existing task id and printer id and takes the
                            // update's timestamp.
                            String resultFilename = !StringUtils.isBlank(filename) ? filename : existingFilename;
                            Integer progressPercent = update.progressPercent;
                            Integer resultProgress = progressPercent == null ? existing.progressPercent : progressPercent;
                            String taskId = existing.taskId;
                            ProfileInstallerUtils.checkNotNullParameter(taskId, "taskId");
                            String taskPrinterId = existing.printerId;
                            long observedAtMillis = update.observedAtMillis;
                            TrackedPrintTask finished = new TrackedPrintTask(taskId, taskPrinterId, printerName, resultFilename, state, resultProgress, observedAtMillis);
                            // Report each finished task only once.
                            Pair2 finishedResult = ((Set) tracker.secondary).add(taskId) ? new Pair2(finished, outcome) : null;
                            // A repeated terminal update for an already reported task id still
                            // removes the printer, but its result is null, so no second
                            // notification is posted.
                            transition = new PrintTaskTransition(null, printerId, finishedResult, 1);
                            break computeTransition;
                        }
                    }
                    // STANDBY drops the tracked task. Every non-active path that reaches here
                    // yields a transition that removes the printer and carries no result.
                    if (state == PrintStatus.STANDBY) {
                        activeTasks.remove(printerId);
                    }
                    transition = new PrintTaskTransition(null, printerId, null, 5);
                }
            }
            LinkedHashMap printJobs = printMonitorService.printJobs;
            TrackedPrintTask visibleTask = transition.visibleTask;
            // printJobs follows the transition: a visible task is stored under its printer id. A
            // removed printer also loses its throttle timestamp, so its next active update
            // refreshes at once.
            if (visibleTask != null) {
                printJobs.put(visibleTask.printerId, visibleTask);
            }
            PageIndexBuilder throttle = printMonitorService.throttle;
            String removedPrinterId = transition.removedPrinterId;
            if (removedPrinterId != null) {
                printJobs.remove(removedPrinterId);
                throttle.getClass();
                throttle.lastRefreshMillis.remove(removedPrinterId);
            }
            PrintStateStore stateStore = printMonitorService.stateStore;
            if (stateStore == null) {
                ProfileInstallerUtils.throwUninitializedProperty("stateStore");
                throw null;
            }
            VariantHolder tracker2 = printMonitorService.tracker;
            if (tracker2 == null) {
                ProfileInstallerUtils.throwUninitializedProperty("tracker");
                throw null;
            }
            // Snapshots of the active tasks and the reported ids are taken before they are
            // serialized.
            Collection tasks = MapUtils.snapshot((LinkedHashMap) tracker2.primary).values();
            VariantHolder tracker3 = printMonitorService.tracker;
            if (tracker3 == null) {
                ProfileInstallerUtils.throwUninitializedProperty("tracker");
                throw null;
            }
            Collection resultTaskIds = (Collection) ListUtils.copyOf((Iterable) (Set) tracker3.secondary);
            ProfileInstallerUtils.checkNotNullParameter(tasks, "tasks");
            JSONArray jsonTasks = new JSONArray();
            // Each task becomes one JSON object; a null progress is written as JSONObject.NULL so
            // the key is still present.
            for (TrackedPrintTask task : (Collection<TrackedPrintTask>) tasks) {
                JSONObject object = new JSONObject().put("taskId", task.taskId).put("printerId", task.printerId).put("printerName", task.printerName)
                        .put("filename", task.filename).put("state", task.state.name());
                Object progress = task.progressPercent;
                if (progress == null) {
                    progress = JSONObject.NULL;
                }
                jsonTasks.put(object.put("progressPercent", progress).put("observedAtMillis", task.observedAtMillis));
            }
            JSONObject snapshot = new JSONObject().put("tasks", jsonTasks);
            // ListUtils.limit(128, ...) bounds how many reported task ids are written.
            List recentResultIds = ListUtils.limit(128, ListUtils.toList((Iterable) resultTaskIds));
            JSONObject persisted = snapshot.put("resultTaskIds", new JSONArray(recentResultIds));
            // The whole state is saved as one string under the key state; apply writes it in the
            // background without blocking.
            stateStore.preferences.edit().putString("state", persisted.toString()).apply();
            Pair2 result = transition.result;
            if (result != null) {
                TrackedPrintTask finished = (TrackedPrintTask) result.first;
                // The outcome ordinal chooses the title and detail resources: 0 complete, 1 error,
                // 2 cancelled; anything else throws RetryException.
                int ordinal = ((PrintOutcome) result.second).ordinal();
                Pair2 messages;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new RetryException(0);
                        }
                        Integer title = R.string.print_result_cancelled;
                        Integer detail = R.string.print_result_cancelled_detail;
                        messages = new Pair2(title, detail);
                    } else {
                        Integer title = R.string.print_result_error;
                        Integer detail = R.string.print_result_error_detail;
                        messages = new Pair2(title, detail);
                    }
                } else {
                    Integer title = R.string.print_result_complete;
                    Integer detail = R.string.print_result_complete_detail;
                    messages = new Pair2(title, detail);
                }
                int titleRes = ((Number) messages.first).intValue();
                int detailRes = ((Number) messages.second).intValue();
                String path = finished.filename;
                // Only the text after the last slash is shown, and a path without a slash is shown
                // whole; for example, jobs/part.gcode shows part.gcode. A blank name falls back to
                // the unknown-file string.
                String displayName = StringUtils.substringAfterLast(path, '/', path);
                if (StringUtils.isBlank(displayName)) {
                    displayName = printMonitorService.getString(R.string.print_monitor_unknown_file);
                    ProfileInstallerUtils.requireNonNullNamed(displayName, "getString(...)");
                }
                NotificationManager notificationManager = printMonitorService.notificationManager;
                if (notificationManager == null) {
                    ProfileInstallerUtils.throwUninitializedProperty("notificationManager");
                    throw null;
                }
                String taskId = finished.taskId;
                // The tag and numeric id together name this task's notification. The id is the
                // task id's hash made non-negative, reduced below 100000 and shifted by 3200, so
                // it lies between 3200 and 103199.
                String tag = "print-result:" + taskId;
                // Stable notification id derived from the task id.
                int notificationId = (taskId.hashCode() & 0x7fffffff) % 100000 + 3200;
                // The notification goes on the print_results channel. Its title is formatted with
                // the printer name, its text with the display name, and its content intent targets
                // this printer and task.
                NotificationBuilder builder = new NotificationBuilder(printMonitorService, "print_results");
                builder.notification.icon = R.drawable.pd_notification_print;
                builder.contentTitle = NotificationBuilder.limitLength(printMonitorService.getString(titleRes, finished.printerName));
                builder.contentText = NotificationBuilder.limitLength(printMonitorService.getString(detailRes, displayName));
                builder.contentIntent = printMonitorService.buildContentIntent(finished.printerId, taskId);
                builder.setFlag(16, true);
                builder.category = "status";
                builder.visibility = 1;
                notificationManager.notify(tag, notificationId, builder.build());
            }
            VariantHolder tracker4 = printMonitorService.tracker;
            if (tracker4 == null) {
                ProfileInstallerUtils.throwUninitializedProperty("tracker");
                throw null;
            }
            // When no active task remains the service shuts down, and no refresh is requested even
            // for a printer that was just removed.
            boolean empty = MapUtils.snapshot((LinkedHashMap) tracker4.primary).isEmpty();
            Unit unit = Unit.INSTANCE;
            if (empty) {
                printMonitorService.shutdown();
                return unit;
            }
            // Only updates with a visible task are throttled per printer; other updates always
            // refresh. For example, after a refresh at 10000 ms, an update at 10600 ms returns
            // early, while one at 11000 ms refreshes and records 11000.
            if (visibleTask != null) {
                long currentTimeMillis = System.currentTimeMillis();
                throttle.getClass();
                LinkedHashMap lastRefresh = throttle.lastRefreshMillis;
                Long lastMillis = (Long) lastRefresh.get(printerId);
                // Refresh an active printer at most once per second.
                if (lastMillis != null && currentTimeMillis - lastMillis < 1000L) {
                    return unit;
                }
                lastRefresh.put(printerId, currentTimeMillis);
            }
            printMonitorService.refresh(false, printerId);
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
