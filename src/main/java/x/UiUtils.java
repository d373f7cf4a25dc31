/*
 * Static helpers for UI code. Most of them read one color or shape from the theme tokens that the
 * composer supplies for ThemeLocal.LOCAL_THEME, and each brackets that read between composer.G,
 * called with its own constant, and composer.r(false), so the two calls stay paired. The rest map
 * channel strings and enum values to fixed Chinese display labels, walk a Context up to its
 * Activity, and hold a shared date-time format.
 */
package x;

import androidx.compose.foundation.shape.RoundedCornerShape;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import app.core.DeckWorkbenchTokens;
import app.core.EmergencyStopButtonMode;
import app.core.ThemeMode;
import app.core.ThemeLocal;
import app.core.UiComposer;
import app.core.XE0;
import java.time.format.DateTimeFormatter;

public abstract class UiUtils {
    public static final float DEFAULT_SIZE = 64;
    /**
     * Formats to minute precision on a 24-hour clock, with no seconds and no zone.
     */
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /**
     * Does no lookup of its own, so the accent color is always the theme's defaultColor, and
     * changing that token changes both.
     */
    public static final long getAccentColor(UiComposer composer) {
        return getDefaultColor(composer);
    }

    public static final long getBackgroundColor(UiComposer composer) {
        // Each getter passes its own constant here, and a new getter should follow the same order:
        // G, then the token read, then r(false).
        composer.G(1355341823);
        long j = ((DeckWorkbenchTokens) composer.k(ThemeLocal.LOCAL_THEME)).colors.background;
        composer.r(false);
        return j;
    }

    public static final long getBorderColor(UiComposer composer) {
        composer.G(-18864551);
        long j = ((DeckWorkbenchTokens) composer.k(ThemeLocal.LOCAL_THEME)).colors.border;
        composer.r(false);
        return j;
    }

    public static final String channelLabel(String channel) {
        // The hash is compared first and equals then confirms it, so a string with a colliding
        // hash still falls through to the release label "正式版". Any unknown channel gets that label
        // too, and a null channel throws NullPointerException.
        int hashCode = channel.hashCode();
        if (hashCode == -1737210253) {
            return channel.equals("self-test") ? "自测版" : "正式版";
        }
        if (hashCode != 3181155) {
            return (hashCode == 570410685 && channel.equals("internal")) ? "内测版" : "正式版";
        }
        return channel.equals("gray") ? "灰度版" : "正式版";
    }

    /** Walks the ContextWrapper chain up to the hosting Activity, or returns null if there is none. */
    public static final Activity findActivity(Context context) {
        Context context2 = context;
        while (!(context2 instanceof Activity)) {
            if (!(context2 instanceof ContextWrapper)) {
                return null;
            }
            // Each pass unwraps one layer, so nested wrappers are handled however deep they go.
            context2 = ((ContextWrapper) context2).getBaseContext();
        }
        return (Activity) context2;
    }

    public static final long getDefaultColor(UiComposer composer) {
        composer.G(498202351);
        long j = ((DeckWorkbenchTokens) composer.k(ThemeLocal.LOCAL_THEME)).colors.defaultColor;
        composer.r(false);
        return j;
    }

    public static final long getDividerColor(UiComposer composer) {
        composer.G(-1673788933);
        long j = ((DeckWorkbenchTokens) composer.k(ThemeLocal.LOCAL_THEME)).colors.divider;
        composer.r(false);
        return j;
    }

    public static final long getHighlightColor(UiComposer composer) {
        composer.G(1805192831);
        long j = ((DeckWorkbenchTokens) composer.k(ThemeLocal.LOCAL_THEME)).colors.highlight;
        composer.r(false);
        return j;
    }

    public static final long getOutlineColor(UiComposer composer) {
        composer.G(-783629697);
        long j = ((DeckWorkbenchTokens) composer.k(ThemeLocal.LOCAL_THEME)).colors.outline;
        composer.r(false);
        return j;
    }

    public static final RoundedCornerShape getPrimaryTextStyle(UiComposer composer) {
        composer.G(-1706603187);
        // Returns a RoundedCornerShape that XE0.a builds from the theme's shapes.primaryText
        // value. getSecondaryTextStyle does the same with shapes.secondaryText.
        RoundedCornerShape a = XE0.a(((DeckWorkbenchTokens) composer.k(ThemeLocal.LOCAL_THEME)).shapes.primaryText);
        composer.r(false);
        return a;
    }

    public static final RoundedCornerShape getSecondaryTextStyle(UiComposer composer) {
        composer.G(1653204307);
        RoundedCornerShape a = XE0.a(((DeckWorkbenchTokens) composer.k(ThemeLocal.LOCAL_THEME)).shapes.secondaryText);
        composer.r(false);
        return a;
    }

    public static final long getSurfaceColor(UiComposer composer) {
        composer.G(-1669782817);
        long j = ((DeckWorkbenchTokens) composer.k(ThemeLocal.LOCAL_THEME)).colors.surface;
        composer.r(false);
        return j;
    }

    public static final String themeModeLabel(ThemeMode themeMode) {
        // The label depends on the declaration order in ThemeMode: ordinal 0 is dark, 1 is light
        // and 2 is follow-system. Reordering the enum swaps the labels, and an ordinal past 2
        // throws RuntimeException.
        int i = themeMode.ordinal();
        if (i == 0) {
            return "深色";
        }
        if (i == 1) {
            return "浅色";
        }
        if (i != 2) {
            throw new RuntimeException();
        }
        return "跟随系统";
    }

    public static final String visibilityModeLabel(EmergencyStopButtonMode visibilityMode) {
        // Uses the same ordinal mapping for EmergencyStopButtonMode: 0 shows the button and stops
        // on tap, 1 shows it with a second confirmation, and 2 hides it. Any other ordinal throws.
        int i = visibilityMode.ordinal();
        if (i == 0) {
            return "展示 / 点击即停";
        }
        if (i == 1) {
            return "展示 / 二次确认";
        }
        if (i != 2) {
            throw new RuntimeException();
        }
        return "隐藏";
    }
}
