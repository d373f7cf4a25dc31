/*
 * Composable content for a camera preview. It decides whether a stream can be shown, sizes the
 * area from the webcam aspect ratio and hands everything to ComposeHelpers.showRemoteCameraState.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class PreviewContentLambda implements ComposeContentAction {
    public final boolean $cameraEnabled;
    public final String $effectiveStreamUrl;
    public final float $edgeWidth;
    public final ValueProvider $onCameraEnabledChange;
    public final PrinterWebcam $settings;
    public final LayoutDimens $theme;

    public PreviewContentLambda(boolean z, String str, LayoutDimens layoutDimens, PrinterWebcam printerWebcam, float f, ValueProvider valueProvider) {
        this.$cameraEnabled = z;
        this.$effectiveStreamUrl = str;
        this.$theme = layoutDimens;
        this.$settings = printerWebcam;
        this.$edgeWidth = f;
        this.$onCameraEnabledChange = valueProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        // When the low two bits of the int argument equal 2 and composer.ag() is true, only
        // composer.A() runs and the preview content is not emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.ag()) {
            composer.A();
        } else {
            // A stream is shown only if the camera is enabled and the URL holds non-whitespace
            // text. The raw enabled flag is still passed on separately as z2.
            boolean z = this.$cameraEnabled && !StringUtils.isBlank(this.$effectiveStreamUrl);
            LayoutDimens layoutDimens = this.$theme;
            Modifier identityModifier = Modifier.Companion;
            Modifier modifierE = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
            PrinterWebcam printerWebcam = this.$settings;
            // With no settings the ratio 1.7777777777777777 is used. Any ratio is clamped to 0.25
            // through 4, so 10 becomes 4 and 0.1 becomes 0.25.
            Modifier modifierWithScale = ProfileTranscoder.withScale(modifierE, MiscUtils.coerceInFloat((float) (printerWebcam != null ? printerWebcam.aspectRatio : 1.7777777777777777d), 0.25f, 4.0f));
            float f = this.$edgeWidth;
            boolean z2 = this.$cameraEnabled;
            ComposeHelpers.showRemoteCameraState(this.$settings, z, f, layoutDimens.cameraDimens, modifierWithScale, z2, this.$onCameraEnabledChange, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
