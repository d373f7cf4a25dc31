// Stand-in for QQ open SDK's com.tencent.connect.auth.QQToken (not served): the app's QQ token, passed to requests.
package com.tencent.connect.auth;

public class QQToken {
}
