/*
 * Suspending body that posts an empty JSON object to the WeChat QR signature path through
 * CloudSessionManager.postJson. It parses the reply with AccountDeletionKt.parseSignedRequest and
 * turns failures into IllegalStateException with Chinese user-facing messages.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.io.IOException;

import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WeChatQrSignatureRequest extends ArityLambda implements ComposeContentAction {
    public final CloudSessionManager repository;

    public WeChatQrSignatureRequest(CloudSessionManager cloudSessionManager, Continuation continuation) {
        super(2, continuation);
        this.repository = cloudSessionManager;
    }

    @Override // app.core.ArityLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // keeps the checked IOException handler below legal
            if (false) {
                throw (IOException) null;
            }
            // A fresh empty JSONObject is sent on every call.
            return AccountDeletionKt.parseSignedRequest(this.repository.postJson("/api/v3/auth/wechat/qr-signature", new JSONObject()));
        } catch (CodedStateException e) {
            int code = e.code;
            // The code picks the message: 429 says requests are too frequent, 503 says Cloud has
            // not enabled WeChat scan login, and any other code asks the user to retry later. The
            // original exception is kept as the cause.
            String str = code != 429 ? code != 503 ? "微信扫码服务暂不可用，请稍后重试" : "Cloud 尚未启用微信扫码登录" : "微信扫码请求过于频繁，请稍后重试";
            throw new IllegalStateException(str, e);
        } catch (IOException e) {
            // An IOException gets a message asking the user to check the network, with the
            // exception kept as the cause.
            throw new IllegalStateException("无法连接微信扫码服务，请检查网络", e);
        }
    }

    @Override // app.core.ArityLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new WeChatQrSignatureRequest(this.repository, continuation);
    }

    @Override // app.core.ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance and runs the body at once with Unit; it has no suspension
        // point.
        return ((WeChatQrSignatureRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
