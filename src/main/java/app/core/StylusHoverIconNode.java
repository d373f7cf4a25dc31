/*
 * Hover-icon node that answers only for pointer types 3 and 4. It writes the chosen icon into the
 * PointerIconState it reads through the composition local.
 */
package app.core;

public final class StylusHoverIconNode extends HoverIconNode {
    public StylusHoverIconNode(NodeScope nodeScope, NodeOwner nodeOwner) {
        super(nodeScope, nodeOwner);
    }

    @Override
    public final Object getKey() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    @Override
    public final void setPointerIcon(PointerIcon pointerIcon) {
        PointerIconState pointerIconState = (PointerIconState) ProfileInstallerUtils.readCompositionLocal(this, PointerIconKey.POINTER_ICON_STATE);
        // If no state is provided, the icon is dropped without effect.
        if (pointerIconState != null) {
            ((PointerIconImpl) pointerIconState).icon = pointerIcon;
        }
    }

    @Override
    public final boolean isHoverType(int i) {
        return i == 3 || i == 4;
    }
}
