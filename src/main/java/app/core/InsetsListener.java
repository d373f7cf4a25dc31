/*
 * Window-insets callback that reduces insets by the gap between a host view and its content. When
 * mode is 0 the host is a ComposeHostView; with any other mode it is an EdgeToEdgeLayout.
 * onApplyInsets adjusts static insets. onProgress applies the same kind of gap to the lower and
 * upper bounds of an insets animation.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class InsetsListener extends InsetsAnimationCallback {
    public final int mode;
    public final ViewGroup host;

    public InsetsListener(ViewGroup reservedTags, int i) {
        super(1);
        // Mode fixes which cast of host both callbacks make, so the constructor argument must
        // match the real host type.
        this.mode = i;
        this.host = reservedTags;
    }

    @Override
    public final InsetsSnapshot onApplyInsets(InsetsSnapshot insets, List list) {
        switch (mode) {
            case 0:
                ComposeHostView hostView = (ComposeHostView) this.host;
                // For a ComposeHostView, applying the insets is left entirely to the view.
                return hostView.applyInsets(insets);
            default:
                EdgeToEdgeLayout layout = (EdgeToEdgeLayout) this.host;
                // A layout that sets ignoreInsets gets the insets back unchanged.
                if (!layout.ignoreInsets) {
                    // Each gap is the distance from a layout edge to the first child's edge,
                    // clamped at 0. With a layout 1080 wide and a child right edge at 1040, the
                    // right gap is 40.
                    View child = layout.getChildAt(0);
                    int max = Math.max(0, child.getLeft());
                    int max2 = Math.max(0, child.getTop());
                    int max3 = Math.max(0, layout.getWidth() - child.getRight());
                    int max4 = Math.max(0, layout.getHeight() - child.getBottom());
                    // When all four gaps are 0, the original insets object is returned as it is.
                    if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                        InsetsSnapshot inset = insets.impl.inset(max, max2, max3, max4);
                        return inset;
                    }
                }
                return insets;
        }
    }

    @Override
    public final InsetBounds onProgress(InsetsAnimation animation, InsetBounds bounds) {
        switch (this.mode) {
            case 0:
                // The gaps are measured from the outermost layout coordinator of the host's root
                // node.
                NodeCoordinator coordinator = (NodeCoordinator) ((ComposeHostView) this.host).root.nodes.outer;
                // Only an attached node has positions in root coordinates; a detached one leaves
                // bounds unchanged.
                if (coordinator.node.attached) {
                    // Offsets are packed into a long with x in the high 32 bits and y in the low
                    // 32 bits, and are split that way below.
                    long topLeft = Offsets.round(coordinator.localToRoot(0L));
                    int left = (int) (topLeft >> 32);
                    int bottom = 0;
                    if (left < 0) {
                        left = 0;
                    }
                    int top = (int) (topLeft & 0xffffffffL);
                    if (top < 0) {
                        top = 0;
                    }
                    // The root size uses the same packing, with width in the high half and height
                    // in the low half.
                    long rootSize = CommonUtilsKt.rootOf(coordinator).getSize();
                    int rootHeight = (int) (rootSize & 0xffffffffL);
                    long size = coordinator.size;
                    // The node's width and height are packed as an offset and mapped to root
                    // coordinates, which gives the node's bottom-right corner.
                    long bottomRight = Offsets.round(coordinator.localToRoot((long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                            | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL));
                    // The right gap is root width minus the corner x, and the bottom gap is root
                    // height minus the corner y; both are kept at 0 or more.
                    int right = (int) (rootSize >> 32) - (int) (bottomRight >> 32);
                    if (right < 0) {
                        right = 0;
                    }
                    int bottomGap = rootHeight - (int) (0xffffffffL & bottomRight);
                    if (bottomGap >= 0) {
                        bottom = bottomGap;
                    }
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        // The lower and upper animation bounds are both shrunk by the same four
                        // gaps.
                        bounds = new InsetBounds(InsetsMath.inset((InsetValues) bounds.lower, left, top, right, bottom), InsetsMath.inset((InsetValues) bounds.upper, left, top, right, bottom));
                    }
                }
                return bounds;
            default:
                EdgeToEdgeLayout layout = (EdgeToEdgeLayout) this.host;
                if (!layout.ignoreInsets) {
                    View reserved = layout.getChildAt(0);
                    int max = Math.max(0, reserved.getLeft());
                    int max5 = Math.max(0, reserved.getTop());
                    int max6 = Math.max(0, layout.getWidth() - reserved.getRight());
                    int max7 = Math.max(0, layout.getHeight() - reserved.getBottom());
                    if (max != 0 || max5 != 0 || max6 != 0 || max7 != 0) {
                        // The four gaps are gathered into one InsetValues and then read back one
                        // by one for the two insetBy calls.
                        InsetValues values = InsetValues.of(max, max5, max6, max7);
                        int left = values.left;
                        int top = values.top;
                        int right = values.right;
                        int bottom = values.bottom;
                        bounds = new InsetBounds(InsetsSnapshot.insetBy((InsetValues) bounds.lower, left, top, right, bottom), InsetsSnapshot.insetBy((InsetValues) bounds.upper, left, top, right, bottom));
                    }
                }
                return bounds;
        }
    }
}
