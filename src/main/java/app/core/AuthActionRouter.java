/*
 * When the intent callback fires, builds an explicit intent for AssistActivity that carries the
 * received bundle plus a fixed request code and launch flags, and starts it from the held auth
 * activity.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.common.AssistActivity;
import com.tencent.open.log.SLog;
import com.tencent.tauth.AuthActivity;

public final class AuthActionRouter implements IntentCallback {
    public final AuthActivity activity;

    public AuthActionRouter(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void onResult(Intent intent, Bundle bundle) {
        SLog.info("openSDK_LOG.AuthActivity", "-->handleActionUri--common channel. ");
        Context context;
        Intent intent2 = new Intent(context = this.activity, AssistActivity.class);
        // The bundle's extras are copied first, so the request-code extra set next replaces any
        // same-named value from the bundle.
        intent2.putExtras(bundle);
        intent2.putExtra("key_request_code", 10114);
        intent2.setFlags(603979776);
        context.startActivity(intent2);
    }
}
