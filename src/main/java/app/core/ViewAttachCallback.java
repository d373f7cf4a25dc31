/*
 * One-argument callback for a view hosted inside Compose, where kind chooses the action. Kind 0
 * registers the U31 holder with an AndroidComposeView owner and makes sure the holder contains its
 * view. Kind 1 calls Mo.l on the holder and layout node. Any other kind does the same, sets am on
 * the holder's i, and re-dispatches window insets when the view has moved or resized.
 */
package app.core;

import android.view.WindowInsets;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.Map;
import kotlin.Unit;

public final class ViewAttachCallback extends LambdaBase implements BR {
    public final int kind;
    public final U31 holder;
    public final p20 layoutNode;

    public ViewAttachCallback(U31 holder, p20 layoutNode, int classKind) {
        super(1);
        this.kind = classKind;
        this.holder = holder;
        this.layoutNode = layoutNode;
    }

    @Override
    public final Object a(Object obj) {
        AndroidComposeView androidComposeView;
        switch(kind) {
            case 0:
                vm0 owner = (vm0)obj;
                // An owner that is not an AndroidComposeView skips registration, but the holder
                // still receives its child view below.
                if(owner instanceof AndroidComposeView) {
                    androidComposeView = (AndroidComposeView)owner;
                }
                else {
                    androidComposeView = null;
                }
                if(androidComposeView != null) {
                    Map holderToLayoutNode = androidComposeView.getAndroidViewsHandler$ui().getHolderToLayoutNode();
                    U31 androidViewHolder = this.holder;
                    p20 layoutNode = this.layoutNode;
                    // Both maps are filled, holder to node and node to holder, and the holder is
                    // added as a child of the views handler in between.
                    holderToLayoutNode.put(androidViewHolder, layoutNode);
                    androidComposeView.getAndroidViewsHandler$ui().addView(androidViewHolder);
                    androidComposeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(layoutNode, androidViewHolder);
                    // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES.
                    androidViewHolder.setImportantForAccessibility(1);
                    Q31.c(androidViewHolder, new U7(androidComposeView, layoutNode, androidComposeView));
                }
                // The view is added only when the holder is not already its parent, so repeated
                // calls do not add it again.
                if(this.holder.getView().getParent() != this.holder) {
                    this.holder.addView(this.holder.getView());
                }

                return Unit.INSTANCE;

            case 1:
                oo0 layoutCoordinates = (oo0)obj;
                Mo.l(this.holder, this.layoutNode);
                return Unit.INSTANCE;

            default:
                Y10 layoutCoordinates2 = (Y10)obj;
                U31 viewHolder = this.holder;
                Mo.l(viewHolder, this.layoutNode);
                ((AndroidComposeView)viewHolder.i).am = true;

                // Re-dispatch window insets when the view moved on screen or changed size
                int[] location = viewHolder.t;
                // The previous screen position is read from the array t before getLocationOnScreen
                // overwrites that array in place.
                int oldX = location[0];
                int oldY = location[1];
                viewHolder.getView().getLocationOnScreen(location);
                // u keeps the last size from ah(), and YZ.a compares the old and new sizes. A
                // change in x, y or size, such as a scroll that shifts the view by 10 px, triggers
                // a dispatch.
                long oldSize = viewHolder.u;
                long newSize = layoutCoordinates2.ah();
                viewHolder.u = newSize;
                O51 sMaxWidthRange = viewHolder.v;
                // Nothing is dispatched while v is null, or when g(v).b() returns null.
                if(sMaxWidthRange != null && (oldX != location[0] || oldY != location[1] || !YZ.a(oldSize, newSize))) {
                    WindowInsets b = viewHolder.g(sMaxWidthRange).b();
                    if(b != null) {
                        viewHolder.getView().dispatchApplyWindowInsets(b);
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
