/*
 * Draws one of four small composable icon contents chosen by mode. Mode 0 lays out a row of
 * default-camera and current-camera markers. Modes 1 and 2 draw the new-folder and
 * delete-empty-folder icons, and any other mode draws the upload icon. The first constructor
 * always gives mode 0, while the second takes mode from the caller. In the single-icon modes, the
 * active colour is used only when isDefault is true and isCurrent is false; otherwise
 * palette.disabled is used.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class FileActionsPanel implements ComposeContentAction {
    public final int mode;
    /**
     * In mode 0 these two flags decide which markers appear; in the other modes, their combination
     * decides whether the icon uses its active colour.
     */
    public final boolean isDefault;
    public final boolean isCurrent;
    public final ThemeColors palette;

    public FileActionsPanel(boolean isDefault, ThemeColors palette, boolean isCurrent) {
        this.mode = 0;
        this.isDefault = isDefault;
        this.palette = palette;
        this.isCurrent = isCurrent;
    }

    public FileActionsPanel(boolean isDefault, boolean isCurrent, ThemeColors palette, int mode) {
        this.mode = mode;
        this.isDefault = isDefault;
        this.isCurrent = isCurrent;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit result = Unit.INSTANCE;
        boolean isCurrent = this.isCurrent;
        boolean isDefault = this.isDefault;
        ThemeColors palette = this.palette;
        switch (mode) {
            case 0: {
                UiComposer c = UiComposer.of(composer);
                // The same skip check opens every mode: when the low two changed bits equal 2 and
                // the composer allows skipping, the previous output is kept.
                if ((((Number) changed).intValue() & 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // 手动展开的行布局节点，内含摄像头状态图标
                    androidx.compose.ui.Alignment.Vertical alignment = Alignments.centerVertically;
                    Modifier modifier = Modifier.Companion;
                    // The rest of this branch expands a Row by hand: measure policy with start
                    // arrangement and vertical centring, then create or reuse the node and set its
                    // properties.
                    MeasurePolicy policy = RowPolicies.rowMeasurePolicy(Arrangements.start, alignment, c, 48);
                    int keyHash = Long.hashCode(c.compoundKeyHash);
                    CompositionLocalMap locals = c.currentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(c, modifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory = NodeSetters.constructor;
                    c.startReusableNode();
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused and only its setters run.
                    if (c.inserting) {
                        c.createNode(factory);
                    } else {
                        c.useNode();
                    }
                    Updaters.set(policy, c, NodeSetters.setMeasurePolicy);
                    Updaters.set(locals, c, NodeSetters.setCompositionLocals);
                    Updaters.setCompositeKeyHash(c, keyHash, NodeSetters.setCompositeKeyHash);
                    Updaters.init(c, NodeSetters.init);
                    Updaters.set(materialized, c, NodeSetters.setModifier);
                    // Each optional child sits in its own replaceable group, so the group
                    // structure stays the same whether or not that child is shown.
                    c.startReplaceableGroup(1442092428);
                    if (isDefault) {
                        IconView.icon(HomeIcons.defaultCamera(), "首页默认摄像头",
                                androidx.compose.foundation.layout.b.n(modifier, 18), palette.primary, c, 432, 0);
                    }
                    c.endReplaceableGroup(false);
                    c.startReplaceableGroup(1442105219);
                    // The spacer appears only between two markers. With both flags true the row is
                    // icon, spacer, icon; with one flag true it is a single icon with no gap.
                    if (isDefault && isCurrent) {
                        Spacers.Spacer(c, androidx.compose.foundation.layout.b.r(modifier, 4));
                    }
                    c.endReplaceableGroup(false);
                    c.startReplaceableGroup(1442108139);
                    if (isCurrent) {
                        IconView.icon(CameraIcons.currentCamera(), "当前摄像头",
                                androidx.compose.foundation.layout.b.n(modifier, 18), palette.primary, c, 432, 0);
                    }
                    c.endReplaceableGroup(false);
                    c.endReplaceableGroup(true);
                }
                return result;
            }
            case 1: {
                UiComposer c = UiComposer.of(composer);
                if ((((Number) changed).intValue() & 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // 图标只构建一次并缓存
                    ImageVector icon = CachedIcons.createNewFolder;
                    // Builds the 24 by 24 create-new-folder vector on first use and stores it in
                    // CachedIcons.createNewFolder, so later compositions reuse the same
                    // ImageVector.
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.CreateNewFolder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        SolidColor brush = ColorValue.solid(ColorValue.BLACK);
                        IconPathBuilder path = new IconPathBuilder(1);
                        // The first subpath traces the folder outline with rounded corners; the
                        // second subpath, after close, traces a plus sign.
                        path.moveTo(20.0F, 6.0F);
                        path.horizontalLineToRelative(-8.0F);
                        path.lineToRelative(-2.0F, -2.0F);
                        path.lineTo(4.0F, 4.0F);
                        path.curveToRelative(-1.11F, 0.0F, -1.99F, 0.89F, -1.99F, 2.0F);
                        path.lineTo(2.0F, 18.0F);
                        path.curveToRelative(0.0F, 1.11F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.curveToRelative(1.11F, 0.0F, 2.0F, -0.89F, 2.0F, -2.0F);
                        path.lineTo(22.0F, 8.0F);
                        path.curveToRelative(0.0F, -1.11F, -0.89F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        path.moveTo(19.0F, 14.0F);
                        path.horizontalLineToRelative(-3.0F);
                        path.verticalLineToRelative(3.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-3.0F);
                        path.horizontalLineToRelative(-3.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(3.0F);
                        path.lineTo(14.0F, 9.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(3.0F);
                        path.horizontalLineToRelative(3.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, brush);
                        icon = builder.build();
                        CachedIcons.createNewFolder = icon;
                    }
                    // For example, isDefault true with isCurrent false gives palette.primary;
                    // every other combination gives palette.disabled.
                    IconView.icon(icon, "新建目录", null, isDefault && !isCurrent ? palette.primary : palette.disabled, c, 48, 4);
                }
                return result;
            }
            case 2: {
                UiComposer c = UiComposer.of(composer);
                if ((((Number) changed).intValue() & 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // Follows the same rule as mode 1, but with palette.danger as the active
                    // colour.
                    IconView.icon(FolderIcons.deleteFolder(), "删除当前空目录", null,
                            isDefault && !isCurrent ? palette.danger : palette.disabled, c, 48, 4);
                }
                return result;
            }
            default: {
                UiComposer c = UiComposer.of(composer);
                if ((((Number) changed).intValue() & 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // Any mode other than 0, 1 or 2 lands here.
                    IconView.icon(UploadIcons.upload(), "上传 G-code", null,
                            isDefault && !isCurrent ? palette.primary : palette.disabled, c, 48, 4);
                }
                return result;
            }
        }
    }
}
