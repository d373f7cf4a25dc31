/*
 * Abstract View base; loading the class sets DEFAULT_FLAGS to zero and constructs a ViewMetrics.
 */
package app.core;

import android.view.View;

public abstract class BaseCustomView extends View implements ViewCallbacks {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new ViewMetrics(3);
    }
}
