package app.core;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span bound to the LinkTarget given at construction.
 */
public final class ClickableLinkSpan extends ClickableSpan {
    public final LinkTarget target;

    public ClickableLinkSpan(LinkTarget linkTarget) {
        this.target = linkTarget;
    }

    @Override
    public final void onClick(View view) {
        this.target.getClass();
    }
}
