/*
 * Wraps a Locale so that equality, hash and text all go by its language tag. Two Locale objects
 * with the same tag, such as en-US, make equal keys.
 */
package app.core;

public final class LocaleKey {
    public final java.util.Locale locale;

    public LocaleKey(java.util.Locale locale) {
        this.locale = locale;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof LocaleKey)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        // Both tags are rebuilt on each call rather than cached, so the comparison always reflects
        // the wrapped locales as they are now.
        return app.core.ProfileInstallerUtils.safeEquals(this.locale.toLanguageTag(), ((LocaleKey) other).locale.toLanguageTag());
    }

    @Override
    public int hashCode() {
        final int h = this.locale.toLanguageTag().hashCode();
        return h;
    }

    @Override
    public java.lang.String toString() {
        return this.locale.toLanguageTag();
    }
}
