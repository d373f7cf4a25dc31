/*
 * Reads child view extents and layout manager values along one axis, which the constructor's
 * orientation fixes. 0 selects horizontal values (left, right, width, m, k) and any other value
 * selects vertical ones. Each view measurement includes the insets Rect b from the child's yC0
 * params plus its margins, so the results cover the decorated, margin-inclusive box. The rest
 * forward to the layout manager's fields and methods for that axis, and o passes an offset to aj
 * or ak.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class Sl0 extends IJ {
    /**
     * Only 0 picks the horizontal cases; every other value, not just 1, falls into default.
     */
    public final int d;

    public Sl0(xC0 layoutManager, int orientation) {
        super(layoutManager);
        this.d = orientation;
    }

    /**
     * The end edge plus the end inset and end margin. For example, right 100, inset 4 and margin 8
     * give 112.
     */
    @Override
    public final int b(View view) {
        switch (this.d) {
            case 0: {
                ViewGroup.MarginLayoutParams layoutParams = (yC0) view.getLayoutParams();
                return view.getRight() + ((yC0) view.getLayoutParams()).b.right + layoutParams.rightMargin;
            }
            default: {
                ViewGroup.MarginLayoutParams layoutParams = (yC0) view.getLayoutParams();
                return view.getBottom() + ((yC0) view.getLayoutParams()).b.bottom + layoutParams.bottomMargin;
            }
        }
    }

    /**
     * The size along the axis with both insets and both margins. A measured width of 50 with
     * insets 2 and 3 and margins 4 and 5 gives 64.
     */
    @Override
    public final int c(View view) {
        switch (this.d) {
            case 0: {
                ViewGroup.MarginLayoutParams layoutParams = (yC0) view.getLayoutParams();
                Rect insets = ((yC0) view.getLayoutParams()).b;
                return view.getMeasuredWidth() + insets.left + insets.right + layoutParams.leftMargin
                        + layoutParams.rightMargin;
            }
            default: {
                ViewGroup.MarginLayoutParams layoutParams = (yC0) view.getLayoutParams();
                Rect insets = ((yC0) view.getLayoutParams()).b;
                return view.getMeasuredHeight() + insets.top + insets.bottom + layoutParams.topMargin
                        + layoutParams.bottomMargin;
            }
        }
    }

    /**
     * The same sum as c on the other axis, so d in horizontal mode equals c in vertical mode.
     */
    @Override
    public final int d(View view) {
        switch (this.d) {
            case 0: {
                ViewGroup.MarginLayoutParams layoutParams = (yC0) view.getLayoutParams();
                Rect insets = ((yC0) view.getLayoutParams()).b;
                return view.getMeasuredHeight() + insets.top + insets.bottom + layoutParams.topMargin
                        + layoutParams.bottomMargin;
            }
            default: {
                ViewGroup.MarginLayoutParams layoutParams = (yC0) view.getLayoutParams();
                Rect insets = ((yC0) view.getLayoutParams()).b;
                return view.getMeasuredWidth() + insets.left + insets.right + layoutParams.leftMargin
                        + layoutParams.rightMargin;
            }
        }
    }

    /**
     * The start edge moved outward by the inset and margin. For example, left 20, inset 4 and
     * margin 8 give 8.
     */
    @Override
    public final int e(View view) {
        switch (this.d) {
            case 0: {
                ViewGroup.MarginLayoutParams layoutParams = (yC0) view.getLayoutParams();
                return view.getLeft() - ((yC0) view.getLayoutParams()).b.left - layoutParams.leftMargin;
            }
            default: {
                ViewGroup.MarginLayoutParams layoutParams = (yC0) view.getLayoutParams();
                return view.getTop() - ((yC0) view.getLayoutParams()).b.top - layoutParams.topMargin;
            }
        }
    }

    @Override
    public final int f() {
        switch (this.d) {
            case 0:
                return ((xC0) this.b).m;
            default:
                return ((xC0) this.b).n;
        }
    }

    /**
     * m minus aa(), or n minus y(). Because l() also subtracts z() or ab(), which k() returns, l
     * always equals g minus k on the same axis.
     */
    @Override
    public final int g() {
        switch (this.d) {
            case 0: {
                xC0 layoutManager = (xC0) this.b;
                return layoutManager.m - layoutManager.aa();
            }
            default: {
                xC0 layoutManager = (xC0) this.b;
                return layoutManager.n - layoutManager.y();
            }
        }
    }

    @Override
    public final int h() {
        switch (this.d) {
            case 0:
                return ((xC0) this.b).aa();
            default:
                return ((xC0) this.b).y();
        }
    }

    @Override
    public final int i() {
        switch (this.d) {
            case 0:
                return ((xC0) this.b).k;
            default:
                return ((xC0) this.b).l;
        }
    }

    /**
     * Returns the field that i() does not, so k and l swap roles with the axis.
     */
    @Override
    public final int j() {
        switch (this.d) {
            case 0:
                return ((xC0) this.b).l;
            default:
                return ((xC0) this.b).k;
        }
    }

    @Override
    public final int k() {
        switch (this.d) {
            case 0:
                return ((xC0) this.b).z();
            default:
                return ((xC0) this.b).ab();
        }
    }

    @Override
    public final int l() {
        switch (this.d) {
            case 0: {
                xC0 layoutManager = (xC0) this.b;
                return layoutManager.m - layoutManager.z() - layoutManager.aa();
            }
            default: {
                xC0 layoutManager = (xC0) this.b;
                return layoutManager.n - layoutManager.ab() - layoutManager.y();
            }
        }
    }

    /**
     * m and n pass the same Rect object from c to af on every call, then read one of its edges
     * right after.
     */
    @Override
    public final int m(View view) {
        switch (this.d) {
            case 0: {
                xC0 layoutManager = (xC0) this.b;
                Rect rect = (Rect) this.c;
                layoutManager.af(view, rect);
                return rect.right;
            }
            default: {
                xC0 layoutManager = (xC0) this.b;
                Rect rect = (Rect) this.c;
                layoutManager.af(view, rect);
                return rect.bottom;
            }
        }
    }

    @Override
    public final int n(View view) {
        switch (this.d) {
            case 0: {
                xC0 layoutManager = (xC0) this.b;
                Rect rect = (Rect) this.c;
                layoutManager.af(view, rect);
                return rect.left;
            }
            default: {
                xC0 layoutManager = (xC0) this.b;
                Rect rect = (Rect) this.c;
                layoutManager.af(view, rect);
                return rect.top;
            }
        }
    }

    /**
     * The offset goes unchanged to aj for horizontal and to ak for vertical.
     */
    @Override
    public final void o(int offset) {
        switch (this.d) {
            case 0:
                ((xC0) this.b).aj(offset);
                return;
            default:
                ((xC0) this.b).ak(offset);
                return;
        }
    }
}
