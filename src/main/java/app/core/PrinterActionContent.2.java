// The rest of class PrinterActionContent: the kinds whose icons are not joined yet (ScreenRotation's path commands,
// SessionRenewer.getFilledDelete, IconProvider.getFilledClear, MapUtils.getFilledFolder, the select-all and exposure paths'
// outlined helpers, CommonUtilsKt.getHomeIcon/StyleFactory, IconCache,
// SizeModifiers.getDefaultIcon). Each moves back into PrinterActionContent.java's switch once
// what it uses is in the build.
package app.core;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

public final class PrinterActionContent {
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                UiComposer composer2 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                // The icon is built only on the first call and kept in a static field. Later
                // calls, from any instance, reuse it instead of replaying the path commands.
                ImageVector filamentSpec = ScreenRotationIcon.cachedIcon;
                if (filamentSpec == null) {
                    // The path coordinates below assume the 24 by 24 size given here.
                    VectorBuilder vectorBuilder = new VectorBuilder("Filled.ScreenRotation", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i = ZeroConstants.ZERO;
                    // The fill brush only carries the default colour. The visible colour comes
                    // from the tint argument of the call that draws the icon.
                    colorBrush2 = ColorValue.solid(ColorValue.defaultColor);
                    // Path commands run strictly in order, and each one continues from where the
                    // previous one left off. Reordering or dropping a command changes the outline.
                    PathBuilder createMoveTo = Utils.createMoveTo(16.48f, 2.52f);
                    createMoveTo.curveTo(3.27f, 1.55f, 5.61f, 4.72f, 5.97f, 8.48f);
                    createMoveTo.horizontalLineTo(1.5f);
                    createMoveTo.arcTo(23.44f, 4.84f, 18.29f, 0.0f, 12.0f, 0.0f);
                    createMoveTo.relativeLineTo(-0.66f, 0.03f);
                    createMoveTo.relativeLineTo(3.81f, 3.81f);
                    createMoveTo.relativeLineTo(1.33f, -1.32f);
                    createMoveTo.close();
                    createMoveTo.lineTo(10.23f, 1.75f);
                    createMoveTo.curveTo(-0.59f, -0.59f, -1.54f, -0.59f, -2.12f, 0.0f);
                    createMoveTo.moveTo(1.75f, 8.11f);
                    createMoveTo.curveTo(-0.59f, 0.59f, -0.59f, 1.54f, 0.0f, 2.12f);
                    createMoveTo.relativeLineTo(12.02f, 12.02f);
                    createMoveTo.curveTo(0.59f, 0.59f, 1.54f, 0.59f, 2.12f, 0.0f);
                    createMoveTo.relativeLineTo(6.36f, -6.36f);
                    createMoveTo.curveTo(0.59f, -0.59f, 0.59f, -1.54f, 0.0f, -2.12f);
                    createMoveTo.moveTo(10.23f, 1.75f);
                    createMoveTo.close();
                    createMoveTo.lineTo(14.83f, 21.19f);
                    createMoveTo.moveTo(2.81f, 9.17f);
                    createMoveTo.relativeLineTo(6.36f, -6.36f);
                    createMoveTo.relativeLineTo(12.02f, 12.02f);
                    createMoveTo.relativeLineTo(-6.36f, 6.36f);
                    createMoveTo.close();
                    createMoveTo.lineTo(7.52f, 21.48f);
                    createMoveTo.arcTo(4.25f, 19.94f, 1.91f, 16.76f, 1.55f, 13.0f);
                    createMoveTo.moveTo(0.05f, 13.0f);
                    createMoveTo.arcTo(0.56f, 19.16f, 5.71f, 24.0f, 12.0f, 24.0f);
                    createMoveTo.relativeLineTo(0.66f, -0.03f);
                    createMoveTo.relativeLineTo(-3.81f, -3.81f);
                    createMoveTo.relativeLineTo(-1.33f, 1.32f);
                    createMoveTo.close();
                    // The path is added after its final close(), so the built icon holds the whole
                    // outline.
                    VectorBuilder.addPath(vectorBuilder, createMoveTo.nodes, colorBrush2);
                    filamentSpec = vectorBuilder.build();
                    // The field is assigned only after build() returns, so it never holds a partly
                    // built icon.
                    ScreenRotationIcon.cachedIcon = filamentSpec;
                }
                // Every branch that passes a size modifier also passes 432 and 0. Branches with a
                // null modifier pass 48 and 4.
                TintedVectorIcon.TintedVectorIcon(filamentSpec, null, androidx.compose.foundation.layout.b.n(companion2, 20), colorTokens.accentColor, composer2, 432, 0);
                return unit;
            case 3:
                UiComposer composer4 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(SessionRenewer.getFilledDelete(), null, null, colorTokens.errorColor, composer4, 48, 4);
                return unit;
            case 5:
                UiComposer composer6 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(IconProvider.getFilledClear(), null, null, colorTokens.errorColor, composer6, 48, 4);
                return unit;
            case 13:
                UiComposer composer14 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(MapUtils.getFilledFolder(), "文件操作", null, colorTokens.onSurfaceColor, composer14, 48, 4);
                return unit;
            case 14:
                UiComposer composer15 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(SessionRenewer.getFilledDelete(), "删除已选文件", null, colorTokens.errorColor, composer15, 48, 4);
                return unit;
            case 15:
                UiComposer composer16 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                    return unit;
                }
                // Same lazy build-once pattern as the rotation icon, cached in its own static
                // field.
                ImageVector filamentSpec2 = SelectAllIcons.cachedIcon;
                if (filamentSpec2 == null) {
                    VectorBuilder vectorBuilder2 = new VectorBuilder("Filled.SelectAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i2 = ZeroConstants.ZERO;
                    colorBrush = ColorValue.solid(ColorValue.defaultColor);
                    pathBuilder = new iT(1);
                    pathBuilder.lineTo(3.0f, 5.0f);
                    pathBuilder.horizontalLineTo(2.0f);
                    pathBuilder.moveTo(5.0f, 3.0f);
                    pathBuilder.curveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.close();
                    pathBuilder.lineTo(3.0f, 13.0f);
                    pathBuilder.horizontalLineTo(2.0f);
                    pathBuilder.verticalLineTo(-2.0f);
                    pathBuilder.moveTo(3.0f, 11.0f);
                    pathBuilder.verticalLineTo(2.0f);
                    pathBuilder.close();
                    PathSteps.moveWithEdges(pathBuilder, 7.0f, 21.0f, 2.0f, -2.0f);
                    pathBuilder.moveTo(7.0f, 19.0f);
                    pathBuilder.verticalLineTo(2.0f);
                    pathBuilder.close();
                    pathBuilder.lineTo(3.0f, 9.0f);
                    pathBuilder.horizontalLineTo(2.0f);
                    pathBuilder.moveTo(5.0f, 7.0f);
                    pathBuilder.moveTo(3.0f, 7.0f);
                    pathBuilder.verticalLineTo(2.0f);
                    pathBuilder.close();
                    PathSteps.moveWithEdges(pathBuilder, 13.0f, 3.0f, -2.0f, 2.0f);
                    pathBuilder.horizontalLineTo(2.0f);
                    pathBuilder.moveTo(13.0f, 3.0f);
                    pathBuilder.close();
                    pathBuilder.lineTo(19.0f, 3.0f);
                    pathBuilder.verticalLineTo(2.0f);
                    pathBuilder.horizontalLineTo(2.0f);
                    pathBuilder.curveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.close();
                    pathBuilder.lineTo(5.0f, 21.0f);
                    pathBuilder.verticalLineTo(-2.0f);
                    pathBuilder.moveTo(3.0f, 19.0f);
                    pathBuilder.curveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.close();
                    pathBuilder.lineTo(3.0f, 17.0f);
                    pathBuilder.horizontalLineTo(2.0f);
                    pathBuilder.verticalLineTo(-2.0f);
                    pathBuilder.moveTo(3.0f, 15.0f);
                    pathBuilder.verticalLineTo(2.0f);
                    pathBuilder.close();
                    pathBuilder.lineTo(9.0f, 3.0f);
                    pathBuilder.moveTo(7.0f, 3.0f);
                    pathBuilder.verticalLineTo(2.0f);
                    pathBuilder.horizontalLineTo(2.0f);
                    pathBuilder.moveTo(9.0f, 3.0f);
                    pathBuilder.close();
                    pathBuilder.lineTo(11.0f, 21.0f);
                    pathBuilder.horizontalLineTo(2.0f);
                    pathBuilder.verticalLineTo(-2.0f);
                    pathBuilder.horizontalLineTo(-2.0f);
                    pathBuilder.verticalLineTo(2.0f);
                    pathBuilder.close();
                    PathSteps.moveWithEdges(pathBuilder, 19.0f, 13.0f, 2.0f, -2.0f);
                    pathBuilder.horizontalLineTo(-2.0f);
                    pathBuilder.verticalLineTo(2.0f);
                    pathBuilder.close();
                    pathBuilder.lineTo(19.0f, 21.0f);
                    pathBuilder.curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.horizontalLineTo(-2.0f);
                    pathBuilder.verticalLineTo(2.0f);
                    pathBuilder.close();
                    pathBuilder.lineTo(19.0f, 9.0f);
                    pathBuilder.horizontalLineTo(2.0f);
                    pathBuilder.moveTo(21.0f, 7.0f);
                    pathBuilder.horizontalLineTo(-2.0f);
                    pathBuilder.verticalLineTo(2.0f);
                    pathBuilder.close();
                    pathBuilder.lineTo(19.0f, 17.0f);
                    pathBuilder.horizontalLineTo(2.0f);
                    pathBuilder.verticalLineTo(-2.0f);
                    pathBuilder.horizontalLineTo(-2.0f);
                    pathBuilder.verticalLineTo(2.0f);
                    pathBuilder.close();
                    PathSteps.moveWithEdges(pathBuilder, 15.0f, 21.0f, 2.0f, -2.0f);
                    pathBuilder.horizontalLineTo(-2.0f);
                    pathBuilder.verticalLineTo(2.0f);
                    pathBuilder.close();
                    pathBuilder.lineTo(15.0f, 5.0f);
                    pathBuilder.horizontalLineTo(2.0f);
                    pathBuilder.moveTo(17.0f, 3.0f);
                    pathBuilder.horizontalLineTo(-2.0f);
                    pathBuilder.verticalLineTo(2.0f);
                    pathBuilder.close();
                    pathBuilder.lineTo(7.0f, 17.0f);
                    pathBuilder.horizontalLineTo(10.0f);
                    pathBuilder.moveTo(17.0f, 7.0f);
                    pathBuilder.moveTo(7.0f, 7.0f);
                    pathBuilder.verticalLineTo(10.0f);
                    pathBuilder.close();
                    PathSteps.moveWithEdges(pathBuilder, 9.0f, 9.0f, 6.0f, 6.0f);
                    Utils.linesAndClose(pathBuilder, 9.0f, 15.0f, 9.0f, 9.0f);
                    VectorBuilder.addPath(vectorBuilder2, pathBuilder.nodes, colorBrush);
                    filamentSpec2 = vectorBuilder2.build();
                    SelectAllIcons.cachedIcon = filamentSpec2;
                }
                TintedVectorIcon.TintedVectorIcon(filamentSpec2, "全选文件", null, colorTokens.onSurfaceColor, composer16, 48, 4);
                return unit;
            case 22:
                UiComposer composer23 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                    return unit;
                }
                // Case 22 emits a layout node by hand. The steps are: start the node, create or
                // reuse it, set its properties, emit the children, end it.
                androidx.compose.ui.Alignment.Vertical defaultAlignment = CoroutineNameKey.defaultAlignment;
                MeasurePolicy create = StyleFactory.create(Dimens3.spacing(4), defaultAlignment, composer23, 54);
                int hashCode = Long.hashCode(composer23.compoundKeyHash);
                androidx.compose.runtime.CompositionLocalMap compositeKeyHash = composer23.getCurrentCompositionLocalMap();
                Modifier resolveModifier = DecoderLike.resolveModifier(composer23, companion2);
                ComposeUiNode.Companion.getClass();
                NodeFactory nodeFactory = PrinterDefaults.Constructor;
                // startNode must pair with the endNode(true) below. Everything emitted between the
                // two becomes a child of this node.
                composer23.startNode();
                // inserting is true the first time this group is composed, so a new node is
                // created. On later passes the existing node is reused.
                if (composer23.inserting) {
                    composer23.createNode(nodeFactory);
                } else {
                    composer23.useNode();
                }
                // These setters run after the create-or-reuse step, so they apply to this node
                // before any child is emitted.
                WebSocketListener.set(create, composer23, PrinterDefaults.defaultLabelFont);
                WebSocketListener.set(compositeKeyHash, composer23, PrinterDefaults.defaultTitleFont);
                WebSocketListener.setInt(composer23, hashCode, PrinterDefaults.defaultCaptionFont);
                WebSocketListener.init(composer23, PrinterDefaults.defaultTypography);
                WebSocketListener.set(resolveModifier, composer23, PrinterDefaults.defaultBodyFont);
                // The children are the icon first, then the label, in this order.
                TintedVectorIcon.TintedVectorIcon(CommonUtilsKt.getHomeIcon(), null, androidx.compose.foundation.layout.b.n(companion2, 16), colorTokens.accentColor, composer23, 432, 0);
                AppButton.Button("XY", null, colorTokens.accentColor, TextSizes.toSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 3078, 0, 131058);
                // Closes the node opened by startNode. A return between the two would leave the
                // node open.
                composer23.endNode(true);
                return unit;
            case 23:
                UiComposer composer24 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(IconCache.getSettingsIcon(), null, androidx.compose.foundation.layout.b.n(companion2, 18), colorTokens.mutedColor, composer24, 432, 0);
                return unit;
            case 25:
                UiComposer composer26 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer26.getSkipping()) {
                    composer26.skipToGroupEnd();
                    return unit;
                }
                // Built once and cached in IconCache.exposureIcon, in the same pattern as the
                // other vector icons here.
                ImageVector filamentSpec3 = IconCache.exposureIcon;
                if (filamentSpec3 == null) {
                    VectorBuilder vectorBuilder3 = new VectorBuilder("Filled.Exposure", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i3 = ZeroConstants.ZERO;
                    SolidColor colorBrush3 = ColorValue.solid(ColorValue.defaultColor);
                    iT pathBuilder2 = new iT(1);
                    pathBuilder2.lineTo(19.0f, 3.0f);
                    pathBuilder2.moveTo(5.0f, 3.0f);
                    pathBuilder2.curveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder2.verticalLineTo(14.0f);
                    pathBuilder2.curveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder2.horizontalLineTo(14.0f);
                    pathBuilder2.curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder2.moveTo(21.0f, 5.0f);
                    pathBuilder2.curveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder2.close();
                    pathBuilder2.lineTo(6.0f, 7.0f);
                    pathBuilder2.horizontalLineTo(5.0f);
                    pathBuilder2.verticalLineTo(1.5f);
                    Utils.linesAndClose(pathBuilder2, 6.0f, 8.5f, 6.0f, 7.0f);
                    pathBuilder2.lineTo(19.0f, 19.0f);
                    pathBuilder2.moveTo(5.0f, 19.0f);
                    pathBuilder2.moveTo(19.0f, 5.0f);
                    pathBuilder2.verticalLineTo(14.0f);
                    pathBuilder2.close();
                    pathBuilder2.lineTo(14.5f, 16.0f);
                    pathBuilder2.verticalLineTo(2.0f);
                    pathBuilder2.moveTo(16.0f, 18.0f);
                    pathBuilder2.verticalLineTo(-2.0f);
                    pathBuilder2.horizontalLineTo(2.0f);
                    pathBuilder2.verticalLineTo(-1.5f);
                    pathBuilder2.horizontalLineTo(-2.0f);
                    pathBuilder2.verticalLineTo(-2.0f);
                    pathBuilder2.horizontalLineTo(-1.5f);
                    pathBuilder2.verticalLineTo(2.0f);
                    pathBuilder2.horizontalLineTo(-2.0f);
                    pathBuilder2.moveTo(12.5f, 16.0f);
                    pathBuilder2.close();
                    VectorBuilder.addPath(vectorBuilder3, pathBuilder2.nodes, colorBrush3);
                    filamentSpec3 = vectorBuilder3.build();
                    IconCache.exposureIcon = filamentSpec3;
                }
                TintedVectorIcon.TintedVectorIcon(filamentSpec3, null, null, colorTokens.primaryColor, composer26, 48, 4);
                return unit;
            case 26:
                UiComposer composer27 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(SizeModifiers.getDefaultIcon(), null, androidx.compose.foundation.layout.b.n(companion2, 20), colorTokens.onSurfaceColor, composer27, 432, 0);
                return unit;
            case 28:
                UiComposer composer29 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                    return unit;
                }
                // Built once and cached in AppUtils.outlinedDownloadIcon.
                ImageVector filamentSpec4 = AppUtils.outlinedDownloadIcon;
                if (filamentSpec4 == null) {
                    VectorBuilder vectorBuilder4 = new VectorBuilder("Outlined.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i4 = ZeroConstants.ZERO;
                    SolidColor colorBrush4 = ColorValue.solid(ColorValue.defaultColor);
                    iT pathBuilder4 = new iT(1);
                    pathBuilder4.lineTo(19.0f, 9.0f);
                    pathBuilder4.horizontalLineTo(-4.0f);
                    pathBuilder4.moveTo(15.0f, 3.0f);
                    pathBuilder4.moveTo(9.0f, 3.0f);
                    pathBuilder4.verticalLineTo(6.0f);
                    pathBuilder4.moveTo(5.0f, 9.0f);
                    pathBuilder4.relativeLineTo(7.0f, 7.0f);
                    pathBuilder4.relativeLineTo(7.0f, -7.0f);
                    pathBuilder4.close();
                    pathBuilder4.lineTo(11.0f, 11.0f);
                    pathBuilder4.moveTo(11.0f, 5.0f);
                    pathBuilder4.horizontalLineTo(2.0f);
                    pathBuilder4.verticalLineTo(6.0f);
                    pathBuilder4.horizontalLineTo(1.17f);
                    pathBuilder4.moveTo(12.0f, 13.17f);
                    Utils.linesAndClose(pathBuilder4, 9.83f, 11.0f, 11.0f, 11.0f);
                    PathSteps.moveWithEdges(pathBuilder4, 5.0f, 18.0f, 14.0f, 2.0f);
                    pathBuilder4.moveTo(5.0f, 20.0f);
                    pathBuilder4.close();
                    VectorBuilder.addPath(vectorBuilder4, pathBuilder4.nodes, colorBrush4);
                    filamentSpec4 = vectorBuilder4.build();
                    AppUtils.outlinedDownloadIcon = filamentSpec4;
                }
                TintedVectorIcon.TintedVectorIcon(filamentSpec4, null, androidx.compose.foundation.layout.b.n(companion2, 20), colorTokens.primaryColor, composer29, 432, 0);
                return unit;
        }
    }
}
