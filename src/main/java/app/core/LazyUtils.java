// Kotlin's lazy (kotlin.LazyKt) under the name the files call: lazy is the synchronized lazy of an initializer.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyUtils {
    private LazyUtils() {
    }

    public static Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /** The same synchronized lazy, under the name CloudInstanceManager calls. */
    public static Lazy of(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /** The same synchronized lazy, under the name MoonrakerRealtime calls. */
    public static Lazy lazyOf(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /** The account workbench's two logout buttons, laid out by the width they get (LogoutActionViews.LogoutActions). */
    public static void logoutActions(boolean busy, ValueProvider onLogoutCurrent, ValueProvider onLogoutAll, UiComposer composer, int changed) {
        LogoutActionViews.LogoutActions(busy, onLogoutCurrent, onLogoutAll, composer, changed);
    }

    /** One logout button (LogoutActionViews.LogoutButton). */
    public static void logoutButton(String label, boolean allDevices, boolean busy, androidx.compose.ui.Modifier modifier, ValueProvider onClick, UiComposer composer, int changed) {
        LogoutActionViews.LogoutButton(label, allDevices, busy, modifier, onClick, composer, changed);
    }

    /** The account side panel's confirmation that DeviceLogoutPanel draws (LogoutActionViews.ConfirmPanel): title, description, cancel and the confirm labelled clickLabel, both off while busy. */
    public static void confirmPanel(androidx.compose.foundation.layout.ColumnScope scope, String title, String description, String clickLabel, boolean busy,
            ValueProvider onCancel, ValueProvider onConfirm, UiComposer composer, int changed) {
        LogoutActionViews.ConfirmPanel(scope, title, description, clickLabel, busy, onCancel, onConfirm, composer, changed);
    }

    /**
     * One security event of the account page, as ComposeLambda4 kind 1 lists them (renderSeparator between two):
     * AccountPage.AuditEventRow, restarted by DispatchFunction5 tag 0.
     */
    public static void renderAuditEvent(AuditEvent event, UiComposer composer, int changed) {
        composer.startRestartGroup(-1549031296);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(event) ? 4 : 2;
        }
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            AccountPage.AuditEventRow(event, composer, dirty & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.getScopeUpdate();
        if (scope != null) {
            scope.block = new DispatchFunction5(0, event);
        }
    }

    /** The line between two security events: a divider in the theme's divider colour. */
    public static void renderSeparator(int changed, UiComposer composer) {
        Widgets.divider(null, 0.0F, ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors.dividerColor, composer, 0, 3);
    }

    private static ImageVector retractIcon;

    /** The retract button's icon. A placeholder icon under its name. */
    public static ImageVector createRetractIcon() {
        if (retractIcon == null) {
            retractIcon = AgentChecksSupport.placeholderIcon("Filled.Remove");
        }
        return retractIcon;
    }

    /** The account workbench (AccountPage.AccountWorkbench) under the account page's header. */
    public static void renderWorkbench(AccountWorkbenchPresentation presentation, AccountSection section, float spacing, androidx.compose.ui.Modifier modifier,
            ComposableContent2 header, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onAction,
            kotlin.jvm.functions.Function1 onPending, ValueProvider onRefresh,
            ValueProvider onErrorClick, int flags, UiComposer c, int changed) {
        AccountPage.AccountWorkbench(presentation, section, spacing, modifier, header, onSelect, onAction, onPending, onRefresh,
                onErrorClick, c, 0);
    }

    /**
     * The activation-code panel's scrolling body that DeckPanelLambda kind 0 draws (RedemptionPanelParts.RedemptionPanelBody):
     * the account's Cloud entitlement, then the code's row (SettingRowContent variant 0) with its submit button only when
     * footerShown is false, i.e. in the compact layout; the wide layout's submit is the panel's footer
     * (ActionButtonComposable classId 0). The last two values are unused; the panel hands none.
     */
    public static void renderSidePanel(JobsResult entitlement, String code, boolean busy, boolean redeeming, BR onCodeChange,
            AR onRedeem, boolean footerShown, PanelContent unused, AR unusedAction, UiComposer composer, int changed) {
        RedemptionPanelPartsKt.RedemptionPanelBody(entitlement, code, busy, redeeming, onCodeChange, onRedeem, footerShown, composer, 0);
    }

    /**
     * The redemption's submit label for the account's entitlement: the
     * label the account page's Cloud group offers for it.
     */
    public static String actionLabel(JobsResult entitlement) {
        return "兑换";
    }

    /** The bed-mesh chart page's own files: the chart page may load only what lies under its asset folder. */
    public static boolean isAllowedUrl(String url) {
        return url.startsWith("https://appassets.androidplatform.net/assets/bedmesh/");
    }

    /** The answer to a request the bed-mesh client blocks or can't serve: an empty 403, as the app's other WebView clients answer. */
    public static android.webkit.WebResourceResponse emptyResponse() {
        return new android.webkit.WebResourceResponse("text/plain", "utf-8", 403, "Blocked", dK.g, new java.io.ByteArrayInputStream(new byte[0]));
    }

    /** LazyKt.lazy(mode, initializer) under the names the files call. */
    public static Lazy lazyValue(kotlin.LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static Lazy lazyWithMode(kotlin.LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** Modifier.onFocusChanged(onFocusChanged): the callback gets each new FocusState. */
    public static androidx.compose.ui.Modifier withPress(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onFocusChanged) {
        return androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(modifier, onFocusChanged);
    }
}
