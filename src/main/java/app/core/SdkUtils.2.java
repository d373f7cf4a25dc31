// The rest of class SdkUtils: the members whose names are not joined yet. Each moves back into SdkUtils.java
// once what it uses is in the build.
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

public abstract class SdkUtils {

    public static VC createRtpDataSpec(int port) {
        String utilValue = C21.a;
        Locale locale = Locale.US;
        Uri uri = Uri.parse("rtp://0.0.0.0:" + port);
        Map map = Collections.EMPTY_MAP;
        return new VC(uri, 1, null, map, 0L, -1L, 0);
    }

    /**
     * 用循环密钥对游标遍历的每段数据做异或
     */
    public static void xorCursorWithKey(uk cursor, byte[] key) {
        q00.t(cursor, "cursor");
        q00.t(key, "key");
        int length = key.length;
        int keyPosition = 0;
        long offset;
        do {
            byte[] data = cursor.k;
            int start = cursor.l;
            int end = cursor.m;
            if (data != null) {
                while (start < end) {
                    // The key position carries across segments, so the key keeps cycling over the
                    // whole stream. For example, with a 3-byte key, a 4-byte segment uses key
                    // indices 0,1,2,0 and the next segment starts at index 1. An empty key throws
                    // ArithmeticException at the first byte.
                    int keyIndex = keyPosition % length;
                    data[start] ^= key[keyIndex];
                    start++;
                    keyPosition = keyIndex + 1;
                }
            }
            long currentOffset = cursor.j;
            wk buffer = cursor.g;
            q00.q(buffer);
            if (currentOffset == buffer.h) {
                throw new IllegalStateException("no more bytes");
            }
            offset = cursor.j;
        } while (cursor.d(offset == -1L ? 0L : offset + (cursor.m - cursor.l)) != -1);
    }

    public static final ImageVector getFilledSecurityIcon() {
        // The icon is built once and cached in the static field. The cache has no lock, so
        // concurrent first calls may each build one.
        ImageVector filamentSpec = filledSecurityIcon;
        if (filamentSpec != null) {
            return filamentSpec;
        }
        int i = ZeroConstants.ZERO;
        SolidColor solidColor = ColorValue.solid(ColorValue.b);
        iT pathBuilder = new iT(1);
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
        // The path coordinates above are in this 24×24 viewport.
        VectorBuilder builder = new VectorBuilder("Filled.Security", 24.0f, 24.0f, 24.0f, 24.0f, 0, 0, false, 96);
        VectorBuilder.a(builder, pathBuilder.a, solidColor);
        ImageVector icon = builder.b();
        filledSecurityIcon = icon;
        return icon;
    }

    public static final ImageVector getFilledUploadFileIcon() {
        ImageVector filamentSpec = filledUploadFileIcon;
        if (filamentSpec != null) {
            return filamentSpec;
        }
        int i = ZeroConstants.ZERO;
        SolidColor solidColor = ColorValue.solid(ColorValue.b);
        iT pathBuilder = new iT(1);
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
        Utils.z(pathBuilder, 16.0f, 15.01f, 12.01f, 11.0f);
        VectorBuilder builder = new VectorBuilder("Filled.UploadFile", 24.0f, 24.0f, 24.0f, 24.0f, 0, 0, false, 96);
        VectorBuilder.a(builder, pathBuilder.a, solidColor);
        ImageVector icon = builder.b();
        filledUploadFileIcon = icon;
        return icon;
    }

    public static final boolean hasLinkSpan(Qb annotatedString) {
        int length = annotatedString.b.length();
        List list = annotatedString.a;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                SpanRange spanRange = (SpanRange) list.get(i);
                if ((spanRange.a instanceof LinkSpan) && SpanUtils.b(0, length, spanRange.b, spanRange.c)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean rectIntersectsShape(float x, float y, RegionHolder shape) {
        // 以点为中心的微小矩形与图形求交(1 为求交操作)
        float left = x - 0.005f;
        float top = y - 0.005f;
        float right = x + 0.005f;
        float bottom = y + 0.005f;
        RegionHolder rect = RegionPool.a();
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            RegionPool.b("Invalid rectangle, make sure no value is NaN");
        }
        if (rect.b == null) {
            rect.b = new RectF();
        }
        RectF rectF = rect.b;
        q00.q(rectF);
        rectF.set(left, top, right, bottom);
        RectF bounds = rect.b;
        q00.q(bounds);
        rect.a.addRect(bounds, Path.Direction.CCW);
        RegionHolder intersection = RegionPool.a();
        intersection.h(shape, rect, 1);
        // The emptiness result is read before either pooled region is handed back.
        boolean isEmpty = intersection.a.isEmpty();
        intersection.i();
        rect.i();
        return !isEmpty;
    }

}
