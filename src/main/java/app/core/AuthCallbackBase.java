// OkHttp's EventListener under the name the files use: onRequest, onResponse and onFailure are its callStart, responseHeadersEnd and callFailed.
package app.core;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Response;

public class AuthCallbackBase extends EventListener {
    /** The listener that does nothing (OkHttp's EventListener.NONE). */
    public static final EventListener NO_OP = EventListener.NONE;

    public void onRequest(Call call) {
    }

    public void onResponse(Call call, Response response) {
    }

    public void onFailure(Call call, IOException ioe) {
    }

    @Override
    public final void callStart(Call call) {
        onRequest(call);
    }

    @Override
    public final void responseHeadersEnd(Call call, Response response) {
        onResponse(call, response);
    }

    @Override
    public final void callFailed(Call call, IOException ioe) {
        onFailure(call, ioe);
    }
}
