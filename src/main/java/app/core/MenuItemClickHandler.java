/*
 * A menu click listener whose behaviour depends on kind. Kind 0 throws
 * UnsupportedOperationException. Every other kind treats payload as a TextClassification and
 * context as a Context, wraps the classification's intent in an immutable PendingIntent and sends
 * it. Any throwable is rethrown unchanged.
 */
package app.core;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object context;
    public final Object payload;

    public MenuItemClickHandler(int kind, Object context, Object payload) {
        this.kind = kind; this.context = context; this.payload = payload;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            switch (kind) {
                case 0: {
                    // Kind 0 waits in MenuItemClickHandler.2.java until its names are joined.
                    throw new UnsupportedOperationException("MenuItemClickHandler kind " + kind);
                }
                default: {
                    TextClassification classification = (TextClassification) payload;
                    String text = classification.getText();
                    // The text's hash, or 0 when there is no text, becomes the request code.
                    // Different texts therefore get separate PendingIntents, and
                    // FLAG_UPDATE_CURRENT refreshes the extras of one that already matches.
                    int hashCode = text != null ? text.hashCode() : 0;
                    Intent intent = classification.getIntent();
                    PendingIntent activity = PendingIntent.getActivity(
                        (Context) context, hashCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                    );
                    // From API 34, the send carries options built by SurfaceSyncHelper from basic
                    // ActivityOptions. A canceled PendingIntent is only logged there.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            ActivityOptions basic = ActivityOptions.makeBasic();
                            activity.send(SurfaceSyncHelper.allowBackgroundActivityStart(basic).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                        }
                    } else {
                        // Below API 34, a CanceledException reaches the outer catch and is
                        // rethrown.
                        activity.send();
                    }
                    // Returning true marks the click as handled.
                    return true;
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Lets the checked CanceledException pass through without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
