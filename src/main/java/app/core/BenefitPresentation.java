/*
 * Immutable view model for a benefit card: title, detail, tone, an optional quota and three status
 * flags, with value equality and a one-line summary derived from the quota.
 */
package app.core;

public final class BenefitPresentation {
    public final String title;
    public final String detail;
    public final Tone tone;
    public final Quota quota;
    public final boolean stale;
    public final boolean loading;
    public final boolean refreshEnabled;

    public BenefitPresentation(String title, String detail, Tone tone, Quota quota, boolean stale, boolean loading, boolean refreshEnabled) {
        // title, detail and tone are required non-null; quota may be null, which summaryText
        // treats as having no quota.
        ProfileInstallerUtils.checkNotNullParameter(title, "title");
        ProfileInstallerUtils.checkNotNullParameter(detail, "detail");
        ProfileInstallerUtils.checkNotNullParameter(tone, "tone");
        this.title = title;
        this.detail = detail;
        this.tone = tone;
        this.quota = quota;
        this.stale = stale;
        this.loading = loading;
        this.refreshEnabled = refreshEnabled;
    }

    /**
     * Returns the quota line when a quota exists, otherwise the title; the stale flag only
     * switches the leading label, e.g. remaining 3 of 10, not stale, gives "剩余 3 / 10 次".
     */
    public final String summaryText() {
        String result;
        Quota quota = this.quota;
        if (quota != null) {
            String label = stale ? "上次剩余" : "剩余";
            String l = label + " " + quota.remaining + " / " + quota.total + " 次";
            result = l != null ? l : title;
        } else {
            result = title;
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality covers all seven fields; quota is compared through safeEquals, so two null
        // quotas count as equal.
        if (this == other) return true;
        if (!(other instanceof BenefitPresentation)) return false;
        BenefitPresentation o = (BenefitPresentation) other;
        if (!ProfileInstallerUtils.safeEquals(title, o.title)) return false;
        if (!ProfileInstallerUtils.safeEquals(detail, o.detail)) return false;
        if (tone != o.tone) return false;
        if (!ProfileInstallerUtils.safeEquals(quota, o.quota)) return false;
        if (stale != o.stale) return false;
        if (loading != o.loading) return false;
        return refreshEnabled == o.refreshEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, the same fields equals checks;
        // a null quota contributes 0, which keeps hashCode consistent with equals.
        int h = HashUtils.hashString(title.hashCode() * 31, detail, 31);
        h = (tone.hashCode() + h) * 31;
        h = (h + (quota == null ? 0 : quota.hashCode())) * 31;
        h = HashUtils.hashBoolean(h, 31, stale);
        h = HashUtils.hashBoolean(h, 31, loading);
        h = Boolean.hashCode(refreshEnabled) + h;
        return h;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order; the last value and the closing parenthesis are
        // appended by appendValueAndClose.
        StringBuilder sb = new StringBuilder();
        sb.append("CloudAiBenefitPresentation(title=");
        sb.append(title);
        sb.append(", detail=");
        sb.append(detail);
        sb.append(", tone=");
        sb.append(tone);
        sb.append(", quota=");
        sb.append(quota);
        sb.append(", stale=");
        sb.append(stale);
        sb.append(", loading=");
        sb.append(loading);
        sb.append(", refreshEnabled=");
        return Checks.appendValueAndClose(sb, refreshEnabled, ")");
    }
}
