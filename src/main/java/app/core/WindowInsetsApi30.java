/*
 * Answers inset queries by converting the app's type mask with InsetsTypeMapper.toPlatformTypes
 * and querying the stored platform WindowInsets. Insets results are wrapped with
 * Interpolator2.fromPlatform.
 */
package app.core;

import android.view.WindowInsets;

public final class WindowInsetsApi30 extends Api30WindowInsets {
    /**
     * A shared wrapper around the platform's WindowInsets.CONSUMED, created once when the class is
     * loaded.
     */
    public static final WindowInsetsWrapper consumed = WindowInsetsWrapper.wrap(null, WindowInsets.CONSUMED);

    public WindowInsetsApi30(WindowInsetsWrapper insetsWrapper, WindowInsets windowInsets) {
        super(insetsWrapper, windowInsets);
    }

    /**
     * Builds from another instance by passing it to the superclass constructor.
     */
    public WindowInsetsApi30(WindowInsetsWrapper insetsWrapper, WindowInsetsApi30 windowInsetsApi30) {
        super(insetsWrapper, windowInsetsApi30);
    }

    @Override
    public Interpolator2 getInsets(int i) {
        return Interpolator2.fromPlatform(this.platformInsets.getInsets(InsetsTypeMapper.toPlatformTypes(i)));
    }

    @Override
    public Interpolator2 getInsetsIgnoringVisibility(int i) {
        return Interpolator2.fromPlatform(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformTypes(i)));
    }

    @Override
    public boolean isVisible(int i) {
        return this.platformInsets.isVisible(InsetsTypeMapper.toPlatformTypes(i));
    }
}
