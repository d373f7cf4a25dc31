// Stand-in for QQ open SDK's com.tencent.tauth.IUiListener (not served): the callback a QQ login answers through.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
