// Menu colours under the name the files use: container, text, leading icon, disabled text and disabled icon (packed colour longs).
package app.core;

public final class MenuColors {
    public final long a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;

    public MenuColors(long container, long text, long icon, long disabledText, long disabledIcon) {
        this.a = container;
        this.b = text;
        this.c = icon;
        this.d = disabledText;
        this.e = disabledIcon;
    }
}
