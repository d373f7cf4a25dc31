package app.core;

import java.io.IOException;

/**
 * A failure passes the IOException; a success passes the HTTP response for the same call.
 */
public interface FetchCallback {
    void onFailure(Call call, IOException iOException);

    void onResponse(Call call, HttpResponse httpResponse);
}
