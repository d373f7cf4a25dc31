// The app's own merged holder class (an R8 class group under this package name): an active flag g and three slots h, i, j;
// as an OkHttp callback it completes the ONVIF request's deferred result (h watchdog, i deferred, j timeout, g control call).
package io.sentry;

import app.core.AuthFaultResult;

import java.io.IOException;

import kotlinx.coroutines.CompletableDeferred;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class M2 implements Callback {
    public boolean g;
    public Object h;
    public Object i;
    public Object j;

    @Override
    @SuppressWarnings("unchecked")
    public final void onResponse(Call call, Response response) {
        CompletableDeferred<AuthFaultResult> deferred = (CompletableDeferred<AuthFaultResult>) this.i;
        try {
            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";
            deferred.complete(new AuthFaultResult(response.code(), response.headers("WWW-Authenticate"), text));
        } catch (IOException e) {
            deferred.completeExceptionally(e);
        } finally {
            response.close();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onFailure(Call call, IOException e) {
        CompletableDeferred<AuthFaultResult> deferred = (CompletableDeferred<AuthFaultResult>) this.i;
        deferred.completeExceptionally(e);
    }
}
