/*
 * Puts a clip on the system clipboard through the helper's ClipboardManager, or clears the
 * clipboard when given null.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;

public final class ClipboardWriter implements ClipSink {
    public final ClipboardHelper host;

    public ClipboardWriter(ClipboardHelper clipboardHelper) {
        this.host = clipboardHelper;
    }

    public final void copy(ClipContent clipContent) {
        ClipboardManager clipboardManager = this.host.clipboardManager;
        // Null means clear: API 28 and later have clearPrimaryClip, while older versions overwrite
        // the clip with empty plain text instead.
        if (clipContent == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                clipboardManager.clearPrimaryClip();
                return;
            } else {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
                return;
            }
        }
        clipboardManager.setPrimaryClip(clipContent.clipData);
    }
}
