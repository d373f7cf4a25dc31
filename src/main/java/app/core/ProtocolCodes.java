/*
 * Holds a static set of integer codes chosen once, at class load, by the SDK level. Below API 32
 * it holds four values. From API 32 on it holds those same four plus fourteen more, eighteen in
 * all.
 */
package app.core;

import android.os.Build;

import com.google.common.collect.ImmutableSet;

public abstract class ProtocolCodes {
    public static final ImmutableSet<Integer> codeTable;

    static {
        ImmutableSet<Integer> k;
        if (Build.VERSION.SDK_INT < 32) {
            k = ImmutableSet.of(12, 252, 6396, 4);
        } else {
            k = ImmutableSet.of(12, 252, 6396, 4, 3145980, 82172, 737532, 9126140, 33904892, 202070268,
                    744444, 67108860, 743676, 3152124, 88316, 81980, 205215996, 3890172);
        }
        codeTable = k;
    }
}
