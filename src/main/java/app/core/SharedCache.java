package app.core;

import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

// foundation's LocalOverscrollConfiguration under the name the Java files read.
public abstract class SharedCache {
    /**
     * The one overscroll configuration local (its default is OverscrollConfiguration()), shared by all users.
     */
    public static final ProvidableCompositionLocal POOL = OverscrollConfiguration_androidKt.getLocalOverscrollConfiguration();
}
