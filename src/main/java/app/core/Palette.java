// A deck button's colours: container, content and border, and the container and content when disabled.
package app.core;

/**
 * Packed Compose colours. The screens read the same colours under several names: a..e are the
 * constructor's order, the rest are aliases.
 */
public final class Palette {
    public final long a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;

    public final long container;
    public final long containerColor;
    public final long background;
    public final long content;
    public final long contentColor;
    public final long foreground;
    public final long textColor;
    public final long border;
    public final long disabledContainer;
    public final long disabledBackground;
    public final long disabledContent;
    public final long disabledForeground;
    public final long disabledTextColor;
    /** The temperature overview settings panel's names for them: accent and its content, muted and its content (disabled). */
    public final long accent;
    public final long onAccent;
    public final long muted;
    public final long onMuted;

    public Palette(long container, long content, long border, long disabledContainer, long disabledContent) {
        this.a = container;
        this.b = content;
        this.c = border;
        this.d = disabledContainer;
        this.e = disabledContent;
        this.container = container;
        this.containerColor = container;
        this.background = container;
        this.content = content;
        this.contentColor = content;
        this.foreground = content;
        this.textColor = content;
        this.border = border;
        this.disabledContainer = disabledContainer;
        this.disabledBackground = disabledContainer;
        this.disabledContent = disabledContent;
        this.disabledForeground = disabledContent;
        this.disabledTextColor = disabledContent;
        this.accent = container;
        this.onAccent = content;
        this.muted = disabledContainer;
        this.onMuted = disabledContent;
    }
}
