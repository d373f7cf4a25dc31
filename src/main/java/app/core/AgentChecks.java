// Static helpers merged into one class: test tags, the rectangle shape, material3 buttons, text, scrolling, coroutine checks, URL origin checks and a few icons.
package app.core;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.internal.Symbol;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The button members take the material3 Button parameters in their order (onClick, modifier,
 * enabled, shape, colors, elevation, border, contentPadding, content) with some trailing ones
 * left out, and the caller's $changed and $default masks numbered by the real parameters
 * (content is parameter 9, the interaction source 8). A parameter left out is passed as null
 * with its default bit set.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AgentChecks {
    /** The rectangle, Modifier.background's default shape; every name below is the same shape. */
    public static final Shape rectangle = RectangleShapeKt.getRectangleShape();
    public static final Shape rectangleShape = rectangle;
    public static final Shape plainShape = rectangle;
    public static final Shape DEFAULT_SHAPE = rectangle;
    public static final Shape defaultShape = rectangle;
    public static final Shape SHAPE = rectangle;
    public static final Shape shape = rectangle;
    public static final Shape roundedShape = rectangle;
    public static final Shape d = rectangle;
    public static final Shape defaultTint = rectangle;
    public static final Shape dialogOutline = rectangle;

    /** Marks a delayed task that was disposed and left its queue. */
    public static final Object DISPOSED_MARKER = new Symbol("DISPOSED_TASK");

    private static final int NO_ELEVATION_BORDER_PADDING = (1 << 6) | (1 << 7) | (1 << 8);
    private static final int NO_ELEVATION = (1 << 5) | (1 << 8);
    private static final int NO_INTERACTION = 1 << 8;

    private static OkHttpClient sharedClient;
    private static ImageVector pauseIcon;
    private static ImageVector infoIcon;
    private static ImageVector devicesIcon;
    private static ImageVector agentIcon;
    private static ImageVector unassignIcon;

    protected AgentChecks() {
    }

    // ---- test tags

    public static Modifier testTag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    public static Modifier withTag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    public static Modifier withTestTag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    public static Modifier tagged(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    public static Modifier tag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    public static Modifier agentCheckTestTag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    public static Modifier av(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    // ---- material3 buttons

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content,
                composer, changed, defaults | NO_INTERACTION);
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, content). */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, null, null, null, content,
                composer, changed, defaults | NO_ELEVATION_BORDER_PADDING);
    }

    public static void Button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    public static void e(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    public static void renderButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    public static void actionButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content,
                composer, changed, defaults | NO_INTERACTION);
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, content). */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, null, null, null, content,
                composer, changed, defaults | NO_ELEVATION_BORDER_PADDING);
    }

    public static void TextButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        textButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    public static void DialogButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        textButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    public static void showDialog(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        textButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /** textButton with the colours as ColorValues (the Spoolman relation picker's retry). */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ColorValues colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        textButton(onClick, modifier, enabled, shape, ButtonColorValues.of(colors), elevation, border, contentPadding, content, composer, changed, defaults);
    }

    /** iconButton with the colours as ColorValues (the Spoolman relation picker's load-more row). */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ColorValues colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        iconButton(onClick, modifier, enabled, shape, ButtonColorValues.of(colors), elevation, content, composer, changed, defaults);
    }

    /** An icon in a TextButton: TextButton(onClick, modifier, enabled, shape, colors, elevation, content). */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        textButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content). */
    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, null, border, contentPadding, null, content,
                composer, changed, defaults | NO_ELEVATION);
    }

    public static void showButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        outlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content, composer, changed, defaults);
    }

    /** showButton with the colours as ColorValues. */
    public static void showButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ColorValues colors,
            BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        showButton(onClick, modifier, enabled, shape, ButtonColorValues.of(colors), border, contentPadding, content, composer, changed, defaults);
    }

    public static void card(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        outlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content, composer, changed, defaults);
    }

    public static void j(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        outlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content, composer, changed, defaults);
    }

    /** The dialog's dismiss and confirm buttons in a row (see AgentChecksSupport.confirmActions). */
    public static void confirmActions(String dismissLabel, Function0 onDismiss, String confirmLabel, boolean confirmEnabled,
            boolean confirmPrimary, Function0 onConfirm, boolean dismissEnabled, float topPadding, Composer composer,
            int changed, int defaults) {
        AgentChecksSupport.confirmActions(dismissLabel, onDismiss, confirmLabel, confirmEnabled, confirmPrimary, onConfirm,
                dismissEnabled, topPadding, composer, changed, defaults);
    }

    // ---- text and scrolling

    /** BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent). */
    public static void renderText(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, Map inlineContent, Composer composer, int changed) {
        AgentChecksSupport.basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent,
                composer, changed);
    }

    public static void renderStyledText(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout,
            int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Composer composer, int changed) {
        renderText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent, composer, changed);
    }

    /** Modifier.verticalScroll(state, enabled); defaults bit 1 leaves enabled at true. */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled, int defaults) {
        return ScrollKt.verticalScroll(modifier, state, (defaults & 2) != 0 || enabled, null, false);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    // ---- drawing

    /** The packed Offset(x, y). */
    public static long offsetOf(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    /** ImageBitmap(width, height, config), config the raw ImageBitmapConfig value. */
    public static ImageBitmap createBitmap(int width, int height, int config) {
        return AgentChecksSupport.imageBitmap(width, height, config);
    }

    public static ImageVector getPauseIcon() {
        if (pauseIcon == null) {
            pauseIcon = AgentChecksSupport.placeholderIcon("Filled.Pause");
        }
        return pauseIcon;
    }

    public static ImageVector infoIcon() {
        if (infoIcon == null) {
            infoIcon = AgentChecksSupport.placeholderIcon("Outlined.Info");
        }
        return infoIcon;
    }

    public static ImageVector devicesIcon() {
        if (devicesIcon == null) {
            devicesIcon = AgentChecksSupport.placeholderIcon("Outlined.Devices");
        }
        return devicesIcon;
    }

    public static ImageVector agentIcon() {
        if (agentIcon == null) {
            agentIcon = AgentChecksSupport.placeholderIcon("Outlined.Agent");
        }
        return agentIcon;
    }

    public static ImageVector unassignIcon() {
        if (unassignIcon == null) {
            unassignIcon = AgentChecksSupport.placeholderIcon("Outlined.Unassign");
        }
        return unassignIcon;
    }

    // ---- checks and coroutines

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws the job's CancellationException when the context's job is no longer active. */
    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    public static void check(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    /** The context's Job. */
    public static Job jobOf(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /** Emits every element of the channel to the collector (suspends). */
    public static Object collectFrom(FlowCollector collector, ReceiveChannel channel, boolean consume, Continuation continuation) {
        return AgentChecksSupport.collectChannel(collector, channel, consume, continuation);
    }

    /** The one HTTP client the cloud clients share. */
    public static synchronized OkHttpClient httpClient() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient();
        }
        return sharedClient;
    }

    /** Whether both URLs parse and have the same scheme, host and port. */
    public static boolean isSameOrigin(String url, String other) {
        HttpUrl first = url == null ? null : HttpUrl.parse(url);
        HttpUrl second = other == null ? null : HttpUrl.parse(other);
        return first != null && second != null && first.scheme().equals(second.scheme())
                && first.host().equals(second.host()) && first.port() == second.port();
    }

    /** A camera resource may be fetched (with the camera's credentials) only from the camera's own origin. */
    public static boolean isUrlAllowed(String baseUrl, String url) {
        return isSameOrigin(baseUrl, url);
    }

    /**
     * The statement that the previous installation key signs to link a new key, newline-joined like
     * the app-access payload: a fixed first line, the instance id, the key generation, the nonce and
     * the new key's public-key fingerprint.
     */
    public static String buildSignature(String instanceId, int keyGeneration, String nonce, String publicKeyFingerprint) {
        return "app-access-key-link\n" + instanceId + '\n' + keyGeneration + '\n' + nonce + '\n' + publicKeyFingerprint;
    }

    /**
     * A public download (its id was built as "public-" + versionCode) is fetched from its own
     * download URL without a token; every other release comes from the cloud's release API.
     */
    public static boolean isAgentUpdate(ModelInfo release) {
        return release.id != null && release.id.startsWith("public-");
    }

    /** The app's access (ModelSource's state) is granted: only ActiveState, the cloud's "allowed" verdict. */
    public static boolean isAgentActive(AgentInfo access) {
        return access instanceof ActiveState;
    }

    /** The agent update screens poll and start updates only while the app's access is granted. */
    public static boolean isReady(AgentInfo access) {
        return isAgentActive(access);
    }

    /** Reads an ISO-8601 instant of the cloud API ("2026-01-01T00:00:00Z"). */
    public static java.time.Instant parseInstant(String text) {
        return java.time.Instant.parse(text);
    }

    /** Reads a release object of the cloud API (latestRelease, requiredRelease). */
    public static ModelInfo toModelInfo(org.json.JSONObject json) {
        String id = json.optString("id");
        return new ModelInfo(id, json.optLong("versionCode"), json.optString("versionName"),
                json.optString("sha256").toLowerCase(java.util.Locale.ROOT), json.optLong("sizeBytes"),
                json.optString("notes"), "", json.optString("track", "stable"), json.optString("publishedAt"),
                json.optString("channel"), id);
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content) with the colours as ColorValues. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ColorValues colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, ButtonColorValues.of(colors), elevation, border, contentPadding, content, composer, changed, defaults);
    }

    /** renderButton with the colours as ColorValues. */
    public static void renderButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ColorValues colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }
}
