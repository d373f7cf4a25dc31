// Receives what WXEntryActivity gets back from the WeChat SDK and completes the pending WeChat login.
package app.core

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

object WxCallbacks {
    /**
     * Only an auth response whose state matches the pending request's completes it: with the auth
     * code on success, as a failure otherwise. Other responses and requests are ignored.
     */
    @JvmField
    val handler: IWXAPIEventHandler = object : IWXAPIEventHandler {
        override fun onReq(req: BaseReq?) {
        }

        override fun onResp(resp: BaseResp?) {
            if (resp !is SendAuth.Resp) {
                return
            }
            val expected = WechatAuthState.state
            if (expected == null || expected != resp.state) {
                return
            }
            val code = resp.code
            val result: Any = if (resp.errCode == BaseResp.ErrCode.ERR_OK && !code.isNullOrBlank()) {
                code
            } else {
                val message = resp.errStr?.takeIf { it.isNotBlank() } ?: "微信登录失败（${resp.errCode}）"
                ResultKt.createFailure(IllegalStateException(message))
            }
            complete(result)
        }
    }

    /** Fails the pending WeChat login, if any, with [message]. */
    @JvmStatic
    fun showError(message: String) {
        complete(ResultKt.createFailure(IllegalStateException(message)))
    }

    // The slot is cleared before the callback runs, so a stale state cannot match a later response.
    private fun complete(result: Any) {
        val pending = WechatAuthState.pending ?: return
        WechatAuthState.pending = null
        WechatAuthState.state = null
        pending.invoke(Result2(result))
    }
}
