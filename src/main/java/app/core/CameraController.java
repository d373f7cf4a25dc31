/*
 * Coordinates movement of one camera target through three coroutine jobs: a move job, a position
 * job started for each request, and a home job launched from cancelPending. State changes are
 * built as CameraControlState copies on a state flow. Each session is tagged by generation, each
 * request by requestId and each command by a SpanState2 from startRequest. Jobs receive these
 * values when launched, and isCurrent and isActiveFor compare them with the live fields, so
 * bumping a counter or clearing lastCommand makes older work stale. setActive and reset open and
 * close sessions, startMove and startRequest start work only when nothing conflicting runs, and
 * cancelPending tears work down.
 */
package app.core;

import java.util.LinkedHashMap;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class CameraController {
   public final CoroutineScopeHolder scope;
   public final Callback checker;
   public final ComposeContentAction eventSink;
   /**
    * Private scope built on a fresh job with the default dispatcher. Only cancelPending launches
    * into it, for the home job; every other launch goes through the injected scope.
    */
   public final CoroutineScope coroutineScope;
   public final MutableStateFlow state;
   public final StateHolder9 stateReader;
   /**
    * Maps a target uid to the last home job launched for it, so reactivation can wait on a
    * still-running job instead of starting another. put replaces any older entry for the same uid.
    */
   public final LinkedHashMap pendingByToken;
   public Job moveJob;
   public Job positionJob;
   public Job homeJob;
   public boolean moving;
   public boolean awaitingResult;
   public boolean active;
   public boolean pendingStart;
   public ControlTarget target;
   public ImagingClient config;
   public SpanState2 lastCommand;
   /**
    * Session counter. setActive(false) and reset bump it, so any generation captured earlier fails
    * isSessionValid.
    */
   public long generation;
   /**
    * Bumped by every cancelPending and by startRequest, so a job holding an older value stops
    * matching isCurrent and isActiveFor with checkRequest true.
    */
   public long requestId;
   /**
    * Source of the ids startRequest returns; it only grows, giving 1 for the first command.
    */
   public long commandCounter;

   public CameraController(CoroutineScopeHolder scope, Callback checker, ComposeContentAction eventSink) {
      CompletableJob job = Jobs.create();
      CoroutineScope contextScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getDefault()));
      this.scope = scope;
      this.checker = checker;
      this.eventSink = eventSink;
      this.coroutineScope = contextScope;
      this.state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new CameraControlState(null, false, 255));
      this.stateReader = new StateHolder9(this.state);
      this.pendingByToken = new LinkedHashMap<>();
   }

   public static final boolean isCurrent(CameraController controller, long generation, long requestId, SpanState2 command) {
      // lastCommand is compared by identity, so this fails once cancelPending clears it or a later
      // startRequest replaces it, even when generation and requestId still match.
      return controller.isSessionValid(generation) && controller.requestId == requestId && controller.lastCommand == command;
   }

   public static final long remainingMillis(CameraController controller, long startNanos, long budgetMillis) {
      // Elapsed nanoseconds are truncated to whole milliseconds first; e.g. a budget of 1000 after
      // 1,500,000,000 ns gives -500, which is clamped to 0 below.
      long remaining = budgetMillis - (System.nanoTime() - startNanos) / 1000000L;
      if (remaining < 0L) {
         return 0L;
      }

      return remaining;
   }

   public static final boolean isActiveFor(CameraController controller, long generation, boolean checkRequest, long requestId) {
      // With checkRequest false only the session is checked, so the result survives request
      // cancellation but not deactivation.
      return controller.isSessionValid(generation) && (!checkRequest || requestId == controller.requestId);
   }

   public static void stop(CameraController controller) {
      controller.cancelPending(false);
   }

   // Bit 1 of flags clears the moving mark, bit 2 clears the wait for a confirmed result.
   public static void startMove(CameraController controller, BodyContent content, int flags) {
      boolean markMoving;
      if ((flags & 1) != 0) {
         markMoving = false;
      } else {
         markMoving = true;
      }

      boolean awaitResult = (flags & 2) == 0;
      // Nothing starts unless the session is valid, no move, position or home job is active, and a
      // config is present; otherwise the call does nothing.
      if (controller.isSessionValid(controller.generation)) {
         Job moveJob = controller.moveJob;
         if (moveJob == null || !moveJob.isActive()) {
            Job positionJob = controller.positionJob;
            if (positionJob == null || !positionJob.isActive()) {
               Job homeJob = controller.homeJob;
               if (homeJob == null || !homeJob.isActive()) {
                  ImagingClient config = controller.config;
                  if (config != null) {
                     long generation = controller.generation;
                     long requestId = controller.requestId;
                     controller.moving = markMoving;
                     // A moving start always awaits a result; e.g. flags 0 gives moving and
                     // awaiting both true, while flags 3 (goHome) gives both false.
                     controller.awaitingResult = awaitResult || markMoving;
                     MutableStateFlow state = controller.state;
                     state.compareAndSet(null,
                             CameraControlState.copy((CameraControlState) state.getValue(), ((CameraControlState) state.getValue()).capabilities == null, null, null, true, false,
                             null, 91));
                     // The job gets the generation and requestId read just before launch, for
                     // later comparison against the live fields.
                     MoveJob job = new MoveJob(controller, content, config, generation, markMoving, requestId, null);
                     controller.moveJob = Coroutines.launch(controller.scope, null, null, job, 3);
                  }
               }
            }
         }
      }
   }

   public final boolean isSessionValid(long generation) {
      if (this.active && this.generation == generation) {
         ControlTarget target = this.target;
         if (target != null && (Boolean) this.checker.invoke(target)) {
            return true;
         }
      }

      return false;
   }

   public final void reset() {
      // setActive(false) bumps generation only when the controller was active; the extra increment
      // makes every earlier generation invalid even if it was already inactive.
      this.setActive(false);
      this.generation += 1L;
      Job job = this.moveJob;
      if (job != null) {
         job.cancel(null);
      }

      this.moveJob = null;
      this.awaitingResult = false;
      this.moving = false;
      this.target = null;
      this.config = null;
      this.homeJob = null;
   }

   public final Long startRequest(RequestInfo request, boolean deferred) {
      if (this.isSessionValid(this.generation)) {
         MutableStateFlow state = this.state;
         // Requests are refused while the state is busy or loading, and need loaded capabilities
         // with a PTZ config.
         if (!((CameraControlState) state.getValue()).busy && !((CameraControlState) state.getValue()).loading) {
            ImagingClient config = this.config;
            if (config != null) {
               Capabilities capabilities = ((CameraControlState) state.getValue()).capabilities;
               if (capabilities != null) {
                  PtzConfig ptz = capabilities.ptz;
                  if (ptz != null) {
                     // Nonzero zoomSteps selects the zoom space, anything else the pan-tilt space;
                     // a missing space makes the method return null.
                     SpaceConfig space = request.zoomSteps != 0 ? ptz.zoom : ptz.panTilt;
                     if (space != null) {
                        // cancelPending bumps requestId itself, and the line after the next bumps
                        // it again, so the new request never shares an id with the one it
                        // replaced.
                        this.cancelPending(false);
                        long generation = this.generation;
                        long requestId = this.requestId += 1L;
                        long commandId;
                        SpanState2 command = new SpanState2(commandId = this.commandCounter += 1L, System.nanoTime(), deferred);
                        this.lastCommand = command;
                        // A non-deferred command's timer completes at once; a deferred one leaves
                        // completion to the caller.
                        if (!deferred) {
                           command.timer.complete(UnitValue.INSTANCE);
                        }

                        Job homeJob = this.homeJob;
                        CameraControlState next = CameraControlState.copy((CameraControlState) state.getValue(), false, null, null, false, true, null, 63);
                        state.compareAndSet(null, next);
                        StatusRefreshJob job = new StatusRefreshJob(homeJob, this, config, request, space, command, generation, requestId);
                        (this.positionJob = Coroutines.launch(this.scope, null, CoroutineStart.LAZY, job, 1)).start();
                        return commandId;
                     }
                  }
               }
            }
         }
      }

      return null;
   }

   public final void goHome() {
      startMove(this, new StartMoveAction(this, null, 0), 3);
   }

   public final void setActive(boolean active) {
      if (this.active != active) {
         this.active = active;
         MutableStateFlow state = this.state;
         // Stays 1 only when a move awaiting a result is still active. That case builds a state
         // whose message says the result is unconfirmed and the device state will be read again on
         // resume.
         int unconfirmed = 1;
         if (!active) {
            Job job;
            if (!this.awaitingResult || (job = this.moveJob) == null || !job.isActive()) {
               unconfirmed = 0;
            }

            // Bumping generation before cancelling makes every session check captured by running
            // jobs fail.
            this.generation += 1L;
            Job moveJob = this.moveJob;
            if (moveJob != null) {
               moveJob.cancel(null);
            }

            if (unconfirmed != 0) {
               CameraControlState next = CameraControlState.copy((CameraControlState) state.getValue(), false, null, null, false, false,
                       "操作结果未确认，恢复后将重新读取设备状态", 119);
               state.compareAndSet(null, next);
            }

            this.moveJob = null;
            // Runs even though active is now false, because the call is not forced.
            this.cancelPending(false);
            CameraControlState next = CameraControlState.copy((CameraControlState) state.getValue(), false, null, null, false, false, null, 219);
            state.compareAndSet(null, next);
            return;
         }

         // On activation, loading starts only for a controller that has a config but no
         // capabilities yet.
         if (this.config != null && ((CameraControlState) state.getValue()).capabilities == null) {
            ControlTarget target = this.target;
            String uid;
            Job pending;
            if (target != null && (uid = target.uid) != null) {
               pending = (Job) this.pendingByToken.get(uid);
            } else {
               pending = null;
            }

            // Reuse a still-running load for the same device instead of starting a new one.
            if (pending != null && pending.isActive()) {
               long generation = this.generation;
               CameraControlState next = CameraControlState.copy((CameraControlState) state.getValue(), true, null, null, false, false, null, 251);
               state.compareAndSet(null, next);
               JobWaiter waiter = new JobWaiter(pending, this, generation, null);
               // The waiter is stored as moveJob with the current generation, so a later
               // deactivation cancels it like a move.
               this.moveJob = Coroutines.launch(this.scope, null, null, waiter, 3);
               return;
            }

            // goHome calls startMove with flags 3, which does nothing while any other job is
            // active.
            this.goHome();
         }
      }
   }

   public final void cancelPending(boolean force) {
      // A forced cancel acts only while active; a non-forced one always runs.
      if (!force || this.active) {
         this.requestId += 1L;
         boolean moving = this.moving;
         MutableStateFlow state = this.state;
         // Only a move marked as moving is cancelled; one started with flag bit 1 keeps running.
         if (moving) {
            Job moveJob = this.moveJob;
            if (moveJob != null) {
               moveJob.cancel(null);
            }

            this.moveJob = null;
            this.moving = false;
            this.awaitingResult = false;
            CameraControlState next = CameraControlState.copy((CameraControlState) state.getValue(), false, null, null, false, false, null, 223);
            state.compareAndSet(null, next);
         }

         Job positionJob = this.positionJob;
         if (positionJob != null) {
            positionJob.cancel(null);
         }

         this.positionJob = null;
         this.lastCommand = null;
         CameraControlState next = CameraControlState.copy((CameraControlState) state.getValue(), false, null, null, false, false, null, 191);
         state.compareAndSet(null, next);
         Job homeJob = this.homeJob;
         // Launches only when no home job is running and either pendingStart is set or the cancel
         // was forced; pendingStart is consumed below.
         if ((homeJob == null || !homeJob.isActive()) && (this.pendingStart || force)) {
            ImagingClient config = this.config;
            if (config != null) {
               long generation = this.generation;
               ControlTarget target = this.target;
               String uid;
               if (target != null) {
                  uid = target.uid;
               } else {
                  uid = null;
               }

               this.pendingStart = false;
               HomeAction action = new HomeAction(this, generation, config, null);
               // Started lazily so homeJob and the pendingByToken entry are recorded before the
               // job runs.
               Job job = Coroutines.launch(this.coroutineScope, null, CoroutineStart.LAZY, action, 1);
               this.homeJob = job;
               if (uid != null) {
                  this.pendingByToken.put(uid, job);
               }

               job.start();
            }
         }
      }
   }
}
