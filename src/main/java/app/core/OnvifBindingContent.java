/*
 * Renders ONVIF link controls as a composable lambda. The link button's action is an ActionTask2
 * built from the scope, repository, sheet state, context and all the state holders. When the
 * camera config has an authConfig, a second button appears whose action is an AspectRatioAction
 * over the camera, message and error states. The link button is enabled only while not linking,
 * when enabled is set, and when the camera URL passes isValidRtspUrl.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import app.core.FR;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class OnvifBindingContent implements FR {
    public final CoroutineScope context;
    public final Repository binding;
    public final CameraOperationContext sheetState;
    public final Context appContext;
    public final boolean enabled;
    public final MutableState sourceState;
    public final MutableState cameraState;
    public final MutableState profileState;
    public final Counter2 onDismiss;
    public final MutableState progressState;
    public final MutableState linkingState;
    public final MutableState messageState;
    public final MutableState errorState;
    public final MutableState tokenState;
    public final MutableState streamState;
    public final MutableState snapshotState;

    public OnvifBindingContent(
            CoroutineScope context,
            Repository binding,
            CameraOperationContext sheetState,
            Context appContext,
            boolean enabled,
            MutableState sourceState,
            MutableState cameraState,
            MutableState profileState,
            Counter2 onDismiss,
            MutableState progressState,
            MutableState linkingState,
            MutableState messageState,
            MutableState errorState,
            MutableState tokenState,
            MutableState streamState,
            MutableState snapshotState
    ) {
        this.context = context;
        this.binding = binding;
        this.sheetState = sheetState;
        this.appContext = appContext;
        this.enabled = enabled;
        this.sourceState = sourceState;
        this.cameraState = cameraState;
        this.profileState = profileState;
        this.onDismiss = onDismiss;
        this.progressState = progressState;
        this.linkingState = linkingState;
        this.messageState = messageState;
        this.errorState = errorState;
        this.tokenState = tokenState;
        this.streamState = streamState;
        this.snapshotState = snapshotState;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        UiComposer composer = UiComposer.of(p1);
        int changed = ((Number) p2).intValue();

        // With changed 2, (2 & 3) = 2, so only composer.A() runs when composer.ag() is true.
        // Changed 0 or 3 always renders.
        if ((changed & 3) == 2 && composer.ag()) {
            composer.A();
            return Unit.INSTANCE;
        } else {
            composer.G(-1061329260);
            // The non-short-circuit | evaluates all five checks on every pass.
            boolean inputsChanged = composer.i(this.context)
                    | composer.i(this.binding)
                    | composer.g(this.sheetState)
                    | composer.i(null)
                    | composer.i(this.appContext);
            Object cachedLink = composer.as();

            Object emptyMarker = DefaultLayoutSpec.DEFAULT;
            // The link action is rebuilt only when a check reports true or the cached value is the
            // DEFAULT marker. Otherwise the earlier ActionTask2 is reused along with the state
            // holders it already captured.
            if (inputsChanged || cachedLink == emptyMarker) {

                ActionTask2 actionTask = new ActionTask2(
                        this.sourceState,
                        this.cameraState,
                        this.profileState,
                        this.onDismiss,
                        this.progressState,
                        this.linkingState,
                        this.messageState,
                        this.errorState,
                        this.tokenState,
                        this.streamState,
                        this.snapshotState,
                        this.appContext,
                        this.binding,
                        this.sheetState,
                        this.context
                );

                cachedLink = actionTask;
                composer.Q(actionTask);
            }
            ValueProvider linkAction = (ValueProvider) cachedLink;
            composer.r(false);

            MutableState linkingFlag = this.linkingState;
            boolean linking = PrintDeckHelpers.getBooleanValue(linkingFlag);
            boolean enabledFlag = this.enabled;
            MutableState cameraConfigState = this.cameraState;

            // linking and the camera URL are read from their states on each pass, so the button's
            // enabled flag follows both.
            ComposeComponents.ActionButton(
                    "关联 ONVIF",
                    linkAction,
                    null,
                    !linking && enabledFlag && XmlParserKt.isValidRtspUrl(((ExternalCameraConfig) cameraConfigState.getValue()).url),
                    ButtonStyle.SECONDARY,
                    false,
                    composer,
                    24582,
                    36);

            ExternalCameraConfig config = (ExternalCameraConfig) cameraConfigState.getValue();
            // The unlink button appears only while the current camera config has a non-null
            // authConfig.
            if (config.authConfig != null) {
                composer.G(-1061314413);
                Object cachedUnlink = composer.as();
                // This action is built only when the cache holds the marker, with no change
                // checks. It therefore keeps the first cameraState, messageState and errorState
                // objects it captured.
                if (cachedUnlink == emptyMarker) {
                    Object unlinkInstance = new AspectRatioAction(cameraConfigState, this.messageState, this.errorState, 2);
                    cachedUnlink = unlinkInstance;
                    composer.Q(unlinkInstance);
                }

                ValueProvider unlinkAction = (ValueProvider) cachedUnlink;
                composer.r(false);

                Object linkingValue = linkingFlag.getValue();
                ButtonStyle ghostStyle = ButtonStyle.GHOST;

                // The unlink button is disabled while linkingState holds true. The value is cast
                // to Boolean and unboxed, so the state must hold a non-null Boolean.
                ComposeComponents.ActionButton(
                        "解除关联",
                        unlinkAction,
                        null,
                        !(Boolean) linkingValue,
                        ghostStyle,
                        false,
                        composer,
                        24630,
                        36);
            }
            return Unit.INSTANCE;
        }
    }
}
