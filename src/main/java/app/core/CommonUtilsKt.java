// Static helpers the compiled composables call: the runtime's composable-lambda and changed-flag functions (ComposableLambdaKt, RecomposeScopeImplKt); ComposableLambdas, NodeViews, Lambdas and Composables extend it.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public class CommonUtilsKt {
    protected CommonUtilsKt() {
    }

    /** Kotlin's checkRadix: the radix itself when it is in 2..36 (Character.MIN_RADIX..MAX_RADIX), else an IllegalArgumentException. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    /** updateChangedFlags: the changed flags handed to a restarted body. */
    public static int mixBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * rememberComposableLambda(key, tracked = true, block): the lambda is kept in the current slot
     * and given the new block on every pass, as the runtime's function does.
     */
    public static ComposableContent2 rememberComposableLambda(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        ComposableContent2 lambda;
        if (remembered == Composer.Companion.getEmpty()) {
            lambda = new ComposableContent2(block, true, key);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (ComposableContent2) remembered;
        }
        lambda.update(block);
        return lambda;
    }

    public static ComposableContent2 rememberLambda(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableContent2 rememberRetainedHandle(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableContent2 sectionLambda(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableContent2 as(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableContent2 remember(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableContent2 rememberComposable(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableContent2 rememberContent(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableContent2 lambda(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableContent2 create(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    /** composableLambda(composer, key, tracked = true, block): the same, inside a replace group of that key. */
    public static ComposableContent2 composableLambda(int key, Object block, Composer composer) {
        composer.startReplaceGroup(key);
        ComposableContent2 lambda = rememberComposableLambda(key, block, composer);
        composer.endReplaceGroup();
        return lambda;
    }

    /** Kotlin's Char.isWhitespace. */
    public static boolean isWhitespaceOrSpace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    /**
     * BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content) (foundation-layout's
     * BoxWithConstraintsKt) under the name the compiled code calls it by; changed and defaults are its own masks.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void DrawCloudAiCard(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment contentAlignment,
            boolean propagateMinConstraints, ComposableContent content, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier, contentAlignment,
                propagateMinConstraints, (kotlin.jvm.functions.Function3) content, composer, changed, defaults);
    }

    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content), the name SettingsSectionsKt calls it by. */
    public static void DrawPaddedRow(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment contentAlignment,
            boolean propagateMinConstraints, ComposableContent content, Composer composer, int changed, int defaults) {
        DrawCloudAiCard(modifier, contentAlignment, propagateMinConstraints, content, composer, changed, defaults);
    }

    /**
     * The rule every stored camera config meets (checked before the camera store saves and after it
     * loads, and by the camera form before it offers test and save): a uid, a stream address (a new
     * config starts with an empty one, and the form keeps save off until one is given), and a finite
     * aspect ratio within 0.25..4 (the range the ONVIF binding clamps a device's resolution into).
     * An invalid config throws IllegalArgumentException.
     */
    public static void validateConfig(ExternalCameraConfig config) {
        if (config.uid.trim().isEmpty() || config.url.trim().isEmpty()
                || !(config.aspectRatio >= 0.25 && config.aspectRatio <= 4.0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    /** validateConfig under the name the camera form calls. */
    public static void validateCameraConfig(ExternalCameraConfig config) {
        validateConfig(config);
    }

    /** The same BoxWithConstraints under the name the spool screens call it by. */
    public static void constraintBox(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment contentAlignment,
            boolean propagateMinConstraints, ComposableContent content, Composer composer, int changed, int defaults) {
        DrawCloudAiCard(modifier, contentAlignment, propagateMinConstraints, content, composer, changed, defaults);
    }

    /**
     * Whether a webcam can be opened: a camera set up in the app always can; one the printer reports
     * (Moonraker's) only when [reachable] (connected, and not over the remote agent).
     */
    public static boolean isAppOrForced(PrinterWebcam webcam, boolean reachable) {
        return webcam.origin == PrinterType.APP || reachable;
    }

    /** The dashboard's camera card, drawn by ControlCardParts.cameraStatusCard. */
    public static void DrawCameraStatus(PrinterWebcam webcam, boolean connected, boolean remoteAgent, boolean locked, DashboardSize size, float cardDp, float scale,
            androidx.compose.ui.Modifier modifier, AR openAction, UiComposer composer, int changed) {
        ControlCardParts.cameraStatusCard(webcam, connected, remoteAgent, locked, size, cardDp, scale, modifier, openAction, composer, 0);
    }

    /**
     * The dashboard's bed mesh card: the body (ControlDashboardCardContent2) in the card frame
     * (DashboardUi.ControlDashboardCard), over the chart data of the loaded mesh (BedMeshUi.chartData). It shows the mesh
     * while the printer is connected, reports no error and has a mesh loaded: the profile's name under the title, then the
     * chart (when the panel shows meshes, showActions) or the mesh's size and spread; otherwise why not, in a chip. While the
     * layout is edited (locked) that chip says so. A tap runs action (opening the mesh page; the panel withholds it while
     * editing and over the remote agent), and the chart is framed while it can.
     */
    public static void DrawBedStatus(BedMeshSnapshot mesh, boolean connected, boolean remoteAgent, boolean locked, DashboardSize size, float cardDp, float scale,
            androidx.compose.ui.Modifier modifier, AR action, boolean showActions, UiComposer composer, int changed) {
        ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
        BedMeshChartData chart = BedMeshUi.chartData(mesh);
        String status;
        if (!connected) {
            status = "\u6253\u5370\u673a\u672a\u8fde\u63a5";
        } else if (mesh.error != null) {
            status = mesh.error;
        } else if (chart == null) {
            status = "\u672a\u52a0\u8f7d\u7f51\u683c";
        } else {
            status = mesh.profileName != null ? mesh.profileName : "\u5df2\u52a0\u8f7d";
        }
        boolean enabled = connected && mesh.error == null && chart != null;
        ControlDashboardCardContent2 body = new ControlDashboardCardContent2(locked, enabled, status, action == null ? null : action::invoke, showActions,
                chart, action != null, colors);
        DashboardUi.ControlDashboardCard(size, cardDp, scale, UiKit.testTag(modifier, "card-bed-mesh"), action, null, body::invoke, composer, 0);
    }

    private static androidx.compose.ui.graphics.vector.ImageVector homeIcon;

    /** The "XY" home button's icon (PrinterActionContent kind 22). A placeholder icon under its name. */
    public static androidx.compose.ui.graphics.vector.ImageVector getHomeIcon() {
        if (homeIcon == null) {
            homeIcon = AgentChecksSupport.placeholderIcon("Filled.Home");
        }
        return homeIcon;
    }
    /**
     * What the Cloud AI quota card shows for the Cloud AI state (AiProviderPanel, with a copy whose cloudOnline also needs
     * the panel's Cloud to be online): cloudAiBenefit. The second argument is the account's Cloud state that the account
     * page's caller hands over; the panel passes none (defaults bit 2) and the card is made from the snapshot alone.
     */
    public static BenefitPresentation resolveCloudState(CloudAiSnapshot snapshot, Object accountState, int defaults) {
        return AiProviderPanelPartsKt.cloudAiBenefit(snapshot);
    }

    /** The Cloud AI quota card (AiProviderPanelParts.kt's CloudAiQuota), its refresh the given action. */
    public static void DrawCloudAiQuota(BenefitPresentation presentation, androidx.compose.ui.Modifier modifier, ValueProvider onRefresh,
            UiComposer composer, int changed, int defaults) {
        AiProviderPanelPartsKt.CloudAiQuota(presentation, modifier, onRefresh, composer, 0);
    }
}
