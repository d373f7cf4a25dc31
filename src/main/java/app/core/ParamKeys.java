// The QQ open SDK's login parameter keys under the names LoginManager reads.
package app.core;

import com.tencent.connect.common.Constants;

public final class ParamKeys {
    public static final String keyScope = Constants.KEY_SCOPE;
    /** Asks the SDK for its QR-code login. */
    public static final String keyUserInfo = Constants.KEY_QRCODE;
    public static final String keyFlag = Constants.KEY_ENABLE_SHOW_DOWNLOAD_URL;
}
