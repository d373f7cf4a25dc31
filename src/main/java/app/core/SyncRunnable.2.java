// The rest of class SyncRunnable: the default kind, whose names are not joined yet. It moves back into
// SyncRunnable.java once what it uses is in the build.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * A ValueProvider whose invoke runs the body for its kind; the fields are typed Object because
 * each kind stores different things in them, and invoke casts them back.
 */
public final class SyncRunnable implements ValueProvider {
    public final int kind;

    public final Object onFinish;
    public final boolean forceSync;
    public final Object options;

    public final MutableState onComplete;
    public final Object onError;
    public final Object scope;
    public final Object source;

    /**
     * Stores each argument in the field of the same name, so scope holds the Callback and onFinish
     * the Counter2; kind is taken as given.
     */
    public SyncRunnable(boolean forceSync, Callback scope, MutableState onComplete, MutableState source, MutableState options, MutableState onError, Counter2 onFinish, int kind) {
        this.kind = kind;
        this.forceSync = forceSync;
        this.scope = scope;
        this.onComplete = onComplete;
        this.source = source;
        this.options = options;
        this.onError = onError;
        this.onFinish = onFinish;
    }

    /**
     * Kind 3: the scope, session, tool, item and provider go into the fields that invoke's default
     * branch casts back to these same types.
     */
    public SyncRunnable(CoroutineScope coroutineScope, PrinterSession printSource, ToolchangerTool toolchangerTool, boolean forceSync, SelectableItem selectableItem, ValueProvider valueProvider, MutableState mutableState) {
        this.kind = 3;
        this.scope = coroutineScope;
        this.source = printSource;
        this.options = toolchangerTool;
        this.forceSync = forceSync;
        this.onError = selectableItem;
        this.onFinish = valueProvider;
        this.onComplete = mutableState;
    }

    @Override
    public Object invoke() {
        boolean t = this.forceSync;
        MutableState onComplete = this.onComplete;

        switch (this.kind) {
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                PrinterSession printSource = (PrinterSession) this.source;
                ToolchangerTool toolchangerTool = (ToolchangerTool) this.options;

                boolean forceSync = this.forceSync;
                SelectableItem selectableItem = (SelectableItem) this.onError;
                ValueProvider valueProvider = (ValueProvider) this.onFinish;

                // Starts SyncWorkerCoroutine in the given scope and returns without waiting for
                // it; the worker receives forceSync and onComplete as they are held here.
                Coroutines.launch(coroutineScope, null, null,
                        new SyncWorkerCoroutine(printSource, toolchangerTool, forceSync, selectableItem, valueProvider, onComplete, null), 3);

                // The result is Unit; whatever the worker produces reaches callers only through
                // what it was handed.
                return Unit.INSTANCE;
        }
    }
}
