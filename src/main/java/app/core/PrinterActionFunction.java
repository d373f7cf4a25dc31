/*
 * A single Callback whose behavior is chosen by the integer kind fixed at construction; invoke
 * casts its input to the type that kind expects and performs one small task. The tasks are:
 * parsing cloud HTTP responses for binding, unbinding, renaming and LAN grant renewal; checking a
 * printer snapshot before homing-dependent or bed-mesh work; hex-formatting bytes; filtering
 * text-processing activities; handling gcode macro names; building serializers; and tearing down a
 * web view. Any throwable, including a checked IOException or JSONException, leaves invoke
 * unchanged through rethrow. Unlisted kinds return their input as is.
 */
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
    /**
     * Selects the branch in invoke; an input of the wrong type for the kind fails with
     * ClassCastException.
     */
    public final int kind;

    public PrinterActionFunction(int kind) {
        this.kind = kind;
    }

    /**
     * The client argument is not kept; this constructor only fixes kind 12, the grant renewal
     * parser.
     */
    public PrinterActionFunction(CloudClient client) {
        kind = 12;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            String text = "";
            String grantText = null;
            Object result = null;
            int index = 0;
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                // Kind 4 does nothing and reaches the Unit return after the switch.
                case 4:
                    break;
                case 7:
                    ProfileInstallerUtils.checkNotNullParameter((String) input, "it");
                    // Kind 7 only null-checks its argument and returns a fresh counter starting at
                    // 0.
                    return new AtomicInteger();
                case 8:
                    // Masking with 0xff turns the signed byte into 0–255 before formatting, so
                    // (byte) -1 gives "ff" and 10 gives "0a".
                    return String.format("%02x",
                            Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) input).byteValue() & 0xff)}, 1));
                case 11:
                    {
                        Response response = (Response) input;
                        // a missing binding (404) counts as already unbound
                        if (response.code() != 404 && !response.isSuccessful()) {
                            // Any other failure, such as status 500, becomes an IOException whose
                            // message ends with "(500)".
                            String message = Utils.appendIntString(new StringBuilder("解除绑定失败 ("), response.code(), ")");
                            throw new IOException(message);
                        }
                        return unit;
                    }
                case 13:
                    {
                        Response response = (Response) input;
                        // The body is read once into text; with no body, text keeps its initial
                        // value for the parsing below.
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
                                // Catching here stops a non-JSON error body from replacing the
                                // intended IOException; a Result.Failure value counts as no detail
                                // below.
                                parsed = new JSONObject(text).optString("detail");
                            } catch (Throwable e) {
                                parsed = aE0.h(e);
                            }
                            // Only the detail printer_name_invalid gets the specific name-length
                            // message; any other or missing detail gives the generic message with
                            // the status code, such as "(409)".
                            String message = ProfileInstallerUtils.safeEquals((String) (!(parsed instanceof Result.Failure) ? parsed : result), "printer_name_invalid")
                                    ? "打印机名称必须为 1–48 个有效字符"
                                    : Utils.appendIntString(new StringBuilder("更新打印机名称失败 ("),
                                    response.code(), ")");
                            throw new IOException(message);
                        }
                        // A successful body must contain name; if it is absent, getString throws
                        // JSONException, which propagates through rethrow.
                        return new JSONObject(text).getString("name");
                    }
                case 14:
                    {
                        ScaleScope scope = ScaleScope.of(input);
                        ProfileInstallerUtils.checkNotNullParameter(scope, "$this$semantics");
                        SemanticsProps.applyScale(scope, 0);
                        return unit;
                    }
                case 15:
                    {
                        // Kind 15 formats the Byte itself; Formatter treats a negative byte as its
                        // unsigned 8-bit value, so the output matches kind 8, and -1 gives "ff".
                        Object[] args = new Object[1];
                        Byte value = (Byte) input;
                        args[0] = value;
                        value.byteValue();
                        return String.format("%02x", Arrays.copyOf(args, 1));
                    }
                case 16:
                    {
                        ConfigFile file = (ConfigFile) input;
                        ProfileInstallerUtils.checkNotNullParameter(file, "it");
                        // Joins name and path with a colon, so name printer.cfg and path config
                        // give "printer.cfg:config".
                        return file.name + ":" + file.path;
                    }
                case 17:
                    {
                        PrinterSnapshot snapshot = (PrinterSnapshot) input;
                        ProfileInstallerUtils.checkNotNullParameter(snapshot, "fresh");
                        // Each of x, y and z must appear in homedAxes. Lowering with Locale.ROOT
                        // makes the test case-insensitive whatever the device locale, so "XYZ"
                        // passes while "xy" throws IllegalArgumentException.
                        List list = Lists.listOf(new Character[]{'x', 'y', 'z'});
                        if (!list.isEmpty()) {
                            Iterator iterator = list.iterator();
                            while (iterator.hasNext()) {
                                char axis = (Character) iterator.next();
                                Locale locale = Locale.ROOT;
                                String lowered = snapshot.homedAxes.toLowerCase(locale);
                                ProfileInstallerUtils.requireNonNullNamed(lowered, "toLowerCase(...)");
                                if (!StringUtils.containsChar(lowered, axis)) {
                                    throw new IllegalArgumentException("床网校准前必须先完成 XYZ 归零");
                                }
                            }
                        }
                        return unit;
                    }
                case 18:
                    {
                        PrinterSessionState session = (PrinterSessionState) input;
                        ProfileInstallerUtils.checkNotNullParameter(session, "it");
                        return PrinterSessionState.copy(session, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null,
                                null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                                null, null, null, null, false, null, null, false, null, null, 0L, false, null, null,
                                false, null, null, null, false, false, null, null, false, null, null, null, null, null,
                                false, null, -1073741825, 268435455);
                    }
                case 19:
                    {
                        PrinterSnapshot snapshot = (PrinterSnapshot) input;
                        ProfileInstallerUtils.checkNotNullParameter(snapshot, "fresh");
                        // Kind 19 refuses to proceed when the snapshot reports no available bed
                        // mesh; kind 20 below applies the same check with its own message.
                        if (!snapshot.bedMesh.available) {
                            throw new IllegalArgumentException("当前没有可保存的床网");
                        }
                        return unit;
                    }
                case 20:
                    {
                        PrinterSnapshot snapshot = (PrinterSnapshot) input;
                        ProfileInstallerUtils.checkNotNullParameter(snapshot, "fresh");
                        if (!snapshot.bedMesh.available) {
                            throw new IllegalArgumentException("当前没有已加载的床网");
                        }
                        return unit;
                    }
                case 22:
                    {
                        Context context = (Context) input;
                        // Lists the activities that accept PROCESS_TEXT for text/plain, with no
                        // query flags.
                        List<ResolveInfo> list = context.getPackageManager()
                                .queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT")
                                .setType("text/plain"), 0);
                        int size = list.size();
                        ArrayList matches = new ArrayList<>(size);
                        int size1 = list.size();
                        // keep own activities, and foreign ones only if exported and permitted
                        for (; index < size1; index++) {
                            Object raw;
                            Object entry = raw = list.get(index);
                            ResolveInfo info = (ResolveInfo) raw;
                            if (!context.getPackageName().equals(info.activityInfo.packageName)) {
                                ActivityInfo activityInfo = info.activityInfo;
                                if (!activityInfo.exported) {
                                    continue;
                                }
                                String permission = activityInfo.permission;
                                // A non-zero checkSelfPermission result means the permission is
                                // not granted; activities that declare no permission pass.
                                if (permission != null && context.checkSelfPermission(permission) != 0) {
                                    continue;
                                }
                            }
                            matches.add(entry);
                        }
                        return matches;
                    }
                case 24:
                    {
                        String value = (String) input;
                        ProfileInstallerUtils.checkNotNullParameter(value, "it");
                        return TextUtils2.startsWith(value, "gcode_macro ", false);
                    }
                case 25:
                    {
                        String value = (String) input;
                        ProfileInstallerUtils.checkNotNullParameter(value, "it");
                        // Removes the macro prefix and then trims, so "gcode_macro  PURGE "
                        // becomes "PURGE"; kind 24 above is the matching prefix test.
                        return StringUtils.trim(StringUtils.removePrefix(value, "gcode_macro ")).toString();
                    }
                case 27:
                    {
                        List list = (List) input;
                        ProfileInstallerUtils.checkNotNullParameter(list, "elementSerializers");
                        // Kinds 27 and 28 use only the first serializer in the list, as the
                        // element serializer for MutableStateFlow or SparseArray.
                        ValueProvider3 serializer = (ValueProvider3) ListUtils.first(list);
                        return new androidx.savedstate.serialization.serializers.MutableStateFlowSerializer(serializer);
                    }
                case 28:
                    {
                        List list = (List) input;
                        ProfileInstallerUtils.checkNotNullParameter(list, "argSerializers");
                        ValueProvider3 serializer = (ValueProvider3) ListUtils.first(list);
                        return new androidx.savedstate.serialization.serializers.SparseArraySerializer(serializer);
                    }
                case 10:
                    {
                        Response response = (Response) input;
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
                                parsed = new JSONObject(text).optString("detail");
                            } catch (Throwable e) {
                                parsed = aE0.h(e);
                            }
                            String reason = (String) (!(parsed instanceof Result.Failure) ? parsed : result);
                            // The details printer_limit_reached and subscription_required get
                            // their own messages; anything else, including an unparsable body,
                            // gives the generic message with the status code.
                            String message = !ProfileInstallerUtils.safeEquals(reason, "printer_limit_reached")
                                    ? ProfileInstallerUtils.safeEquals(reason, "subscription_required")
                                    ? "Cloud 订阅未激活或已到期"
                                    : Utils.appendIntString(new StringBuilder("创建设备绑定失败 ("),
                                    response.code(), ")")
                                    : "已达到当前订阅的打印机绑定上限";
                            throw new IOException(message);
                        }
                        // Success requires both bindingId and bindingTicket, which are returned
                        // together as a BindingResult.
                        JSONObject object = new JSONObject(text);
                        String string = object.getString("bindingId");
                        String bindingTicket = Utils.getJsonString(string, "getString(...)", object, "bindingTicket", "getString(...)");
                        return new BindingResult(string, bindingTicket);
                    }
                case 12:
                    {
                        Response response = (Response) input;
                        // A failure is reported through CloudClient.httpError before the body is
                        // read.
                        if (!response.isSuccessful()) {
                            throw CloudClient.httpError(response.code(), "续期局域网授权失败");
                        }
                        ResponseBody body = response.body();
                        if (body != null) {
                            grantText = body.string();
                            result = grantText;
                        }
                        // result is set only when a body exists, so the grant JSON comes from the
                        // body text, or from the initial text when there is no body.
                        String json = result != null ? grantText : text;
                        JSONObject object = new JSONObject(json);
                        String grant = object.getString("localGrant");
                        ProfileInstallerUtils.requireNonNullNamed(grant, "getString(...)");
                        // expiresAt is read as a long and stored with the grant string in a Grant.
                        long expiresAt = object.getLong("expiresAt");
                        return new Grant(grant, expiresAt);
                    }
                case 21:
                    {
                        OfflineWebView webView = (OfflineWebView) input;
                        ProfileInstallerUtils.checkNotNullParameter(webView, "webView");
                        try {
                            // A failure to remove the bridge is swallowed so that destroyWebView
                            // still runs.
                            webView.removeJavascriptInterface("PrintDeckEditorBridge");
                        } catch (Throwable e) {
                            aE0.h(e);
                        }
                        webView.getOfflineLifecycle$app_release().destroyWebView(webView, false);
                        return unit;
                    }
                case 6:
                    {
                        io.sentry.android.replay.q recorder = ((ReplayRecorderHolder) input).recorder;
                        if (recorder != null) {
                            recorder.b();
                        }
                        return unit;
                    }
                case 0:
                case 1:
                case 2:
                case 3:
                case 5:
                case 9:
                case 23:
                case 26:
                    // Kinds 0, 1, 2, 3, 5, 9, 23, 26 are in PrinterActionFunction.2.java until the names they use are joined.
                    throw new UnsupportedOperationException("PrinterActionFunction kind " + this.kind);
                default:
                    // Unknown kinds act as the identity and return their input.
                    return input;
            }
            return unit;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast never fails and the original throwable propagates
        // with its own type; callers write throw rethrow(e) only to satisfy the compiler.
        throw (T) thrown;
    }
}
