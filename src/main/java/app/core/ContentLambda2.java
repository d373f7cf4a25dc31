/*
 * Composable content that either skips its body or builds, remembers and shows a click handler.
 * The only constructor sets kind to 0 and spreads its eleven arguments over untyped Object fields,
 * which invoke casts back. The constructor's field assignments and the casts in invoke must stay
 * paired one to one. Any kind other than 0 makes invoke throw UnsupportedOperationException.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
/**
 * Two composable content lambdas selected by kind. The fields hold different types depending on
 * which constructor ran. Kind 0 is the camera removal confirmation's 删除 button (ConfigDialog);
 * kind 1 waits in ContentLambda2.2.java.
 */
public final class ContentLambda2 implements ComposeContentAction {
    public final int kind;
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

    public ContentLambda2(CameraOperationContext cameraOperationContext, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, Counter2 counter2, PrinterWebcam printerWebcam, Repository repository) {
        this.kind = 0;
        this.hostState = coroutineScope;
        this.editor = repository;
        this.bridge = cameraOperationContext;
        this.onChange = printerWebcam;
        this.onSave = mutableState;
        this.handler = counter2;
        this.onReset = mutableState2;
        this.onDismiss = mutableState3;
        this.modifier = mutableState4;
        this.callback = mutableState5;
        this.options = mutableState6;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                UiComposer composer = UiComposer.of(o);
                // Example: o1 of 6 gives 6 & 3 == 2. If composer.ag() also returns true, only
                // composer.A() runs and no handler is built.
                if ((((Number) o1).intValue() & 3) == 2 && composer.ag()) {
                    composer.A();
                } else {
                    composer.G(-587694026);
                    // Non-short-circuit | makes all four checks run on every call. Only the scope,
                    // repository, context and webcam are compared, so a change to the
                    // MutableStates or the counter alone reuses the remembered handler.
                    boolean changed = composer.i((CoroutineScope) hostState)
                        | composer.i((Repository) editor)
                        | composer.g((CameraOperationContext) bridge)
                        | composer.i(onChange);
                    Object rememberedValue = composer.as();
                    // A new WebcamSelectorState is built when any check reported true, or when
                    // as() returns DefaultLayoutSpec.DEFAULT. It is then passed to Q so that later
                    // calls can reuse it.
                    if (changed || rememberedValue == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue = new WebcamSelectorState((CameraOperationContext) bridge, (CoroutineScope) hostState, (MutableState) onSave, (MutableState) onReset, (MutableState) onDismiss, (MutableState) modifier, (MutableState) callback, (MutableState) options, (Counter2) handler, (PrinterWebcam) onChange, (Repository) editor);
                        composer.Q(rememberedValue);
                    }
                    ClearCallback onClick = (ClearCallback) rememberedValue;
                    composer.r(false);
                    AgentChecks.showDialog(onClick, null, false, null, null, null, ComposableDefaults.content, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default:
                // Reached for every kind except 0. The message carries the kind value.
                throw new UnsupportedOperationException("ContentLambda2 kind " + kind);
        }
    }
}
