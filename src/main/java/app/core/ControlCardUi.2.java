// The rest of class ControlCardUi: the members whose names are not joined yet. Each moves back into ControlCardUi.java
// once what it uses is in the build.
package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.semantics.Role;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Control-card screen pieces: the panel with its dialogs and sheets, the card chrome, the numeric
 * keypad and small label helpers. Each composable opens a restart group, builds dirty flags from
 * changed, skips when every slot is unchanged, otherwise emits its content, and finally registers
 * a restart block holding its original arguments.
 */
public abstract class ControlCardUi {
    /**
     * Selectable settings row with icon box, title, subtitle and a trailing mark that depends on
     * mode. Hidden rows use the danger color throughout, and disabled rows dim their icon to 48%
     * alpha.
     */
    public static final void SettingsRow(String title, String subtitle, boolean selected, boolean enabled, float scale, ClearCallback onClick, boolean hidden, ImageVector icon, SelectMode mode, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-471519478);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(scale) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        int hiddenDefault = defaults & 0x40;
        if (hiddenDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(hidden) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(icon) ? 8388608 : 4194304;
        }
        int modeDefault = defaults & 0x100;
        SelectMode currentMode;
        if (modeDefault != 0) {
            dirty |= 0x6000000;
            currentMode = mode;
        } else {
            currentMode = mode;
            if ((changed & 0x6000000) == 0) {
                dirty |= composer.changed(mode) ? 67108864 : 33554432;
            }
        }
        // The row is skipped only when bit 0 is clear and every parameter slot carries its
        // unchanged marker. Each parameter owns three bits, starting at bit 1. The unchanged
        // markers for slots 0 to 8 are 2, 16, 128, 1024, 8192, 65536, 524288, 4194304 and
        // 33554432, and they sum to 38347922. A changed slot holds 4, 32, 256 and so on, which
        // clears that slot's marker bit and forces the body to run. Adding a parameter means
        // widening both this mask and this constant.
        if ((dirty & 0x2492493) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // Bit 6 of defaults stands for hidden and bit 8 for mode; missing arguments become
                // false and SELECT. When bit 0 of changed is set and the defaults are still valid,
                // this step is skipped and the passed values are kept.
                if (hiddenDefault != 0) {
                    hidden = false;
                }
                if (modeDefault != 0) {
                    currentMode = SelectMode.SELECT;
                }
            }
            composer.endDefaults();
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.consume(ThemeLocal.current);
            ThemeColors colors = theme.colors;
            Shape shape = CornerShapes.rounded(theme.shapes.bodyStyle);
            long primary = colors.primary;
            long danger = colors.danger;
            long background;
            // hidden takes precedence over selected for background, border, icon, title and
            // trailing tints.
            if (hidden) {
                background = ColorValue.withAlpha(0.08F, danger);
            } else if (selected) {
                background = ColorValue.withAlpha(0.08F, primary);
            } else {
                background = colors.surfaceVariant;
            }
            long border;
            if (hidden) {
                border = ColorValue.withAlpha(0.28F, danger);
            } else if (selected) {
                border = ColorValue.withAlpha(0.38F, primary);
            } else {
                border = ColorValue.TRANSPARENT;
            }
            Modifier modifier = Modifier.Companion;
            Modifier clipped = ImageUtils.withColorFilter(androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(modifier, 1.0F),
                    scale * 0.098F, 0.0F, 2), shape);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier bordered = DelayUtils.withBorder(Backgrounds.background(clipped, background, rectangle), 1, border, shape);
            composer.startReplaceableGroup(1110932315);
            // The semantics object is rebuilt only when mode, selected or enabled reports changed
            // (67108864, 256 and 2048 are their changed markers) or nothing is remembered yet.
            int invalid = ((0xe000000 & dirty) == 67108864 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == DefaultLayoutSpec.DEFAULT) {
                remembered = new SemanticsAction(currentMode, selected, enabled, 2);
                composer.updateRememberedValue(remembered);
            }
            ClearTask semantics = (ClearTask) remembered;
            composer.endReplaceableGroup(false);
            Modifier withSemantics = Clickables.clickable(bordered, false, semantics);
            int role = currentMode == SelectMode.SELECT ? 3 : 0;
            Modifier clickable = Clickables.clickable(withSemantics, enabled, null, PE0.box(role), onClick, 10);
            float verticalPadding = 0.012F * scale;
            Modifier padded = SizeModifiers.paddingSymmetric(clickable, 0.016F * scale, verticalPadding);
            androidx.compose.ui.Alignment.Vertical alignment = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowPolicies.create(Arrangements.start, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCompositionLocalMap();
            Modifier materialized = Reader.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = PrinterDefaults.defaultBodyFont;
            Updater.set(rowPolicy, composer, setPolicy);
            Function2 setLocalMap = PrinterDefaults.defaultTitleFont;
            Updater.set(localMap, composer, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
            Updater.setInt(composer, keyHashValue, setKeyHash);
            Function1 initNode = PrinterDefaults.defaultTypography;
            Updater.init(composer, initNode);
            Function2 setModifier = PrinterDefaults.defaultLabelFont;
            Updater.set(materialized, composer, setModifier);
            Modifier iconBox = ImageUtils.withColorFilter(androidx.compose.foundation.layout.b.n(modifier, 0.05F * scale), shape);
            long iconBackground;
            if (hidden) {
                iconBackground = ColorValue.withAlpha(0.1F, danger);
            } else {
                iconBackground = colors.surface;
            }
            Modifier iconBoxBackground = Backgrounds.background(iconBox, iconBackground, rectangle);
            MeasurePolicy boxPolicy = BoxPolicies.create(Alignments.center, false);
            int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap boxLocalMap = composer.getCompositionLocalMap();
            Modifier boxMaterialized = Reader.materialize(composer, iconBoxBackground);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(boxPolicy, composer, setPolicy);
            Updater.set(boxLocalMap, composer, setLocalMap);
            ComposeSteps.setIntAndInit(boxKeyHash, composer, setKeyHash, composer, initNode);
            Updater.set(boxMaterialized, composer, setModifier);
            long muted = colors.onSurfaceVariant;
            long iconTint = hidden ? danger : selected ? primary : enabled ? muted : ColorValue.withAlpha(0.48F, muted);
            // dirty >> 21 & 0xe carries the icon's slot (bits 22 to 24) into slot 0 of the icon
            // call. For example, the changed marker 8388608 becomes 4.
            TintedVectorIcon.icon(icon, null, androidx.compose.foundation.layout.b.n(modifier, 0.03F * scale), iconTint, composer, dirty >> 21 & 0xe | 0x30, 0);
            composer.endReplaceableGroup(true);
            float subtitleSize = 0.018F * scale;
            Spacer.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, subtitleSize));
            if (!(1.0F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap columnLocalMap = composer.getCompositionLocalMap();
            Modifier columnMaterialized = Reader.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(columnPolicy, composer, setPolicy);
            Updater.set(columnLocalMap, composer, setLocalMap);
            ComposeSteps.setIntAndInit(columnKeyHash, composer, setKeyHash, composer, initNode);
            Updater.set(columnMaterialized, composer, setModifier);
            long titleColor = hidden ? danger : enabled ? colors.onSurface : muted;
            float titleSize = 0.026F * scale;
            long titleUnit = TextSizes.toTextUnit(titleSize, 4294967296L);
            long titleLineHeight = TextSizes.toTextUnit(0.029F * scale, 4294967296L);
            AppButton.render(title, null, titleColor, titleUnit, FontWeight.Companion.getSemiBold(), null, 0L, null, titleLineHeight, 2, false, 1, 0, null, composer, dirty & 0xe | 0x30000, 3120, 119762);
            long subtitleUnit = TextSizes.toTextUnit(subtitleSize, 4294967296L);
            long subtitleLineHeight = TextSizes.toTextUnit(0.02F * scale, 4294967296L);
            AppButton.render(subtitle, null, colors.onSurfaceVariant, subtitleUnit, null, null, 0L, null, subtitleLineHeight, 2, false, 1, 0, null, composer, dirty >> 3 & 0xe, 3120, 119794);
            composer.endReplaceableGroup(true);
            Spacer.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, verticalPadding));
            int ordinal = currentMode.ordinal();
            String description = null;
            ImageVector trailingIcon;
            // Ordinal 0 shows a check only for a selected row, ordinal 1 an add icon, ordinal 2
            // the hidden icon and ordinal 3 nothing. Any further constant throws, so a new mode
            // needs a branch here.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    trailingIcon = ImageUtils.createAddIcon();
                } else if (ordinal == 2) {
                    trailingIcon = Spacer.hiddenIcon();
                } else {
                    if (ordinal != 3) {
                        throw new InvalidOrdinalException(0);
                    }
                    trailingIcon = null;
                }
            } else if (selected) {
                trailingIcon = SurfaceActions.checkIcon();
            } else {
                trailingIcon = null;
            }
            composer.startReplaceableGroup(1933894424);
            if (trailingIcon != null) {
                // The content description uses the same ordinals as the icon above, so the two
                // switches must stay aligned.
                int modeOrdinal = currentMode.ordinal();
                if (modeOrdinal != 0) {
                    if (modeOrdinal != 1) {
                        if (modeOrdinal != 2) {
                            if (modeOrdinal != 3) {
                                throw new InvalidOrdinalException(0);
                            }
                        } else {
                            description = "隐藏";
                        }
                    } else {
                        description = "添加";
                    }
                } else {
                    description = "已选择";
                }
                long trailingTint = hidden ? danger : selected ? primary : enabled ? muted : ColorValue.withAlpha(0.4F, muted);
                TintedVectorIcon.icon(trailingIcon, description, androidx.compose.foundation.layout.b.n(modifier, titleSize), trailingTint, composer, 0, 0);
            }
            composer.endReplaceableGroup(false);
            composer.endReplaceableGroup(true);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsRowUpdate(title, subtitle, selected, enabled, scale, onClick, hidden, icon, currentMode, changed, defaults);
        }
    }





    /**
     * One keypad key: a digit, or backspace when key is null.
     */
    public static final void KeypadKey(String key, boolean enabled, float scale, Modifier modifier, ClearCallback onClick, UiComposer composer, int changed) {
        String keyName = key;
        composer.startRestartGroup(-1141543334);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(scale) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        int dirty1 = (changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onClick) ? 16384 : 8192) : dirty;
        if ((dirty1 & 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.consume(ThemeLocal.current);
            ThemeColors colors = theme.colors;
            Shape shape = CornerShapes.rounded(theme.shapes.bodyStyle);
            // Each key gets the tag "control-value-editor-key-" followed by its digit, or
            // "backspace" for the null key.
            Modifier tagged = ImageUtils.withColorFilter(Base.defaultInputKey(modifier, "control-value-editor-key-".concat(key == null ? "backspace" : keyName)), shape);
            long surface = colors.surface;
            Modifier button = Clickables.clickable(Backgrounds.background(tagged, !enabled ? ColorValue.withAlpha(0.55F, surface) : surface, RectangleShapeKt.getRectangleShape()), enabled, null, PE0.box(0), onClick, 10);
            MeasurePolicy boxPolicy = BoxPolicies.create(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCompositionLocalMap();
            Modifier materialized = Reader.materialize(composer, button);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(boxPolicy, composer, PrinterDefaults.defaultBodyFont);
            Updater.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            Updater.setInt(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            Updater.init(composer, PrinterDefaults.defaultTypography);
            Updater.set(materialized, composer, PrinterDefaults.defaultLabelFont);
            // A null key means backspace and renders an icon instead of text.
            if (key != null) {
                composer.startReplaceableGroup(-441336213);
                long fontSize = TextSizes.toTextUnit(0.04F * scale, 4294967296L);
                FontWeight weight = FontWeight.Companion.getNormal();
                AppButton.render(key, null, colors.onSurface, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty1 & 0xe | 0x30000, 0, 131026);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-441076588);
                ImageVector backspace = Reader.backspaceIcon;
                // The backspace vector is built on first use and stored in Reader.backspaceIcon,
                // so later keys reuse the same instance.
                if (backspace == null) {
                    VectorBuilder builder = new VectorBuilder("AutoMirrored.Filled.Backspace", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    int defaultFill = ZeroConstants.ZERO;
                    SolidColor brush = ColorValue.solid(ColorValue.BLACK);
                    PathBuilder path = new PathBuilder(1);
                    path.lineTo(22.0F, 3.0F);
                    path.moveTo(7.0F, 3.0F);
                    path.curveTo(-0.69F, 0.0F, -1.23F, 0.35F, -1.59F, 0.88F);
                    path.moveTo(0.0F, 12.0F);
                    path.lineToRelative(5.41F, 8.11F);
                    path.curveTo(0.36F, 0.53F, 0.9F, 0.89F, 1.59F, 0.89F);
                    path.horizontalLineTo(15.0F);
                    path.curveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.moveTo(24.0F, 5.0F);
                    path.curveTo(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.close();
                    path.lineTo(19.0F, 15.59F);
                    path.moveTo(17.59F, 17.0F);
                    path.moveTo(14.0F, 13.41F);
                    path.moveTo(10.41F, 17.0F);
                    path.moveTo(9.0F, 15.59F);
                    path.moveTo(12.59F, 12.0F);
                    path.moveTo(9.0F, 8.41F);
                    path.moveTo(10.41F, 7.0F);
                    path.moveTo(14.0F, 10.59F);
                    path.moveTo(17.59F, 7.0F);
                    path.moveTo(19.0F, 8.41F);
                    ComposeSteps.addRectangle(path, 15.41F, 12.0F, 19.0F, 15.59F);
                    VectorBuilder.addPath(builder, path.nodes, brush);
                    backspace = builder.buildVector();
                    Reader.backspaceIcon = backspace;
                }
                TintedVectorIcon.icon(backspace, "退格", androidx.compose.foundation.layout.b.n(Modifier.Companion, 0.046F * scale), colors.onSurface, composer, 48, 0);
                composer.endReplaceableGroup(false);
            }
            composer.endReplaceableGroup(true);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BackspaceUpdate(key, enabled, scale, modifier, onClick, changed);
        }
    }

    /**
     * Digit keypad laid out like a phone pad, with 0 under 8 and backspace to its right.
     */
    public static final void NumericKeypad(boolean enabled, float scale, Modifier modifier, ClearTask onDigit, ClearCallback onBackspace, UiComposer composer, int changed) {
        composer.startRestartGroup(-1218805137);
        int dirty = changed | (composer.changed(enabled) ? 4 : 2) | (composer.changed(scale) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | (composer.changedInstance(onDigit) ? 2048 : 1024)
                | (composer.changedInstance(onBackspace) ? 16384 : 8192);
        if ((dirty & 0x2493) != 9362 || !composer.isSkipping()) {
            // Three digit rows come first, then a last row with an empty spacer, 0 and backspace.
            // Every row has weight 1, so all four rows share the height equally.
            Iterable rows = Lists.listOf(new List[]{Lists.listOf(new String[]{"1", "2", "3"}), Lists.listOf(new String[]{"4", "5", "6"}),
                    Lists.listOf(new String[]{"7", "8", "9"})});
            float spacing = scale * 0.018F;
            Modifier tagged = Base.defaultInputKey(modifier, "control-value-editor-keypad");
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.spacedBy(spacing), Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCompositionLocalMap();
            Modifier materialized = Reader.materialize(composer, tagged);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(columnPolicy, composer, PrinterDefaults.defaultBodyFont);
            Updater.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            Updater.setInt(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            Updater.init(composer, PrinterDefaults.defaultTypography);
            Updater.set(materialized, composer, PrinterDefaults.defaultLabelFont);
            composer.startReplaceableGroup(-644678943);
            Iterator rowIterator = rows.iterator();
            Object empty;
            androidx.compose.ui.Alignment.Vertical top;
            Modifier base;
            while (true) {
                boolean hasNext = rowIterator.hasNext();
                empty = DefaultLayoutSpec.DEFAULT;
                top = Alignments.top;
                base = Modifier.Companion;
                if (!hasNext) {
                    break;
                }
                Iterable keys = (List) rowIterator.next();
                Modifier rowWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
                // A weight must be positive. This check only matters if the literal is ever
                // changed.
                if (!(1.0F > 0.0)) {
                    WeightChecks.fail("invalid weight; must be greater than zero");
                }
                Modifier rowModifier = rowWidth.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                MeasurePolicy rowPolicy = RowPolicies.create(Arrangements.spacedBy(spacing), top, composer, 0);
                int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap rowLocalMap = composer.getCompositionLocalMap();
                Modifier rowMaterialized = Reader.materialize(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                NodeFactory rowConstructor = PrinterDefaults.defaultWeight;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                Updater.set(rowPolicy, composer, PrinterDefaults.defaultBodyFont);
                Updater.set(rowLocalMap, composer, PrinterDefaults.defaultTitleFont);
                Updater.setInt(composer, rowKeyHash, PrinterDefaults.defaultCaptionFont);
                Updater.init(composer, PrinterDefaults.defaultTypography);
                Updater.set(rowMaterialized, composer, PrinterDefaults.defaultLabelFont);
                composer.startReplaceableGroup(-458022295);
                for (String key : (Iterable<String>) keys) {
                    Modifier keyHeight = androidx.compose.foundation.layout.b.c(base, 1.0F);
                    if (!(1.0F > 0.0)) {
                        WeightChecks.fail("invalid weight; must be greater than zero");
                    }
                    Modifier keyModifier = keyHeight.then(new LayoutWeightElement(1.0F, true));
                    composer.startReplaceableGroup(727517191);
                    boolean invalid = (dirty & 0x1c00) == 2048 | composer.changed(key);
                    Object pressValue = composer.rememberedValue();
                    if (invalid || pressValue == empty) {
                        pressValue = new ClearStateTask(onDigit, key, 1);
                        composer.updateRememberedValue(pressValue);
                    }
                    ClearCallback onPress = (ClearCallback) pressValue;
                    composer.endReplaceableGroup(false);
                    // dirty << 3 & 0x3f0 moves enabled (bits 1 to 3) and scale (bits 4 to 6) into
                    // KeypadKey's enabled and scale slots (bits 4 to 9). The key, modifier and
                    // onClick slots stay 0, so KeypadKey compares them itself.
                    KeypadKey(key, enabled, scale, keyModifier, onPress, composer, dirty << 3 & 0x3f0);
                }
                composer.endReplaceableGroup(false);
                composer.endReplaceableGroup(true);
            }
            composer.endReplaceableGroup(false);
            Modifier lastRowWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
            if (!(1.0F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            Modifier lastRowModifier = lastRowWidth.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
            MeasurePolicy lastRowPolicy = RowPolicies.create(Arrangements.spacedBy(spacing), top, composer, 0);
            int lastRowKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap lastRowLocalMap = composer.getCompositionLocalMap();
            Modifier lastRowMaterialized = Reader.materialize(composer, lastRowModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory lastRowConstructor = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(lastRowConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(lastRowPolicy, composer, PrinterDefaults.defaultBodyFont);
            Updater.set(lastRowLocalMap, composer, PrinterDefaults.defaultTitleFont);
            Updater.setInt(composer, lastRowKeyHash, PrinterDefaults.defaultCaptionFont);
            Updater.init(composer, PrinterDefaults.defaultTypography);
            Updater.set(lastRowMaterialized, composer, PrinterDefaults.defaultLabelFont);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            // The empty spacer keeps 0 under the middle column.
            Spacer.spacer(composer, rowScope.weight(1.0F, androidx.compose.foundation.layout.b.c(base, 1.0F), true));
            Modifier zeroModifier = rowScope.weight(1.0F, androidx.compose.foundation.layout.b.c(base, 1.0F), true);
            composer.startReplaceableGroup(-1405649401);
            int invalidZero = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object zeroValue = composer.rememberedValue();
            if (invalidZero != 0 || zeroValue == empty) {
                zeroValue = new ActionDispatcher2(10, onDigit);
                composer.updateRememberedValue(zeroValue);
            }
            ClearCallback onZero = (ClearCallback) zeroValue;
            composer.endReplaceableGroup(false);
            int shifted = dirty << 3;
            // For the zero key, 6 fills slot 0 so the literal "0" is never compared. enabled and
            // scale are shifted in exactly as for the digit keys.
            int keyChanged = shifted & 0x70 | 6 | shifted & 0x380;
            KeypadKey("0", enabled, scale, zeroModifier, onZero, composer, keyChanged);
            // The backspace key also forwards onBackspace's slot, which sits at bits 13 to 15 in
            // both this function and KeypadKey, so no shift is needed.
            KeypadKey(null, enabled, scale, rowScope.weight(1.0F, androidx.compose.foundation.layout.b.c(base, 1.0F), true), onBackspace, composer, keyChanged | 0xe000 & dirty);
            composer.endReplaceableGroup(true);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new KeypadUpdate2(enabled, scale, modifier, onDigit, onBackspace, changed);
        }
    }



    /**
     * Main control panel. It owns every dialog's state, resolves the layout for the window or the
     * draft, and shows at most one of each dialog on top of the card grid.
     */
    public static final void ControlPanel(ControlUiState uiState, PrinterController actions, ValueProvider onOpenMotion, ValueProvider onOpenConsole, Callback onCardAction, ValueProvider onOpenSettings, boolean showMesh, boolean compactToolbar, UiComposer composer, int changed) {
        PrinterController defaultActions = actions;
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(onOpenMotion, "onOpenMotion");
        Intrinsics.checkNotNullParameter(onOpenConsole, "onOpenConsole");
        composer.startRestartGroup(955259493);
        if (((changed | (composer.changedInstance(uiState) ? 4 : 2) | (composer.changedInstance(actions) ? 32 : 16) | (composer.changedInstance(onOpenMotion) ? 256 : 128) | (composer.changedInstance(onOpenConsole) ? 2048 : 1024)
                | (composer.changedInstance(onCardAction) ? 16384 : 8192) | (composer.changedInstance(onOpenSettings) ? 131072 : 65536) | (composer.changed(showMesh) ? 1048576 : 524288)
                | (composer.changed(compactToolbar) ? 8388608 : 4194304)) & 0x492493) == 4793490 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object empty = DefaultLayoutSpec.DEFAULT;
            if (!(Boolean) composer.consume(LocalWindow.controlsEnabled)) {
                // With controls disabled the panel returns before creating any remembered state or
                // dialog. The restart group is closed and a restart block is registered here
                // because the bottom of the function is skipped.
                ScopeUpdate earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.block = new ControlPanelScope(uiState, actions, onOpenMotion, onOpenConsole, onCardAction, onOpenSettings, showMesh, compactToolbar, changed, 0);
                    return;
                }
                return;
            }
            Orientation orientation;
            if (((WindowSize) composer.consume(WindowSizeUtils.localWindowSize)).isCompact()) {
                orientation = Orientation.PORTRAIT;
            } else {
                orientation = Orientation.LANDSCAPE;
            }
            ToolchangerSnapshot toolchanger = uiState.toolchanger;
            int currentTool = toolchanger.currentTool;
            Integer currentToolValue = currentTool;
            // A negative currentTool falls back to tool 0, which then selects the nozzle title,
            // the overview items and the default extruder.
            if (currentTool < 0) {
                currentToolValue = null;
            }
            int toolIndex;
            if (currentToolValue != null) {
                toolIndex = currentToolValue;
            } else {
                toolIndex = 0;
            }
            ControlCardPreferences baseLayout = resolveLayout(uiState, orientation);
            // The tool prefix is shown only when there is more than one tool.
            String nozzleTitle = toolchanger.tools.size() > 1 ? Checks.concatOne("T", toolIndex, " 喷嘴") : "喷嘴";
            Object scopeValue = composer.rememberedValue();
            // The coroutine scope is created on first composition only and reused afterwards;
            // every launch from the dialogs below goes through it.
            if (scopeValue == empty) {
                scopeValue = Effects.createCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
            composer.startReplaceableGroup(636354382);
            String printerId = uiState.activePrinterId;
            boolean printerChanged = composer.changed(printerId);
            long generation = uiState.profileSelectionGeneration;
            boolean invalidValueDialog = printerChanged | composer.changed(generation);
            Object valueDialogState = composer.rememberedValue();
            // Every dialog, flag and draft in this group is rebuilt when the active printer id or
            // profileSelectionGeneration changes. Switching printer or profile therefore resets
            // each of them to null or false instead of carrying an open dialog over to the other
            // printer.
            if (invalidValueDialog || valueDialogState == empty) {
                valueDialogState = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(valueDialogState);
            }
            MutableState valueDialog = (MutableState) valueDialogState;
            boolean invalidNozzleConfig = ComposeSteps.changedKeyGroup(composer, false, 636358896, printerId) | composer.changed(generation);
            Object nozzleConfigState = composer.rememberedValue();
            if (invalidNozzleConfig || nozzleConfigState == empty) {
                nozzleConfigState = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(nozzleConfigState);
            }
            MutableState nozzleConfig = (MutableState) nozzleConfigState;
            boolean invalidLighting = ComposeSteps.changedKeyGroup(composer, false, 636363757, printerId) | composer.changed(generation);
            Object lightingState = composer.rememberedValue();
            if (invalidLighting || lightingState == empty) {
                lightingState = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(lightingState);
            }
            MutableState lightingDialog = (MutableState) lightingState;
            // Edit mode also resets on an orientation change, so rotating the window leaves edit
            // mode while the draft, which is not keyed on orientation, is kept.
            boolean invalidEditMode = ComposeSteps.changedKeyGroup(composer, false, 636368074, printerId) | composer.changed(generation) | composer.changed(orientation);
            Object editModeState = composer.rememberedValue();
            if (invalidEditMode || editModeState == empty) {
                editModeState = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(editModeState);
            }
            MutableState editMode = (MutableState) editModeState;
            boolean addSheetKeyChanged = ComposeSteps.changedKeyGroup(composer, false, 636372538, printerId);
            boolean invalidAddSheet = composer.changed(generation) | addSheetKeyChanged;
            Object addSheetState = composer.rememberedValue();
            if (invalidAddSheet || addSheetState == empty) {
                addSheetState = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(addSheetState);
            }
            MutableState addSheetVisible = (MutableState) addSheetState;
            boolean invalidSelectedCard = ComposeSteps.changedKeyGroup(composer, false, 636376368, printerId) | composer.changed(generation);
            Object selectedCardState = composer.rememberedValue();
            if (invalidSelectedCard || selectedCardState == empty) {
                selectedCardState = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(selectedCardState);
            }
            MutableState selectedCard = (MutableState) selectedCardState;
            boolean invalidMotion = ComposeSteps.changedKeyGroup(composer, false, 636381012, printerId) | composer.changed(generation);
            Object motionState = composer.rememberedValue();
            if (invalidMotion || motionState == empty) {
                motionState = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(motionState);
            }
            MutableState motionDialog = (MutableState) motionState;
            boolean invalidConsole = ComposeSteps.changedKeyGroup(composer, false, 636385846, printerId) | composer.changed(generation);
            Object consoleState = composer.rememberedValue();
            if (invalidConsole || consoleState == empty) {
                consoleState = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(consoleState);
            }
            MutableState consoleDialog = (MutableState) consoleState;
            boolean invalidSending = ComposeSteps.changedKeyGroup(composer, false, 636390810, printerId) | composer.changed(generation);
            Object sendingState = composer.rememberedValue();
            if (invalidSending || sendingState == empty) {
                sendingState = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(sendingState);
            }
            MutableState consoleSending = (MutableState) sendingState;
            boolean invalidConfirmMacro = ComposeSteps.changedKeyGroup(composer, false, 636395074, printerId) | composer.changed(generation);
            Object confirmMacroState = composer.rememberedValue();
            if (invalidConfirmMacro || confirmMacroState == empty) {
                confirmMacroState = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(confirmMacroState);
            }
            MutableState confirmMacro = (MutableState) confirmMacroState;
            boolean invalidOverview = ComposeSteps.changedKeyGroup(composer, false, 636399529, printerId) | composer.changed(generation);
            Object overviewState = composer.rememberedValue();
            if (invalidOverview || overviewState == empty) {
                overviewState = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(overviewState);
            }
            MutableState overviewSize = (MutableState) overviewState;
            boolean invalidDraft = ComposeSteps.changedKeyGroup(composer, false, 636403873, printerId) | composer.changed(generation);
            Object draftState = composer.rememberedValue();
            if (invalidDraft || draftState == empty) {
                draftState = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(draftState);
            }
            MutableState layoutDraft = (MutableState) draftState;
            composer.endReplaceableGroup(false);
            DashboardOperationContext draft = (DashboardOperationContext) layoutDraft.getValue();
            // While a layout draft exists, layout edits go through a controller bound to that
            // draft; with no draft they go through actions. The overview selection, macro run and
            // nozzle clear/select handlers below use draftActions. The lighting, value, motion and
            // console handlers always use actions.
            PrinterController draftActions = draft != null ? new PrinterController(actions.store, draft) : defaultActions;
            DashboardOperationContext draftForLayout = (DashboardOperationContext) layoutDraft.getValue();
            // baseLayout follows the window's orientation. layout follows the draft's orientation
            // while a draft exists, so an edit session keeps showing the orientation it was opened
            // for. The draft itself is not reset when the window orientation changes.
            ControlCardPreferences layout = resolveLayout(uiState, draftForLayout != null ? draftForLayout.scope : orientation);
            boolean layoutEnabled = baseLayout.locked;
            Boolean effectiveEnabled = layout.locked;
            composer.startReplaceableGroup(636416499);
            boolean invalidSync = composer.changedInstance(layout) | composer.changed(editMode) | composer.changed(addSheetVisible) | composer.changed(confirmMacro) | composer.changed(nozzleConfig) | composer.changed(selectedCard) | composer.changed(overviewSize);
            Object syncValue = composer.rememberedValue();
            if (invalidSync || syncValue == empty) {
                syncValue = new ObserveLayoutCoroutine(layout, editMode, addSheetVisible, confirmMacro, nozzleConfig, selectedCard, overviewSize, null);
                composer.updateRememberedValue(syncValue);
            }
            PairCallback sync = (PairCallback) syncValue;
            composer.endReplaceableGroup(false);
            // The sync effect is keyed only on effectiveEnabled. The block passed to it is rebuilt
            // whenever layout or any of the listed states reports changed.
            Effects.launchedEffect(effectiveEnabled, composer, sync);
            Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier scrollable = DeckComponents.deckColumnScopeWeight(0, 1, composer, Backgrounds.background(fillMaxSize, colors.background, rectangle));
            ConnectionSettings objects = uiState.heaterConfiguration;
            PrinterSnapshot printer = uiState.snapshot;
            DashboardScreen content = new DashboardScreen(orientation, uiState, actions, baseLayout, colors, layout, objects, addSheetVisible, draftActions, layoutDraft, selectedCard, toolIndex,
                    printer, nozzleTitle, toolchanger, valueDialog, overviewSize, layoutEnabled, nozzleConfig, lightingDialog, coroutineScope, onOpenSettings, showMesh, motionDialog, consoleDialog,
                    editMode, onOpenMotion, onCardAction, uiState.consoleMacros, onOpenConsole, compactToolbar, confirmMacro);
            MutableState draftHolder = layoutDraft;
            ComposeHelpers.constrainedBox(scrollable, null, false, ComposeHelpers.rememberRetainedHandle(-98588337, content, composer), composer, 3072, 6);
            DashboardSize overview = (DashboardSize) overviewSize.getValue();
            composer.startReplaceableGroup(637329858);
            if (overview != null) {
                // Items are built for the current tool, so the overview reflects the tool chosen
                // above.
                ArrayList items = TemperatureOverviewKt.buildItemList(printer, objects, toolIndex);
                Iterable groupedItems = TemperatureOverviewKt.buildFilteredGroups(items, overview, null).chartItems;
                // TreeSet sorts the keys in natural string order and drops duplicates, so the
                // dialog receives one entry per key.
                TreeSet keys = AppHelpers.sortedSetOf(new String[0]);
                for (SyncRequest item : (Iterable<SyncRequest>) groupedItems) {
                    keys.add(item.name);
                }
                DashboardOperationContext overviewDraft = (DashboardOperationContext) draftHolder.getValue();
                // The overview dialog requires a layout draft, and checkNotNull fails if
                // overviewSize is set while layoutDraft is null. overviewSize must therefore only
                // be set while a draft exists.
                Intrinsics.checkNotNull(overviewDraft);
                DashboardOperationContext titleDraft = (DashboardOperationContext) draftHolder.getValue();
                Intrinsics.checkNotNull(titleDraft);
                String orientationTitle = titleDraft.scope.label;
                composer.startReplaceableGroup(-486226084);
                boolean overviewChanged = composer.changed(overviewSize);
                Object dismissValue = composer.rememberedValue();
                if (overviewChanged || dismissValue == empty) {
                    dismissValue = new ValueSetter(overviewSize, 10);
                    composer.updateRememberedValue(dismissValue);
                }
                ClearCallback onDismissOverview = (ClearCallback) dismissValue;
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(-486224130);
                boolean invalidSelect = composer.changedInstance(draftActions) | composer.changed(overviewSize);
                Object selectValue = composer.rememberedValue();
                if (invalidSelect || selectValue == empty) {
                    selectValue = new PrinterSelectionHandler(draftActions, overviewSize, 0);
                    composer.updateRememberedValue(selectValue);
                }
                ComposeContentAction onSelectOverview = (ComposeContentAction) selectValue;
                composer.endReplaceableGroup(false);
                TemperatureOverviewKt.renderObjectSelectionDialog(items, keys, layout.selectedTags, overviewDraft.printerId, printer.connected, onDismissOverview, onSelectOverview, orientationTitle, composer, 0, 0);
            }
            composer.endReplaceableGroup(false);
            String macroToConfirm = (String) confirmMacro.getValue();
            composer.startReplaceableGroup(637356336);
            if (macroToConfirm != null) {
                DashboardOperationContext confirmDraft = (DashboardOperationContext) draftHolder.getValue();
                String orientationTitle;
                if (confirmDraft != null) {
                    orientationTitle = confirmDraft.scope.label;
                } else {
                    orientationTitle = null;
                }
                // With no draft the title falls back to an empty string, never null.
                if (orientationTitle == null) {
                    orientationTitle = "";
                }
                composer.startReplaceableGroup(-486212162);
                boolean confirmChanged = composer.changed(confirmMacro);
                Object dismissValue = composer.rememberedValue();
                if (confirmChanged || dismissValue == empty) {
                    dismissValue = new ValueSetter(confirmMacro, 11);
                    composer.updateRememberedValue(dismissValue);
                }
                ClearCallback onDismissConfirm = (ClearCallback) dismissValue;
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(-486210052);
                boolean invalidRun = composer.changedInstance(draftActions) | composer.changed(macroToConfirm) | composer.changed(confirmMacro);
                Object runValue = composer.rememberedValue();
                if (invalidRun || runValue == empty) {
                    runValue = new TaskRunner2(draftActions, macroToConfirm, confirmMacro, 11);
                    composer.updateRememberedValue(runValue);
                }
                ClearCallback onRun = (ClearCallback) runValue;
                composer.endReplaceableGroup(false);
                ConfirmActions(orientationTitle, onDismissConfirm, onRun, composer, 0);
            }
            composer.endReplaceableGroup(false);
            LightingComponent light = (LightingComponent) lightingDialog.getValue();
            composer.startReplaceableGroup(637370703);
            boolean connected = printer.connected;
            if (light != null) {
                Map lightStates = printer.lightingStates;
                String objectName = light.objectName;
                LightingState lightState = (LightingState) lightStates.get(objectName);
                Intrinsics.checkNotNullParameter(objectName, "objectName");
                LightingColor color = (LightingColor) baseLayout.lightColors.get(objectName);
                // Color priority is: the color saved in the base layout for this object, then the
                // live state's RGBW values when isOff() is false, then Base.fallbackColor. A light
                // that is currently off therefore opens with the fallback.
                if (color == null) {
                    if (lightState == null || (color = new LightingColor(lightState.red, lightState.green, lightState.blue, lightState.white)).isZero()) {
                        color = null;
                    }
                    if (color == null) {
                        color = Base.fallbackColor;
                    }
                }
                boolean supportsColor = lightState != null && lightState.supportsColor();
                // The color dialog may act only while the printer is connected and reports this
                // object as available.
                boolean available = connected && printer.isObjectAvailable(objectName);
                composer.startReplaceableGroup(-486185093);
                boolean lightingChanged = composer.changed(lightingDialog);
                Object dismissValue = composer.rememberedValue();
                if (lightingChanged || dismissValue == empty) {
                    dismissValue = new ValueSetter(lightingDialog, 12);
                    composer.updateRememberedValue(dismissValue);
                }
                ClearCallback onDismissLighting = (ClearCallback) dismissValue;
                boolean invalidApply = GroupHelpers.nextGroupChangedInstance(composer, false, -486183199, coroutineScope) | composer.changedInstance(actions) | composer.changedInstance(light);
                Object applyValue = composer.rememberedValue();
                if (invalidApply || applyValue == empty) {
                    applyValue = new StateSetterTask3(coroutineScope, actions, light, 0);
                    composer.updateRememberedValue(applyValue);
                }
                ClearTask onApply = (ClearTask) applyValue;
                boolean invalidPreview = GroupHelpers.nextGroupChangedInstance(composer, false, -486179906, coroutineScope) | composer.changedInstance(actions) | composer.changedInstance(light);
                Object previewValue = composer.rememberedValue();
                if (invalidPreview || previewValue == empty) {
                    previewValue = new StateSetterTask3(coroutineScope, actions, light, 1);
                    composer.updateRememberedValue(previewValue);
                }
                ClearTask onPreview = (ClearTask) previewValue;
                composer.endReplaceableGroup(false);
                ProfileInstallerUtils.showColorDialog(light, color, supportsColor, available, uiState.busy, onDismissLighting, onApply, onPreview, composer, 0);
            }
            composer.endReplaceableGroup(false);
            Labeled target = (Labeled) valueDialog.getValue();
            composer.startReplaceableGroup(637400033);
            if (target != null) {
                boolean supported;
                // Each target type uses its own capability check, and an unhandled Labeled subtype
                // throws. A new target kind needs a branch both here and in ConfirmDialog.
                if (target instanceof TemperatureColumn) {
                    ObjectState objectState = printer.getObjectState(((TemperatureColumn) target).component.objectName);
                    supported = objectState.available && objectState.accessible;
                } else if (target instanceof FanSpeedOption) {
                    supported = printer.isObjectListed(((FanSpeedOption) target).fan.objectName);
                } else {
                    boolean isSpeed = target instanceof SpeedOption;
                    FieldAvailability capabilities = printer.fieldAvailability;
                    if (isSpeed) {
                        supported = capabilities.hasSpeedFactor;
                    } else {
                        if (!(target instanceof ExtrudePercentOption)) {
                            throw new InvalidOrdinalException(0);
                        }
                        supported = capabilities.hasExtrudeFactor;
                    }
                }
                // Confirming needs a live connection as well as support for this target.
                boolean canConfirm = connected && supported;
                composer.startReplaceableGroup(-486151938);
                boolean invalidDismiss = composer.changedInstance(uiState) | composer.changed(valueDialog);
                Object dismissValue = composer.rememberedValue();
                if (invalidDismiss || dismissValue == empty) {
                    dismissValue = new ClearStateAction(uiState, valueDialog, 0);
                    composer.updateRememberedValue(dismissValue);
                }
                ValueProvider onDismissValue = (ValueProvider) dismissValue;
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(-486149179);
                boolean invalidConfirm = composer.changedInstance(target) | composer.changed(valueDialog) | composer.changedInstance(coroutineScope) | composer.changedInstance(actions);
                Object confirmValue = composer.rememberedValue();
                if (invalidConfirm || confirmValue == empty) {
                    StatefulLambda confirmAction = new StatefulLambda(target, coroutineScope, valueDialog, actions, 4);
                    composer.updateRememberedValue(confirmAction);
                    confirmValue = confirmAction;
                }
                ClearTask onConfirmValue = (ClearTask) confirmValue;
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(637451073);
                ValueProvider onReset;
                // Only speed and chamber targets get a reset action. The third branch still opens
                // and closes an empty group so that each branch occupies its own group.
                if (target instanceof SpeedOption) {
                    composer.startReplaceableGroup(-319588488);
                    composer.startReplaceableGroup(128238810);
                    boolean invalidReset = composer.changedInstance(printer) | composer.changed(valueDialog);
                    Object resetValue = composer.rememberedValue();
                    if (invalidReset || resetValue == empty) {
                        resetValue = new StateSetterTask(printer, valueDialog, 0);
                        composer.updateRememberedValue(resetValue);
                    }
                    onReset = (ValueProvider) resetValue;
                    composer.endReplaceableGroup(false);
                    composer.endReplaceableGroup(false);
                } else if (target instanceof ExtrudePercentOption) {
                    composer.startReplaceableGroup(-319078228);
                    composer.startReplaceableGroup(128255270);
                    boolean invalidReset = composer.changed(valueDialog) | composer.changedInstance(printer);
                    Object resetValue = composer.rememberedValue();
                    if (invalidReset || resetValue == empty) {
                        resetValue = new StateSetterTask(printer, valueDialog, 1);
                        composer.updateRememberedValue(resetValue);
                    }
                    onReset = (ValueProvider) resetValue;
                    composer.endReplaceableGroup(false);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(-318929212);
                    composer.endReplaceableGroup(false);
                    onReset = null;
                }
                composer.endReplaceableGroup(false);
                ConfirmDialog(target, canConfirm, uiState.busy, onDismissValue, onConfirmValue, onReset, composer, 0, 0);
            }
            composer.endReplaceableGroup(false);
            NozzleTarget nozzleTarget = (NozzleTarget) nozzleConfig.getValue();
            composer.startReplaceableGroup(637478272);
            if (nozzleTarget != null) {
                // The card is looked up by name in the current layout. If no card has that name,
                // no dialog is shown, but nozzleConfig stays set until something else clears it.
                Iterator cardIterator = layout.cards.iterator();
                Object found;
                do {
                    if (!cardIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = cardIterator.next();
                } while (!Intrinsics.safeEquals(((Card) found).instanceId, nozzleTarget.cardName));
                Card card = (Card) found;
                composer.startReplaceableGroup(637482544);
                if (card != null) {
                    DashboardOperationContext nozzleDraft = (DashboardOperationContext) draftHolder.getValue();
                    String orientationTitle;
                    if (nozzleDraft != null) {
                        orientationTitle = nozzleDraft.scope.label;
                    } else {
                        orientationTitle = null;
                    }
                    if (orientationTitle == null) {
                        orientationTitle = "";
                    }
                    CardKind nozzleKind = CardKind.NOZZLE;
                    int index = nozzleTarget.index;
                    String currentLabel;
                    // A nozzle card reads its current label from labelMap under the sensor key for
                    // the selected tool index. Other kinds show the card's objectName, which may
                    // be null.
                    if (card.kind == nozzleKind) {
                        PrinterInfo sensorKind = PrinterInfo.NOZZLE;
                        currentLabel = (String) layout.nozzleLabels.get(DelayUtils.formatSensorKey(sensorKind, index));
                    } else {
                        currentLabel = card.objectName;
                    }
                    composer.startReplaceableGroup(-486076078);
                    boolean nozzleChanged = composer.changed(nozzleConfig);
                    Object dismissValue = composer.rememberedValue();
                    if (nozzleChanged || dismissValue == empty) {
                        dismissValue = new ValueSetter(nozzleConfig, 13);
                        composer.updateRememberedValue(dismissValue);
                    }
                    ClearCallback onDismissNozzle = (ClearCallback) dismissValue;
                    composer.endReplaceableGroup(false);
                    composer.startReplaceableGroup(-486074476);
                    boolean invalidClear = composer.changedInstance(draftActions) | composer.changed(nozzleTarget) | composer.changed(nozzleConfig);
                    Object clearValue = composer.rememberedValue();
                    if (invalidClear || clearValue == empty) {
                        clearValue = new TaskRunner2(draftActions, nozzleTarget, nozzleConfig, 12);
                        composer.updateRememberedValue(clearValue);
                    }
                    ClearCallback onClear = (ClearCallback) clearValue;
                    composer.endReplaceableGroup(false);
                    composer.startReplaceableGroup(-486069733);
                    boolean invalidSelectNozzle = composer.changedInstance(draftActions) | composer.changed(nozzleTarget) | composer.changed(nozzleConfig);
                    Object selectValue = composer.rememberedValue();
                    if (invalidSelectNozzle || selectValue == empty) {
                        selectValue = new ActionHandler(draftActions, nozzleTarget, nozzleConfig, 7);
                        composer.updateRememberedValue(selectValue);
                    }
                    ClearTask onSelectNozzle = (ClearTask) selectValue;
                    composer.endReplaceableGroup(false);
                    CardConfigSection(orientationTitle, card, index, layout.cards, currentLabel, objects, onDismissNozzle, onClear, onSelectNozzle, composer, 0);
                }
                composer.endReplaceableGroup(false);
            }
            composer.endReplaceableGroup(false);
            ArgumentsProvider motionTarget = (ArgumentsProvider) motionDialog.getValue();
            composer.startReplaceableGroup(637510472);
            if (motionTarget != null) {
                composer.startReplaceableGroup(-486056409);
                boolean invalidDismiss = composer.changedInstance(uiState) | composer.changed(motionDialog);
                Object dismissValue = composer.rememberedValue();
                if (invalidDismiss || dismissValue == empty) {
                    dismissValue = new ClearStateAction(uiState, motionDialog, 1);
                    composer.updateRememberedValue(dismissValue);
                }
                ValueProvider onDismissMotion = (ValueProvider) dismissValue;
                boolean invalidMove = GroupHelpers.nextGroupChangedInstance(composer, false, -486053932, coroutineScope) | composer.changedInstance(actions) | composer.changedInstance(motionTarget) | composer.changed(motionDialog);
                Object moveValue = composer.rememberedValue();
                if (invalidMove || moveValue == empty) {
                    StatefulLambda moveAction = new StatefulLambda(coroutineScope, actions, motionTarget, motionDialog, 5);
                    composer.updateRememberedValue(moveAction);
                    moveValue = moveAction;
                }
                ClearTask onMove = (ClearTask) moveValue;
                composer.endReplaceableGroup(false);
                XmlParser.show(motionTarget.name, motionTarget.value, uiState.busy, onDismissMotion, onMove, composer, 0);
            }
            composer.endReplaceableGroup(false);
            FlowTarget consoleTarget = (FlowTarget) consoleDialog.getValue();
            if (consoleTarget != null) {
                boolean sending = (Boolean) consoleSending.getValue();
                composer.startReplaceableGroup(-486037743);
                boolean invalidDismiss = composer.changed(consoleSending) | composer.changed(consoleDialog);
                Object dismissValue = composer.rememberedValue();
                if (invalidDismiss || dismissValue == empty) {
                    dismissValue = new StateWriter(consoleSending, consoleDialog, 7);
                    composer.updateRememberedValue(dismissValue);
                }
                ClearCallback onDismissConsole = (ClearCallback) dismissValue;
                boolean invalidSend = ComposeSteps.changedKeyGroup(composer, false, -486034749, consoleSending) | composer.changedInstance(coroutineScope) | composer.changedInstance(actions) | composer.changed(consoleTarget) | composer.changed(consoleDialog);
                Object sendValue = composer.rememberedValue();
                if (invalidSend || sendValue == empty) {
                    ActionBinding sendAction = new ActionBinding(coroutineScope, consoleSending, actions, consoleTarget, consoleDialog, 1);
                    composer.updateRememberedValue(sendAction);
                    sendValue = sendAction;
                }
                ClearCallback onSend = (ClearCallback) sendValue;
                composer.endReplaceableGroup(false);
                Base.consoleDialog(uiState.consoleMacros, consoleTarget.command, sending, onDismissConsole, onSend, composer, 0);
            }
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ControlPanelScope(uiState, actions, onOpenMotion, onOpenConsole, onCardAction, onOpenSettings, showMesh, compactToolbar, changed, 1);
        }
    }
}
