/*
 * Pointer and key handling for a selectable item that turns a press into a click. In the main pass
 * a first down starts tracking and a press. Once all pointers are up the click fires, while a
 * consumed pointer or one outside the padded bounds cancels the press. The final pass cancels when
 * another change was consumed elsewhere, and a key up clicks directly.
 */
package app.core;

import androidx.compose.ui.semantics.Role;

import android.view.KeyEvent;

import java.util.List;

import app.core.hU0;
import app.core.q00;

public class SelectableItemNode extends PressableNode {
    /**
     * The down change of the current press, or null when no press is tracked.
     */
    public PointerChange activeChange;

    public SelectableItemNode(EventChannelHolder events, PointerModifier pointerModifier, boolean enabled, boolean selected, String label, Role colors, ValueProvider provider) {
        super(events, pointerModifier, enabled, selected, label, colors, provider);
    }

    @Override
    public final void onPointerEvent(PointerChanges pointerEvent, PointerPass pass, long bounds) {
        super.onPointerEvent(pointerEvent, pass, bounds);
        if (pass == PointerPass.Main) {
            PointerChange active = this.activeChange;
            if (active != null) {
                List changes = pointerEvent.changes;
                int size = changes.size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        // All pointers went up.
                        ((PointerChange) changes.get(0)).consume();
                        // A disabled item still tracks and clears the press, but shows no release
                        // and gives no click.
                        if (enabled) {
                            releasePress(active.position, false);
                            onClick.invoke();
                        }
                        this.activeChange = null;
                        return;
                    }
                    if (!ImageUtils.changedToUp((PointerChange) changes.get(i))) {
                        // Pad the bounds up to the minimum touch target before the bounds check.
                        long minTouchSize = ((TouchConfig) q00.aa(this, PointerIconKey.viewConfigurationKey)).minimumTouchTargetSize();
                        long touchSize = NodeLookup.requireLayoutNode(this).density.toPixelSize(minTouchSize);
                        // Half the shortfall per axis: a 48 by 48 minimum touch size around 40 by
                        // 20 bounds gives 4 horizontally and 14 vertically; larger bounds give 0.
                        float horizontal = Math.max(0.0F, Float.intBitsToFloat((int) (touchSize >> 32)) - (int) (bounds >> 32)) / 2.0F;
                        float vertical = Math.max(0.0F,
                                Float.intBitsToFloat((int) (touchSize & 0xffffffffL)) - (int) (bounds & 0xffffffffL)) / 2.0F;
                        long horizontalBits = Float.floatToRawIntBits(horizontal);
                        // Packed with horizontal padding in the high 32 bits and vertical padding
                        // in the low 32, as float bits.
                        long padding = Float.floatToRawIntBits(vertical) & 0xffffffffL | horizontalBits << 32;
                        int count = changes.size();
                        for (int index = 0; index < count; index++) {
                            PointerChange change = (PointerChange) changes.get(index);
                            // Any consumed change or change outside the padded bounds ends the
                            // press without a click; otherwise the press stays active.
                            if (change.isConsumed() || ImageUtils.isOutsideBounds(change, bounds, padding)) {
                                this.activeChange = null;
                                cancelPress(false);
                                return;
                            }
                        }
                        return;
                    }
                    i++;
                }
            }

            // With no press active, a first down is consumed and tracked even when disabled; only
            // the visual press start needs enabled.
            if (PointerGestures.isFirstDown(pointerEvent, true, false)) {
                PointerChange change = (PointerChange) pointerEvent.changes.get(0);
                change.consume();
                this.activeChange = change;
                if (enabled) {
                    startPress(change.position, false);
                    return;
                }
            }
        } else if (pass == PointerPass.Final && this.activeChange != null) {
            int size = pointerEvent.changes.size();

            for (int index = 0; index < size; ++index) {
                PointerChange change = (PointerChange) pointerEvent.changes.get(index);
                // In the final pass, a change consumed by another handler that is not the tracked
                // one cancels the press.
                if (change.isConsumed() && !change.equals(this.activeChange)) {
                    this.activeChange = null;
                    cancelPress(false);
                    return;
                }
            }
        }

    }

    @Override
    public final void onCancel() {
        super.onCancel();
        if (this.activeChange != null) {
            this.activeChange = null;
            cancelPress(false);
        }

    }

    @Override
    public final boolean handleKeyDown(KeyEvent event) {
        return false;
    }

    @Override
    public final void handleKeyUp(KeyEvent event) {
        // A key up clicks without checking enabled, and key down never claims the event.
        onClick.invoke();
    }

    @Override
    public final hU0 pointerInputNode() {
        return null;
    }
}
