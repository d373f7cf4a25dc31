/*
 * Runs one pending third-party login at a time. login2 checks the channel with resolveLoginType,
 * clears earlier state with reset and stores the caller's callback, then starts QQ, WeChat app or
 * WeChat QR authorization. Later results arrive through the listeners built here, which are given
 * this manager. finish delivers a result once and clears the callback, listener, shared WeChat
 * state and QR handle. WechatAuthState is static, so its pending callback and state are shared by
 * every instance. The QQ SDK object is created lazily and cached in openApi.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.evdavia.MainActivity;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.connect.auth.QQAuth;
import com.tencent.open.utils.Global;
import com.tencent.tauth.Tencent;

import java.util.Map;
import kotlin.Unit;
import kotlin.Result.Failure;

/**
 * 登录管理类，负责微信、QQ 登录。
 */
public final class LoginManager {
    public final MainActivity activity;
    /**
     * Set only by getOpenApi, and then reused for later QQ logins and logouts.
     */
    public Tencent openApi;
    /**
     * Callback of the login in progress. While it is null, finish returns without doing anything.
     */
    public Callback callback;
    /**
     * Set by loginQq and cleared by reset and finish.
     */
    public LoginAuthListener authListener;
    /**
     * QR login handle from loginWechatQr. reset and finish detach it and drop it.
     */
    public IDiffDevOAuth diffDevOAuth;

    public LoginManager(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Drops the pending callback without calling it, so a login replaced this way gets no result
     * from here. Also clears the static WeChat state and detaches any QR session.
     */
    public final void reset() {
        callback = null;
        WechatAuthState.pending = null;
        WechatAuthState.state = null;
        authListener = null;
        IDiffDevOAuth api = diffDevOAuth;
        if (api != null) {
            api.detach();
        }
        diffDevOAuth = null;
    }

    /**
     * Any throwable from clearSession is caught, so logout itself does not throw. When no SDK
     * instance exists, only reset runs.
     */
    public final void logout() {
        reset();
        try {
            Tencent api = openApi;
            if (api != null) {
                api.clearSession();
                return;
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    /**
     * Delivers at most one result per login. The callback is taken and set to null before onResult
     * runs, so a second finish, even one made from inside onResult, returns early.
     */
    public final void finish(Object result) {
        Callback currentCallback = callback;
        if (currentCallback == null) {
            return;
        }
        callback = null;
        authListener = null;
        WechatAuthState.pending = null;
        WechatAuthState.state = null;
        IDiffDevOAuth api = diffDevOAuth;
        if (api != null) {
            api.detach();
        }
        diffDevOAuth = null;
        currentCallback.onResult(new Result2(result));
    }

    /**
     * An UNAVAILABLE channel fails straight to the given callback and leaves any current login
     * untouched. Otherwise the previous login is reset before the new callback is stored.
     */
    public final void login2(
            Activity activity,
            LoginChannel provider,
            WeChatQrSignature wechatQrSignature,
            Callback wechatQrCallback,
            Callback callback
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(provider, "provider");
        ChannelStatus status = resolveLoginType(provider);
        if (status == ChannelStatus.UNAVAILABLE) {
            Failure failed = ResultKt.createFailure(new IllegalStateException(provider.label.concat("登录配置不可用")));
            callback.onResult(new Result2(failed));
            return;
        }
        reset();
        this.callback = callback;
        Object result;
        try {
            LoginChannel wechat = LoginChannel.WECHAT;
            if (provider == wechat && status == ChannelStatus.QR) {
                // QR mode for WeChat needs a signature. A null one throws here and comes out as a
                // failure through finish.
                if (wechatQrSignature == null) {
                    throw new IllegalStateException("微信扫码登录参数不可用");
                }
                loginWechatQr(wechatQrSignature, wechatQrCallback);
            } else if (provider == wechat) {
                loginWechat(activity);
            } else {
                // Every channel other than WeChat goes to QQ, with the QR flag set when the status
                // is QR.
                loginQq(activity, status == ChannelStatus.QR);
            }
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Only a throw during start-up is handled here: it is wrapped in a new failure and sent to
        // the stored callback through finish. For example, if getOpenApi throws for QQ, the
        // callback receives that error. A login that starts normally reports its result later.
        Throwable exception = Result2.exceptionOf(result);
        if (exception == null) {
            return;
        }
        finish(ResultKt.createFailure(exception));
    }

    /**
     * Code treats ordinal 0 as WeChat and ordinal 1 as QQ, and any other ordinal throws. A channel
     * whose configuration check reports empty is UNAVAILABLE. Otherwise the result is NATIVE when
     * the app is found and QR when it is missing or the check fails.
     */
    public final ChannelStatus resolveLoginType(LoginChannel provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        int ordinal = provider.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new RetryException(0);
            }
            if (StringUtils.isEmptyValue("QQ_APP_ID")) {
                return ChannelStatus.UNAVAILABLE;
            }
        } else if (StringUtils.isEmptyValue("")) {
            return ChannelStatus.UNAVAILABLE;
        }
        int channelOrdinal = provider.ordinal();
        Context context = this.activity;
        boolean installed;
        if (channelOrdinal != 0) {
            if (channelOrdinal != 1) {
                throw new RetryException(0);
            }
            // QQ counts as installed when its application info exists and is enabled
            Object enabled;
            try {
                ApplicationInfo info;
                // From API 33 the lookup goes through PackageManagerApi33. Older levels use the
                // int-flags overload with flags 0.
                if (Build.VERSION.SDK_INT >= 33) {
                    info = PackageManagerApi33.getApplicationInfo(context.getPackageManager(), "com.tencent.mobileqq", PackageManagerApi33.defaultFlags());
                } else {
                    info = context.getPackageManager().getApplicationInfo("com.tencent.mobileqq", 0);
                }
                Intrinsics.checkNotNull(info);
                enabled = info.enabled;
            } catch (Throwable e) {
                // A missing package makes getApplicationInfo throw NameNotFoundException. It is
                // caught here, the value falls back to false and the status becomes QR; a disabled
                // app gives QR too.
                enabled = ResultKt.createFailure(e);
            }
            Boolean fallback = Boolean.FALSE;
            installed = (Boolean) (enabled instanceof Failure ? fallback : enabled);
        } else {
            Object wechatInstalled;
            try {
                wechatInstalled = WXAPIFactory.createWXAPI(context, "").isWXAppInstalled();
            } catch (Throwable e) {
                wechatInstalled = ResultKt.createFailure(e);
            }
            // As with QQ, a failed installation check counts as not installed, so WeChat falls
            // back to QR.
            Boolean fallback = Boolean.FALSE;
            installed = (Boolean) (wechatInstalled instanceof Failure ? fallback : wechatInstalled);
        }
        return installed ? ChannelStatus.NATIVE : ChannelStatus.QR;
    }

    /**
     * Creates and records the auth listener and sets the QQ SDK's permission flag and build model.
     * It then starts login, either with a params map when preferQr is set or with the plain
     * get_user_info scope.
     */
    public final void loginQq(Activity activity, boolean preferQr) {
        LoginAuthListener listener = new LoginAuthListener(this);
        authListener = listener;
        // QQ SDK: grant permission, then store the device build model
        SdkLog.info("openSDK_LOG.Tencent", "setIsPermissionGranted, isPermissionGranted: true");
        DeviceInfo deviceInfo = DeviceInfoHolder.deviceInfo;
        Context appContext = Global.getContext();
        Context context = null;
        deviceInfo.init(appContext == null ? null : appContext);
        String model = deviceInfo.buildModel;
        // A stored model that is null or empty falls back to Build.MODEL. If that is still blank,
        // it is logged and replaced with "unknown".
        if (model == null || model.isEmpty()) {
            model = Build.MODEL;
        }
        SdkLog.info("openSDK_LOG.Tencent", "setIsPermissionGranted, isPermissionGranted: true, model = " + model);
        if (model == null || model.trim().isEmpty()) {
            SdkLog.error("openSDK_LOG.Tencent", "setIsPermissionGranted error! model= [" + model + "]");
            model = "unknown";
        }
        Tencent.permissionGranted = true;
        Context sharedContext = Global.getContext();
        if (sharedContext != null) {
            context = sharedContext;
        }
        SdkLog.info("openSDK_LOG.DeviceInfoUtils", "setBuildModel, model = ".concat(model));
        if (model.trim().isEmpty()) {
            deviceInfo.buildModel = "";
            if (context != null) {
                context.getSharedPreferences("device_info_file", 4).edit().remove("build_model").commit();
            }
        } else {
            String savedModel = deviceInfo.buildModel;
            // Shared preferences are written with commit, a synchronous write, only when the model
            // differs from the cached value.
            if (savedModel != null && savedModel.equals(model)) {
                SdkLog.info("openSDK_LOG.DeviceInfoUtils", "setBuildModel, needn't update sp.");
            } else {
                deviceInfo.buildModel = model;
                if (context != null) {
                    context.getSharedPreferences("device_info_file", 4).edit().putString("build_model", deviceInfo.buildModel).commit();
                    SdkLog.info("openSDK_LOG.DeviceInfoUtils", "setBuildModel, update sp.");
                }
            }
        }

        // The QR-preferring path builds a three-entry map and reads userInfo and scope back out of
        // it. A missing key or wrong type falls back to false and "all"; with the entries set
        // here, the values come out as true and get_user_info.
        if (preferQr) {
            Tencent api = getOpenApi();
            Pair2[] pairs = new Pair2[3];
            String scopeKey = ParamKeys.keyScope;
            pairs[0] = new Pair2(scopeKey, "get_user_info");
            String userInfoKey = ParamKeys.keyUserInfo;
            Boolean userInfoValue = Boolean.TRUE;
            pairs[1] = new Pair2(userInfoKey, userInfoValue);
            String flagKey = ParamKeys.keyFlag;
            Boolean flagValue = Boolean.FALSE;
            pairs[2] = new Pair2(flagKey, flagValue);
            Map params = MapUtils.toMap(pairs);
            SdkLog.info("openSDK_LOG.Tencent", "login activity with params");
            boolean userInfo = false;
            Tencent.logEvent("login_param");
            QQAuth qqAuth = (QQAuth) api.qqAuth;
            SdkLog.info("openSDK_LOG.QQAuth", "login--params");
            if (!params.containsKey(userInfoKey)) {
                SdkLog.error("openSDK_LOG.Util", "getBoolean error, not comtain : " + userInfoKey);
            } else {
                Object value = params.get(userInfoKey);
                if (value instanceof Boolean) {
                    userInfo = (Boolean) value;
                }
            }
            boolean hasScope = params.containsKey(scopeKey);
            String scope = "all";
            if (!hasScope) {
                SdkLog.warn("openSDK_LOG.Util", "getString error, not containsKey : " + scopeKey);
            } else {
                Object value = params.get(scopeKey);
                if (value instanceof String) {
                    scope = (String) value;
                }
            }
            qqAuth.login(activity, scope, listener, userInfo, params);
            return;
        }
        // Native QQ login passes the get_user_info scope with userInfo false and no params map.
        Tencent api = getOpenApi();
        SdkLog.info("openSDK_LOG.Tencent", "login() with activity, scope is get_user_info");
        Tencent.logEvent("login_scope", "scope", "get_user_info");
        QQAuth qqAuth = (QQAuth) api.qqAuth;
        SdkLog.info("openSDK_LOG.QQAuth", "login()");
        SdkLog.info("openSDK_LOG.QQAuth", "-->login activity: " + activity);
        qqAuth.login(activity, "get_user_info", listener, false, null);
    }

    /**
     * Only one WeChat request can be pending. An older pending callback is failed with a
     * superseded error before the new random state and callback go into the shared
     * WechatAuthState.
     */
    public final void loginWechat(Activity activity) {
        String state = Utils.randomId("toString(...)");
        LoginFinishReference authCallback = new LoginFinishReference(this);
        PendingCallback previous = WechatAuthState.pending;
        if (previous != null) {
            Failure failed = ResultKt.createFailure(new IllegalStateException("微信登录已被新的请求取代"));
            previous.invoke(new Result2(failed));
        }
        WechatAuthState.state = state;
        WechatAuthState.pending = authCallback;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "", true);
        api.registerApp("");
        SendAuth.Req request = new SendAuth.Req();
        request.scope = "snsapi_userinfo";
        // The state stored in WechatAuthState is the same one sent with the request, and WeChat
        // echoes it back in its response.
        request.state = state;
        boolean started = api.sendReq(request);
        // If sendReq refuses the request, the pending callback is taken and the shared state
        // cleared before the callback is failed, so nothing stays pending.
        if (!started) {
            Failure failed = ResultKt.createFailure(new IllegalStateException("无法启动微信授权"));
            PendingCallback pending = WechatAuthState.pending;
            WechatAuthState.pending = null;
            WechatAuthState.state = null;
            if (pending != null) {
                pending.invoke(new Result2(failed));
            }
        }
    }

    /**
     * A signature whose appId fails the check throws before any QR session is created. login2
     * turns that throw into a failure through finish.
     */
    public final void loginWechatQr(WeChatQrSignature signature, Callback wechatQrCallback) {
        if (!signature.appId.equals("")) {
            throw new IllegalStateException("微信扫码登录配置与当前应用不一致");
        }
        IDiffDevOAuth api = DiffDevOAuthFactory.getDiffDevOAuth();
        // The handle is stored before auth runs, so reset and finish can still detach it if auth
        // fails.
        diffDevOAuth = api;
        WeChatQrListener listener = new WeChatQrListener(wechatQrCallback, this);
        boolean started = api.auth(
                signature.appId,
                signature.scope,
                signature.nonceStr,
                signature.timestamp,
                signature.signature,
                listener
        );
        // A refused start is reported through finish, which also detaches the handle and drops it.
        if (!started) {
            finish(ResultKt.createFailure(new IllegalStateException("无法启动微信扫码登录")));
        }
    }

    /**
     * Returns the cached SDK instance, or else creates one while holding the Tencent class lock. A
     * null instance throws, so openApi only ever holds a non-null value. The application context
     * is used so that the cached instance does not hold the activity.
     */
    public final Tencent getOpenApi() {
        Tencent cached = openApi;
        if (cached != null) {
            return cached;
        }
        Context appContext = activity.getApplicationContext();
        Tencent created;
        synchronized (Tencent.class) {
            created = Tencent.createInstance(appContext);
            SdkLog.info("openSDK_LOG.Tencent",
                    "createInstance()  -- start, appId = QQ_APP_ID, authorities=com.evdavia.fileprovider");
            Tencent.logEvent("createInstance_authority", "appid", "QQ_APP_ID", "authorities", "com.evdavia.fileprovider");
            if (created == null) {
                SdkLog.info("openSDK_LOG.Tencent", "null == tencent set mAuthorities fail");
            }
        }
        if (created == null) {
            throw new IllegalStateException("无法初始化QQ登录");
        }
        openApi = created;
        return created;
    }

    /** login2 under the name the login panel's startCloudLogin calls. */
    public final void startLogin(Activity activity, LoginChannel provider, WeChatQrSignature wechatQrSignature,
            Callback wechatQrCallback, Callback callback) {
        login2(activity, provider, wechatQrSignature, wechatQrCallback, callback);
    }

    /** login2 under the name the account screen's WeChat binding calls. */
    public final void startBinding(Activity activity, LoginChannel provider, WeChatQrSignature wechatQrSignature,
            Callback wechatQrCallback, Callback callback) {
        login2(activity, provider, wechatQrSignature, wechatQrCallback, callback);
    }

    /** resolveLoginType under the name the login side panel calls. */
    public final ChannelStatus statusOf(LoginChannel provider) {
        return resolveLoginType(provider);
    }

    /** logout under the name the account-deletion handler calls. */
    public final void clearSession() {
        logout();
    }

    public final void restartLogin(
            Activity activity,
            LoginChannel provider,
            WeChatQrSignature wechatQrSignature,
            Callback wechatQrCallback,
            Callback callback
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(provider, "provider");
        // For QQ, the old SDK session is cleared before logging in again. Any throw is swallowed
        // here, including a failure to create the SDK instance, which login2 will then meet again
        // and report.
        if (provider == LoginChannel.QQ) {
            try {
                getOpenApi().clearSession();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        login2(activity, provider, wechatQrSignature, wechatQrCallback, callback);
    }
}
