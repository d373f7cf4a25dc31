/*
 * Emits small composable contents: icons, two labelled error buttons and one icon-plus-text row,
 * one per integer kind fixed at construction. invoke receives the composer and the change flags.
 * It skips the group when the flags and the composer allow it, and otherwise draws the content for
 * that kind in a colour taken from the ThemeColors it holds. Four kinds draw vector icons that are
 * built on first use and kept in static cache fields, so every later call, from any instance,
 * reuses the same ImageVector.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * A single class covers kinds 0 through 28 plus a fallback for any other value. Kind never changes
 * after construction, so each different content needs its own instance.
 */
public final class PrinterActionContent implements ComposeContentAction {
    /**
     * Selects the switch branch in invoke. Each value from 0 to 28 has its own case, and any other
     * value, such as 29 or -1, falls to the default branch.
     */
    public final int kind;
    /**
     * Only colour fields are read from it: primaryColor, errorColor, onSurfaceColor, accentColor
     * and mutedColor, chosen per kind.
     */
    public final ThemeColors resources;

    public PrinterActionContent(ThemeColors colorTokens, int i) {
        this.kind = i;
        this.resources = colorTokens;
    }

    /**
     * obj must be something UiComposer.of accepts, and obj2 must be a Number, or the cast throws
     * ClassCastException. The result is always Unit.INSTANCE, so the only effect is what gets
     * emitted into the composer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        IconPathBuilder pathBuilder;
        SolidColor colorBrush;
        SolidColor colorBrush2;
        // Modifier.Companion is the starting value handed to b.n by kinds 1, 8, 9, 22, 23, 24, 26,
        // 28 and the default. Case 22 also resolves it as the row's own modifier.
        Modifier companion2 = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        ThemeColors colorTokens = this.resources;
        // Cases are not in numeric order, and several repeat one another. Kinds 0 and 7 match,
        // kinds 6, 20 and 27 match, 8 and 9 match, and 11 and 16 match, so editing one branch
        // leaves its twins unchanged.
        switch (this.kind) {
            case 0:
                // Every branch opens the same way. The low two bits of the flags in obj2 are
                // compared with 2, and when they match and the composer reports it may skip,
                // nothing is drawn. For example, flags 6 give 6 & 3 = 2 and skip when allowed,
                // while flags 7 give 3 and always draw.
                UiComposer composer = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    // Skipping hands the group back to the composer as it stands, so the content
                    // emitted on the previous pass is kept.
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Close icon described as 关闭 (close), tinted primaryColor and with no modifier.
                // Icon calls without a modifier pass 48 and 4 as the trailing ints; those with one
                // pass 432 and 0.
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭", null, colorTokens.primaryColor, composer, 48, 4);
                return unit;
            case 2:
                UiComposer composer3 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                // Text button labelled 移除当前 profile (remove current profile) in errorColor. All
                // other arguments are zero, null or false, and the trailing ints are 6, 0 and
                // 131066.
                AppButton.Button("移除当前 profile", null, colorTokens.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131066);
                return unit;
            case 4:
                UiComposer composer5 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return unit;
                }
                // Same button arguments as kind 2, labelled 清除当前床网 (clear current bed mesh).
                AppButton.Button("清除当前床网", null, colorTokens.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131066);
                return unit;
            case 6:
                UiComposer composer7 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                    return unit;
                }
                // Close icon as in kind 0, but tinted onSurfaceColor.
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭", null, colorTokens.onSurfaceColor, composer7, 48, 4);
                return unit;
            case 7:
                UiComposer composer8 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                    return unit;
                }
                // Same output as kind 0.
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭", null, colorTokens.primaryColor, composer8, 48, 4);
                return unit;
            case 8:
                UiComposer composer9 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                    return unit;
                }
                // Close icon in onSurfaceColor, with the modifier returned by b.n for
                // Modifier.Companion and 18.
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭", androidx.compose.foundation.layout.b.n(companion2, 18), colorTokens.onSurfaceColor, composer9, 432, 0);
                return unit;
            case 9:
                UiComposer composer10 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                    return unit;
                }
                // Same output as kind 8.
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭", androidx.compose.foundation.layout.b.n(companion2, 18), colorTokens.onSurfaceColor, composer10, 432, 0);
                return unit;
            case 10:
                UiComposer composer11 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                    return unit;
                }
                // Auto-mirrored back arrow described as 上一级 (up one level).
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getAutoMirroredArrowBack(), "上一级", null, colorTokens.onSurfaceColor, composer11, 48, 4);
                return unit;
            case 11:
                UiComposer composer12 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                    return unit;
                }
                // Refresh icon described as 刷新目录 (refresh directory), in onSurfaceColor; kind 16
                // repeats it.
                TintedVectorIcon.TintedVectorIcon(ProfileInstallerUtils.getFilledRefresh(), "刷新目录", null, colorTokens.onSurfaceColor, composer12, 48, 4);
                return unit;
            case 12:
                UiComposer composer13 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                    return unit;
                }
                // Upload-file icon described as 上传 G-code (upload G-code), in accentColor.
                TintedVectorIcon.TintedVectorIcon(SdkUtils.getFilledUploadFileIcon(), "上传 G-code", null, colorTokens.accentColor, composer13, 48, 4);
                return unit;
            case 16:
                UiComposer composer17 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                    return unit;
                }
                // Same output as kind 11.
                TintedVectorIcon.TintedVectorIcon(ProfileInstallerUtils.getFilledRefresh(), "刷新目录", null, colorTokens.onSurfaceColor, composer17, 48, 4);
                return unit;
            case 17:
                UiComposer composer18 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                    return unit;
                }
                // Close icon described as 关闭文件详情 (close file details), in primaryColor.
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭文件详情", null, colorTokens.primaryColor, composer18, 48, 4);
                return unit;
            case 18:
                UiComposer composer19 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                    return unit;
                }
                // Refresh icon described as 刷新日志列表 (refresh log list), in accentColor.
                TintedVectorIcon.TintedVectorIcon(ProfileInstallerUtils.getFilledRefresh(), "刷新日志列表", null, colorTokens.accentColor, composer19, 48, 4);
                return unit;
            case 19:
                UiComposer composer20 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                    return unit;
                }
                // Download icon described as 下载完整日志 (download full log), in accentColor.
                TintedVectorIcon.TintedVectorIcon(PrintDeckHelpers.getFilledDownloadIcon(), "下载完整日志", null, colorTokens.accentColor, composer20, 48, 4);
                return unit;
            case 20:
                UiComposer composer21 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                    return unit;
                }
                // Same output as kind 6.
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭", null, colorTokens.onSurfaceColor, composer21, 48, 4);
                return unit;
            case 21:
                UiComposer composer22 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                    return unit;
                }
                // Refresh icon described as 刷新公告 (refresh announcements), in accentColor.
                TintedVectorIcon.TintedVectorIcon(ProfileInstallerUtils.getFilledRefresh(), "刷新公告", null, colorTokens.accentColor, composer22, 48, 4);
                return unit;
            case 24:
                UiComposer composer25 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                    return unit;
                }
                // Open-with icon with a null content description, tinted primaryColor, using the
                // b.n result for 22.
                TintedVectorIcon.TintedVectorIcon(ResizeIcons.getOpenWithIcon(), null, androidx.compose.foundation.layout.b.n(companion2, 22), colorTokens.primaryColor, composer25, 432, 0);
                return unit;
            case 27:
                UiComposer composer28 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                    return unit;
                }
                // Same output as kinds 6 and 20.
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭", null, colorTokens.onSurfaceColor, composer28, 48, 4);
                return unit;
            case 1:
                UiComposer composer2 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                // Reads the static cache first. Only while it is still null is the ScreenRotation
                // vector built and stored in ScreenRotationIcon.cachedIcon; every later call, from
                // any instance of this class, reuses that stored object.
                ImageVector filamentSpec = ScreenRotationIcon.cachedIcon;
                if (filamentSpec == null) {
                    // The vector is named Filled.ScreenRotation. All subpaths that follow, each
                    // ended by close, are collected in one builder.
                    VectorBuilder vectorBuilder = new VectorBuilder("Filled.ScreenRotation", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i = ZeroConstants.ZERO;
                    colorBrush2 = ColorValue.solid(ColorValue.defaultColor);
                    IconPathBuilder createMoveTo = Utils.createMoveTo(16.48f, 2.52f);
                    createMoveTo.curveToRelative(3.27f, 1.55f, 5.61f, 4.72f, 5.97f, 8.48f);
                    createMoveTo.horizontalLineToRelative(1.5f);
                    createMoveTo.curveTo(23.44f, 4.84f, 18.29f, 0.0f, 12.0f, 0.0f);
                    createMoveTo.lineToRelative(-0.66f, 0.03f);
                    createMoveTo.lineToRelative(3.81f, 3.81f);
                    createMoveTo.lineToRelative(1.33f, -1.32f);
                    createMoveTo.close();
                    createMoveTo.moveTo(10.23f, 1.75f);
                    createMoveTo.curveToRelative(-0.59f, -0.59f, -1.54f, -0.59f, -2.12f, 0.0f);
                    createMoveTo.lineTo(1.75f, 8.11f);
                    createMoveTo.curveToRelative(-0.59f, 0.59f, -0.59f, 1.54f, 0.0f, 2.12f);
                    createMoveTo.lineToRelative(12.02f, 12.02f);
                    createMoveTo.curveToRelative(0.59f, 0.59f, 1.54f, 0.59f, 2.12f, 0.0f);
                    createMoveTo.lineToRelative(6.36f, -6.36f);
                    createMoveTo.curveToRelative(0.59f, -0.59f, 0.59f, -1.54f, 0.0f, -2.12f);
                    createMoveTo.lineTo(10.23f, 1.75f);
                    createMoveTo.close();
                    createMoveTo.moveTo(14.83f, 21.19f);
                    createMoveTo.lineTo(2.81f, 9.17f);
                    createMoveTo.lineToRelative(6.36f, -6.36f);
                    createMoveTo.lineToRelative(12.02f, 12.02f);
                    createMoveTo.lineToRelative(-6.36f, 6.36f);
                    createMoveTo.close();
                    createMoveTo.moveTo(7.52f, 21.48f);
                    createMoveTo.curveTo(4.25f, 19.94f, 1.91f, 16.76f, 1.55f, 13.0f);
                    createMoveTo.lineTo(0.05f, 13.0f);
                    createMoveTo.curveTo(0.56f, 19.16f, 5.71f, 24.0f, 12.0f, 24.0f);
                    createMoveTo.lineToRelative(0.66f, -0.03f);
                    createMoveTo.lineToRelative(-3.81f, -3.81f);
                    createMoveTo.lineToRelative(-1.33f, 1.32f);
                    createMoveTo.close();
                    // Every node must be added before build is called. Anything appended
                    // afterwards would be missing from the vector that gets cached.
                    VectorBuilder.addPath(vectorBuilder, createMoveTo.nodes, colorBrush2);
                    filamentSpec = vectorBuilder.build();
                    ScreenRotationIcon.cachedIcon = filamentSpec;
                }
                // Drawn in accentColor with no content description, using the b.n result for 20.
                TintedVectorIcon.TintedVectorIcon(filamentSpec, null, androidx.compose.foundation.layout.b.n(companion2, 20), colorTokens.accentColor, composer2, 432, 0);
                return unit;
            case 3:
                UiComposer composer4 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return unit;
                }
                // Delete icon from DeleteIcons in errorColor with no content description; kind 14
                // uses the same icon with a label.
                TintedVectorIcon.TintedVectorIcon(DeleteIcons.createDeleteIcon(), null, null, colorTokens.errorColor, composer4, 48, 4);
                return unit;
            case 5:
                UiComposer composer6 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(SessionRenewer.ad(), null, null, colorTokens.errorColor, composer6, 48, 4);
                return unit;
            case 13:
                UiComposer composer14 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                    return unit;
                }
                // Folder icon described as 文件操作 (file operations), in onSurfaceColor.
                TintedVectorIcon.TintedVectorIcon(MapUtils.getFilledFolder(), "文件操作", null, colorTokens.onSurfaceColor, composer14, 48, 4);
                return unit;
            case 14:
                UiComposer composer15 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                    return unit;
                }
                // Same delete icon as kind 3, described as 删除已选文件 (delete selected files).
                TintedVectorIcon.TintedVectorIcon(DeleteIcons.createDeleteIcon(), "删除已选文件", null, colorTokens.errorColor, composer15, 48, 4);
                return unit;
            case 15:
                UiComposer composer16 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                    return unit;
                }
                // Same lazy build-once pattern as kind 1, with the vector kept in
                // SelectAllIcons.cachedIcon.
                ImageVector filamentSpec2 = SelectAllIcons.cachedIcon;
                if (filamentSpec2 == null) {
                    VectorBuilder vectorBuilder2 = new VectorBuilder("Filled.SelectAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i2 = ZeroConstants.ZERO;
                    colorBrush = ColorValue.solid(ColorValue.defaultColor);
                    // Here the builder is created directly with argument 1, and the helpers
                    // moveThenStep and linesAndClose are mixed in with single-node calls. The
                    // order of the calls sets the order of nodes in the path.
                    pathBuilder = new IconPathBuilder(1);
                    pathBuilder.moveTo(3.0f, 5.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.lineTo(5.0f, 3.0f);
                    pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(3.0f, 13.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.verticalLineToRelative(-2.0f);
                    pathBuilder.lineTo(3.0f, 11.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.close();
                    IconPathBuilder.moveThenStep(pathBuilder, 7.0f, 21.0f, 2.0f, -2.0f);
                    pathBuilder.lineTo(7.0f, 19.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(3.0f, 9.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.lineTo(5.0f, 7.0f);
                    pathBuilder.lineTo(3.0f, 7.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.close();
                    IconPathBuilder.moveThenStep(pathBuilder, 13.0f, 3.0f, -2.0f, 2.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.lineTo(13.0f, 3.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(19.0f, 3.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(5.0f, 21.0f);
                    pathBuilder.verticalLineToRelative(-2.0f);
                    pathBuilder.lineTo(3.0f, 19.0f);
                    pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(3.0f, 17.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.verticalLineToRelative(-2.0f);
                    pathBuilder.lineTo(3.0f, 15.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(9.0f, 3.0f);
                    pathBuilder.lineTo(7.0f, 3.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.lineTo(9.0f, 3.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(11.0f, 21.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.verticalLineToRelative(-2.0f);
                    pathBuilder.horizontalLineToRelative(-2.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.close();
                    IconPathBuilder.moveThenStep(pathBuilder, 19.0f, 13.0f, 2.0f, -2.0f);
                    pathBuilder.horizontalLineToRelative(-2.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(19.0f, 21.0f);
                    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.horizontalLineToRelative(-2.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(19.0f, 9.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.lineTo(21.0f, 7.0f);
                    pathBuilder.horizontalLineToRelative(-2.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(19.0f, 17.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.verticalLineToRelative(-2.0f);
                    pathBuilder.horizontalLineToRelative(-2.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.close();
                    IconPathBuilder.moveThenStep(pathBuilder, 15.0f, 21.0f, 2.0f, -2.0f);
                    pathBuilder.horizontalLineToRelative(-2.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(15.0f, 5.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.lineTo(17.0f, 3.0f);
                    pathBuilder.horizontalLineToRelative(-2.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(7.0f, 17.0f);
                    pathBuilder.horizontalLineToRelative(10.0f);
                    pathBuilder.lineTo(17.0f, 7.0f);
                    pathBuilder.lineTo(7.0f, 7.0f);
                    pathBuilder.verticalLineToRelative(10.0f);
                    pathBuilder.close();
                    IconPathBuilder.moveThenStep(pathBuilder, 9.0f, 9.0f, 6.0f, 6.0f);
                    Utils.linesAndClose(pathBuilder, 9.0f, 15.0f, 9.0f, 9.0f);
                    VectorBuilder.addPath(vectorBuilder2, pathBuilder.nodes, colorBrush);
                    filamentSpec2 = vectorBuilder2.build();
                    SelectAllIcons.cachedIcon = filamentSpec2;
                }
                // Described as 全选文件 (select all files), in onSurfaceColor.
                TintedVectorIcon.TintedVectorIcon(filamentSpec2, "全选文件", null, colorTokens.onSurfaceColor, composer16, 48, 4);
                return unit;
            case 22:
                UiComposer composer23 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                    return unit;
                }
                // Builds a horizontal row by hand, using a row measure policy with
                // Dimens3.spacing(4) between children and the default vertical alignment.
                androidx.compose.ui.Alignment.Vertical defaultAlignment = CoroutineNameKey.defaultAlignment;
                MeasurePolicy create = RowPolicies.rowMeasurePolicy(Dimens3.spacing(4), defaultAlignment, composer23, 54);
                // Folds the composer's long compound key hash into an int, since setInt takes an
                // int.
                int hashCode = Long.hashCode(composer23.compoundKeyHash);
                androidx.compose.runtime.CompositionLocalMap compositeKeyHash = composer23.getCurrentCompositionLocalMap();
                Modifier resolveModifier = DecoderLike.resolveModifier(composer23, companion2);
                ComposeUiNode.Companion.getClass();
                NodeFactory nodeFactory = PrinterDefaults.Constructor;
                // The order matters. startNode opens the node, which is then created when the
                // composer is inserting or reused otherwise. Its values are set, its children are
                // emitted, and endNode(true) closes it, so the icon and label land inside this
                // row.
                composer23.startNode();
                if (composer23.inserting) {
                    composer23.createNode(nodeFactory);
                } else {
                    composer23.useNode();
                }
                // Hands the measure policy, the local map, the key hash and the resolved modifier
                // to the node, each paired with a PrinterDefaults field. init runs between the
                // hash and the modifier.
                WebSocketListener.set(create, composer23, PrinterDefaults.defaultLabelFont);
                WebSocketListener.set(compositeKeyHash, composer23, PrinterDefaults.defaultTitleFont);
                WebSocketListener.setInt(composer23, hashCode, PrinterDefaults.defaultCaptionFont);
                WebSocketListener.init(composer23, PrinterDefaults.defaultTypography);
                WebSocketListener.set(resolveModifier, composer23, PrinterDefaults.defaultBodyFont);
                // First child: a home icon in accentColor, using the b.n result for 16. Second
                // child: the text XY in accentColor at TextSizes.toSp(12).
                TintedVectorIcon.TintedVectorIcon(CommonUtilsKt.getHomeIcon(), null, androidx.compose.foundation.layout.b.n(companion2, 16), colorTokens.accentColor, composer23, 432, 0);
                AppButton.Button("XY", null, colorTokens.accentColor, TextSizes.toSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 3078, 0, 131058);
                composer23.endNode(true);
                return unit;
            case 23:
                UiComposer composer24 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                    return unit;
                }
                // Settings icon using the b.n result for 18. This is the only kind tinted
                // mutedColor.
                TintedVectorIcon.TintedVectorIcon(IconCache.getSettingsIcon(), null, androidx.compose.foundation.layout.b.n(companion2, 18), colorTokens.mutedColor, composer24, 432, 0);
                return unit;
            case 25:
                UiComposer composer26 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer26.getSkipping()) {
                    composer26.skipToGroupEnd();
                    return unit;
                }
                // Same lazy build-once pattern, with the Filled.Exposure vector kept in
                // IconCache.exposureIcon.
                ImageVector filamentSpec3 = IconCache.exposureIcon;
                if (filamentSpec3 == null) {
                    VectorBuilder vectorBuilder3 = new VectorBuilder("Filled.Exposure", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i3 = ZeroConstants.ZERO;
                    SolidColor colorBrush3 = ColorValue.solid(ColorValue.defaultColor);
                    IconPathBuilder pathBuilder2 = new IconPathBuilder(1);
                    pathBuilder2.moveTo(19.0f, 3.0f);
                    pathBuilder2.lineTo(5.0f, 3.0f);
                    pathBuilder2.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder2.verticalLineToRelative(14.0f);
                    pathBuilder2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder2.horizontalLineToRelative(14.0f);
                    pathBuilder2.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder2.lineTo(21.0f, 5.0f);
                    pathBuilder2.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder2.close();
                    pathBuilder2.moveTo(6.0f, 7.0f);
                    pathBuilder2.horizontalLineToRelative(5.0f);
                    pathBuilder2.verticalLineToRelative(1.5f);
                    Utils.linesAndClose(pathBuilder2, 6.0f, 8.5f, 6.0f, 7.0f);
                    pathBuilder2.moveTo(19.0f, 19.0f);
                    pathBuilder2.lineTo(5.0f, 19.0f);
                    pathBuilder2.lineTo(19.0f, 5.0f);
                    pathBuilder2.verticalLineToRelative(14.0f);
                    pathBuilder2.close();
                    pathBuilder2.moveTo(14.5f, 16.0f);
                    pathBuilder2.verticalLineToRelative(2.0f);
                    pathBuilder2.lineTo(16.0f, 18.0f);
                    pathBuilder2.verticalLineToRelative(-2.0f);
                    pathBuilder2.horizontalLineToRelative(2.0f);
                    pathBuilder2.verticalLineToRelative(-1.5f);
                    pathBuilder2.horizontalLineToRelative(-2.0f);
                    pathBuilder2.verticalLineToRelative(-2.0f);
                    pathBuilder2.horizontalLineToRelative(-1.5f);
                    pathBuilder2.verticalLineToRelative(2.0f);
                    pathBuilder2.horizontalLineToRelative(-2.0f);
                    pathBuilder2.lineTo(12.5f, 16.0f);
                    pathBuilder2.close();
                    VectorBuilder.addPath(vectorBuilder3, pathBuilder2.nodes, colorBrush3);
                    filamentSpec3 = vectorBuilder3.build();
                    IconCache.exposureIcon = filamentSpec3;
                }
                // Drawn in primaryColor with no content description and no modifier.
                TintedVectorIcon.TintedVectorIcon(filamentSpec3, null, null, colorTokens.primaryColor, composer26, 48, 4);
                return unit;
            case 26:
                UiComposer composer27 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                    return unit;
                }
                // Icon from SizeModifiers.getDefaultIcon in onSurfaceColor, using the b.n result
                // for 20.
                TintedVectorIcon.TintedVectorIcon(SizeModifiers.getDefaultIcon(), null, androidx.compose.foundation.layout.b.n(companion2, 20), colorTokens.onSurfaceColor, composer27, 432, 0);
                return unit;
            case 28:
                UiComposer composer29 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                    return unit;
                }
                // Same lazy build-once pattern, with the Outlined.Download vector kept in
                // AppUtils.outlinedDownloadIcon.
                ImageVector filamentSpec4 = AppUtils.outlinedDownloadIcon;
                if (filamentSpec4 == null) {
                    VectorBuilder vectorBuilder4 = new VectorBuilder("Outlined.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i4 = ZeroConstants.ZERO;
                    SolidColor colorBrush4 = ColorValue.solid(ColorValue.defaultColor);
                    IconPathBuilder pathBuilder4 = new IconPathBuilder(1);
                    pathBuilder4.moveTo(19.0f, 9.0f);
                    pathBuilder4.horizontalLineToRelative(-4.0f);
                    pathBuilder4.lineTo(15.0f, 3.0f);
                    pathBuilder4.lineTo(9.0f, 3.0f);
                    pathBuilder4.verticalLineToRelative(6.0f);
                    pathBuilder4.lineTo(5.0f, 9.0f);
                    pathBuilder4.lineToRelative(7.0f, 7.0f);
                    pathBuilder4.lineToRelative(7.0f, -7.0f);
                    pathBuilder4.close();
                    pathBuilder4.moveTo(11.0f, 11.0f);
                    pathBuilder4.lineTo(11.0f, 5.0f);
                    pathBuilder4.horizontalLineToRelative(2.0f);
                    pathBuilder4.verticalLineToRelative(6.0f);
                    pathBuilder4.horizontalLineToRelative(1.17f);
                    pathBuilder4.lineTo(12.0f, 13.17f);
                    Utils.linesAndClose(pathBuilder4, 9.83f, 11.0f, 11.0f, 11.0f);
                    IconPathBuilder.moveThenStep(pathBuilder4, 5.0f, 18.0f, 14.0f, 2.0f);
                    pathBuilder4.lineTo(5.0f, 20.0f);
                    pathBuilder4.close();
                    VectorBuilder.addPath(vectorBuilder4, pathBuilder4.nodes, colorBrush4);
                    filamentSpec4 = vectorBuilder4.build();
                    AppUtils.outlinedDownloadIcon = filamentSpec4;
                }
                // Drawn in primaryColor with no content description, using the b.n result for 20.
                TintedVectorIcon.TintedVectorIcon(filamentSpec4, null, androidx.compose.foundation.layout.b.n(companion2, 20), colorTokens.primaryColor, composer29, 432, 0);
                return unit;
            // Reached for any kind outside 0 to 28.
            default:
                UiComposer composer30 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer30.getSkipping()) {
                    composer30.skipToGroupEnd();
                    return unit;
                }
                // Open-in-new icon described as 打开系统通知设置 (open system notification settings), in
                // primaryColor.
                TintedVectorIcon.TintedVectorIcon(PrintDeckHelpers.getOpenInNewIcon(), "打开系统通知设置", androidx.compose.foundation.layout.b.n(companion2, 20), colorTokens.primaryColor, composer30, 432, 0);
                return unit;
        }
    }
}
