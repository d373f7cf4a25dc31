// The rest of class PrinterActionFunction: the kinds whose names are not joined yet. Each moves back into PrinterActionFunction.java
// once what it uses is in the build.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import kotlin.Unit;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.Result;

public final class PrinterActionFunction implements Callback {
    public final Object invoke() {
            switch (this.kind) {
                case 0:
                    {
                        Km0 range = (Km0) input;
                        // Formats a half-open range, e.g. b=1, c=5 gives "[1, 5)".
                        return Checks.appendEnd(new StringBuilder("[").append(range.b).append(", "), range.c, ')');
                    }
                case 1:
                    {
                        SceneHolder holder = (SceneHolder) input;
                        return new AnimatedSceneKey(holder);
                    }
                case 2:
                    {
                        ForwardingStateProvider provider = (ForwardingStateProvider) input;
                        // Cases 2 and 3 are identical and ignore input, using 700 ms tweens for
                        // both shape and typography.
                        Shape2 shape = AnimationDefaults.createShape(ProfileInstallerUtils.newTweenSpec(700, 0, null, 6), 2);
                        iL typography = AnimationDefaults.createTypography(ProfileInstallerUtils.newTweenSpec(700, 0, null, 6), 2);
                        return new AnimationConfig(shape, typography);
                    }
                case 3:
                    {
                        ForwardingStateProvider provider = (ForwardingStateProvider) input;
                        Shape2 shape = AnimationDefaults.createShape(ProfileInstallerUtils.newTweenSpec(700, 0, null, 6), 2);
                        iL typography = AnimationDefaults.createTypography(ProfileInstallerUtils.newTweenSpec(700, 0, null, 6), 2);
                        return new AnimationConfig(shape, typography);
                    }
                case 5:
                    {
                        SchemaBuilder builder = (SchemaBuilder) input;
                        SchemaBuilder.setProperty(builder, "type", BooleanType.INSTANCE);
                        SchemaBuilder.setProperty(builder, "value", SchemaTypes.create("Any", new NamedElement[0]));
                        break;
                    }
                case 6:
                    {
                        io.sentry.android.replay.q recorder = ((ReplayRecorderHolder) input).recorder;
                        // A missing recorder is skipped and unit is still returned.
                        if (recorder != null) {
                            recorder.b();
                        }
                        return unit;
                    }
                case 9:
                    {
                        EventSource eventSource = (EventSource) input;
                        int flag = OverscrollConfig.flag;
                        NullableValueHolder key = ContextLocals.CONTEXT;
                        eventSource.getClass();
                        Context context = (Context) FlowBuilder.read(eventSource, key);
                        oG density = (oG) FlowBuilder.read(eventSource, PointerIconKey.DENSITY);
                        SharedCacheEntry entry = (SharedCacheEntry) FlowBuilder.read(eventSource, SharedCache.POOL);
                        if (entry != null) {
                            long color = entry.color;
                            Theme theme = entry.theme;
                            result = new EdgeOverscrollFactory(context, density, color, theme);
                        }
                        return result;
                    }
                case 10:
                    {
                        Response response = (Response) input;
                        // A missing body is handled as empty text.
                        ResponseBody body = response.body();
                        String bodyText;
                        if (body != null) {
                            bodyText = body.string();
                        } else {
                            bodyText = null;
                        }
                        if (bodyText != null) {
                            text = bodyText;
                        }
                        if (!response.isSuccessful()) {
                            Object parsed;
                            try {
                                // The error body's "detail" code picks the message. When parsing
                                // fails, the YD0 check turns the reason into null, which leads to
                                // the generic message with the status code.
                                parsed = new JSONObject(text).optString("detail");
                            } catch (Throwable e) {
                                parsed = aE0.h(e);
                            }
                            String reason = (String) (!(parsed instanceof Result.Failure) ? parsed : result);
                            // Only printer_limit_reached and subscription_required get dedicated
                            // messages. Any other code includes the HTTP status.
                            String message = !ProfileInstallerUtils.safeEquals(reason, "printer_limit_reached")
                                    ? ProfileInstallerUtils.safeEquals(reason, "subscription_required")
                                    ? "Cloud 订阅未激活或已到期"
                                    : Utils.appendIntString(new StringBuilder("创建设备绑定失败 ("),
                                    response.code(), ")")
                                    : "已达到当前订阅的打印机绑定上限";
                            throw new IOException(message);
                        }
                        // A successful body must hold bindingId and bindingTicket. A missing key
                        // throws a JSONException, which is rethrown as is.
                        JSONObject object = new JSONObject(text);
                        String string = object.getString("bindingId");
                        String bindingTicket = Utils.getJsonString(string, "getString(...)", object, "bindingTicket", "getString(...)");
                        return new BindingResult(string, bindingTicket);
                    }
                case 12:
                    {
                        Response response = (Response) input;
                        if (!response.isSuccessful()) {
                            // A failure throws before the body is read.
                            throw CloudClient.httpError(response.code(), "续期局域网授权失败");
                        }
                        ResponseBody body = response.body();
                        if (body != null) {
                            grantText = body.string();
                            result = grantText;
                        }
                        // With no body, "" is parsed, which throws a JSONException. localGrant and
                        // expiresAt are both required.
                        String json = result != null ? grantText : text;
                        JSONObject object = new JSONObject(json);
                        String grant = object.getString("localGrant");
                        ProfileInstallerUtils.requireNonNullNamed(grant, "getString(...)");
                        long expiresAt = object.getLong("expiresAt");
                        return new LocalGrant(grant, expiresAt);
                    }
                case 21:
                    {
                        OfflineWebView webView = (OfflineWebView) input;
                        ProfileInstallerUtils.checkNotNullParameter(webView, "webView");
                        // A failed interface removal is swallowed so the detach below still runs.
                        try {
                            webView.removeJavascriptInterface("PrintDeckEditorBridge");
                        } catch (Throwable e) {
                            aE0.h(e);
                        }
                        webView.getOfflineLifecycle$app_release().detach(webView, false);
                        return unit;
                    }
                case 23:
                    {
                        ScaleScope scope = ScaleScope.of(input);
                        ScaleContent content = ScaleContent.INSTANCE;
                        MarkerCallback[] markers = SemanticsHelper.markers;
                        ScaleKey scaleKey = ScaleKeys.SCALE;
                        MarkerCallback marker = SemanticsHelper.markers[1];
                        scope.set(scaleKey, content);
                        return unit;
                    }
                case 26:
                    {
                        Map map = (Map) input;
                        return new MapWrapper(map);
                    }
            }
    }
}
