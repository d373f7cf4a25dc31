// The rest of class CancellationCallback: the selection-clearing kind, whose SelectionHolder and SelectionController are
// not joined yet. It moves back into CancellationCallback.java once they are.
package app.core;

import android.os.CancellationSignal;

public final class CancellationCallback implements CancellationSignal.OnCancelListener {
    @Override
    public final void onCancel() {
        switch (this.kind) {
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
