/*
 * Answers inset queries straight from the platform WindowInsets held in platformInsets: each query
 * maps the library type mask through InsetTypes.toPlatform, asks the platform object, and converts
 * any resulting android.graphics.Insets with Interpolator2.fromPlatform.
 */
package app.core;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public class Api30WindowInsets extends LegacyWindowInsets {


    /**
     * Shared wrapper around the platform's WindowInsets.CONSUMED, built with a null first
     * argument.
     */
    public static final WindowInsetsWrapper CONSUMED = WindowInsetsWrapper.wrap(null, WindowInsets.CONSUMED);

    public Api30WindowInsets(WindowInsetsWrapper wrapper, WindowInsets windowInsets) {
        super(wrapper, windowInsets);
    }

    public Api30WindowInsets(WindowInsetsWrapper wrapper, Api30WindowInsets windowInsets) {
        super(wrapper, windowInsets);
    }

    @Override
    public final void onViewAttached(View view) {
        // Intentionally empty on this API level.
    }

    @Override
    public Interpolator2 getInsets(int i) {
        Insets insets;
        insets = this.platformInsets.getInsets(InsetTypes.toPlatform(i));
        return Interpolator2.fromPlatform(insets);
    }

    @Override
    public Interpolator2 getInsetsIgnoringVisibility(int i) {
        Insets insets;
        insets = this.platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatform(i));
        return Interpolator2.fromPlatform(insets);
    }

    /**
     * Only the type mask is mapped; the visibility answer comes unchanged from the platform.
     */
    @Override
    public boolean isVisible(int i) {
        return this.platformInsets.isVisible(InsetTypes.toPlatform(i));
    }
}
