/*
 * Captures the full argument set for MathUtils.renderSceneTransitions and replays it when invoked
 * with a composer and an Integer. It keeps the actions, scene model, modifier, alignment and
 * listener fixed, so each invocation reuses the same inputs.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class OperationRunner implements ComposeContentAction {
    public final ActionLambda2 action;
    public final SceneModel model;
    public final Modifier modifier;
    public final androidx.compose.ui.Alignment config;
    public final PrinterActionFunction firstAction;
    public final PrinterActionFunction secondAction;
    public final SceneListener listener;
    /**
     * Kept so each replay can pass the original flags, with the lowest bit forced on, through
     * mixBits.
     */
    public final int changedFlags;

    public OperationRunner(ActionLambda2 actionLambda2, SceneModel sceneModel, Modifier modifier, androidx.compose.ui.Alignment ui, PrinterActionFunction printerActionFunction, PrinterActionFunction printerActionFunction2, SceneListener sceneListener, int i) {
        this.action = actionLambda2;
        this.model = sceneModel;
        this.modifier = modifier;
        this.config = ui;
        this.firstAction = printerActionFunction;
        this.secondAction = printerActionFunction2;
        this.listener = sceneListener;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        // The first argument is wrapped as the composer; the boxed Integer is unboxed and not used
        // further.
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).intValue();
        // For changedFlags 4, mixBits receives 5; for 5 it also receives 5, since the bit is
        // already set.
        i = CommonUtilsKt.mixBits(this.changedFlags | 1);
        MathUtils.renderSceneTransitions(this.action, this.model, this.modifier, this.config, this.firstAction, this.secondAction, this.listener, composer, i);
        return Unit.INSTANCE;
    }
}
