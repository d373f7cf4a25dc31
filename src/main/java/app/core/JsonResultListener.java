// Receives a JSON payload (JsonCancelListener hands it the dialog's payload when the dialog is cancelled).
package app.core;

import org.json.JSONObject;

public interface JsonResultListener {
    void onResult(JSONObject result);
}
