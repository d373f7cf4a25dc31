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
                // The other kinds (clearing a SelectionHolder's selection) wait in
                // CancellationCallback.2.java until SelectionHolder and SelectionController are joined.
                throw new UnsupportedOperationException("CancellationCallback kind " + this.kind);
        }
    }
}
