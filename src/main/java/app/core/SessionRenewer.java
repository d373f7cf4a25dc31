// Static helpers the files call under one name: debug addresses (kotlinx.coroutines), the RectF-to-Rect conversion (compose ui-graphics), a null check (androidx.core), an error's display message and the legal-document composables of DocumentPanels.kt.
package app.core;

import android.graphics.RectF;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.core.util.Preconditions;
import java.util.List;
import kotlinx.coroutines.DebugStringsKt;

public final class SessionRenewer {
    private SessionRenewer() {
    }

    /** The object's identity hash in hex, as debug strings show it. */
    public static String hexAddress(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }

    /** The task's identity hash in hex, as the scheduler's task strings show it. */
    public static String identityHash(Runnable task) {
        return DebugStringsKt.getHexAddress(task);
    }

    /** The session state flow mapped to a module's UI state in the module's scope (StateMapping.mapState). */
    public static kotlinx.coroutines.flow.StateFlow mapState(kotlinx.coroutines.flow.StateFlow source, kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function1 mapper) {
        return StateMapping.mapState(source, scope, mapper);
    }

    public static Rect toRect(RectF rect) {
        return RectHelper_androidKt.toComposeRect(rect);
    }

    public static List requireNotNull(List value, String message) {
        return Preconditions.checkNotNull(value, message);
    }

    /** The internal-publication banner of the privacy panel. */
    public static void internalBanner(float scale, Modifier modifier, Composer composer, int changed) {
        DocumentPanelsKt.InternalBanner(scale, modifier, composer, changed);
    }

    /** The same banner in the login side panel, sized by the panel's width. */
    public static void panel(float panelWidth, Modifier modifier, Composer composer, int changed) {
        DocumentPanelsKt.InternalBanner(panelWidth, modifier, composer, changed);
    }

    public static void documentLinks(DocumentInfo document, float scale, Modifier modifier, List types, Composer composer, int changed, int defaults) {
        DocumentPanelsKt.DocumentLinks(document, scale, modifier, types, composer, changed, defaults);
    }

    public static void documentBody(DocumentInfo document, float maxHeight, Modifier modifier, List types, Composer composer, int changed, int defaults) {
        DocumentPanelsKt.DocumentBody(document, maxHeight, modifier, types, composer, changed, defaults);
    }

    /** The error's message, or its class's simple name when it has none. */
    public static String messageOf(Throwable error) {
        String message = error.getMessage();
        return message == null || message.isBlank() ? error.getClass().getSimpleName() : message;
    }

    /**
     * ActionSelector's kind 23 body; nothing creates that kind (KIND_23 has no reader), so what it
     * converted can't be told: it hands the value on unchanged.
     */
    public static Object renew(Object value) {
        return value;
    }

    private static androidx.compose.ui.graphics.vector.ImageVector clearIcon;

    /** The clear button's icon. A placeholder icon under its name. */
    public static androidx.compose.ui.graphics.vector.ImageVector ad() {
        if (clearIcon == null) {
            clearIcon = AgentChecksSupport.placeholderIcon("Filled.Clear");
        }
        return clearIcon;
    }

    private static androidx.compose.ui.graphics.vector.ImageVector loadingIcon;

    /** The account page's legal and contact group's icon while it loads (DeckPanelLambda2). A placeholder icon under its name. */
    public static androidx.compose.ui.graphics.vector.ImageVector loadingIcon() {
        if (loadingIcon == null) {
            loadingIcon = AgentChecksSupport.placeholderIcon("SessionRenewer.loadingIcon");
        }
        return loadingIcon;
    }
}
