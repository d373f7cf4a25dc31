package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// kotlinx.coroutines builders (BuildersKt) as the files call them: launch and launchDefault are launch with
// Kotlin's default-argument mask (bit 1: default context, bit 2: default start).
public final class Coroutines {
    private Coroutines() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    /** launch with Kotlin's default-argument mask, under the name its synthetic method has. */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** runBlocking on the given context. */
    public static Object runSuspend(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            throw Coroutines.<RuntimeException>rethrow(e);
        }
    }

    // runBlocking declares InterruptedException; the Kotlin callers pass it on unchecked, as this does.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }

    /** createCoroutineUnintercepted(block, receiver, completion): the coroutine that runs block on receiver, not yet started. */
    public static Continuation createCoroutine(Object receiver, Continuation completion, Function2 block) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** A float with one decimal as the geometry types print it (androidx.compose.ui.geometry toStringAsFixed(1)). */
    /** activity-compose's BackHandler(enabled, onBack) with its default mask (bit 1: enabled left at true). */
    public static void runEffect(boolean enabled, ValueProvider onBack, UiComposer composer, int changed, int defaults) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    public static String formatFloat(float value) {
        return androidx.compose.ui.geometry.GeometryUtilsKt.toStringAsFixed(value, 1);
    }

    /**
     * The settings AI provider panel as SidePanelContent lays it out in its side panel (AiSettingsRows:
     * AiProviderPanel in a scrolling column, and its footer). scale is the side panel's and spacing its gap; cloudOnline is
     * the flag the panel reads as whether Cloud is online.
     */
    public static void renderSidePanel(AiMode mode, AiProviderSetupState status, boolean cloudOnline, AR onClose, AR clearProvider, BR testAndSaveProvider,
            float scale, float spacing, androidx.compose.ui.Modifier modifier, AiProviderDraft draft, CloudAiSnapshot cloud, BR selectMode,
            AR refreshCloudStatus, androidx.compose.runtime.Composer composer, int changed) {
        AiSettingsRowsKt.AiSettingsRows(mode, status, cloudOnline, onClose, clearProvider, testAndSaveProvider, spacing, modifier, draft, cloud, selectMode,
                refreshCloudStatus, composer, 0, 0);
    }

    private static androidx.compose.ui.graphics.vector.ImageVector noticeIcon;

    /** The notice row's icon. A placeholder icon under its name. */
    public static androidx.compose.ui.graphics.vector.ImageVector noticeIcon() {
        if (noticeIcon == null) {
            noticeIcon = AgentChecksSupport.placeholderIcon("Outlined.Info");
        }
        return noticeIcon;
    }

    /** The theme's muted text colour (onSurfaceVariant). */
    public static long mutedTextColor(UiComposer composer) {
        return ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors.onSurfaceVariant;
    }

    /**
     * A notice row (NoticeRow.kt): the icon and the text, in the error colour when warning is set. Without an icon (defaults
     * bit 4) it shows the notice icon.
     */
    public static void noticeRow(String text, boolean warning, androidx.compose.ui.graphics.vector.ImageVector icon, UiComposer composer, int changed, int defaults) {
        NoticeRowKt.NoticeRow(text, warning, icon == null || (defaults & 4) != 0 ? noticeIcon() : icon, composer, changed);
    }

    /**
     * A side panel's section heading (AiProviderPanel's 使用方式, 服务与调用额度, 连接, 凭据): the printer page's heading
     * (PrinterComposables.SectionTitle). The second argument (defaults bit 2) is never given.
     */
    public static void sectionTitle(String title, androidx.compose.ui.Modifier modifier, UiComposer composer, int changed, int defaults) {
        PrinterComposables.HeadingText(title, composer, 0);
    }

    /** foundation's collectIsPressedAsState: whether the interaction source holds a press now. */
    public static androidx.compose.runtime.State observePressed(androidx.compose.foundation.interaction.InteractionSource source, androidx.compose.runtime.Composer composer) {
        return androidx.compose.foundation.interaction.PressInteractionKt.collectIsPressedAsState(source, composer, 0);
    }
}
