package app.core;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * Measure policy whose behaviour is chosen by kind; target and extra are cast differently per
 * kind.
 */
public final class MeasurePolicyBinding
  implements app.core.Db0
{

    public final int kind;

    public final Object target;

    public final Object extra;

    public MeasurePolicyBinding(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Eb0 c(app.core.Fb0 measureScope, java.util.List measurables, long constraints) {
        switch (this.kind) {
            // Kind 0 updates the target's parent layout direction and reports a zero-by-zero size.
            case 0: {
                ((qq0) this.target).setParentLayoutDirection((LayoutDirection) this.extra);
                return measureScope.ap(0, 0, dK.g, ActionSelector.p);
            }
            default: {
                int size = measurables.size();
                ArrayList list = new ArrayList(size);
                int size1 = measurables.size();
                for (int i = 0; i < size1; i += 1) {
                    Object t = measurables.get(i);
                    // Measurables that are not pY0 are kept in order; rects are matched to these
                    // by index.
                    if (!(((yb0) t).m() instanceof pY0)) {
                        list.add(t);
                    }
                }
                ArrayList placeables = null;
                // When the callback yields null, no rect-based placeables are produced and null is
                // passed on.
                List rects = (List) ((ClearCallback) this.extra).invoke();
                if (rects != null) {
                    int size2 = rects.size();
                    ArrayList list2 = new ArrayList(size2);
                    int size3 = rects.size();
                    for (int i = 0; i < size3; i += 1) {
                        Rect3 it = (Rect3) rects.get(i);
                        Pair2 plus = null;
                        if (it != null) {
                            // A null rect is skipped but still uses up index i, so rect i always
                            // pairs with the i-th kept measurable.
                            yb0 measurable = (yb0) list.get(i);
                            // Width and height are floored, e.g. a=1.2 and c=11.9 give a width of
                            // 10.
                            MeasureBox placeable = measurable.d(hy.b((int) (float) Math.floor(it.c - it.a), (int) (float) Math.floor(it.d - it.b), 5));
                            int x = Math.round(it.a);
                            // Masking y keeps a negative y from overwriting x; x=3, y=5 pack to
                            // 0x0000000300000005.
                            int y = Math.round(it.b);
                            // x goes into the high, y into the low 32 bits
                            long position = y & 0xffffffffL | (long) x << 32;
                            plus = new Pair2(placeable, new QZ(position));
                        }
                        if (plus != null) {
                            list2.add(plus);
                        }
                    }
                    placeables = list2;
                }
                int size4 = measurables.size();
                ArrayList matching = new ArrayList(size4);
                int size5 = measurables.size();
                for (int i = 0; i < size5; i += 1) {
                    Object t = measurables.get(i);
                    if (((yb0) t).m() instanceof pY0) {
                        matching.add(t);
                    }
                }
                List measuredMatching = Base.m(matching, (ClearCallback) this.target);
                int l = gy.h(constraints);
                int l2 = gy.g(constraints);
                return measureScope.ap(l, l2, dK.g, new fY0(1, placeables, measuredMatching));
            }
        }
    }
}
