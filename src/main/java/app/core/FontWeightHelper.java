/*
 * Reads the font weight adjustment from a context's current resource configuration, through one
 * shared stateless instance.
 */
package app.core;

import android.content.Context;

public final class FontWeightHelper {
    public static final FontWeightHelper INSTANCE;

    static {
        INSTANCE = new FontWeightHelper();
    }

    public final int getFontWeightAdjustment(final Context context) {
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
