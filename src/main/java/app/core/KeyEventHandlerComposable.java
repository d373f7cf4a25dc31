/*
 * A composable modifier factory that builds a KeyHandler from its fixed settings and returns a
 * modifier bound to the handler's process method. A ContentState and a NullableCounter are each
 * created once per call site and remembered across recompositions. The method reference is rebuilt
 * only when the composer reports a changed handler or its slot is still empty.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class KeyEventHandlerComposable implements BodyContent {

    public final KeyCallback callback;
    public final KeyboardConfig config;
    public final UndoHistory focus;
    public final boolean enabled;
    public final Selection eventSource;
    public final Range dispatcher;
    public final KeyEventState state;
    public final boolean repeatable;
    public final int modifiers;

    public KeyEventHandlerComposable(KeyboardConfig keyboardConfig, KeyEventState keyEventState, Selection selection, boolean enabled, boolean repeatable, Range range, UndoHistory undoHistory, KeyCallback keyCallback, int modifiers) {
        this.config = keyboardConfig;
        this.state = keyEventState;
        this.eventSource = selection;
        this.enabled = enabled;
        this.repeatable = repeatable;
        this.dispatcher = range;
        this.focus = undoHistory;
        this.callback = keyCallback;
        this.modifiers = modifiers;
    }

    @Override // app.core.BodyContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments are the modifier, the composer and an Integer; calling getClass on the
        // Integer throws when it is null.
        Modifier idModifier = (Modifier) obj;
        UiComposer composer = UiComposer.of(obj2);
        ((Integer) obj3).getClass();
        // The group opened here is closed by composer.end before returning. The remembered slots
        // are read in this fixed order, so adding or reordering a remember step changes which slot
        // each read gets.
        composer.startReplaceGroup(851809892);
        Object stateValue = composer.rememberedValue();
        Object sentinel = ComposeDefaults.EMPTY;
        // The sentinel marks a slot never written, so the object is created only in the first
        // composition.
        if (stateValue == sentinel) {
            stateValue = new ContentState();
            composer.updateRememberedValue(stateValue);
        }
        ContentState contentState = (ContentState) stateValue;
        Object counterValue = composer.rememberedValue();
        if (counterValue == sentinel) {
            counterValue = new NullableCounter();
            composer.updateRememberedValue(counterValue);
        }
        NullableCounter counter = (NullableCounter) counterValue;
        // A new handler is built on every composition, but it gets the remembered state objects,
        // so their contents survive recomposition.
        KeyHandler keyHandler = new KeyHandler(this.config, this.state, this.eventSource, this.enabled, this.repeatable, contentState, this.dispatcher, this.focus, counter, this.callback, this.modifiers);
        Modifier identity = Modifier.Companion;
        boolean changed = composer.changed(keyHandler);
        Object callbackValue = composer.rememberedValue();
        // A handler equal to the previous one keeps the stored reference.
        if (changed || callbackValue == sentinel) {
            MultiCaseCallback reference = new MultiCaseCallback(1, keyHandler, KeyHandler.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 3);
            composer.updateRememberedValue(reference);
            callbackValue = reference;
        }
        // The callback is attached to Modifier.Companion through MathUtils.onStartEffect.
        Modifier result = MathUtils.onStartEffect(identity, (ClearTask) (KFunction) callbackValue);
        composer.end(false);
        return result;
    }
}
