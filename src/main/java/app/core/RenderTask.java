/*
 * Composable action that stores ten values at construction and passes them, in the same order, to
 * ProfileTranscoder.SocialLoginHost when invoked with a composer. Field names differ from the
 * constructor's parameter names; each field goes to the position of the parameter it was assigned
 * from.
 */
package app.core;

import kotlin.Unit;

public final class RenderTask implements ComposeContentAction {

    public final LoginManager scope;
    public final AuthStateViewModel options;
    /**
     * Typed Object but always holds the ValueHolder5 given as state, cast back in invoke.
     */
    public final Object initial;
    public final ValueProvider onStart;
    /**
     * Holds the ValueHolder5 given as keyboardOptions, cast back in invoke.
     */
    public final Object seed;
    public final ValueProvider onStop;
    public final ThemeMode modifier;
    public final Callback onChange;
    public final ScreenOrientation keyboard;
    public final Callback onDone;

    /**
     * The final int argument is not stored.
     */
    public RenderTask(LoginManager onBack, AuthStateViewModel options, ValueHolder5 state, ValueProvider modifier, ValueHolder5 keyboardOptions, ValueProvider keyboardActions, ThemeMode enabled, Callback readOnly, ScreenOrientation focusManager, Callback textStyle, int i) {
        this.scope = onBack;
        this.options = options;
        this.initial = state;
        this.onStart = modifier;
        this.seed = keyboardOptions;
        this.onStop = keyboardActions;
        this.modifier = enabled;
        this.onChange = readOnly;
        this.keyboard = focusManager;
        this.onDone = textStyle;
    }

    @Override // app.core.ComposeContentAction
    public final Object invoke(Object composer, Object obj) {
        LoginManager loginManager = this.scope;
        AuthStateViewModel options = this.options;
        // These casts cannot fail, since the constructor only accepts ValueHolder5 for both
        // fields.
        ValueHolder5 state = (ValueHolder5) this.initial;
        ValueProvider modifier = this.onStart;
        ValueHolder5 keyboardOptions = (ValueHolder5) this.seed;
        ValueProvider keyboardActions = this.onStop;
        ThemeMode enabled = this.modifier;
        Callback readOnly = this.onChange;
        ScreenOrientation focusManager = this.keyboard;
        Callback textStyle = this.onDone;
        ((Number) obj).intValue();
        ProfileTranscoder.SocialLoginHost(loginManager, options, state, modifier, keyboardOptions, keyboardActions, enabled, readOnly, focusManager, textStyle, UiComposer.of(composer), CommonUtilsKt.mixBits(1));
        return Unit.INSTANCE;
    }
}
