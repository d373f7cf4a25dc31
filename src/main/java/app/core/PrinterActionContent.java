package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * One class serves many small composable bodies. kind picks the body that invoke renders, and
 * resources supplies the colours every branch tints with.
 */
public final class PrinterActionContent implements ComposeContentAction {
    public final int kind;
    public final ThemeColors resources;

    public PrinterActionContent(ThemeColors colorTokens, int i) {
        this.kind = i;
        this.resources = colorTokens;
    }

    /**
     * Expects the Composer first and the change flags as a Number second; other argument types
     * fail the casts. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        iT pathBuilder;
        SolidColor colorBrush;
        SolidColor colorBrush2;
        Modifier companion2 = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        ThemeColors colorTokens = this.resources;
        // Kinds 0 to 28 each have their own branch. 29 and any other value, negatives included,
        // fall through to default.
        switch (this.kind) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                // This is the usual Compose skip check. When the low two flag bits equal 2 and the
                // composer allows skipping, skipToGroupEnd keeps the previous output instead of
                // running the body again. Every branch opens with the same check.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭", null, colorTokens.primaryColor, composer, 48, 4);
                return unit;
            case 2:
                UiComposer composer3 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                // Cases 2 and 4 make the same call and differ only in the label text.
                AppButton.Button("移除当前 profile", null, colorTokens.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131066);
                return unit;
            case 4:
                UiComposer composer5 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return unit;
                }
                AppButton.Button("清除当前床网", null, colorTokens.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131066);
                return unit;
            case 6:
                UiComposer composer7 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                    return unit;
                }
                // Same icon and string as case 0, but tinted onSurfaceColor instead of
                // primaryColor.
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭", null, colorTokens.onSurfaceColor, composer7, 48, 4);
                return unit;
            case 7:
                UiComposer composer8 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                    return unit;
                }
                // Identical to case 0. Editing one branch does not change the other.
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭", null, colorTokens.primaryColor, composer8, 48, 4);
                return unit;
            case 8:
                UiComposer composer9 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭", androidx.compose.foundation.layout.b.n(companion2, 18), colorTokens.onSurfaceColor, composer9, 432, 0);
                return unit;
            case 9:
                UiComposer composer10 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                    return unit;
                }
                // Identical to case 8.
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭", androidx.compose.foundation.layout.b.n(companion2, 18), colorTokens.onSurfaceColor, composer10, 432, 0);
                return unit;
            case 10:
                UiComposer composer11 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getAutoMirroredArrowBack(), "上一级", null, colorTokens.onSurfaceColor, composer11, 48, 4);
                return unit;
            case 11:
                UiComposer composer12 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(ProfileInstallerUtils.getFilledRefresh(), "刷新目录", null, colorTokens.onSurfaceColor, composer12, 48, 4);
                return unit;
            case 12:
                UiComposer composer13 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(SdkUtils.getFilledUploadFileIcon(), "上传 G-code", null, colorTokens.accentColor, composer13, 48, 4);
                return unit;
            case 16:
                UiComposer composer17 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                    return unit;
                }
                // Identical to case 11.
                TintedVectorIcon.TintedVectorIcon(ProfileInstallerUtils.getFilledRefresh(), "刷新目录", null, colorTokens.onSurfaceColor, composer17, 48, 4);
                return unit;
            case 17:
                UiComposer composer18 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭文件详情", null, colorTokens.primaryColor, composer18, 48, 4);
                return unit;
            case 18:
                UiComposer composer19 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(ProfileInstallerUtils.getFilledRefresh(), "刷新日志列表", null, colorTokens.accentColor, composer19, 48, 4);
                return unit;
            case 19:
                UiComposer composer20 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(PrintDeckHelpers.getFilledDownloadIcon(), "下载完整日志", null, colorTokens.accentColor, composer20, 48, 4);
                return unit;
            case 20:
                UiComposer composer21 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭", null, colorTokens.onSurfaceColor, composer21, 48, 4);
                return unit;
            case 21:
                UiComposer composer22 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(ProfileInstallerUtils.getFilledRefresh(), "刷新公告", null, colorTokens.accentColor, composer22, 48, 4);
                return unit;
            case 24:
                UiComposer composer25 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(ResizeIcons.getOpenWithIcon(), null, androidx.compose.foundation.layout.b.n(companion2, 22), colorTokens.primaryColor, composer25, 432, 0);
                return unit;
            case 27:
                UiComposer composer28 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(MiscUtils.getFilledClose(), "关闭", null, colorTokens.onSurfaceColor, composer28, 48, 4);
                return unit;
            case 1: case 3: case 5: case 13: case 14: case 15: case 22: case 23: case 25: case 26: case 28:
                // These kinds are in PrinterActionContent.2.java until the icons they draw are joined.
                throw new UnsupportedOperationException("PrinterActionContent kind " + this.kind);
            // Reached for kind 29 and for every value that has no case of its own.
            default:
                UiComposer composer30 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer30.getSkipping()) {
                    composer30.skipToGroupEnd();
                    return unit;
                }
                TintedVectorIcon.TintedVectorIcon(PrintDeckHelpers.getOpenInNewIcon(), "打开系统通知设置", androidx.compose.foundation.layout.b.n(companion2, 20), colorTokens.primaryColor, composer30, 432, 0);
                return unit;
        }
    }
}
