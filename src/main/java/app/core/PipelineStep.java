/*
 * Holds the arguments of one control panel call and replays them as a composable lambda. invoke
 * wraps the first argument as a UiComposer and checks that the second is an Integer. It then hands
 * the stored state, controller, callbacks and both flags to ControlCardUi.ControlPanel. The panel
 * always returns Unit.
 */
package app.core;

import kotlin.Unit;

/**
 * 以保存的参数组合控制面板；两种 mode 的调用相同。
 */
public final class PipelineStep implements ComposeContentAction {
    public final int mode;
    public final ControlUiState context;
    public final PrinterController source;
    public final ValueProvider onStart;
    public final ValueProvider onStop;
    public final Callback onError;
    public final ValueProvider onComplete;
    public final boolean enabled;
    public final boolean verbose;

    /**
     * id is stored as mode, while flags is not kept, so each invoke computes its own changed bits.
     */
    public PipelineStep(ControlUiState context, PrinterController source,
        ValueProvider onStart, ValueProvider onStop, Callback onError,
        ValueProvider onComplete, boolean enabled, boolean verbose,
        int flags, int id) {
        this.mode = id;
        this.context = context;
        this.source = source;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onError = onError;
        this.onComplete = onComplete;
        this.enabled = enabled;
        this.verbose = verbose;
    }

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        switch (mode) {
            case 0:
                UiComposer composer = UiComposer.of(composerArg);
                ((java.lang.Integer) flagsArg).getClass();
                // The changed mask comes from mixBits(1) on every call, not from the incoming
                // flagsArg.
                int changed = CommonUtilsKt.mixBits(1);
                ControlCardUi.ControlPanel(context, source, onStart, onStop,
                    onError, onComplete, enabled, verbose, composer, changed);
                return Unit.INSTANCE;
            default:
                UiComposer composer2 = UiComposer.of(composerArg);
                ((java.lang.Integer) flagsArg).getClass();
                int changed2 = CommonUtilsKt.mixBits(1);
                ControlCardUi.ControlPanel(context, source, onStart, onStop,
                    onError, onComplete, enabled, verbose, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
