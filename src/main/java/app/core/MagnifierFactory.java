package app.core;

import android.view.View;
import android.widget.Magnifier;
import app.core.oG;

public final class MagnifierFactory implements ViewBinder {

    /**
     * LEGACY reports unsupported but still creates a basic handle on bind.
     */
    public static final MagnifierFactory LEGACY = new MagnifierFactory(0);
    public static final MagnifierFactory MODERN = new MagnifierFactory(1);
    public final int variant;

    public MagnifierFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean isSupported() {
        switch (variant) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final MagnifierHandle bind(View view, oG density) {
        int current = this.variant;
        switch (current) {
            case 0:
                return new BasicMagnifierHandle(new Magnifier(view));
            default:
                return new ExtendedMagnifierHandle(new Magnifier(view));
        }
    }
}
