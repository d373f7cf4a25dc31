/*
 * When a dialog is cancelled, hands the JSON payload stored at construction to the callback, and
 * does nothing if that callback is null.
 */
package app.core;

import android.content.DialogInterface;

import org.json.JSONObject;

public final class JsonCancelListener implements DialogInterface.OnCancelListener {
    public final JsonResultListener callback;
    public final JSONObject payload;

    public JsonCancelListener(JsonResultListener callback, JSONObject payload) {
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        JsonResultListener listener = this.callback;
        if (listener != null) {
            listener.onResult(this.payload);
        }
    }
}
