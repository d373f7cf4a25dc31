// The rest of class ContentLambda2: the kind (1) whose names are not joined yet. It moves back into ContentLambda2.java
// once what it uses is in the build.
package app.core;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Action tagged by kind; only kind 1 is built here, so invoke's switch has just a default branch
 * that handles it.
 */
public final class ContentLambda2 implements ComposeContentAction {
    public final int kind;
    /**
     * Each Object field holds the argument the constructor gave it and is cast back to that type
     * in invoke, so the pairing between constructor and invoke must stay in step.
     */
    public final Object hostState;
    public final Object editor;
    public final Object bridge;
    public final Object onChange;
    public final Object onSave;
    public final Object onReset;
    public final Object onDismiss;
    public final Object modifier;
    public final Object callback;
    public final Object options;
    public final Object handler;

    /**
     * Kind 1. All eleven values are passed to r10.r unchanged, in parameter order.
     */
    public ContentLambda2(LoginManager loginManager, AuthStateViewModel authStateViewModel, AgentInfo agentInfo, ValueHolder5 valueHolder5, ClearCallback clearCallback, ValueHolder5 valueHolder52, ClearCallback clearCallback2, ThemeMode themeMode, Callback callback, ScreenOrientation screenOrientation, Callback callback2) {
        this.kind = 1;
        this.hostState = loginManager;
        this.editor = authStateViewModel;
        this.bridge = agentInfo;
        this.onChange = valueHolder5;
        this.onSave = clearCallback;
        this.onReset = valueHolder52;
        this.onDismiss = clearCallback2;
        this.modifier = themeMode;
        this.callback = callback;
        this.options = screenOrientation;
        this.handler = callback2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            default: {
                UiComposer composer = UiComposer.of(o);
                // The low two bits of o1 decide the branch: for o1 = 6, 6 & 3 = 2, so composer.A()
                // runs if composer.ag() is true; for o1 = 7, 7 & 3 = 3, so r10.r runs whatever
                // ag() returns.
                if ((((Number) o1).intValue() & 3) == 2 && composer.ag()) {
                    composer.A();
                } else {
                    // The composer and a trailing 0 follow the eleven stored values.
                    r10.r((LoginManager) hostState, (AuthStateViewModel) editor, (AgentInfo) bridge, (ValueHolder5) onChange, (ClearCallback) onSave, (ValueHolder5) onReset, (ClearCallback) onDismiss, (ThemeMode) modifier, (Callback) callback, (ScreenOrientation) options, (Callback) handler, composer, 0);
                }
                // Both branches return Unit.
                return Unit.INSTANCE;
            }
        }
    }
}
