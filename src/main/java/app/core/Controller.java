/*
 * Abstract base for the object that drives composition: it composes and recomposes compositions,
 * handles movable content, reports its capabilities and schedules callbacks. Subclasses must
 * implement the abstract operations. Composer registration and the start and end of composing are
 * optional hooks that do nothing by default.
 */
package app.core;

import java.util.Set;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.coroutines.CoroutineContext;

public abstract class Controller {
    public abstract void compose(CompositionHandle composition, ComposeContentAction content);

    /**
     * The paused variants take a PauseSignal and return a ChangeSet, so work can stop partway and
     * later continue from the returned changes.
     */
    public abstract ChangeSet composePaused(CompositionHandle composition, PauseSignal signal, ComposeContentAction content);

    public abstract void deleteContent(ContentReference reference);

    /**
     * Optional hook with an empty default; only subclasses that track composing passes override
     * it.
     */
    public void doneComposing() {
    }

    public abstract boolean collectsCallInfo();

    public abstract boolean collectsParameterInfo();

    public abstract boolean collectsSourceInfo();

    public abstract long keyHash();

    public abstract AppInitializer initializer();

    /**
     * Defaults to the shared Defaults5.defaultValue map; subclasses override it to supply their
     * own composition locals.
     */
    public CompositionLocalMap localValues() {
        return Defaults5.defaultValue;
    }

    public abstract CoroutineContext coroutineContext();

    public abstract boolean isReady();

    public abstract void insertContent(ContentReference reference);

    public abstract void invalidate(CompositionHandle composition);

    public abstract void releaseContent(ContentReference reference, ContentState state, StateApplier applier);

    public abstract ContentState resolveContent(ContentReference reference);

    public abstract ChangeSet recomposePaused(CompositionHandle composition, PauseSignal signal, ChangeSet changes);

    public abstract void recordTables(Set tables);

    /**
     * Registration hooks are no-ops here, so a subclass that overrides only one of register or
     * unregister has to keep its own bookkeeping balanced.
     */
    public void registerComposer(UiComposer composer) {
    }

    public abstract void reportRemoved(CompositionRecord record);

    public abstract void unregisterComposition(CompositionHandle composition);

    public abstract CancelHandle scheduleCallback(io.sentry.android.replay.q callback);

    public void startComposing() {
    }

    public void unregisterComposer(UiComposer composer) {
    }

    public abstract void registerComposition(CompositionHandle composition);
}
