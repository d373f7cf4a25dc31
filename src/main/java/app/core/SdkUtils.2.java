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
import androidx.media3.common.util.Util;

public abstract class SdkUtils {

    public static VC createRtpDataSpec(int port) {
        String utilValue = Util.DEVICE_DEBUG_INFO;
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
        // Each pass XORs the cursor's current segment in place, from index l up to but not
        // including m of array k; a null array is passed over and the key position stays where it
        // was.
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
            // When the cursor's j already equals the buffer's h, the method throws instead of
            // asking the cursor to move on.
            if (currentOffset == buffer.h) {
                throw new IllegalStateException("no more bytes");
            }
            // The next position asked of cursor.d is 0 when j is -1, else j plus the segment's
            // length: j 100 with l 10 and m 30 asks for 120. The loop runs until cursor.d returns
            // -1.
            offset = cursor.j;
        } while (cursor.d(offset == -1L ? 0L : offset + (cursor.m - cursor.l)) != -1);
    }

    /**
     * Walks list a in order and returns true at the first entry whose item a is a LinkSpan and for
     * which SpanUtils.b accepts the whole text, 0 to its length, with the entry's b and c. A null
     * list or no match gives false.
     */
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

    /**
     * Builds a 0.01-wide box around the point and intersects it with the shape: the point (10, 20)
     * gives the box from (9.995, 19.995) to (10.005, 20.005). Returns true when the intersection
     * region is not empty.
     */
    public static final boolean rectIntersectsShape(float x, float y, RegionHolder shape) {
        // 以点为中心的微小矩形与图形求交(1 为求交操作)
        float left = x - 0.005f;
        float top = y - 0.005f;
        float right = x + 0.005f;
        float bottom = y + 0.005f;
        RegionHolder rect = RegionPool.a();
        // A NaN coordinate, as from a NaN x or y, is reported through RegionPool.b before the box
        // is set.
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            RegionPool.b("Invalid rectangle, make sure no value is NaN");
        }
        // The pooled holder's RectF is created on first use and reused after that.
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
