// Listens to the WeChat SDK's QR sign-in: shows each QR image and the scan through the QR callback, and hands LoginManager its one result (the auth code, or a failure).
package app.core;

import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

public final class WeChatQrListener implements OAuthListener {
    public final Callback qrCallback;
    public final LoginManager manager;

    public WeChatQrListener(Callback qrCallback, LoginManager manager) {
        this.qrCallback = qrCallback;
        this.manager = manager;
    }

    @Override
    public void onAuthGotQrcode(String imagePath, byte[] imageBytes) {
        qrCallback.invoke(new QrCode(imageBytes));
    }

    @Override
    public void onQrcodeScanned() {
        qrCallback.invoke(new QrScanned());
    }

    @Override
    public void onAuthFinish(OAuthErrCode errCode, String authCode) {
        if (errCode == OAuthErrCode.WechatAuth_Err_OK && authCode != null && !authCode.trim().isEmpty()) {
            manager.finish(authCode);
            return;
        }
        String message = errCode == OAuthErrCode.WechatAuth_Err_Cancel
                ? "微信扫码登录已取消"
                : "微信扫码登录失败（" + (errCode == null ? -1 : errCode.getCode()) + "）";
        manager.finish(ResultKt.createFailure(new IllegalStateException(message)));
    }
}
