/*
 * Hands each callback intent this activity receives to WxCallbacks.handler through a new WXAPI
 * object. An intent that is not handled triggers WxCallbacks.showError, and the activity finishes
 * either way.
 */
package com.evdavia.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.core.WxCallbacks
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (!WXAPIFactory.createWXAPI(this, "")
                .handleIntent(intent, WxCallbacks.handler)
        ) {
            WxCallbacks.showError("微信登录回调无法识别")
        }
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent returning the newest intent.
        setIntent(intent)
        if (!WXAPIFactory.createWXAPI(this, "")
                .handleIntent(intent, WxCallbacks.handler)
        ) {
            WxCallbacks.showError("微信登录回调无法识别")
        }
        finish()
    }
}
