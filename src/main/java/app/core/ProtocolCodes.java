package app.core;

import android.os.Build;

public abstract class ProtocolCodes {
    public static final CodeTable codeTable;

    static {
        CodeTable k;
        // Below API 32 the table holds four codes. From 32 on it holds eighteen, and the first
        // four are the same.
        if (Build.VERSION.SDK_INT < 32) {
            k = CodeTable.of(4, 12, 252, 6396, 4);
        } else {
            k = CodeTable.of(18, new Object[]{12, 252, 6396, 4, 3145980, 82172, 737532, 9126140, 33904892, 202070268,
                    744444, 67108860, 743676, 3152124, 88316, 81980, 205215996, 3890172});
        }
        codeTable = k;
    }
}
