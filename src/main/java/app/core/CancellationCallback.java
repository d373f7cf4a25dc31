package app.core;

import android.os.CancellationSignal;
import kotlinx.coroutines.Job;

/**
 * Kind 0 cancels a JobHandle with a null cause; any other kind clears selection and composition on
 * a SelectionHolder.
 */
public final class CancellationCallback implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancellationCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                ((Job) this.target).cancel(null);
                return;
            default:
                SelectionHolder selectionHolder = (SelectionHolder) this.target;
                // A null holder or controller makes the clear calls no-ops.
                if (selectionHolder != null) {
                    SelectionController selectionController = selectionHolder.controller;
                    if (selectionController != null) {
                        selectionController.clearSelection(TextRange.EMPTY_RANGE);
                    }
                    // The controller is read again, so the second call uses its current value.
                    SelectionController currentController = selectionHolder.controller;
                    if (currentController != null) {
                        currentController.clearComposition(TextRange.EMPTY_RANGE);
                    }
                }
                return;
        }
    }
}
