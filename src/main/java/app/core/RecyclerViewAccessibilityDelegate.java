/*
 * Accessibility delegate for a RecyclerView that hands event and node-info setup to its layout
 * manager. It turns scroll-forward and scroll-backward actions into a scroll of one visible page.
 * None of the three methods adds anything when recyclerView.ah() returns true or when there is no
 * layout manager.
 */
package app.core;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateBase {
    public final RecyclerView recyclerView;
    public final ItemDelegate accessibilityDelegate;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.accessibilityDelegate = new ItemDelegate(this);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        if (!(host instanceof RecyclerView) || this.recyclerView.ah()) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) host;
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().onInitializeAccessibilityEvent(event);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
        // Node info is first filled in by originalDelegate using the raw node, and the layout
        // manager then adds to it through the wrapper.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(host, info.node);
        if (this.recyclerView.ah() || this.recyclerView.getLayoutManager() == null) {
            return;
        }
        LayoutManagerBase layoutManager = this.recyclerView.getLayoutManager();
        RecyclerView boundView = layoutManager.recyclerView;
        layoutManager.onInitializeAccessibilityNodeInfo(boundView.i, boundView.G, info);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        int scroll;
        int verticalScroll;
        // Actions that the base delegate handles are not turned into scrolls.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        if (this.recyclerView.ah() || this.recyclerView.getLayoutManager() == null) {
            return false;
        }
        LayoutManagerBase layoutManager = this.recyclerView.getLayoutManager();
        ViewRecycler recycler = layoutManager.recyclerView.i;
        int height = layoutManager.height;
        int width = layoutManager.width;
        Rect rect = new Rect();
        // When the view is untransformed and at least partly visible, the on-screen rectangle
        // replaces the layout manager's size, so a page matches what the user actually sees.
        if (layoutManager.recyclerView.getMatrix().isIdentity() && layoutManager.recyclerView.getGlobalVisibleRect(rect)) {
            height = rect.height();
            width = rect.width();
        }
        int horizontalScroll = 0;
        // 4096 is ACTION_SCROLL_FORWARD. On each axis that can still scroll forward, the distance
        // is the size minus the padding on that axis. For example, a height of 1000 with paddings
        // of 20 and 30 scrolls 950.
        if (action == 4096) {
            if (layoutManager.recyclerView.canScrollVertically(1)) {
                scroll = (height - layoutManager.paddingTop()) - layoutManager.paddingBottom();
                verticalScroll = scroll;
            } else {
                verticalScroll = 0;
            }
            if (layoutManager.recyclerView.canScrollHorizontally(1)) {
                horizontalScroll = (width - layoutManager.paddingLeft()) - layoutManager.paddingRight();
                width = horizontalScroll;
            } else {
                width = 0;
            }
        } else if (action != 8192) {
            width = 0;
            verticalScroll = 0;
        } else {
            // 8192 is ACTION_SCROLL_BACKWARD, and it uses the same page distances, negated.
            verticalScroll = layoutManager.recyclerView.canScrollVertically(-1) ? -((height - layoutManager.paddingTop()) - layoutManager.paddingBottom()) : 0;
            if (layoutManager.recyclerView.canScrollHorizontally(-1)) {
                horizontalScroll = -((width - layoutManager.paddingLeft()) - layoutManager.paddingRight());
                width = horizontalScroll;
            } else {
                width = 0;
            }
        }
        // When neither axis can move, the action reports that it was not handled.
        if (verticalScroll == 0 && width == 0) {
            return false;
        }
        layoutManager.recyclerView.ax(width, verticalScroll, true);
        return true;
    }
}
