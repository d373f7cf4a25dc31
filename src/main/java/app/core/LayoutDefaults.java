/*
 * Shared layout params that wrap content in both width and height.
 */
package app.core;

import android.view.ViewGroup;

public abstract class LayoutDefaults {
    public static final ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(-2, -2);
}
