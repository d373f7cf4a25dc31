// Obfuscated holder of compose-ui's Android composition locals (AndroidCompositionLocals_androidKt).
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class w8 {
    /** LocalContext. */
    public static final ProvidableCompositionLocal<Context> b = AndroidCompositionLocals_androidKt.getLocalContext();
    /** LocalResources. */
    public static final ProvidableCompositionLocal<Resources> c = AndroidCompositionLocals_androidKt.getLocalResources();
    /** LocalView. */
    public static final ProvidableCompositionLocal<View> f = AndroidCompositionLocals_androidKt.getLocalView();

    private w8() {
    }
}
