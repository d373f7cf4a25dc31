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



}
