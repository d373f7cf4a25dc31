/*
 * View layout parameters that extend yC0 with a mutable alignment field; all four constructors
 * only forward to the matching superclass constructor and leave alignment null.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtraLayoutParams extends yC0 {
    public lO0 alignment;

    public ExtraLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public ExtraLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public ExtraLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
