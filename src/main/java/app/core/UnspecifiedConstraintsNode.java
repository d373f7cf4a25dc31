package app.core;

// Applies the minimum sizes only where the incoming constraints leave them at zero
public final class UnspecifiedConstraintsNode extends Hd0 implements h20 {
    public float minHeight;
    public float minWidth;

    @Override
    public final int ah(J80 scope, yb0 measurable, int i) {
        int intrinsicHeight = measurable.aw(i);
        // A NaN minimum means no minimum, and 0 is used instead. The result is the larger of the
        // measured height and the minimum.
        int minHeightPx = !Float.isNaN(this.minHeight) ? scope.am(this.minHeight) : 0;
        return intrinsicHeight < minHeightPx ? minHeightPx : intrinsicHeight;
    }

    @Override
    public final int ar(J80 scope, yb0 measurable, int i) {
        int intrinsicWidth = measurable.ak(i);
        int minWidthPx = !Float.isNaN(this.minWidth) ? scope.am(this.minWidth) : 0;
        return intrinsicWidth < minWidthPx ? minWidthPx : intrinsicWidth;
    }

    @Override
    public final Eb0 c(Fb0 scope, yb0 measurable, long j) {
        int minWidthPx;
        // The minimum applies only when the incoming minimum is 0. It is clamped to the range 0 to
        // maximum. For example, a 48px minimum with a 30px maximum becomes 30.
        if (Float.isNaN(this.minWidth) || gy.j(j) != 0) {
            minWidthPx = gy.j(j);
        } else {
            minWidthPx = scope.am(this.minWidth);
            int i = gy.h(j);
            if (minWidthPx < 0) {
                minWidthPx = 0;
            }
            if (minWidthPx > i) {
                minWidthPx = i;
            }
        }
        // Maximum bounds always pass through unchanged.
        int maxWidth = gy.h(j);
        int minHeightPx;
        if (Float.isNaN(this.minHeight) || gy.i(j) != 0) {
            minHeightPx = gy.i(j);
        } else {
            minHeightPx = scope.am(this.minHeight);
            int i2 = gy.g(j);
            if (!(minHeightPx >= 0)) {
                minHeightPx = 0;
            }
            if (minHeightPx > i2) {
                minHeightPx = i2;
            }
        }
        po0 placeable = measurable.d(hy.a(minWidthPx, maxWidth, minHeightPx, gy.g(j)));
        // The reported size is the placeable's own measured size.
        return scope.ap(placeable.g, placeable.h, dK.g, new xe(placeable, 9));
    }

    @Override
    public final int c0(J80 scope, yb0 measurable, int i) {
        int maxIntrinsicHeight = measurable.e(i);
        int minHeightPx = !Float.isNaN(this.minHeight) ? scope.am(this.minHeight) : 0;
        return maxIntrinsicHeight < minHeightPx ? minHeightPx : maxIntrinsicHeight;
    }

    @Override
    public final int g(J80 scope, yb0 measurable, int i) {
        int maxIntrinsicWidth = measurable.av(i);
        int minWidthPx = !Float.isNaN(this.minWidth) ? scope.am(this.minWidth) : 0;
        return maxIntrinsicWidth < minWidthPx ? minWidthPx : maxIntrinsicWidth;
    }
}
