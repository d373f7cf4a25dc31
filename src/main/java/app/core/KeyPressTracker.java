/*
 * Extends a clickable node with key handling for an optional long-press action. A key down for a
 * code with no entry launches one DelayedReleaseJob coroutine and stores it in pressedKeys; the
 * matching key up cancels a still-running job and removes the entry. Reset and end both cancel
 * every stored job and empty both maps, and bindEffects registers the long-press action only when
 * one is set.
 */
package app.core;

import androidx.compose.ui.semantics.Role;

import android.view.KeyEvent;

public final class KeyPressTracker extends SyncState2 {
    public ValueProvider onLongPress;
    public boolean isInitialStage;
    /**
     * Keyed by the code from ProfileTranscoder.toKeyCode, it holds at most one job per code, so
     * repeated key downs for the same code launch nothing more.
     */
    public final LongKeyMap pressedKeys;
    public final LongKeyMap releasedKeys;

    public KeyPressTracker(
            ValueProvider onClick,
            ValueProvider onLongPress,
            EventChannelHolder interactionSource,
            Role role,
            boolean enabled) {
        super(interactionSource, null, enabled, true, null, role, onClick);
        this.onLongPress = onLongPress;
        isInitialStage = true;
        LongKeyMap emptyMap = LongMaps.EMPTY;
        pressedKeys = new LongKeyMap();
        releasedKeys = new LongKeyMap();
    }

    @Override
    public final void onReset() {
        cancelAll();
    }

    @Override
    public final boolean onKeyDown(KeyEvent event) {
        long keyCode = ProfileTranscoder.toKeyCode(event);
        LongKeyMap pressedKeys;
        boolean handled;
        // Returns true only when a long-press action exists and this code has no job yet; a second
        // down for the same code before its up returns false.
        if (onLongPress != null && (pressedKeys = this.pressedKeys).get(keyCode) == null) {
            pressedKeys.put(keyCode, Coroutines.launch(
                    getCoroutineScope(),
                    null,
                    null,
                    new DelayedReleaseJob(this, null),
                    3));
            handled = true;
        } else {
            handled = false;
        }
        BaseStub releasedEvent = (BaseStub) releasedKeys.get(keyCode);
        return handled;
    }

    @Override
    public final void onKeyUp(KeyEvent event) {
        long keyCode = ProfileTranscoder.toKeyCode(event);
        LongKeyMap pressedKeys = this.pressedKeys;
        Object pending = pressedKeys.get(keyCode);
        // finished becomes true only when a job existed and had already stopped being active. A
        // missing entry, or a job cancelled here, leaves it false and reaches
        // Diagnostics.reportUnhandled.
        boolean finished = false;
        if (pending != null) {
            CoroutineJob2 job = (CoroutineJob2) pressedKeys.get(keyCode);
            if (job != null) {
                if (job.isActive()) {
                    job.cancel(null);
                } else {
                    finished = true;
                }
            }
            // The entry is removed whether the job was cancelled or had finished, so the next key
            // down for this code can launch a new job.
            pressedKeys.remove(keyCode);
        }
        if (!finished) {
            Diagnostics.reportUnhandled();
        }
    }

    public final void cancelAll() {
        LongKeyMap pressedKeys = this.pressedKeys;
        Object[] jobs = pressedKeys.values;
        long[] metadata = pressedKeys.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // Skips groups whose slots are all empty or deleted.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Eight slots are checked in every group except the last, which gets seven:
                    // for a group below lastGroup the shifted value is 0, and for the group equal
                    // to lastGroup it is 1.
                    int slots = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        // Only slots whose low metadata byte is below 128 have a job cancelled, at
                        // index group times 8 plus slot, so group 2, slot 3 gives 19. Shifting the
                        // word 8 bits moves the next slot's byte into place.
                        if ((word & 0xffL) < 128L) {
                            ((CoroutineJob2) jobs[(group << 3) + slot]).cancel(null);
                        }
                        word >>= 8;
                    }
                    // Only the last group scans fewer than 8 slots, so this ends the loop right
                    // after it.
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        pressedKeys.clear();
        LongKeyMap releasedKeys = this.releasedKeys;
        Object[] events = releasedKeys.values;
        long[] releasedMetadata = releasedKeys.metadata;
        int lastReleasedGroup = releasedMetadata.length - 2;
        if (lastReleasedGroup >= 0) {
            int group = 0;
            while (true) {
                long word = releasedMetadata[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slots = 8 - (~(group - lastReleasedGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((word & 0xffL) < 128L) {
                            ((BaseStub) events[(group << 3) + slot]).getClass();
                            throw null;
                        }
                        word >>= 8;
                    }
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastReleasedGroup) {
                    break;
                }
                group++;
            }
        }
        releasedKeys.clear();
    }

    @Override
    public final void onEnd() {
        cancelAll();
    }

    @Override
    public final void bindEffects(ScaleScope scope) {
        // The same null check on onLongPress also gates job launches in onKeyDown.
        if (onLongPress != null) {
            NodeLambda action = new NodeLambda(9, this);
            PropertyKey[] keys = PropertyKeys.ALL;
            scope.launchEffect(ActionKeys.LONG_PRESS, new LabeledAction(null, action));
        }
    }

    @Override
    public final SuspendPointerNode createState() {
        // The returned node gets only a PointerReset bound to this tracker; its other three
        // arguments are null.
        PointerReset resetHandler = new PointerReset(1, this);
        PointerEventInfo emptyEvent = PointerModifiers.EMPTY;
        return new SuspendPointerNode(null, null, null, resetHandler);
    }
}
