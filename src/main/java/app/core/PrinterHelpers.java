// Grab-bag of static helpers that R8 merged under one name; holds each member the callers use once what it needs is joined.
package app.core;

import androidx.compose.ui.graphics.colorspace.Illuminant;

import kotlin.ExceptionsKt;

public final class PrinterHelpers {
    /**
     * The CIE XYZ of the D50 reference white, (0.964212, 1.0, 0.825188): the Lab conversions and the
     * chromatic adaptation of the colour-space connectors scale by it. The served colour-space code's own array.
     */
    public static final float[] whiteReferenceXyz = Illuminant.INSTANCE.getD50Xyz$ui_graphics_release();

    private PrinterHelpers() {
    }

    /**
     * Pre-multiplies the 4x4 matrix result by other (row-major, 16 floats): result becomes
     * other x result, so other's transform applies before the one already in result.
     */
    public static void multiplyMatrices4x4(float[] result, float[] other) {
        float[] product = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                float sum = 0.0f;
                for (int k = 0; k < 4; k++) {
                    sum += other[row * 4 + k] * result[k * 4 + column];
                }
                product[row * 4 + column] = sum;
            }
        }
        System.arraycopy(product, 0, result, 0, 16);
    }

    /** Kotlin's Throwable.addSuppressed: records suppressed on target unless they are the same. */
    public static void addSuppressedException(Throwable target, Throwable suppressed) {
        ExceptionsKt.addSuppressed(target, suppressed);
    }
    /**
     * Whether Klipper stopped in a state that only a restart leaves: "shutdown" or "error" (the
     * recovery commands klipper.restart and firmware.restart are allowed only then).
     */
    /**
     * Whether a two-pane page (the config editor's file list and editor) shows one pane at a time: in a compact
     * window, or when the height left for it is under 320 dp.
     */
    public static boolean isWithinAngleLimit(WindowSize windowSize, float availableHeight) {
        return windowSize.isCompact() || availableHeight < 320f;
    }

    /** ConfigEditorView.SplitLayout: the first pane (firstWidth wide) beside the second, or in one pane the second while showSecond. */
    public static void SplitLayout(boolean singlePane, boolean showSecond, float firstWidth, float spacing, androidx.compose.ui.Modifier modifier,
            ComposableContent2 first, ComposableContent2 second, UiComposer composer, int changed) {
        ConfigEditorView.SplitLayout(singlePane, showSecond, firstWidth, spacing, modifier, first, second, composer, 0);
    }

    public static boolean isTerminalState(PrinterSnapshot snapshot) {
        String state = snapshot.klipperState.trim().toLowerCase(java.util.Locale.ROOT);
        return state.equals("shutdown") || state.equals("error");
    }

    /** The camera player's failure view (PlayerScreenParts.FailureView). */
    public static void FailureView(FailureReport report, AR retry, UiComposer composer, int changed) {
        PlayerScreenParts.FailureView(report, retry, composer, changed);
    }

    /** A webcam's HTTP stream (PlayerScreenParts.WebcamStream); the flags keep StreamPlayerContent's slots. */
    public static void WebcamStream(PrinterWebcam webcam, androidx.compose.ui.Modifier modifier, float shape, AR valueProvider, boolean audio, Double aspectRatio,
            boolean showControls, Credentials credentials, UiComposer composer, int changed) {
        PlayerScreenParts.WebcamStream(webcam, modifier, shape, valueProvider, audio, aspectRatio, showControls, credentials, composer, changed);
    }

    /** The key of a webcam's player content. */
    public static Object keyOf(PrinterWebcam webcam) {
        return PlayerScreenParts.webcamKey(webcam);
    }

    /**
     * The extrusion multiplier's range in percent that the editor accepts: the range the status
     * parser keeps the printer's extrude factor in (1 to 300).
     */
    public static kotlin.ranges.IntRange jogSpeedRange(PrinterSnapshot snapshot) {
        return new kotlin.ranges.IntRange(1, 300);
    }

    /** Modifier.selectable(selected, enabled, role, onClick) (Clickables.selectable); defaults bit 2 leaves enabled at true. */
    public static androidx.compose.ui.Modifier withPainterDefault(androidx.compose.ui.Modifier modifier, boolean selected, boolean enabled,
            androidx.compose.ui.semantics.Role role, kotlin.jvm.functions.Function0 onClick, int defaults) {
        return Clickables.selectable(modifier, selected, enabled, role, onClick, defaults);
    }

    /** The workbench's file browser (WorkbenchPages.FileBrowserScreen). */
    public static final void FileBrowserScreen(FilesUiState uiState, StateHolderWrapper holder, boolean editable, boolean printingAllowed,
            androidx.compose.ui.Modifier modifier, UiComposer composer, int changed) {
        WorkbenchPages.FileBrowserScreen(uiState, holder, editable, printingAllowed, modifier, composer, changed);
    }

    /**
     * The public release's APK (ReleaseUpdateFetcher's manifest names it PrintDeck-v{version}.apk; DownloadUpdate
     * fetches it without a token), on the same public release host as PrintDeckHelpers.fetchPublicRelease.
     */
    public static okhttp3.HttpUrl buildApkDownloadUrl(String version) {
        return new okhttp3.HttpUrl.Builder().scheme("https").host("releases.example").addPathSegment("downloads")
                .addPathSegment("PrintDeck-v" + version + ".apk").build();
    }

    /** Whether name is a plain identifier (TemplatePatterns.IDENTIFIER_PATTERN), as a macro card's macro name must be. */
    public static boolean isValidIdentifier(String name) {
        return TemplatePatterns.IDENTIFIER_PATTERN.matches(name);
    }
}
