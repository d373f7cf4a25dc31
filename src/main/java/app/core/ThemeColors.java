// The app's theme colour set: packed Compose colours (Color.value) read by the screens, one dark and one light scheme.
package app.core;

/**
 * Every field is a packed Compose colour ({@code Color.value}: sRGB ARGB in the high 32 bits). The screens
 * read the same role under several names; each alias below takes the value of one base role.
 */
public final class ThemeColors {
    /** Dark scheme: light text on near-black surfaces. */
    public static final ThemeColors DARK = new ThemeColors(0xFF0F1216, 0xFF181C22, 0xFF222730, 0xFF333A46, 0xFF272D36, 0xFFE9ECF0, 0xFFB3BAC5, 0xFF808894, 0xFF4C9EFF, 0xFF08172B, 0xFF1B3250, 0xFF8FB8E8, 0xFFB7A1E6, 0xFF5CC97A, 0xFFF2A93B, 0xFFFF6B66, 0xFF2A0706, 0xFF2A2F37, 0xFF6B727D, 0xFF3A414C, 0xFFF5F7FA, 0x99000000, 0xFF000000, 0x554C9EFF);
    /** Light scheme: dark text on white surfaces. */
    public static final ThemeColors LIGHT = new ThemeColors(0xFFF4F6F8, 0xFFFFFFFF, 0xFFECEFF3, 0xFFCDD3DC, 0xFFE2E6EB, 0xFF171B21, 0xFF4A5361, 0xFF737C89, 0xFF1766D1, 0xFFFFFFFF, 0xFFDCE9FB, 0xFF3F6698, 0xFF6F4FB8, 0xFF23813F, 0xFFA8680F, 0xFFC9302C, 0xFFFFFFFF, 0xFFE3E6EA, 0xFF9AA1AB, 0xFFC3C9D2, 0xFFFFFFFF, 0x66000000, 0xFF000000, 0x401766D1);

    /**
     * Base roles: these 24 fields are the constructor's 24 arguments in the same order, each
     * packed by color. DARK and LIGHT pass their literals by position only. Adding, removing or
     * reordering a parameter therefore shifts every later role in both schemes, unless both
     * argument lists change with it.
     */
    public final long background;
    public final long surface;
    public final long surfaceVariant;
    public final long border;
    public final long divider;
    public final long textPrimary;
    public final long textSecondary;
    public final long textMuted;
    public final long accent;
    public final long onAccent;
    public final long accentContainer;
    public final long secondary;
    public final long tertiary;
    public final long success;
    public final long warning;
    public final long danger;
    public final long onDanger;
    public final long disabledContainer;
    public final long disabledContent;
    public final long switchTrackOff;
    public final long switchThumb;
    public final long scrim;
    public final long media;
    public final long glow;

    /**
     * From here on every field is an alias. The constructor sets each one to a copy of one base
     * role's already packed value, and as final longs they cannot drift apart after construction.
     * To move one alias to another role, change its assignment in the constructor; editing the
     * base role changes every alias that shares it.
     */
    public final long text;
    public final long textColor;
    public final long textStrong;
    public final long primaryText;
    public final long titleColor;
    public final long valueColor;
    public final long bodyColor;
    public final long onSurface;
    public final long onSurfaceColor;
    public final long contentColor;
    public final long bodyText;
    public final long j;
    public final long secondaryText;
    public final long secondaryTextColor;
    public final long subtitleColor;
    public final long captionColor;
    public final long onSurfaceVariant;
    public final long iconColor;
    public final long iconTint;
    public final long k;
    public final long mutedText;
    public final long muted;
    public final long mutedColor;
    public final long hintColor;
    public final long tertiaryText;
    public final long inactiveColor;
    public final long emptyTextColor;
    public final long onSurfaceMuted;
    /**
     * elevatedSurface is declared among the text aliases but is set to surfaceVariant, like
     * secondarySurface.
     */
    public final long elevatedSurface;
    /**
     * neutral and defaultColor take textMuted.
     */
    public final long neutral;
    public final long defaultColor;
    /**
     * These four take disabledContent, not textMuted, so in each scheme disabled text and icons
     * follow their own base role.
     */
    public final long disabledText;
    public final long disabledIcon;
    public final long disabled;
    public final long switchIconDisabled;
    /**
     * m and p take textMuted and s takes textSecondary.
     */
    public final long m;
    public final long p;
    public final long s;
    public final long accentColor;
    public final long primary;
    public final long primaryColor;
    public final long primaryAccent;
    public final long accentPrimary;
    public final long activeColor;
    public final long active;
    public final long activeTint;
    public final long selectedColor;
    public final long highlightColor;
    public final long progress;
    public final long spinnerColor;
    public final long spinnerTint;
    public final long buttonSpinnerTint;
    public final long buttonColor;
    public final long actionColor;
    /**
     * switchTrack takes accent and track takes disabledContainer; no alias copies the base
     * switchTrackOff.
     */
    public final long switchTrack;
    public final long track;
    /**
     * acceptedTint takes success and pendingTint takes warning.
     */
    public final long acceptedTint;
    public final long pendingTint;
    public final long highlightBorder;
    /**
     * r and o take accent.
     */
    public final long r;
    public final long o;
    /**
     * This field holds accent; the statusColor(StatusTone) method below is separate and picks a
     * colour per tone.
     */
    public final long statusColor;
    /**
     * sourceColor takes textSecondary while targetColor takes accent.
     */
    public final long sourceColor;
    public final long targetColor;
    /**
     * These five take onAccent, and buttonSpinnerTint takes it too.
     */
    public final long onPrimary;
    public final long textOnPrimary;
    public final long buttonTextColor;
    public final long primaryContent;
    public final long highlightContent;
    /**
     * highlight and the next four take accentContainer, whereas highlightColor above takes accent.
     */
    public final long highlight;
    public final long selectedHighlight;
    public final long activeBackground;
    public final long iconBackground;
    public final long actionContainer;
    public final long accentSecondary;
    public final long secondaryColor;
    public final long accentTertiary;
    /**
     * These eight, f included, take surface.
     */
    public final long surfaceColor;
    public final long panelBackground;
    public final long cardBackground;
    public final long containerColor;
    public final long panelColor;
    public final long container;
    public final long tileColor;
    public final long f;
    /**
     * secondarySurface, sidebarBackground, thumbnailBackground and unselectedHighlight take
     * surfaceVariant.
     */
    public final long secondarySurface;
    public final long sidebarBackground;
    public final long thumbnailBackground;
    public final long unselectedHighlight;
    public final long backgroundColor;
    /**
     * mediaBackground takes media and overlayColor takes scrim; no alias copies glow or
     * switchThumb, so those are read only under their base names.
     */
    public final long mediaBackground;
    public final long overlayColor;
    /**
     * borderColor through actionBorder take border, as do h and l further down.
     */
    public final long borderColor;
    public final long outline;
    public final long outlineColor;
    public final long panelBorder;
    public final long stroke;
    public final long thumbnailBorder;
    public final long actionBorder;
    /**
     * borderDark, gridColor, outlineVariant and dividerColor take divider, but lineColor, declared
     * between them, takes border.
     */
    public final long borderDark;
    public final long gridColor;
    public final long lineColor;
    public final long outlineVariant;
    public final long dividerColor;
    public final long h;
    public final long l;
    /**
     * error, errorColor, errorText and i take danger.
     */
    public final long error;
    public final long errorColor;
    public final long errorText;
    public final long i;
    /**
     * Both restart colours take warning, as does warningColor.
     */
    public final long firmwareRestartColor;
    public final long restartColor;
    public final long onErrorColor;
    public final long positive;
    public final long warningColor;
    /**
     * switchTrackDisabled takes disabledContainer, the same value as track.
     */
    public final long switchTrackDisabled;

    /**
     * Each argument is an ARGB int. Literals such as 0xFF0F1216 exceed Integer.MAX_VALUE as
     * numbers, but they are legal int literals with a negative value, and color packs them
     * correctly.
     */
    public ThemeColors(int background, int surface, int surfaceVariant, int border, int divider, int textPrimary, int textSecondary, int textMuted, int accent, int onAccent, int accentContainer, int secondary, int tertiary, int success, int warning, int danger, int onDanger, int disabledContainer, int disabledContent, int switchTrackOff, int switchThumb, int scrim, int media, int glow) {
        // Each base role goes through color exactly once; the aliases below copy the packed long
        // rather than calling color again.
        this.background = color(background);
        this.surface = color(surface);
        this.surfaceVariant = color(surfaceVariant);
        this.border = color(border);
        this.divider = color(divider);
        this.textPrimary = color(textPrimary);
        this.textSecondary = color(textSecondary);
        this.textMuted = color(textMuted);
        this.accent = color(accent);
        this.onAccent = color(onAccent);
        this.accentContainer = color(accentContainer);
        this.secondary = color(secondary);
        this.tertiary = color(tertiary);
        this.success = color(success);
        this.warning = color(warning);
        this.danger = color(danger);
        this.onDanger = color(onDanger);
        this.disabledContainer = color(disabledContainer);
        this.disabledContent = color(disabledContent);
        this.switchTrackOff = color(switchTrackOff);
        this.switchThumb = color(switchThumb);
        this.scrim = color(scrim);
        this.media = color(media);
        this.glow = color(glow);
        // Alias assignments read base fields, so they must stay after all base assignments.
        // Reading a blank final field through this before it is assigned would not compile.
        this.text = this.textPrimary;
        this.textColor = this.textPrimary;
        this.textStrong = this.textPrimary;
        this.primaryText = this.textPrimary;
        this.titleColor = this.textPrimary;
        this.valueColor = this.textPrimary;
        this.bodyColor = this.textPrimary;
        this.onSurface = this.textPrimary;
        this.onSurfaceColor = this.textPrimary;
        this.contentColor = this.textPrimary;
        this.bodyText = this.textPrimary;
        this.j = this.textPrimary;
        this.secondaryText = this.textSecondary;
        this.secondaryTextColor = this.textSecondary;
        this.subtitleColor = this.textSecondary;
        this.captionColor = this.textSecondary;
        this.onSurfaceVariant = this.textSecondary;
        this.iconColor = this.textSecondary;
        this.iconTint = this.textSecondary;
        this.k = this.textSecondary;
        this.mutedText = this.textMuted;
        this.muted = this.textMuted;
        this.mutedColor = this.textMuted;
        this.hintColor = this.textMuted;
        this.tertiaryText = this.textMuted;
        this.inactiveColor = this.textMuted;
        this.emptyTextColor = this.textMuted;
        this.onSurfaceMuted = this.textMuted;
        this.neutral = this.textMuted;
        this.defaultColor = this.textMuted;
        this.disabledText = this.disabledContent;
        this.disabledIcon = this.disabledContent;
        this.disabled = this.disabledContent;
        this.switchIconDisabled = this.disabledContent;
        this.m = this.textMuted;
        this.p = this.textMuted;
        this.s = this.textSecondary;
        this.accentColor = this.accent;
        this.primary = this.accent;
        this.primaryColor = this.accent;
        this.primaryAccent = this.accent;
        this.accentPrimary = this.accent;
        this.activeColor = this.accent;
        this.active = this.accent;
        this.activeTint = this.accent;
        this.selectedColor = this.accent;
        this.highlightColor = this.accent;
        this.progress = this.accent;
        this.spinnerColor = this.accent;
        this.spinnerTint = this.accent;
        // buttonSpinnerTint takes onAccent, unlike spinnerColor and spinnerTint, which take
        // accent.
        this.buttonSpinnerTint = this.onAccent;
        this.buttonColor = this.accent;
        this.actionColor = this.accent;
        this.switchTrack = this.accent;
        this.track = this.disabledContainer;
        this.acceptedTint = this.success;
        this.pendingTint = this.warning;
        this.highlightBorder = this.accent;
        this.r = this.accent;
        this.o = this.accent;
        this.statusColor = this.accent;
        this.sourceColor = this.textSecondary;
        this.targetColor = this.accent;
        this.onPrimary = this.onAccent;
        this.textOnPrimary = this.onAccent;
        this.buttonTextColor = this.onAccent;
        this.primaryContent = this.onAccent;
        this.highlightContent = this.onAccent;
        this.highlight = this.accentContainer;
        this.selectedHighlight = this.accentContainer;
        this.activeBackground = this.accentContainer;
        this.iconBackground = this.accentContainer;
        this.actionContainer = this.accentContainer;
        this.accentSecondary = this.secondary;
        this.secondaryColor = this.secondary;
        this.accentTertiary = this.tertiary;
        this.surfaceColor = this.surface;
        this.panelBackground = this.surface;
        this.cardBackground = this.surface;
        this.containerColor = this.surface;
        this.panelColor = this.surface;
        this.container = this.surface;
        this.tileColor = this.surface;
        this.f = this.surface;
        this.secondarySurface = this.surfaceVariant;
        this.sidebarBackground = this.surfaceVariant;
        this.thumbnailBackground = this.surfaceVariant;
        this.elevatedSurface = this.surfaceVariant;
        this.unselectedHighlight = this.surfaceVariant;
        this.backgroundColor = this.background;
        this.mediaBackground = this.media;
        this.overlayColor = this.scrim;
        this.borderColor = this.border;
        this.outline = this.border;
        this.outlineColor = this.border;
        this.panelBorder = this.border;
        this.stroke = this.border;
        this.thumbnailBorder = this.border;
        this.actionBorder = this.border;
        this.borderDark = this.divider;
        this.gridColor = this.divider;
        this.lineColor = this.border;
        this.outlineVariant = this.divider;
        this.dividerColor = this.divider;
        this.h = this.border;
        this.l = this.border;
        this.error = this.danger;
        this.errorColor = this.danger;
        this.errorText = this.danger;
        this.i = this.danger;
        this.firmwareRestartColor = this.warning;
        this.restartColor = this.warning;
        this.onErrorColor = this.onDanger;
        this.positive = this.success;
        this.warningColor = this.warning;
        this.switchTrackDisabled = this.disabledContainer;
    }

    /** The scheme for a dark or light theme. */
    public static ThemeColors of(boolean dark) {
        // DARK and LIGHT are built once, when the class initialises. Every call therefore returns
        // one of the same two instances and allocates nothing.
        return dark ? DARK : LIGHT;
    }

    /**
     * Java lets a method share a field's name. Each of these three accessors returns the base
     * role, which is the same value as its same-named alias field.
     */
    public final long primaryText() {
        return this.textPrimary;
    }

    public final long secondaryText() {
        return this.textSecondary;
    }

    /**
     * errorText maps to danger, matching the errorText field and error.
     */
    public final long errorText() {
        return this.danger;
    }

    /** The colour a status tone is drawn in (status dots, connection labels and icons). */
    public final long statusColor(StatusTone tone) {
        // A switch on a null tone throws NullPointerException before any case is chosen.
        switch (tone) {
            case ACCENT:
                return this.accent;
            case INFO:
                return this.secondary;
            case MUTED:
                return this.textMuted;
            case NEUTRAL:
                return this.textSecondary;
            case SUCCESS:
                return this.success;
            case WARNING:
                return this.warning;
            // Any tone constant not listed above, whether present now or added, falls here and
            // gets danger.
            default:
                return this.danger;
        }
    }

    /** Packs an ARGB int the way Compose's Color(int) does. */
    private static long color(int argb) {
        // The int is widened to long with sign extension before the shift, and the shift discards
        // those extended bits. Example: 0xFF4C9EFF widens to 0xFFFFFFFFFF4C9EFF and shifts to
        // 0xFF4C9EFF00000000, leaving the low 32 bits zero. A positive input such as 0x554C9EFF
        // becomes 0x554C9EFF00000000 the same way.
        return ((long) argb) << 32;
    }
}
