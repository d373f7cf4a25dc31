package app.core;

import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;

import java.util.LinkedHashMap;
import androidx.compose.runtime.DisposableEffectResult;

/** Dispose actions, selected by {@code kind}. */
public final class CleanupTask implements DisposableEffectResult {
    /**
     * kind selects the action in dispose(). target must have the type that branch casts to, otherwise a
     * ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public CleanupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 10:
                ((PrinterSession) this.target).engine.submit(new SemanticsLambda(16, false));
                return;
            case 11:
                ((StateHolderWrapper) this.target).setEnabledLocked(false);
                return;
            case 12:
                ((Slot) this.target).callback = null;
                return;
            default:
                // The other kinds are in CleanupTask.2.java until the names they use are joined.
                throw new UnsupportedOperationException("CleanupTask kind " + this.kind);
        }
    }
}
