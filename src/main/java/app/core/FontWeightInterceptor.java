/*
 * Font resolve interceptor that stores one int weight adjustment. Equality, hash and string form
 * all depend only on that int.
 */
package app.core;

public final class FontWeightInterceptor implements androidx.compose.ui.text.font.PlatformResolveInterceptor {
    public final int fontWeightAdjustment;

    public FontWeightInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.core.FontWeightInterceptor)) {
            return false;
        }
        final app.core.FontWeightInterceptor fav = (app.core.FontWeightInterceptor) other;
        final int a = this.fontWeightAdjustment;
        final int b = fav.fontWeightAdjustment;
        if (a != b) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode of an int is the int itself, so equal adjustments give equal hashes.
        final int h = Integer.hashCode(this.fontWeightAdjustment);
        return h;
    }

    @Override
    public java.lang.String toString() {
        // The text names AndroidFontResolveInterceptor rather than this class. The adjustment and
        // a closing ')' are passed on to complete it.
        final java.lang.StringBuilder sb = new java.lang.StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment=");
        final java.lang.String s = app.core.Checks.appendAndBuild(sb, this.fontWeightAdjustment, ')');
        return s;
    }
}
