// PrintPageContent's remembered upload step: uploads the document the picker returned (the pending upload) into the gcodes root.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that shows the pending-upload content. Each call passes the holder and the
 * pending-upload state to WorkbenchPages.PendingUpload and returns Unit. It passes 0 as the
 * changed flags, so the callee compares those arguments itself. The editable flag, UI state,
 * dimensions, launcher and colours are stored in fields but are not read by invoke.
 */
public final class ComposeLambda2 implements Function2<Composer, Integer, Object> {
    public final boolean editable;
    public final FilesUiState uiState;
    public final LayoutDimens dimens;
    public final StateHolderWrapper holder;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;
    public final MutableState pendingUpload;
    public final ThemeColors colors;

    public ComposeLambda2(boolean editable, FilesUiState uiState, LayoutDimens dimens, StateHolderWrapper holder,
            androidx.activity.compose.ManagedActivityResultLauncher launcher, MutableState pendingUpload, ThemeColors colors) {
        this.editable = editable;
        this.uiState = uiState;
        this.dimens = dimens;
        this.holder = holder;
        this.launcher = launcher;
        this.pendingUpload = pendingUpload;
        this.colors = colors;
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        // The caller's changed flags are ignored here and 0 is passed instead.
        WorkbenchPages.PendingUpload(this.holder, this.pendingUpload, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
