/*
 * Holds a left and top pair of ints. readBounds fills the pair from the holder's view.
 */
package app.core;

import android.view.View;

public final class ViewPosition {
    public int left = 0;
    public int top = 0;

    public ViewPosition(int i, int i2) {
        this.left = i;
        this.top = i2;
    }

    /**
     * Maps top to a code: 2 gives 10, 5 gives 11, 29 gives 12, 42 gives 16, 22 gives 1073741824,
     * 23 gives 15, and anything else gives 0.
     */
    public int getCode() {
        int i = this.top;
        if (i != 2) {
            if (i != 5) {
                if (i != 29) {
                    if (i != 42) {
                        if (i != 22) {
                            return i != 23 ? 0 : 15;
                        }
                        return 1073741824;
                    }
                    return 16;
                }
                return 12;
            }
            return 11;
        }
        return 10;
    }

    public void readBounds(ItemViewHolder holder) {
        View view = holder.a;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }

    public ViewPosition() {
    }
}
