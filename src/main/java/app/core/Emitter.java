// The QQ sign-in callbacks that AbstractEmitter's subclasses answer (AuthAgent marks these three @Override).
package app.core;

import com.tencent.tauth.UiError;
import org.json.JSONObject;

public interface Emitter {
    void onError(UiError error);

    void onComplete(JSONObject response);

    void onCancel();
}
