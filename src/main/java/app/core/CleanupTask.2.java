// The rest of class CleanupTask: the case blocks whose names are not joined yet. Each moves back into CleanupTask.java
// once what it uses is in the build.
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
    /**
     * The object the chosen branch acts on; its required type depends on kind.
     */
    public final Object target;

    public CleanupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        // Any kind without its own case, such as 10 to 12 or above 14, falls to the default
        // branch.
        switch (this.kind) {
            case 0:
                E3 targetHolder = (E3) this.target;
                G3 activityLauncher = targetHolder.a;
                // Disposing before the launcher is set is an error, not a no-op.
                if (activityLauncher == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                Yt registry = activityLauncher.o;
                registry.getClass();
                String key = activityLauncher.p;
                q00.t(key, "key");
                if (!registry.d.contains(key)) {
                    Integer num = (Integer) registry.b.remove(key);
                    if (num != null) {
                        registry.a.remove(num);
                    }
                }
                registry.e.remove(key);
                // Any pending result still held for the key, in this map or in the bundle below,
                // is logged as a warning and dropped along with it.
                LinkedHashMap linkedHashMap = registry.f;
                if (linkedHashMap.containsKey(key)) {
                    Log.w("ActivityResultRegistry", Utils.newBuilderOf("Dropping pending result for request ", key, ": ").append(linkedHashMap.get(key)).toString());
                    linkedHashMap.remove(key);
                }
                Bundle bundle = registry.g;
                if (bundle.containsKey(key)) {
                    Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + ((y3) r10.ap(bundle, key, y3.class)));
                    bundle.remove(key);
                }
                if (registry.c.get(key) != null) {
                    throw new ClassCastException();
                }
                return;
            case 1:
                AiDiagnosisManager aiDiagnosisManager = (AiDiagnosisManager) this.target;
                // refreshStatus runs under the manager's lock, so it never interleaves with other
                // code holding that lock.
                synchronized (aiDiagnosisManager.lock) {
                    aiDiagnosisManager.refreshStatus();
                }
                return;
            case 2:
                ((DelegatingStore) this.target).mapper.apply();
                return;
            case 3:
                ModalDialog modalDialog = (ModalDialog) this.target;
                // The dialog is dismissed before its owner is released.
                modalDialog.dismiss();
                modalDialog.owner.release();
                return;
            case 4:
                qq0 popupView = (qq0) this.target;
                popupView.d();
                VD0.r(popupView, null);
                // removeViewImmediate detaches the view synchronously, so it is gone by the time
                // dispose() returns.
                popupView.u.removeViewImmediate(popupView);
                return;
            case 5:
                SelectionActionModeHandler selectionActionModeHandler = (SelectionActionModeHandler) this.target;
                SelectionState selectionState = selectionActionModeHandler.menuCallback;
                Session session = selectionState.session;
                // The session is closed and the selection cleared before the action mode finishes;
                // actionMode is then nulled so later code sees no open mode.
                if (session != null) {
                    session.close();
                }
                selectionState.clear();
                ActionMode actionMode = selectionActionModeHandler.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                selectionActionModeHandler.actionMode = null;
                return;
            case 6:
                // The resource held at dispose time is closed; null means nothing is open.
                Resource resource = (Resource) ((StateBox) this.target).state.getValue();
                if (resource != null) {
                    resource.close();
                    return;
                }
                return;
            case 7:
                In continuation = ((UserInputSource) this.target).continuation;
                if (continuation != null) {
                    continuation.l(null);
                    return;
                }
                return;
            case 8:
                ((ProcessItem) this.target).release();
                return;
            case 9:
                AlertDialogHolder alertDialogHolder = (AlertDialogHolder) this.target;
                // Here the callback is released before the dialog is dismissed, the reverse of
                // case 3's order.
                alertDialogHolder.callback.release();
                alertDialogHolder.dismiss();
                return;
            case 13:
                LazyPrefetcher lazyPrefetcher = (LazyPrefetcher) this.target;
                // The prefetcher drops its session reference; with no session, the field reset on
                // it is skipped.
                io.sentry.M2 prefetchSession = lazyPrefetcher.session;
                if (prefetchSession != null) {
                    prefetchSession.g = false;
                }
                lazyPrefetcher.session = null;
                return;
            case 14:
                ((PrefetchState) this.target).ready = true;
                return;
            default:
                // Every kind not cased above lands here: the loading state is reset and then its
                // flag is set to false.
                LoadingState loadingState = (LoadingState) this.target;
                loadingState.reset();
                loadingState.state.setValue(Boolean.FALSE);
                return;
        }
    }
}
