/*
 * Redeclares OkHttp's Callback failure and response methods under an app-level interface.
 */
package app.core;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public interface FetchCallback extends okhttp3.Callback {
    void onFailure(Call call, IOException iOException);

    void onResponse(Call call, Response httpResponse);
}
