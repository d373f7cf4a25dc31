// Android composition locals (androidx.compose.ui.platform.AndroidCompositionLocals_androidKt) under the names the files read them by.
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Each field is read once, when the class initializes, so every caller shares the same local
 * objects. The private constructor keeps the class a static holder.
 */
public final class AndroidLocals {
    public static final ProvidableCompositionLocal<Context> localContext = AndroidCompositionLocals_androidKt.getLocalContext();
    public static final ProvidableCompositionLocal<Configuration> localConfiguration = AndroidCompositionLocals_androidKt.getLocalConfiguration();
    public static final ProvidableCompositionLocal<Resources> localResources = AndroidCompositionLocals_androidKt.getLocalResources();
    public static final ProvidableCompositionLocal<View> localView = AndroidCompositionLocals_androidKt.getLocalView();
    /**
     * view is the same object as localView, so reading either name gives the LocalView local.
     */
    public static final ProvidableCompositionLocal<View> view = localView;

    private AndroidLocals() {
    }

    /** LocalContext. */
    public static ProvidableCompositionLocal<Context> context() {
        // Returns the field set when the class initialized rather than calling getLocalContext
        // again.
        return localContext;
    }
}
