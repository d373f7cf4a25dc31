/*
 * Function-reference wrapper whose kind selects what invoke does. Kinds 0 to 3 take a Callback and
 * pass it, together with the stored CoroutineScope, to JogControls.launchStop. Any other kind, as
 * set by the InputNode constructor, writes the node's current layout transform into a Matrix4's
 * value array.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchMotionAction extends FunctionReference implements Callback {
    public final int kind;
    public final Object receiver;

    /**
     * Callers should pass a kind from 0 to 3. Any other value sends invoke to the matrix branch,
     * which casts the receiver to InputNode.
     */
    public LaunchMotionAction(CoroutineScope coroutineScope, int kind) {
        super(1, DecoderLike.class, "launchMotionAction", "MotionScreen$launchMotionAction(Lkotlinx/coroutines/CoroutineScope;Lkotlin/jvm/functions/Function1;)V", 0);
        this.kind = kind;
        this.receiver = coroutineScope;
    }

    public LaunchMotionAction(InputNode inputNode) {
        super(1, DecoderLike.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.kind = 4;
        this.receiver = inputNode;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                Callback callback = (Callback) argument;
                // A null callback fails at once, reported under the parameter name p0.
                ProfileInstallerUtils.checkNotNullParameter(callback, "p0");
                JogControls.launchStop((CoroutineScope) this.receiver, callback);
                return Unit.INSTANCE;
            }
            case 1: {
                Callback callback = (Callback) argument;
                ProfileInstallerUtils.checkNotNullParameter(callback, "p0");
                JogControls.launchStop((CoroutineScope) this.receiver, callback);
                return Unit.INSTANCE;
            }
            case 2: {
                Callback callback = (Callback) argument;
                ProfileInstallerUtils.checkNotNullParameter(callback, "p0");
                JogControls.launchStop((CoroutineScope) this.receiver, callback);
                return Unit.INSTANCE;
            }
            case 3: {
                Callback callback = (Callback) argument;
                ProfileInstallerUtils.checkNotNullParameter(callback, "p0");
                JogControls.launchStop((CoroutineScope) this.receiver, callback);
                return Unit.INSTANCE;
            }
            default:
                // Writes into the Matrix4's backing array in place. When no coordinates are
                // stored, or they are detached, nothing is written and the matrix keeps its
                // previous contents.
                float[] matrix = ((Matrix4) argument).values;
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) ((InputNode) this.receiver).valueState.getValue();
                if (layoutCoordinates != null) {
                    // Detached coordinates are treated the same as absent ones.
                    if (!layoutCoordinates.isAttached()) {
                        layoutCoordinates = null;
                    }
                    if (layoutCoordinates != null) {
                        layoutCoordinates.writeToMatrix(matrix);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
