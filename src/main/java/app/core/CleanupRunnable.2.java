// The rest of class CleanupRunnable: the case blocks whose names are not joined yet. Each moves back into CleanupRunnable.java
// once what it uses is in the build.
package app.core;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.lifecycle.Lifecycle;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Undoes one registration of a disposable effect, picked by kind; target is the holder and
 * argument is what was registered with it, each cast to the type its branch expects, so a
 * mismatched pair fails with a ClassCastException at dispose time.
 */
public final class CleanupRunnable implements DisposableEffectResult {

    public final int kind;
    public final Object target;
    public final Object argument;

    public CleanupRunnable(int i, Object target, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        // The whole switch sits in one try so that checked exceptions from AutoCloseable.close
        // below leave dispose undeclared through rethrow.
        try {
            switch (this.kind) {
                case 3: {
                    BackDispatcherHolder backDispatcherHolder = (BackDispatcherHolder) this.target;
                    androidx.navigationevent.NavigationEventDispatcher aeVar = backDispatcherHolder.navigationDispatcher;
                    BackCallbackRegistration registration = (BackCallbackRegistration) this.argument;
                    // With a navigation-event dispatcher present, only the registration's callback
                    // is removed; otherwise the back-pressed dispatcher must be set, and a holder
                    // with neither throws "Unreachable".
                    if (aeVar != null) {
                        registration.callback.remove();
                    } else {
                        if (backDispatcherHolder.backPressedDispatcher == null) {
                            throw new IllegalStateException("Unreachable");
                        }
                        ListenerRegistry2 backPressedCallback = registration.registry;
                        CopyOnWriteArrayList listeners = backPressedCallback.listeners;
                        // Each listener is closed before the list is cleared; a
                        // CopyOnWriteArrayList iterator walks a snapshot, so a close that changes
                        // the list does not disturb this loop.
                        Iterator iterator = listeners.iterator();
                        ProfileInstallerUtils.requireNonNullNamed(iterator, "iterator(...)");
                        while (iterator.hasNext()) {
                            ((AutoCloseable) iterator.next()).close();
                        }
                        listeners.clear();
                        ArrayList entries = backPressedCallback.entries;
                        // Each entry's own remove runs first, and only then is the list emptied.
                        for (CallbackEntry entry : (ArrayList<CallbackEntry>) entries) {
                            entry.remove();
                        }
                        entries.clear();
                    }
                    return;
                }
                // Cases 4 and 5 take a listener out of the same LayoutProvider2 list: a change
                // listener here, a state listener in case 5.
                case 4:
                    ((LayoutProvider2) this.target).getListeners().remove((ChangeListener) this.argument);
                    return;
                case 5:
                    ((LayoutProvider2) this.target).getListeners().remove((StateListener) this.argument);
                    return;
                case 7:
                    ((ExpandableSection) this.target).items.remove((NumberStateHolder) this.argument);
                    return;
                case 8:
                    ((CachedMapSource) this.target).retained.remove(this.argument);
                    return;
                // The service is stopped before the binding's reference is cleared, so the binding
                // ends up pointing at nothing rather than at a stopped service.
                case 11:
                    ((RecordingService) this.target).stop();
                    ((ServiceBinding) this.argument).service = null;
                    return;
                case 13:
                    ((CallbackRegistry) this.target).callbacks.remove((Callback) this.argument);
                    return;
                case 15:
                    ((ViewState) this.target).children.remove((ViewState) this.argument);
                    return;
                case 16:
                    ViewState viewState = (ViewState) this.target;
                    // The owner's delegate is read now, at dispose, not when the effect started; a
                    // null delegate leaves the entries untouched.
                    StateDelegate2 delegate = (StateDelegate2) ((StateOwner) this.argument).current.getValue();
                    if (delegate != null) {
                        StateEntry stateEntry = delegate.state;
                        viewState.entries.remove(stateEntry);
                        return;
                    }
                    return;
                case 17:
                    ((ViewState) this.target).entries.remove((StateEntry) this.argument);
                    return;
                // Every kind not cased above lands here: a shared reference count, where only the
                // last dispose (count reaching 0) clears the view's listener, its insets animation
                // callback and its attach-state listener. For example, with two registrations on
                // one view, the first dispose leaves the count at 1 and changes nothing.
                default:
                    AttachRegistry attachedListenerHolder = (AttachRegistry) this.target;
                    int i = attachedListenerHolder.refCount - 1;
                    attachedListenerHolder.refCount = i;
                    if (i == 0) {
                        Field field = ViewCompat.accessibilityDelegateField;
                        View view = (View) this.argument;
                        ViewListeners.setListener(view, null);
                        ViewCompat.setInsetsAnimationCallback(view, null);
                        view.removeOnAttachStateChangeListener(attachedListenerHolder.listener);
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (from AutoCloseable.close) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
