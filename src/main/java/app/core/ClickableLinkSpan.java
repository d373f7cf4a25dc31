/*
 * Connects a Compose LinkAnnotation to Android text spans by keeping it inside a ClickableSpan
 * subclass that can be attached to spannable text.
 */
package app.core;

import android.text.style.ClickableSpan;
import android.view.View;
import androidx.compose.ui.text.LinkAnnotation;

/**
 * Clickable span bound to the LinkAnnotation given at construction.
 */
public final class ClickableLinkSpan extends ClickableSpan {
    public final LinkAnnotation target;

    public ClickableLinkSpan(LinkAnnotation linkTarget) {
        this.target = linkTarget;
    }

    @Override
    public final void onClick(View view) {
        this.target.getClass();
    }
}
