package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.SolidColor;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

/**
 * 工具类，提供常用工具类方法
 */
public abstract class SdkUtils {
    /**
     * Cache for getFilledSecurityIcon; null until its first call builds the vector, after which
     * that same instance is returned.
     */
    public static ImageVector filledSecurityIcon;
    /**
     * Cache for getFilledUploadFileIcon, filled on first call in the same way.
     */
    public static ImageVector filledUploadFileIcon;
    /**
     * Written by initVersionInfo with the version name up to its last period, e.g. "1.2.3" gives
     * "1.2"; stays empty until that call gets that far.
     */
    public static String appVersionPrefix = "";
    /**
     * Full versionName written by initVersionInfo; it is assigned before the prefix is cut, so it
     * stays updated even when cutting the prefix fails.
     */
    public static String appVersionName = "";

    /**
     * 获取 String 中参数的 key 和 value
     */
    public static Bundle decodeUrlToBundle(String query) {
        // Null input gives an empty bundle rather than null. Each "&"-separated pair is split at
        // its first "=" and both halves are URL-decoded before being stored.
        Bundle bundle = new Bundle();
        if (query != null) {
            try {
                for (String pair : query.split("&")) {
                    String[] split;
                    // Splitting at the first "=" only keeps later "=" inside the value, so "c=x=y"
                    // stores c -> "x=y", and "a=" stores a -> "".
                    int indexOf = pair.indexOf("=");
                    if (indexOf == -1) {
                        split = new String[]{pair};
                    } else {
                        split = new String[]{pair.substring(0, indexOf), pair.substring(indexOf + 1)};
                    }
                    // Pairs with no "=", such as a bare "b", give a one-element array and are
                    // dropped.
                    if (split.length == 2) {
                        bundle.putString(URLDecoder.decode(split[0]), URLDecoder.decode(split[1]));
                    }
                }
            } catch (Exception unused) {
                // A decoding failure, such as a malformed percent escape, discards the whole
                // result instead of returning the pairs read so far.
                return null;
            }
        }
        return bundle;
    }

    /**
     * 解析参数串
     *
     * @param query 要解析的参数串
     * @return 返回解析结果的Json对象，Key 、value
     */
    public static JSONObject decodeUrlToJson(String query, JSONObject json) {
        // Merges into the given object so callers can decode the query first and the fragment
        // second; a key seen again overwrites the earlier value.
        if (json == null) {
            json = new JSONObject();
        }
        if (query != null) {
            String[] split = query.split("&");
            int length = split.length;
            for (int i = 0; i < length; i++) {
                // Unlike decodeUrlToBundle this splits at every "=", so "c=x=y" (three parts) and
                // "a=" (split drops the trailing empty part, leaving one) are both skipped.
                String[] keyValue = split[i].split("=");
                if (keyValue.length == 2) {
                    try {
                        // If decoding throws, the pair is still stored: a failed key keeps both
                        // raw strings, while a failed value keeps the decoded key with the raw
                        // value.
                        keyValue[0] = URLDecoder.decode(keyValue[0]);
                        keyValue[1] = URLDecoder.decode(keyValue[1]);
                    } catch (Exception e) {
                    }
                    try {
                        json.put(keyValue[0], keyValue[1]);
                    } catch (JSONException e) {
                        ZF0.q("openSDK_LOG.Util", "decodeUrlToJson has exception: " + e.getMessage());
                    }
                }
            }
        }
        return json;
    }

    /**
     * Returns an empty array instead of throwing if the charset is refused, so callers never
     * handle a checked exception.
     */
    public static byte[] getUtf8Bytes(String str) {
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            ZF0.r("openSDK_LOG.Util", "getBytesUTF8: UnsupportedEncodingException", e);
            return new byte[0];
        }
    }

    /**
     * Answers optimistically: true whenever it cannot tell (no context, network-state permission
     * not granted, no ConnectivityManager), and false only when the system reports no usable
     * active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            // A result other than 0 means the permission is not granted, so the state cannot be
            // queried and a connection is assumed.
            if (context.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE") != 0) {
                return true;
            }
        } catch (Exception e) {
            ZF0.r("openSDK_LOG.Util", "checkSelfPermission exception", e);
        }
        NetworkInfo[] networkInfoArr = null;
        ConnectivityManager connectivityManager;
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        } catch (Throwable th) {
            ZF0.r("openSDK_LOG.Util", "Util.isNetWorkAvailable getConnectivity has exception", th);
            connectivityManager = null;
        }
        if (connectivityManager == null) {
            return true;
        }
        try {
            // An active network whose capabilities have none of the three listed transports, or no
            // capabilities at all, still yields false.
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities != null) {
                // 1: WIFI, 0: 蜂窝网络, 3: 以太网
                if (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0)) {
                    return true;
                }
                if (networkCapabilities.hasTransport(3)) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            try {
                networkInfoArr = connectivityManager.getAllNetworkInfo();
            } catch (Exception e) {
                ZF0.r("openSDK_LOG.Util", "Util.isNetWorkAvailable has exception: ", e);
            }
            if (networkInfoArr != null && networkInfoArr.length != 0) {
                int length = networkInfoArr.length;
                for (int i = 0; i < length; i++) {
                    if (networkInfoArr[i].isConnectedOrConnecting()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Returns true only when the package is installed, its version passes the SdkCommonUtils.a
     * comparison against "4.3" without starting with "4.4", and the MD5 of its first signature
     * matches the expected hex digest; any exception, including a missing package or null
     * versionName, ends in false.
     */
    public static boolean isQQBrowerAvailable(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mtt", 64);
            String versionName = packageInfo.versionName;
            // 校验 QQ 浏览器版本(>= 4.3 且非 4.4.x)及签名 MD5
            if (SdkCommonUtils.a(versionName, "4.3") >= 0 && !versionName.startsWith("4.4")) {
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null) {
                    try {
                        MessageDigest instance = MessageDigest.getInstance("MD5");
                        // Only the first signature is digested; any further signatures are
                        // ignored.
                        instance.update(signatures[0].toByteArray());
                        String signatureHex = bytesToHex(instance.digest());
                        instance.reset();
                        if (signatureHex.equals("d8391a394d4a179e6fe7bdb8a301258b")) {
                            return true;
                        }
                    } catch (NoSuchAlgorithmException e) {
                        ZF0.q("openSDK_LOG.Util", "isQQBrowerAvailable has exception: " + e.getMessage());
                    }
                }
            }
        } catch (Exception unused) {
        }
        return false;
    }

    /**
     * Returns true as soon as one startViewIntent call does not throw, and false only after every
     * candidate in the chain has failed. The first target depends on isQQBrowerAvailable, and the
     * catch block decides which candidates remain.
     */
    public static boolean openInAnyBrowser(Context context, String url) {
        boolean isQQBrowerAvailable = false;
        try {
            isQQBrowerAvailable = isQQBrowerAvailable(context);
            if (isQQBrowerAvailable) {
                startViewIntent(context, "com.tencent.mtt", "com.tencent.mtt.MainActivity", url);
            } else {
                startViewIntent(context, "com.android.browser", "com.android.browser.BrowserActivity", url);
            }
            return true;
        } catch (Exception unused) {
            // The first attempt targeted the package checked above, so the stock browser is tried
            // next, then the two remaining candidates.
            if (isQQBrowerAvailable) {
                try {
                    startViewIntent(context, "com.android.browser", "com.android.browser.BrowserActivity", url);
                    return true;
                } catch (Exception unused2) {
                    try {
                        startViewIntent(context, "com.google.android.browser", "com.android.browser.BrowserActivity", url);
                        return true;
                    } catch (Exception unused3) {
                        try {
                            startViewIntent(context, "com.android.chrome", "com.google.android.apps.chrome.Main", url);
                            return true;
                        } catch (Exception unused4) {
                            return false;
                        }
                    }
                }
            }
            // Reached only when the stock browser itself was the first target and failed, so it is
            // not tried a second time.
            try {
                startViewIntent(context, "com.google.android.browser", "com.android.browser.BrowserActivity", url);
                return true;
            } catch (Exception unused5) {
                try {
                    startViewIntent(context, "com.android.chrome", "com.google.android.apps.chrome.Main", url);
                    return true;
                } catch (Exception unused6) {
                    return false;
                }
            }
        }
    }

    /**
     * Targets an explicit component, so a missing package or activity makes startActivity throw,
     * which is what drives the fallback chain in openInAnyBrowser.
     */
    public static void startViewIntent(Context context, String packageName, String className, String url) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        intent.setAction("android.intent.action.VIEW");
        // FLAG_ACTIVITY_NO_HISTORY, FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(1073741824);
        // The new-task flag lets this start an activity from a non-Activity context such as the
        // application context.
        intent.addFlags(268435456);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Returns null for null input and lowercase hex with two characters per byte otherwise; the
     * builder is sized for exactly that length.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 turns a signed byte such as -1 into 255, so {0x0A, (byte) 0xFF}
            // gives "a", padded to "0a", plus "ff", i.e. "0aff".
            String toHexString = Integer.toString(bytes[i] & 255, 16);
            if (toHexString.length() == 1) {
                toHexString = "0" + toHexString;
            }
            stringBuilder.append(toHexString);
        }
        return stringBuilder.toString();
    }

    /**
     * Null and empty input both return "" without calling the encoder; otherwise the UTF-8 bytes
     * are encoded.
     */
    public static String base64Encode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            return Base64.encodeToString(str.getBytes("UTF-8"), 2);
        } catch (UnsupportedEncodingException e) {
            ZF0.q("openSDK_LOG.Util", "convert2Base64String exception: " + e.getMessage());
            return "";
        }
    }

    /**
     * Does nothing for a null context; lookup failures are only passed to ZF0.q, leaving the
     * fields as they were before the failing step.
     */
    public static void initVersionInfo(Context context, String packageName) {
        if (context != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                appVersionName = packageInfo.versionName;
                // A name with no period makes lastIndexOf return -1 and substring throw, and a
                // null versionName throws too; the generic catch absorbs both, leaving
                // appVersionName already updated (possibly to null) and appVersionPrefix
                // unchanged.
                appVersionPrefix = appVersionName.substring(0, appVersionName.lastIndexOf(46));
                // 结果未使用
                appVersionName.substring(appVersionName.lastIndexOf(46) + 1, appVersionName.length());
            } catch (PackageManager.NameNotFoundException e) {
                ZF0.q("openSDK_LOG.Util", "getPackageInfo has exception: " + e.getMessage());
            } catch (Exception e) {
                ZF0.q("openSDK_LOG.Util", "getPackageInfo has exception: " + e.getMessage());
            }
        }
    }

    /**
     * Expects a non-null string; a malformed URL gives an empty bundle rather than null.
     */
    public static Bundle parseAuthUrlToBundle(String str) {
        String httpUrl = str.replace("auth://", "http://");
        try {
            URL url = new URL(httpUrl);
            Bundle bundle = decodeUrlToBundle(url.getQuery());
            Bundle refBundle = decodeUrlToBundle(url.getRef());
            // decodeUrlToBundle returns null when decoding fails, so a bad query still leaves an
            // empty bundle that the fragment can fill.
            if (bundle == null) {
                bundle = new Bundle();
            }
            if (refBundle != null) {
                bundle.putAll(refBundle);
            }
            return bundle;
        } catch (MalformedURLException e) {
            return new Bundle();
        }
    }

    /**
     * Same rewrite as parseAuthUrlToBundle but builds one JSONObject: the query is decoded first
     * and the fragment merged into it, so fragment values win on duplicate keys; a malformed URL
     * gives an empty object.
     */
    public static JSONObject parseAuthUrlToJson(String str) {
        try {
            URL url = new URL(str.replace("auth://", "http://"));
            JSONObject decodeUrlToJson = decodeUrlToJson(url.getQuery(), null);
            return decodeUrlToJson(url.getRef(), decodeUrlToJson);
        } catch (MalformedURLException e) {
            return new JSONObject();
        }
    }

    /**
     * Rewrites a few non-JSON response shapes before parsing, and lets a JSONException, or the
     * exception from null input, escape undeclared through rethrowUnchecked.
     */
    public static JSONObject parseJson(String str) {
        try {
            // 兼容 true/false、JSONP 回调及 online[0]= 格式
            if (str.equals("false")) {
                str = "{value : false}";
            }
            if (str.equals("true")) {
                str = "{value : true}";
            }
            if (str.contains("allback(")) {
                // The greedy leading group anchors on the last "allback(", and the capture runs to
                // the last ");" with no ")" after it, so "cb_callback({\"a\":1});" becomes
                // "{\"a\":1}".
                str = str.replaceFirst("[\\s\\S]*allback\\(([\\s\\S]*)\\);[^\\)]*\\z", "$1").trim();
            }
            if (str.contains("online[0]=")) {
                // Takes the second-to-last character as the value, so "online[0]=1;" becomes
                // "{online:1}"; this holds only for a one-character value followed by exactly one
                // trailing character.
                str = "{online:" + str.charAt(str.length() - 2) + "}";
            }
            return new JSONObject(str);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Missing keys, JSON null, values optDouble cannot read (it then returns the NaN default), NaN
     * and infinities all map to null, so callers get either a finite number or null.
     */
    public static final Double optFiniteDouble(String key, JSONObject json) {
        Double d;
        if (!json.has(key) || json.isNull(key)) {
            d = null;
        } else {
            d = Double.valueOf(json.optDouble(key, Double.NaN));
            if (Double.isInfinite(d) || Double.isNaN(d)) {
                d = null;
            }
        }
        return d;
    }

    /**
     * Only a stored Number is accepted: a numeric string such as "5" gives null, and 5.9 is
     * truncated by intValue to 5.
     */
    public static final Integer optIntegerValue(String key, JSONObject json) {
        Number number = null;
        if (!json.has(key) || json.isNull(key)) {
            return null;
        }
        Object opt = json.opt(key);
        if (opt instanceof Number) {
            number = (Number) opt;
        }
        if (number != null) {
            return Integer.valueOf(number.intValue());
        }
        return null;
    }

    /**
     * Missing keys and JSON null give null; otherwise the optString text is returned unless
     * StringUtils.isBlank reports it blank, so a non-string value comes back as its text.
     */
    public static final String optNonBlankString(String key, JSONObject json) {
        String str = null;
        if (!json.has(key) || json.isNull(key)) {
            return null;
        }
        String optString = json.optString(key);
        if (!StringUtils.isBlank(optString)) {
            str = optString;
        }
        return str;
    }

    /**
     * Returns null when the id is missing or not positive; otherwise every field is read with the
     * null-tolerant helpers, and the nested vendor, which may itself be null, comes from
     * parseVendor.
     */
    public static final FilamentSnapshot parseFilament(JSONObject json) {
        q00.t(json, "value");
        Integer id = parsePositiveId(json);
        if (id == null) {
            return null;
        }
        int intValue = id.intValue();
        String name = StringUtils.L(json.optString("name")).toString();
        if (StringUtils.isBlank(name)) {
            // A blank name falls back to a label built from "#" and the id.
            name = Utils.concat("#", String.valueOf(intValue));
        }
        Object opt = json.opt("multi_color_hexes");
        List colors;
        ListBuilder builder;
        Iterable<String> parts;
        ArrayList parsedColors;
        // multi_color_hexes may be a JSON array or one string split on "," and ";"; either way
        // each item goes through normalizeHexColor, items that come back null are dropped, and one
        // malformed colour throws IllegalArgumentException out of the whole parse.
        if (opt instanceof JSONArray) {
            JSONArray hexArray = (JSONArray) opt;
            builder = h11.A();
            int length = hexArray.length();
            for (int i = 0; i < length; i++) {
                String color = normalizeHexColor(hexArray.optString(i));
                if (color != null) {
                    builder.add(color);
                }
            }
            colors = h11.ao(builder);
        } else if (opt instanceof String) {
            parts = StringUtils.split((CharSequence) opt, new char[]{',', ';'});
            parsedColors = new ArrayList();
            for (String part : parts) {
                String color = normalizeHexColor(part);
                if (color != null) {
                    parsedColors.add(color);
                }
            }
            colors = parsedColors;
        } else {
            colors = CollectionsKt.emptyList();
        }

        String registered = json.optString("registered");
        q00.s(registered, "optString(...)");
        JSONObject vendorJson = json.optJSONObject("vendor");
        SpoolmanVendorRecord vendor = vendorJson != null ? parseVendor(vendorJson) : null;
        String material = optNonBlankString("material", json);
        Double price = optFiniteDouble("price", json);
        Double density = optFiniteDouble("density", json);
        Double diameter = optFiniteDouble("diameter", json);
        Double weight = optFiniteDouble("weight", json);
        Double spoolWeight = optFiniteDouble("spool_weight", json);
        String articleNumber = optNonBlankString("article_number", json);
        String comment = optNonBlankString("comment", json);
        Integer extruderTemp = optIntegerValue("settings_extruder_temp", json);
        Integer bedTemp = optIntegerValue("settings_bed_temp", json);
        // color_hex follows the same rule: absent or blank gives null, but a present malformed
        // value throws.
        String colorHex = normalizeHexColor(optNonBlankString("color_hex", json));
        // 查找 value 与 multi_color_direction 相同的枚举项
        EnumEntries entries = FilamentMaterial.entries;
        Iterator iterator = entries.iterator();
        FilamentMaterial multiColorDirection = null;
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            // The first entry whose value equals the string wins; with no match the direction
            // stays null.
            if (((FilamentMaterial) candidate).value.equals(json.optString("multi_color_direction"))) {
                multiColorDirection = (FilamentMaterial) candidate;
                break;
            }
        }
        return new FilamentSnapshot(intValue, registered, vendor, name, material, price, density, diameter, weight, spoolWeight, articleNumber, comment, extruderTemp, bedTemp, colorHex, colors, multiColorDirection, optNonBlankString("external_id", json), parseExtraMap(json));
    }

    /**
     * Returns null when the spool id is missing or not positive, or when the nested filament is
     * absent or parseFilament rejects it, so every returned spool carries a filament.
     */
    public static final SpoolmanSpoolRecord parseSpool(JSONObject json) {
        q00.t(json, "value");
        Integer id = parsePositiveId(json);
        if (id == null) {
            return null;
        }
        int intValue = id.intValue();
        JSONObject filamentJson = json.optJSONObject("filament");
        FilamentSnapshot filament = filamentJson != null ? parseFilament(filamentJson) : null;
        if (filament == null) {
            return null;
        }
        String registered = json.optString("registered");
        q00.s(registered, "optString(...)");
        // archived uses optBoolean, so a missing flag reads as false.
        return new SpoolmanSpoolRecord(intValue, registered, filament, optFiniteDouble("price", json), optFiniteDouble("initial_weight", json), optFiniteDouble("spool_weight", json), optFiniteDouble("remaining_weight", json), optFiniteDouble("used_weight", json), optFiniteDouble("remaining_length", json), optFiniteDouble("used_length", json), optNonBlankString("location", json), optNonBlankString("lot_nr", json), optNonBlankString("comment", json), json.optBoolean("archived"), optNonBlankString("first_used", json), optNonBlankString("last_used", json), parseExtraMap(json));
    }

    /**
     * Returns null for a missing or non-positive id or an empty name; the remaining fields are
     * optional and may be null.
     */
    public static final SpoolmanVendorRecord parseVendor(JSONObject json) {
        q00.t(json, "value");
        Integer id = parsePositiveId(json);
        if (id == null) {
            return null;
        }
        int intValue = id.intValue();
        String name = StringUtils.L(json.optString("name")).toString();
        // Rejects the vendor when the name is empty after StringUtils.L, rather than substituting
        // a label as parseFilament does.
        if (!((name.length() > 0 ? name : null) != null)) {
            return null;
        }
        String registered = json.optString("registered");
        q00.s(registered, "optString(...)");
        return new SpoolmanVendorRecord(intValue, registered, name, optNonBlankString("comment", json), optFiniteDouble("empty_spool_weight", json), optNonBlankString("external_id", json), parseExtraMap(json));
    }

    /**
     * A missing or unreadable id reads as the -1 default, and 0 and negatives are rejected too, so
     * any returned id is at least 1.
     */
    public static final Integer parsePositiveId(JSONObject json) {
        int optInt = json.optInt("id", -1);
        if (optInt > 0) {
            return Integer.valueOf(optInt);
        }
        return null;
    }

    /**
     * Writes newValue only when q00.n(oldValue, newValue) is false, so the object collects just
     * the changed fields. A null newValue is stored as JSONObject.NULL so the key is present with
     * an explicit null, where put with null would remove the key; a JSONException is rethrown
     * undeclared.
     */
    public static void putIfChanged(JSONObject json, String key, Object oldValue, Object newValue) {
        try {
            if (!q00.n(oldValue, newValue)) {
                if (newValue == null) {
                    newValue = JSONObject.NULL;
                }
                json.put(key, newValue);
            }
        } catch (Throwable undeclared$) {
            throw rethrowUnchecked(undeclared$);
        }
    }

    /**
     * Absent values are skipped entirely, unlike putIfChanged, which writes JSONObject.NULL for
     * them.
     */
    public static final void putIfNotNull(JSONObject json, String key, Object value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }

    /**
     * Returns a read-only empty map when there is no "extra" object; otherwise each key of that
     * object is fed through a ForEachConsumer wrapping a JsonFieldMapper that writes into the
     * CardMap, whose build() result is returned.
     */
    public static final Map parseExtraMap(JSONObject json) {
        JSONObject extra = json.optJSONObject("extra");
        if (extra == null) {
            return MapsKt.emptyMap();
        }
        CardMap mapBuilder = new CardMap();
        // 将 extra 中的每个键写入 map
        Iterator iterator = extra.keys();
        JsonFieldMapper mapper = new JsonFieldMapper(extra, mapBuilder, 3);
        iterator.forEachRemaining(new ForEachConsumer(5, mapper));
        return mapBuilder.build();
    }

    /**
     * Returns replacement when q00.n(value, match) is true, and value unchanged otherwise.
     */
    public static final Object valueIfEqualsOrElse(Object value, Object match, Object replacement) {
        return q00.n(value, match) ? replacement : value;
    }

    /**
     * Relies on generic erasure: the cast to T is unchecked, so any Throwable, checked ones
     * included, is thrown as-is without being wrapped or declared. It never returns; the
     * RuntimeException return type only lets callers write "throw rethrowUnchecked(th)" so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Returns true for points inside or on the boundary of the axis-aligned ellipse around the
     * given centre.
     */
    public static final boolean pointInEllipse(float x, float y, float centerX, float centerY, long radii) {
        // radii packs two float bit patterns: the high 32 bits hold the horizontal radius and the
        // low 32 bits the vertical one.
        float radiusX = Float.intBitsToFloat((int) (radii >> 32));
        float radiusY = Float.intBitsToFloat((int) (radii & 4294967295L));
        float dx = x - centerX;
        float dy = y - centerY;
        // Evaluates (dx/rx)^2 + (dy/ry)^2 <= 1. Example: point (3, 0), centre (0, 0), radii 4 and
        // 2 gives 9/16 = 0.5625, so inside. A zero radius makes its term Infinity or NaN (0/0),
        // and both compare false.
        return ((dx * dx) / (radiusX * radiusX)) + ((dy * dy) / (radiusY * radiusY)) <= 1.0f;
    }

    /**
     * Null input, or input that is empty once the "#" is removed, gives null; anything else must
     * be a valid colour or the method throws.
     */
    public static final String normalizeHexColor(String str) {
        if (str == null) {
            return null;
        }
        String trimmed = StringUtils.L(str).toString();
        if (trimmed == null) {
            return null;
        }
        // The "#" is removed before lowercasing, so "#FF8800" and "ff8800" both come out as
        // "ff8800".
        String lowerCase = StringUtils.removePrefix(trimmed, "#").toLowerCase(Locale.ROOT);
        q00.s(lowerCase, "toLowerCase(...)");
        if (!(lowerCase.length() > 0)) {
            lowerCase = null;
        }
        if (lowerCase == null) {
            return null;
        }
        // Accepts exactly 6 or 8 hex digits; inputs such as "fff" or "gg0000" fall through to the
        // exception, so a non-null result is always a validated colour.
        if (Pattern.compile("[0-9a-f]{6}(?:[0-9a-f]{2})?").matcher(lowerCase).matches()) {
            return lowerCase;
        }
        throw new IllegalArgumentException("Invalid filament color");
    }

    /**
     * Null means not supplied and passes; NaN and infinities are rejected explicitly. -0.0 passes
     * because -0.0 >= 0.0 is true in Java.
     */
    public static final void requireNonNegative(Double value, String name) {
        if (value != null) {
            double doubleValue = value;
            if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue) || !(value >= 0.0)) {
                throw new IllegalArgumentException(name.concat(" must be non-negative"));
            }
        }
    }

    /**
     * Same contract as requireNonNegative, except zero is rejected too, so 0.0 and -0.0 both
     * throw.
     */
    public static final void requirePositive(Double value, String name) {
        if (value != null) {
            double doubleValue = value;
            if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue) || !(value > 0.0)) {
                throw new IllegalArgumentException(name.concat(" must be positive"));
            }
        }
    }

    /**
     * Counts encoded UTF-8 bytes, not characters: "ééé" is 3 characters but 6 bytes, so it fails a
     * limit of 5. Null passes.
     */
    public static final void requireMaxByteLength(String value, int maxBytes, String name) {
        if (value != null) {
            byte[] bytes = value.getBytes(Charsets.UTF_8);
            if (bytes.length > maxBytes) {
                throw new IllegalArgumentException(name.concat(" is too long"));
            }
        }
    }

    // The drafts' names for the three checks above.
    public static void checkNonNegative(Double value, String name) {
        // Delegates unchanged, so the message and exception come from requireNonNegative.
        requireNonNegative(value, name);
    }

    public static void checkPositive(Double value, String name) {
        requirePositive(value, name);
    }

    public static void checkMaxUtf8Length(String value, int maxBytes, String name) {
        requireMaxByteLength(value, maxBytes, name);
    }

    /**
     * Returns the StringUtils.L result only when it is non-empty; null input and input that L
     * reduces to "" both give null.
     */
    public static final String trimToNull(String str) {
        if (str != null) {
            String trimmed = StringUtils.L(str).toString();
            if (trimmed.length() > 0) {
                return trimmed;
            }
        }
        return null;
    }

    /**
     * Each argument is stored as a string under its own key, nulls included, and "platform" is
     * fixed to "1"; parameter order differs from insertion order, which has no effect on a Bundle
     * keyed by name.
     */
    public static Bundle buildReportBundle(String openId, String reportType, String actType, String via, String appId, String result, String type, String loginStatus, String needUserAuth, String toUin, String callSource, String toType) {
        Bundle bundle = new Bundle();
        bundle.putString("openid", openId);
        bundle.putString("report_type", reportType);
        bundle.putString("act_type", actType);
        bundle.putString("via", via);
        bundle.putString("app_id", appId);
        bundle.putString("type", type);
        bundle.putString("login_status", loginStatus);
        bundle.putString("need_user_auth", needUserAuth);
        bundle.putString("to_uin", toUin);
        bundle.putString("call_source", callSource);
        bundle.putString("to_type", toType);
        bundle.putString("platform", "1");
        bundle.putString("result", result);
        return bundle;
    }

    /**
     * Builds the 24-by-24 vector once, a shape of two closed subpaths filled with solid black, and
     * caches it in filledSecurityIcon so later calls return the same instance.
     */
    public static final ImageVector getFilledSecurityIcon() {
        ImageVector filamentSpec = filledSecurityIcon;
        if (filamentSpec != null) {
            return filamentSpec;
        }
        int i = ZeroConstants.ZERO;
        SolidColor solidColor = ColorValue.solid(ColorValue.BLACK);
        IconPathBuilder pathBuilder = new IconPathBuilder(1);
        pathBuilder.k(12.0f, 1.0f);
        pathBuilder.i(3.0f, 5.0f);
        pathBuilder.q(6.0f);
        pathBuilder.f(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
        pathBuilder.f(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
        pathBuilder.i(21.0f, 5.0f);
        pathBuilder.j(-9.0f, -4.0f);
        pathBuilder.d();
        pathBuilder.k(12.0f, 11.99f);
        pathBuilder.h(7.0f);
        pathBuilder.f(-0.53f, 4.12f, -3.28f, 7.79f, -7.0f, 8.94f);
        pathBuilder.i(12.0f, 12.0f);
        pathBuilder.i(5.0f, 12.0f);
        pathBuilder.i(5.0f, 6.3f);
        pathBuilder.j(7.0f, -3.11f);
        pathBuilder.q(8.8f);
        pathBuilder.d();
        VectorBuilder builder = new VectorBuilder("Filled.Security", 24.0f, 24.0f, 24.0f, 24.0f, 0, 0, false, 96);
        VectorBuilder.a(builder, pathBuilder.a, solidColor);
        ImageVector icon = builder.b();
        filledSecurityIcon = icon;
        return icon;
    }

    /**
     * Builds the 24-by-24 vector once, three closed subpaths filled with solid black, and caches
     * it in filledUploadFileIcon so later calls return the same instance.
     */
    public static final ImageVector getFilledUploadFileIcon() {
        ImageVector filamentSpec = filledUploadFileIcon;
        if (filamentSpec != null) {
            return filamentSpec;
        }
        int i = ZeroConstants.ZERO;
        SolidColor solidColor = ColorValue.solid(ColorValue.BLACK);
        IconPathBuilder pathBuilder = new IconPathBuilder(1);
        pathBuilder.k(14.0f, 2.0f);
        pathBuilder.i(6.0f, 2.0f);
        pathBuilder.f(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
        pathBuilder.i(4.0f, 20.0f);
        pathBuilder.f(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
        pathBuilder.i(18.0f, 22.0f);
        pathBuilder.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.i(20.0f, 8.0f);
        pathBuilder.j(-6.0f, -6.0f);
        pathBuilder.d();
        pathBuilder.k(18.0f, 20.0f);
        pathBuilder.i(6.0f, 20.0f);
        pathBuilder.i(6.0f, 4.0f);
        pathBuilder.h(7.0f);
        pathBuilder.q(5.0f);
        pathBuilder.h(5.0f);
        pathBuilder.q(11.0f);
        pathBuilder.d();
        pathBuilder.k(8.0f, 15.01f);
        pathBuilder.j(1.41f, 1.41f);
        pathBuilder.i(11.0f, 14.84f);
        pathBuilder.i(11.0f, 19.0f);
        pathBuilder.h(2.0f);
        pathBuilder.q(-4.16f);
        pathBuilder.j(1.59f, 1.59f);
        Utils.addTwoPointsAndClose(pathBuilder, 16.0f, 15.01f, 12.01f, 11.0f);
        VectorBuilder builder = new VectorBuilder("Filled.UploadFile", 24.0f, 24.0f, 24.0f, 24.0f, 0, 0, false, 96);
        VectorBuilder.a(builder, pathBuilder.a, solidColor);
        ImageVector icon = builder.b();
        filledUploadFileIcon = icon;
        return icon;
    }
}
