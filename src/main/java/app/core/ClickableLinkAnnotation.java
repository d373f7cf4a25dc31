/*
 * Link annotation identified by a tag and optional styles. Equality and hashing use both fields,
 * getTarget exposes the styles, and toString shows only the tag.
 */
package app.core;

import androidx.compose.ui.text.LinkAnnotation;

public final class ClickableLinkAnnotation extends LinkAnnotation {
    public final String tag;
    public final LinkStyles styles;

    public ClickableLinkAnnotation(String str, LinkStyles linkStyles) {
        this.tag = str;
        this.styles = linkStyles;
    }

    @Override
    public final LinkStyles getTarget() {
        return this.styles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickableLinkAnnotation)) {
            return false;
        }
        ClickableLinkAnnotation clickableLinkAnnotation = (ClickableLinkAnnotation) obj;
        // Two instances are equal only when both the tag and the styles match by safeEquals.
        if (!ProfileInstallerUtils.safeEquals(this.tag, clickableLinkAnnotation.tag) || !ProfileInstallerUtils.safeEquals(this.styles, clickableLinkAnnotation.styles)) {
            return false;
        }
        clickableLinkAnnotation.getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // The tag is dereferenced without a null check, so a null tag makes hashCode throw
        // NullPointerException, while null styles contribute 0.
        int tagHash = this.tag.hashCode() * 31;
        LinkStyles linkStyles = this.styles;
        return ((tagHash + (linkStyles != null ? linkStyles.hashCode() : 0)) * 31) + 0;
    }

    @Override
    public final String toString() {
        // Produces text such as LinkAnnotation.Clickable(tag=open) for the tag "open"; the styles
        // are left out.
        return StringUtils.appendStringChar(new StringBuilder("LinkAnnotation.Clickable(tag="), this.tag, ')');
    }
}
