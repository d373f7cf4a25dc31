/*
 * Packages the arguments of a settings account action so it can run later through invoke. kind
 * picks the branch, and the stored fields are cast back to the types the first constructor
 * received before being passed to SettingsContent2.handleAccountClick.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SyncRunnable implements ValueProvider {
    /**
     * Fixed per instance by the constructor: the first constructor takes it from the caller, and
     * the second always sets 3.
     */
    public final int kind;

    public final Object onFinish;
    public final boolean forceSync;
    /**
     * Fields are typed Object so both constructors can store values of different types in them;
     * invoke must cast each one back to what its kind's constructor stored.
     */
    public final Object options;

    public final MutableState onComplete;
    public final Object onError;
    public final Object scope;
    public final Object source;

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
     * Maps its arguments onto the shared fields: the scope into scope, the session into source,
     * the tool into options, the item into onError, the provider into onFinish and the state into
     * onComplete.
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
        // forceSync is passed first and onComplete third, unchanged, to each of the three
        // account-click branches.
        boolean t = this.forceSync;
        MutableState onComplete = this.onComplete;

        switch (this.kind) {
            // Kinds 0 and 1 both pass AccountSection.CLOUD, and kind 2 passes PROFILE. Every other kind
            // takes the default branch, whose casts expect the second constructor's types.
            case 0:
                SettingsContent2.handleAccountClick(t, (Callback) this.scope, onComplete, (MutableState) this.source, (MutableState) this.options, (MutableState) this.onError, (Counter2) this.onFinish, AccountSection.CLOUD);
                return Unit.INSTANCE;
            case 1:
                SettingsContent2.handleAccountClick(t, (Callback) this.scope, onComplete, (MutableState) this.source, (MutableState) this.options, (MutableState) this.onError, (Counter2) this.onFinish, AccountSection.CLOUD);
                return Unit.INSTANCE;
            case 2:
                SettingsContent2.handleAccountClick(t, (Callback) this.scope, onComplete, (MutableState) this.source, (MutableState) this.options, (MutableState) this.onError, (Counter2) this.onFinish, AccountSection.PROFILE);
                return Unit.INSTANCE;
            default:
                // The default kind is in SyncRunnable.2.java until the names it uses are joined.
                throw new UnsupportedOperationException("SyncRunnable kind " + this.kind);
        }
    }
}
