/*
 * Turns a click on a text span into an accessibility action on the host node: the span's spanId
 * travels in a Bundle under the ACCESSIBILITY_CLICKABLE_SPAN_ID key, and actionId picks the action
 * that host performs.
 */
package app.core;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int actionId;
    public final int spanId;
    public final AccessibilityNodeInfoCompat host;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat host, int actionId) {
        this.spanId = spanId;
        this.host = host;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View widget) {
        Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        // The clicked View is not used; only host, actionId and the bundled spanId decide what
        // happens.
        this.host.performAction(this.actionId, arguments);
    }
}
