/*
 * Renders a printer's control-card dashboard and its dialogs, sheets, buttons and keypad with
 * Jetpack Compose. ControlPanel picks portrait or landscape from the window size and keeps
 * remembered dialog states that reset when the active printer or profile generation changes. It
 * draws the grid through DashboardScreen, then shows whichever dialog state holds a value. Each
 * composable folds its arguments' change states into a dirty bit word and skips when all are
 * unchanged. Otherwise it emits nodes, and it ends by storing a restart block built from its
 * arguments. Plain helpers derive labels, the layout for an orientation and the component names
 * cards already use.
 */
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
 * Abstract and made only of static members, so the class acts as a namespace that callers reach
 * through its static functions.
 */
public abstract class ControlCardUi {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // Reading the field makes sure the theme defaults are initialized together with this class.
        float smallSpacing = ThemeDefaults2.smallSpacing;
    }

    /**
     * Subtitle row with a small round dot in the primary color. Padding, dot size and font size
     * all scale linearly with scale, e.g. scale 1000 gives an 8 dp dot and 15 sp text.
     */
    public static final void DrawSubtitle(String text, float scale, UiComposer composer, int changed) {
        composer.startRestartGroup(-390201372);
        // Only scale is compared here; text's bits come solely from the caller's changed word. The
        // body is skipped when text's unchanged bit (2) and scale's unchanged bit (16) are both
        // set and bit 0 is clear. For example, changed 2 with an unchanged scale gives 2 | 16 =
        // 18, and 18 & 0x13 == 18.
        if (((changed | (composer.changed(scale) ? 32 : 16)) & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The theme tokens are read from the ThemeLocal composition local, so the dot and text
            // colors follow whatever theme an enclosing provider sets.
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
            Modifier modifier = Modifier.Companion;
            // Vertical padding only: 0.006 × scale on top and 0.002 × scale below, so scale 1000
            // gives 6 above the row and 2 under it.
            Modifier padded = SizeModifiers.paddingDefault(modifier, 0.0F, scale * 0.006F, 0.0F, scale * 0.002F, 5);
            androidx.compose.ui.Alignment.Vertical alignment = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowPolicies.create(Arrangements.start, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCompositionLocalMap();
            Modifier materialized = Reader.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
            // The node factory is the PrinterDefaults.defaultWeight field, and the five node
            // writers below are also PrinterDefaults fields. Every layout node in this class uses
            // this same set.
            NodeFactory constructor = PrinterDefaults.defaultWeight;
            // Node emission pattern used by every layout here. On first composition
            // (composer.inserting) a new node is built with the factory, and later passes reuse
            // the existing node. Then the measure policy, composition locals, key hash, init step
            // and materialized modifier are written to it, in that fixed order, before any
            // children are emitted.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
            Updater.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            Updater.setInt(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            Updater.init(composer, PrinterDefaults.defaultTypography);
            Updater.set(materialized, composer, PrinterDefaults.defaultBodyFont);
            // dotSize drives both the dot and the spacer after it, so the gap between dot and text
            // always equals the dot's diameter.
            float dotSize = 0.008F * scale;
            Modifier dot = ImageUtils.withColorFilter(androidx.compose.foundation.layout.b.n(modifier, dotSize), RoundedCornerShapeKt.getCircleShape());
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            // The dot modifier is clipped to a circle before the primary-colored background is
            // drawn, so the rectangle shape passed to the background still comes out round.
            androidx.compose.foundation.layout.BoxKt.Box(Backgrounds.background(dot, colors.primary, rectangle), composer, 0);
            Spacer.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, dotSize));
            long fontSize = TextSizes.toTextUnit(0.015F * scale, 4294967296L);
            FontWeight weight = FontWeight.Companion.getSemiBold();
            AppButton.render(text, null, colors.onSurfaceVariant, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131026);
            // Closing with true ends the row node opened above, after the dot, spacer and text
            // were emitted as its children.
            composer.endReplaceableGroup(true);
        }
        // When a scope is returned, it gets a ConfigAction holding the same text, scale and
        // changed bits, so this call can be repeated on its own later.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ConfigAction(text, scale, changed, 1);
        }
    }

    /** Opens the value editor of a temperature card or overview item (OpenEditorFunction calls it as ControlScreen.openEditor). */
    public static final void applyCardSelection(PrinterSnapshot printer, ControlUiState uiState, MutableState selection, String title, HeaterComponent heater, SyncCallback state, boolean enabled) {
        // All five checks must pass: a connected printer, the enabled flag, a non-null heater that
        // reports itself active, and a UI that is not busy. The editor then starts from the heater
        // state's target value. When any check fails, selection keeps its previous value, so taps
        // on an offline or busy card do nothing.
        if (printer.connected && enabled && heater != null && heater.isActive() && !uiState.busy) {
            selection.setValue(new TemperatureColumn(title, heater, state.target));
        }
    }

    /**
     * Maps fan type ordinals 0 to 4 to labels. The first two (default and generic fan) read as
     * speed-adjustable; the other three (temperature-controlled, heater and controller fan) read
     * as automatic. Ordinal 3 is reached by falling past the ordinal 4 test, and any ordinal above
     * 4 throws InvalidOrdinalException.
     */
    public static final String fanModeLabel(FanConfig fan) {
        int ordinal = fan.type.ordinal();
        if (ordinal == 0) {
            return "默认风扇 · 可调速";
        }
        if (ordinal == 1) {
            return "通用风扇 · 可调速";
        }
        if (ordinal == 2) {
            return "温控风扇 · 自动控制";
        }
        if (ordinal != 3) {
            if (ordinal == 4) {
                return "控制器风扇 · 自动控制";
            }
            throw new InvalidOrdinalException(0);
        }
        return "加热器风扇 · 自动控制";
    }

    /**
     * Each of the six output types gets a label naming the type and the printer command used for
     * it. Ordinal 0, an output pin, uses SET_PIN; the LED variants in ordinals 1 to 5 share
     * SET_LED. Any other ordinal throws.
     */
    public static final String outputModeLabel(LightingComponent light) {
        switch (light.type.ordinal()) {
            case 0:
                return "输出引脚 · SET_PIN";
            case 1:
                return "LED · SET_LED";
            case 2:
                return "Neopixel · SET_LED";
            case 3:
                return "Dotstar · SET_LED";
            case 4:
                return "PCA9533 · SET_LED";
            case 5:
                return "PCA9632 · SET_LED";
            default:
                throw new InvalidOrdinalException(0);
        }
    }

    /**
     * Picks a card's visible title by kind ordinal. Ordinal 0 shows the caller's nozzleTitle, 1
     * and 2 show fixed labels (heated bed, chamber), and 3, 5 and 8 show a prefixed component
     * name. Ordinal 11 uses the macro's custom title or command, and every other kind uses
     * kind.label. For example, an ordinal 5 card named "fan_generic part" becomes "风扇:part", and
     * the same card with no objectName becomes "风扇:fan".
     */
    public static final String cardTitle(Card card, String nozzleTitle) {
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(nozzleTitle, "nozzleTitle");
        CardKind kind = card.kind;
        int ordinal = kind.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // objectName is only read once ordinals 0 to 2 have returned their fixed
                    // titles.
                    String objectName = card.objectName;
                    if (ordinal != 3) {
                        if (ordinal != 5) {
                            if (ordinal != 8) {
                                // kind.label is the fallback for unlisted kinds and also for a
                                // macro card whose macro config is null.
                                String label = kind.label;
                                if (ordinal != 11) {
                                    return label;
                                }
                                // For ordinal 11, a non-null customTitle wins, then the macro's
                                // command; only a missing macro falls back to the kind label. An
                                // empty customTitle is still returned as is, since only null is
                                // tested.
                                DashboardMacroCardConfig macro = card.macro;
                                if (macro != null) {
                                    String customTitle = macro.customTitle;
                                    if (customTitle != null) {
                                        return customTitle;
                                    }
                                }
                                if (macro != null) {
                                    return macro.command;
                                }
                                return label;
                            }
                            // Light cards use the "灯光:" (light) prefix and the word "未配置" (not
                            // configured) when unnamed. stripPrefix leaves that fallback unchanged
                            // because it has no space.
                            return "灯光:" + stripPrefix(objectName == null ? "未配置" : objectName);
                        }
                        // Fan cards fall back to "fan", so an unnamed fan card reads "风扇:fan".
                        return "风扇:" + stripPrefix(objectName == null ? "fan" : objectName);
                    }
                    // Temperature cards fall back to "温度组件" (temperature component) after the
                    // "温度:" prefix.
                    return "温度:" + stripPrefix(objectName == null ? "温度组件" : objectName);
                }
                return "机箱";
            }
            return "热床";
        }
        return nozzleTitle;
    }

    /**
     * Drops the first space-separated word of a component name and keeps the rest. "heater_generic
     * chamber" gives "chamber", and "temperature_sensor mcu temp" gives "mcu temp". A name with no
     * space, such as "extruder", comes back trimmed but otherwise unchanged.
     */
    public static final String stripPrefix(String objectName) {
        Intrinsics.checkNotNullParameter(objectName, "objectName");
        String trimmed = StringUtil.trim(objectName).toString();
        // Only the first space counts; later spaces stay in the result. Leading spaces were
        // already removed by the trim above, so they can't match here.
        int spaceIndex = StringUtil.indexOfChar(trimmed, ' ', 0, 6);
        if (spaceIndex >= 0) {
            String rest = trimmed.substring(spaceIndex + 1);
            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
            String trimmedRest = StringUtil.trim(rest).toString();
            // If nothing readable follows the space, the whole trimmed name is returned instead of
            // an empty string.
            if (!StringUtil.isEmptyOrBlank(trimmedRest)) {
                return trimmedRest;
            }
        }
        return trimmed;
    }

    /**
     * ControlPanel calls this twice: once for the window's orientation to get the base layout, and
     * once for the orientation named by an open layout draft. That way a draft's scope decides
     * which orientation's cards are shown.
     */
    public static final ControlCardPreferences resolveLayout(ControlUiState uiState, Orientation orientation) {
        if (orientation == Orientation.PORTRAIT) {
            ControlCardPreferences portrait = uiState.portraitControlCardPreferences;
            ControlCardPreferences layout = uiState.controlCardPreferences;
            // Portrait keeps its own cards but takes lightColors and defaultWebcamUid from the main
            // layout, so light colors and the default webcam are shared by both orientations. Any other
            // orientation returns the main layout as is.
            return ControlCardPreferences.copy(portrait, false, null, null, null, layout.lightColors, layout.defaultWebcamUid, null, null, null, 975);
        }
        return uiState.controlCardPreferences;
    }

    /**
     * Draws the edit-mode dot grid for a board of columns × rows on a single Canvas. The drawing
     * callback is a remembered DotGridDrawable, rebuilt only when the geometry, the highlighted
     * set, the outline color or dotRadius changes, so unrelated recompositions reuse it.
     */
    public static final void SurfaceBackground(int columns, int rows, float cellWidth, float cellHeight, float spacing, float dotRadius, Set highlighted, UiComposer composer, int changed) {
        composer.startRestartGroup(938322301);
        // Seven slots. columns, rows, cellWidth, cellHeight, spacing and dotRadius are compared by
        // value, and highlighted by instance, so a new Set with equal contents still counts as
        // changed.
        int dirty = changed | (composer.changed(columns) ? 4 : 2) | (composer.changed(rows) ? 32 : 16) | (composer.changed(cellWidth) ? 256 : 128) | (composer.changed(cellHeight) ? 2048 : 1024)
                | (composer.changed(spacing) ? 16384 : 8192) | (composer.changed(dotRadius) ? 131072 : 65536) | (composer.changedInstance(highlighted) ? 1048576 : 524288);
        // 0x92493 selects bit 0 and the unchanged bit of all seven slots. 599186 (0x92492) means
        // every slot is unchanged and bit 0 is clear.
        if ((0x92493 & dirty) == 599186 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
            Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
            composer.startReplaceableGroup(23721182);
            // A slot holding its changed value marks the drawer stale: 256 for cellWidth, 2048 for
            // cellHeight, 16384 for spacing, 32 for rows and 4 for columns. highlighted is checked
            // once more by instance here.
            boolean invalid = (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048 | (0xe000 & dirty) == 16384 | (dirty & 0x70) == 32
                    | (dirty & 0xe) == 4 | composer.changedInstance(highlighted);
            long outline = colors.outline;
            // The outline color is compared too, so a theme change redraws the grid; dotRadius
            // (131072 in slot 5) completes the set of inputs.
            boolean invalidDrawer = invalid | composer.changed(outline) | (dirty & 0x70000) == 131072;
            Object drawerValue = composer.rememberedValue();
            // DefaultLayoutSpec.DEFAULT is what rememberedValue returns before anything was
            // stored, so the first composition always builds a drawer.
            if (invalidDrawer || drawerValue == DefaultLayoutSpec.DEFAULT) {
                DotGridDrawable drawer = new DotGridDrawable(cellWidth, cellHeight, spacing, rows, columns, highlighted, outline, dotRadius);
                composer.updateRememberedValue(drawer);
                drawerValue = drawer;
            }
            Callback onDraw = (Callback) drawerValue;
            composer.endReplaceableGroup(false);
            androidx.compose.foundation.CanvasKt.Canvas(fillMaxSize, onDraw, composer, 6);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the incoming changed word rather than the computed dirty
            // word, so a rerun asks the composer again about every argument.
            scope.block = new DotGridUpdate(columns, rows, cellWidth, cellHeight, spacing, dotRadius, highlighted, changed);
        }
    }

    /**
     * Icon-only tile used for the lower, reset and raise buttons of PercentAdjustRow. For each
     * argument, nonzero caller bits are trusted as they are, and only a zero slot is checked with
     * the composer. PercentAdjustRow supplies only the scale slot, so icon, description, enabled,
     * modifier and onClick are compared here.
     */
    public static final void PercentOption(ImageVector icon, String description, boolean enabled, float scale, Modifier modifier, ClearCallback onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(1709990859);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(scale) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        int dirty1 = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(onClick) ? 131072 : 65536) : dirty;
        // Six slots: 0x12493 picks bit 0 plus each slot's unchanged bit. 74898 (0x12492) means all
        // six are unchanged and bit 0 is clear.
        if ((0x12493 & dirty1) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.consume(ThemeLocal.current);
            ThemeColors colors = theme.colors;
            // The caller's modifier is clipped to the theme's rounded body shape first, so the
            // background drawn next follows the rounded corners.
            Modifier clipped = ImageUtils.withColorFilter(modifier, CornerShapes.rounded(theme.shapes.bodyStyle));
            long surface = colors.surface;
            // A disabled tile draws its surface color at 45 % alpha. enabled and onClick both go
            // to Clickables.clickable, so one flag drives both the look and the click handling.
            Modifier button = Clickables.clickable(Backgrounds.background(clipped, !enabled ? ColorValue.withAlpha(0.45F, surface) : surface, RectangleShapeKt.getRectangleShape()), enabled, null, PE0.box(0), onClick, 10);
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
            Updater.set(boxPolicy, composer, PrinterDefaults.defaultLabelFont);
            Updater.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            Updater.setInt(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            Updater.init(composer, PrinterDefaults.defaultTypography);
            Updater.set(materialized, composer, PrinterDefaults.defaultBodyFont);
            // The icon tint is onSurface when enabled and onSurfaceVariant when disabled, a second
            // cue beside the faded background.
            long tint = enabled ? colors.onSurface : colors.onSurfaceVariant;
            // The icon is 0.032 × scale (32 at scale 1000). dirty1 & 0x7e forwards the icon and
            // description slots unchanged, since both sit in slots 0 and 1 here and in
            // TintedVectorIcon.icon.
            TintedVectorIcon.icon(icon, description, androidx.compose.foundation.layout.b.n(Modifier.Companion, 0.032F * scale), tint, composer, dirty1 & 0x7e, 0);
            composer.endReplaceableGroup(true);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PercentUpdate(icon, description, enabled, scale, modifier, onClick, changed);
        }
    }

    /**
     * The state must hold a non-null Boolean, because the cast unboxes it and a null value throws
     * NullPointerException.
     */
    public static final boolean readFlag(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Stores value boxed as a Boolean, the form readFlag expects to read back.
     */
    public static final void writeFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Square remove button pinned to a card in edit mode: a translucent surface with an outline
     * border and an error-colored delete icon. The button and the icon both carry the description
     * "移除卡片" (remove card).
     */
    public static final void RemoveCardButton(Modifier modifier, float scale, ClearCallback onRemove, UiComposer composer, int changed) {
        composer.startRestartGroup(1682241429);
        // Three slots (modifier, scale, onRemove). Under mask 0x93, 146 (0x92) means all three are
        // unchanged and bit 0 is clear.
        if (((changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(scale) ? 32 : 16) | (composer.changedInstance(onRemove) ? 256 : 128)) & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.consume(ThemeLocal.current);
            ThemeColors colors = theme.colors;
            Shape shape = CornerShapes.rounded(theme.shapes.bodyStyle);
            Modifier padded = SizeModifiers.paddingAll(modifier, 0.006F * scale);
            // The side is 0.05 × scale but never under 48. Scale 600 gives 30, which is raised to
            // 48, while scale 1200 gives 60. DpMath.compare on the raw values picks the larger
            // one.
            Dp size = DpMath.box(0.05F * scale);
            Dp minimum = DpMath.box(48);
            // The 0.006 × scale padding comes before the size in the chain, so it adds space
            // around the button rather than shrinking it. The surface is drawn at 96 % alpha
            // inside a 1-wide outline border in the same rounded shape.
            Modifier button = Clickables.clickable(DelayUtils.withBorder(Backgrounds.background(ImageUtils.withColorFilter(androidx.compose.foundation.layout.b.n(padded,
                    (DpMath.compare(size.getValue(), minimum.getValue()) < 0 ? minimum : size).getValue()), shape), ColorValue.withAlpha(0.96F, colors.surface), RectangleShapeKt.getRectangleShape()), 1, colors.outline, shape), false,
                    "移除卡片", PE0.box(0), onRemove, 9);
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
            Updater.set(boxPolicy, composer, PrinterDefaults.defaultLabelFont);
            Updater.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            Updater.setInt(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            Updater.init(composer, PrinterDefaults.defaultTypography);
            Updater.set(materialized, composer, PrinterDefaults.defaultBodyFont);
            // The icon is 0.025 × scale, half the unclamped side, and the center-aligned box
            // policy keeps it in the middle.
            TintedVectorIcon.icon(DeleteIcons.createDeleteIcon(), "移除卡片", androidx.compose.foundation.layout.b.n(Modifier.Companion, 0.025F * scale), colors.error,
                    composer, 48, 0);
            composer.endReplaceableGroup(true);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MultiContentRenderer(modifier, scale, onRemove, changed, 2);
        }
    }

    /**
     * Toolbar toggle for edit mode. The button holds no state of its own; editing arrives from the
     * caller on every pass.
     */
    public static final void EditModeButton(float scale, boolean editing, boolean enabled, ValueProvider onClick, float size, UiComposer composer, int changed) {
        composer.startRestartGroup(-1584582158);
        // Five slots: scale, editing, enabled, onClick and size. Mask 0x2493 with 9362 requires
        // all five to be unchanged and bit 0 clear.
        int dirty = changed | (composer.changed(scale) ? 4 : 2) | (composer.changed(editing) ? 32 : 16) | (composer.changed(enabled) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024)
                | (composer.changed(size) ? 16384 : 8192);
        if ((dirty & 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // No parameter here has a default, so the defaults group only opens, possibly skips,
            // and closes.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
            // Editing shows a check icon labelled "完成编辑" (finish editing) in primary; otherwise an
            // edit icon labelled "编辑控制卡片" (edit control cards) in the muted color. The changed
            // word is remapped to deckIconButton's slots. scale moves from slot 0 to 2 (<< 6),
            // onClick stays in slot 3, enabled moves from 2 to 5 (<< 9), and size from 4 to 9 (<<
            // 15). These match its third, fourth, sixth and tenth arguments.
            DeckComponents.deckIconButton(editing ? SurfaceActions.checkIcon() : ValueRowUtils.getEditIcon(), editing ? "完成编辑" : "编辑控制卡片", scale, onClick,
                    null, enabled, null, editing ? colors.primary : colors.onSurfaceVariant, 0L, size, composer,
                    dirty << 6 & 0x380 | dirty & 0x1c00 | dirty << 9 & 0x70000 | dirty << 15 & 0x70000000, 336);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToolbarContent(scale, editing, enabled, onClick, size, changed);
        }
    }

    /**
     * Plus button for adding a control card. Defaults bit 4 means the caller left enabled out:
     * enabled then becomes true, and its slot is filled with 0x180, so it is never compared.
     */
    public static final void AddCardButton(float scale, ClearCallback onClick, boolean enabled, float size, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-1775981053);
        int dirty = changed | (composer.changed(scale) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16);
        int enabledDefault = defaults & 4;
        int dirty1;
        if (enabledDefault != 0) {
            dirty1 = dirty | 0x180;
        } else {
            dirty1 = dirty | (composer.changed(enabled) ? 256 : 128);
        }
        int dirty2 = dirty1 | (composer.changed(size) ? 2048 : 1024);
        // Four slots: scale, onClick, enabled and size. Under mask 0x493, 1170 (0x492) means all
        // are unchanged and bit 0 is clear.
        if ((dirty2 & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When bit 0 is set and the defaults are still valid, the defaults group is skipped
            // and enabled keeps the passed value. Otherwise true replaces it only if the caller
            // omitted it.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                enabled = enabledDefault != 0 ? true : enabled;
            }
            composer.endDefaults();
            ImageVector icon = ImageUtils.createAddIcon();
            int shifted = dirty2 << 6;
            // shifted (dirty2 << 6) moves scale to slot 2 and onClick to slot 3. 0x30 fixes the
            // constant description in slot 1, enabled moves to slot 5 (<< 9), and size moves from
            // slot 3 to slot 9 (<< 18).
            DeckComponents.deckIconButton(icon, "添加控制卡片", scale, onClick, null, enabled, null, 0L, 0L, size, composer,
                    shifted & 0x1c00 | (shifted & 0x380 | 0x30) | dirty2 << 9 & 0x70000 | dirty2 << 18 & 0x70000000, 464);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block carries defaults and the resolved enabled value, so a rerun
            // applies the same default handling.
            scope.block = new ComposableInvoker(scale, size, changed, defaults, onClick, enabled);
        }
    }

    /**
     * Reset-icon button that clears the current printer's control layout. It is tinted with the
     * danger color and passes the hint "清空当前打印机控制布局" (clear this printer's control layout) as its
     * seventh argument.
     */
    public static final void InitLayoutButton(float scale, boolean enabled, ValueProvider onClick, float size, UiComposer composer, int changed) {
        composer.startRestartGroup(1612532618);
        int dirty = changed | (composer.changed(scale) ? 4 : 2) | (composer.changed(enabled) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changed(size) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
            // Bits for deckIconButton: scale to slot 2 (<< 6), onClick from slot 2 to slot 3 (<<
            // 3), enabled from slot 1 to slot 5 (<< 12), and size from slot 3 to slot 9 (<< 18).
            // 0x180030 fixes the two constant strings in slots 1 and 6.
            DeckComponents.deckIconButton(ResetIcons.createResetIcon(), "初始化控制布局", scale, onClick, null, enabled,
                    "清空当前打印机控制布局", colors.danger, 0L, size, composer,
                    dirty << 6 & 0x380 | 0x180030 | dirty << 3 & 0x1c00 | dirty << 12 & 0x70000 | dirty << 18 & 0x70000000, 272);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToolRowComposable(scale, size, changed, 0, onClick, enabled);
        }
    }

    /**
     * Lock switch. Locked shows a lock icon in primary with the description "控制布局已锁定" (layout
     * locked) and a hint to unlock. Unlocked shows an open lock in the muted color with a hint to
     * lock.
     */
    public static final void LockLayoutButton(float scale, boolean locked, ValueProvider onClick, float size, UiComposer composer, int changed) {
        composer.startRestartGroup(1008455739);
        int dirty = changed | (composer.changed(scale) ? 4 : 2) | (composer.changed(locked) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changed(size) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
            DeckComponents.deckIconButton(locked ? DelayUtils.getLockIcon() : CardContainer.createUnlockIcon(),
                    locked ? "控制布局已锁定" : "控制布局未锁定", scale,
                    onClick, null, false,
                    locked ? "解锁控制布局" : "锁定控制布局", locked ? colors.primary : colors.onSurfaceVariant,
                    0L, size, composer, dirty << 6 & 0x380 | dirty << 3 & 0x1c00 | dirty << 18 & 0x70000000, 304);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // ToolRowComposable also serves InitLayoutButton; the integer argument is 1 here and 0
            // there, and the last argument is locked here where InitLayoutButton passes enabled.
            scope.block = new ToolRowComposable(scale, size, changed, 1, onClick, locked);
        }
    }

    /**
     * Collects the component names that temperature-kind cards already occupy. An ordinal 0 card
     * adds every extruder name. Ordinal 1 and 2 cards add their own objectName or, when it is
     * unset, the name from objects.bed or objects.chamber. Ordinal 3 cards add only an explicit
     * objectName, and other kinds are ignored. For example, a nozzle card plus an unnamed ordinal
     * 1 card with a bed named "heater_bed" yield every extruder, then "heater_bed".
     */
    public static final Set collectObjectNames(List list, ConnectionSettings objects) {
        // A LinkedHashSet keeps first-seen order and drops repeats. Two bed cards that both fall
        // back to the same bed name count once.
        java.util.LinkedHashSet names = new java.util.LinkedHashSet();
        for (Card card : (List<Card>) list) {
            int ordinal = card.kind.ordinal();
            if (ordinal != 0) {
                String fallback = null;
                String objectName = card.objectName;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Ordinal 3 cards without a name get no fallback and are skipped. Kinds
                        // above 3 also land here and add nothing.
                        if (ordinal != 3 || objectName == null) {
                            continue;
                        }
                        names.add(objectName);
                        continue;
                    }
                    if (objectName == null) {
                        HeaterConfig chamber = objects.chamber;
                        if (chamber != null) {
                            fallback = chamber.objectName;
                        }
                        // When neither the card nor objects.chamber gives a name, the card
                        // contributes nothing rather than a null entry.
                        if (fallback == null) {
                            continue;
                        }
                        objectName = fallback;
                    }
                    names.add(objectName);
                    continue;
                }
                if (objectName == null) {
                    HeaterConfig bed = objects.bed;
                    if (bed != null) {
                        fallback = bed.objectName;
                    }
                    if (fallback == null) {
                        continue;
                    }
                    objectName = fallback;
                }
                names.add(objectName);
                continue;
            }
            // One nozzle card claims every configured extruder at once, whatever its objectName
            // is. The names are collected into a presized list, then added in the order the map's
            // values iterate.
            Iterable extruders = (Iterable) objects.extruders.values();
            ArrayList extruderNames = new ArrayList<>(CollectionUtils.collectionSizeHint(extruders, 10));
            for (HeaterConfig extruder : (Iterable<HeaterConfig>) extruders) {
                extruderNames.add(extruder.objectName);
            }
            names.addAll(extruderNames);
        }
        return AppHelpers.takeIfNonEmpty(names);
    }
    /**
     * Confirmation dialog with a secondary dismiss button and a destructive confirm button.
     * message, both callbacks, the theme colors and the two palettes go into ClearLayoutContent,
     * which is handed to ComposeHelpers.rememberRetainedHandle as the dialog body.
     */
    public static final void ConfirmActions(String message, ClearCallback onDismiss, ClearCallback onConfirm, UiComposer composer, int changed) {
        composer.startRestartGroup(-441506375);
        int dirty = changed | (composer.changed(message) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16) | (composer.changedInstance(onConfirm) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.consume(ThemeLocal.current);
            ThemeColors colors = theme.colors;
            DeckWorkbenchShapes typeScale = theme.shapes;
            // The dialog's corners come from the titleStyle of the theme shapes, and the buttons'
            // corners from bodyStyle.
            androidx.compose.foundation.shape.RoundedCornerShape dialogShape = CornerShapes.rounded(typeScale.titleStyle);
            androidx.compose.foundation.shape.RoundedCornerShape buttonShape = CornerShapes.rounded(typeScale.bodyStyle);
            Palette secondary = DeckComponents.buttonColors(ButtonStyle.SECONDARY, composer);
            Palette destructive = DeckComponents.buttonColors(ButtonStyle.DESTRUCTIVE, composer);
            // dirty >> 3 & 0xe moves onDismiss from slot 1 to the dialog's slot 0; it is the only
            // argument whose change state is forwarded.
            DeckComponents.dialog(onDismiss, false, false, false, ComposeHelpers.rememberRetainedHandle(-107547104, new ClearLayoutContent(dialogShape, colors, message, secondary, onDismiss, buttonShape, destructive, onConfirm, 1), composer), composer,
                    dirty >> 3 & 0xe | 0x6000, 14);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchTask(message, onDismiss, onConfirm, changed, 0);
        }
    }

    /**
     * Modal sheet with a title, subtitle and caller content. changed comes first and onDismiss
     * last in the parameter list, but the bit slots follow title, subtitle, onDismiss, content,
     * and callers build their words in that slot order.
     */
    public static final void Section(int changed, String title, String subtitle, ComposableContent content, UiComposer composer, ClearCallback onDismiss) {
        composer.startRestartGroup(-1813329266);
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
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
            // dirty >> 6 & 0xe moves onDismiss from slot 2 to the sheet's slot 0. The sheet body
            // gets title, subtitle, onDismiss, the colors and content through SectionUpdate.
            DeckComponents.deckModalSheet(onDismiss, false, 0.38F, 390, 560, 0L, ComposeHelpers.rememberRetainedHandle(1947216629, new SectionUpdate(title, subtitle, onDismiss, colors, content), composer), composer,
                    dirty >> 6 & 0xe | 0x186d80, 34);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TaskRunner(title, subtitle, onDismiss, (ComposableContent2) content, changed);
        }
    }

    /**
     * Macro card face. It fades to 72 % alpha when disabled and names its action "输入宏参数" (enter
     * macro parameters) or "执行宏" (run macro), depending on hasParameters. Its eleven tracked
     * arguments overflow one changed word, so onLongClick gets its own word, dirty2.
     */
    public static final void MacroEditor(String title, String command, String description, boolean hasParameters, boolean enabled, DashboardSize size, float cellWidth, float cellHeight, Modifier modifier,
            ClearCallback onClick, ClearCallback onLongClick, UiComposer composer, int changed) {
        composer.startRestartGroup(1594606015);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(command) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(description) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(hasParameters) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(size) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(cellWidth) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(cellHeight) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 67108864 : 33554432;
        }
        int dirty1 = (0x30000000 & changed) == 0 ? dirty | (composer.changedInstance(onClick) ? 536870912 : 268435456) : dirty;
        int dirty2;
        if (composer.changedInstance(onLongClick)) {
            dirty2 = 4;
        } else {
            dirty2 = 2;
        }
        // 0x12492493 with 306783378 requires all ten slots of dirty1 to be unchanged and bit 0
        // clear. dirty2 & 3 == 2 additionally requires onLongClick to be unchanged.
        if ((dirty1 & 0x12492493) == 306783378 && (dirty2 & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
            Modifier faded = Intrinsics.withAlpha(modifier, enabled ? 1.0F : 0.72F);
            String actionLabel = hasParameters ? "输入宏参数" : "执行宏";
            ComposableContent content = ComposeHelpers.rememberRetainedHandle(1615489602, new MacroEditorContent(title, description, enabled, hasParameters, colors, command), composer);
            // shifted = dirty1 >> 15 realigns slots for CardContainer.container. size, cellWidth
            // and cellHeight drop from slots 5–7 into 0–2, onClick from slot 9 into slot 4, and
            // onLongClick from dirty2's slot 0 into slot 5 (<< 15). The modifier slot stays 0
            // because the faded modifier is a new value, and 0xc00000 fixes the content slot.
            int shifted = dirty1 >> 15;
            CardContainer.container(size, cellWidth, cellHeight, faded, onClick, onLongClick, actionLabel, content, composer,
                    shifted & 0xe000 | (shifted & 0xe | 0xc00000 | shifted & 0x70 | shifted & 0x380) | 0x70000 & dirty2 << 15, 0);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsRow(title, command, description, hasParameters, enabled, size, cellWidth, cellHeight, modifier, onClick, onLongClick, changed);
        }
    }

    /**
     * Value editor sheet for a temperature, fan speed, speed factor or extrusion factor target.
     * The typed text lives in remembered state seeded from target.currentValue(). Each pass parses
     * it and checks it against the target's range. Confirm is enabled only when the caller allows
     * it, the UI isn't busy and the value is valid.
     */
    public static final void ConfirmDialog(Labeled target, boolean canConfirm, boolean busy, ValueProvider onDismiss, ClearTask onConfirm, ValueProvider onReset, UiComposer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        composer.startRestartGroup(911007054);
        int dirty;
        if ((changed & 6) == 0) {
            // With bit 3 of the caller's word set, target is compared by instance; otherwise by
            // equals, so an equal but new target keeps the typed text.
            dirty = (((changed & 8) == 0 ? composer.changed(target) : composer.changedInstance(target)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(canConfirm) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(busy) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 16384 : 8192;
        }
        // Defaults bit 0x20 (the sixth parameter) means the caller omitted onReset. Its slot is
        // then filled with 0x30000 so it is never compared, and after the skip test the reset
        // action becomes null before reaching the sheet body.
        int resetDefault = defaults & 0x20;
        ValueProvider resetAction;
        if (resetDefault != 0) {
            dirty |= 0x30000;
            resetAction = onReset;
        } else if ((0x30000 & changed) == 0) {
            resetAction = onReset;
            dirty |= composer.changedInstance(onReset) ? 131072 : 65536;
        } else {
            resetAction = onReset;
        }
        if ((dirty & 0x12493) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            HeaterConfig limits = null;
            if (resetDefault != 0) {
                resetAction = null;
            }
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.consume(ThemeLocal.current);
            ThemeColors colors = theme.colors;
            Shape shape = CornerShapes.rounded(theme.shapes.bodyStyle);
            // Only a TemperatureColumn supplies limits, taken from its heater; every other target
            // leaves limits null.
            boolean isTemperature = target instanceof TemperatureColumn;
            TemperatureColumn column;
            if (isTemperature) {
                column = (TemperatureColumn) target;
            } else {
                column = null;
            }
            if (column != null) {
                HeaterComponent heater = column.heater;
                if (heater != null) {
                    limits = heater.limits();
                }
            }
            composer.startReplaceableGroup(-472023155);
            boolean valid = false;
            // invalid is 1 when target's slot holds the changed value 4, or when bit 3 is set and
            // the composer reports target changed. A new target reseeds the text; typing alone
            // never does.
            int invalid = (dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changed(target)) ? 0 : 1;
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == DefaultLayoutSpec.DEFAULT) {
                // The seed is the current value as text, so a heater at 210 opens with "210". The
                // state then survives recompositions until target changes.
                remembered = StateFactory.mutableStateOf(String.valueOf(target.currentValue()));
                composer.updateRememberedValue(remembered);
            }
            MutableState input = (MutableState) remembered;
            composer.endReplaceableGroup(false);
            // When parseNullableInt returns null, every branch below leaves valid false, so
            // confirm stays disabled.
            Integer value = NumberParsing.parseNullableInt((String) input.getValue());
            if (isTemperature) {
                // Temperatures use the heater's own limits. Without a heater or its limits the
                // value is never valid, so a column with a null heater can't be confirmed.
                if (value != null && limits != null && limits.isInRange(value.intValue())) {
                    valid = true;
                }
            } else if (target instanceof FanSpeedOption) {
                // Fan speed is checked against the range from 0 to 100: "50" passes and "120"
                // fails.
                if (value != null && new IntStepRange(0, 100, 1).contains(value)) {
                    valid = true;
                }
            } else if (target instanceof SpeedOption) {
                // Speed factor is checked against the range from 1 to 300: "150" passes and "0"
                // fails.
                if (value != null && new IntStepRange(1, 300, 1).contains(value)) {
                    valid = true;
                }
            } else {
                // Only the four known target types are handled; any other Labeled throws
                // InvalidOrdinalException during composition.
                if (!(target instanceof ExtrudePercentOption)) {
                    throw new InvalidOrdinalException(0);
                }
                ExtrudePercentOption range;
                // The extrusion factor is checked against the option's own minValue to maxValue
                // range rather than a fixed one.
                if (value == null || !new IntStepRange((range = (ExtrudePercentOption) target).minValue, range.maxValue, 1).contains(value)) {
                    valid = false;
                } else {
                    valid = true;
                }
            }
            // Confirm needs all three: the caller's canConfirm (connected and supported, in
            // ControlPanel), no busy flag, and a valid value. valid and value are also passed on
            // to the body separately.
            boolean confirmEnabled = canConfirm && !busy && valid;
            int valueKind = target.valueKind();
            // busy is passed negated as the sheet's second argument. dirty >> 9 & 0xe moves
            // onDismiss from slot 3 to the sheet's slot 0.
            DeckComponents.deckModalSheet(onDismiss, !busy, 0.0F, 0.0F, 0.0F, 0L,
                    ComposeHelpers.rememberRetainedHandle(-7535563, new LambdaAdapterContent(target, busy, onDismiss, input, valueKind, shape, colors, confirmEnabled, value, onConfirm, resetAction, valid, limits, canConfirm), composer), composer,
                    dirty >> 9 & 0xe | 0x180000, 60);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaAdapter(target, canConfirm, busy, onDismiss, onConfirm, resetAction, changed, defaults);
        }
    }

    /**
     * Picker sheet for the component behind one card. It works out the default component for the
     * card's kind, the names other cards already use, and a subtitle for the kind. It then hands
     * these, with onClear and onSelect, to CardConfigContent inside a Section.
     */
    public static final void CardConfigSection(String title, Card card, int toolIndex, List cards, String currentLabel, ConnectionSettings objects, ClearCallback onDismiss, ClearCallback onClear, ClearTask onSelect, UiComposer composer, int changed) {
        composer.startRestartGroup(1338178902);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(card) ? 32 : 16) | (composer.changed(toolIndex) ? 256 : 128) | (composer.changedInstance(cards) ? 2048 : 1024)
                | (composer.changed(currentLabel) ? 16384 : 8192) | (composer.changedInstance(objects) ? 131072 : 65536) | (composer.changedInstance(onDismiss) ? 1048576 : 524288)
                | (composer.changedInstance(onClear) ? 8388608 : 4194304) | (composer.changedInstance(onSelect) ? 67108864 : 33554432);
        // Nine slots: title, card, toolIndex, cards, currentLabel, objects, onDismiss, onClear and
        // onSelect. 38347922 (0x2492492) under 0x2492493 means all nine are unchanged and bit 0 is
        // clear.
        if ((0x2492493 & dirty) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // defaultObject is what an unnamed card of this kind resolves to. Ordinal 0 gives the
            // extruder at toolIndex, ordinal 1 objects.bed, ordinal 2 objects.chamber, and ordinal
            // 5 the first fan whose isDefaultType is true. Every other kind, or a missing object,
            // gives null.
            CardKind kind = card.kind;
            int ordinal = kind.ordinal();
            Iterable fans = objects.fans;
            String defaultObject;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 5) {
                            Iterator fanIterator = fans.iterator();
                            Object fanValue;
                            // Linear search that stops at the first default-type fan. With no
                            // match the loop leaves fanValue null rather than the last fan.
                            do {
                                if (!fanIterator.hasNext()) {
                                    fanValue = null;
                                    break;
                                }
                                fanValue = fanIterator.next();
                            } while (!((FanConfig) fanValue).isDefaultType());
                            FanConfig defaultFan = (FanConfig) fanValue;
                            if (defaultFan != null) {
                                defaultObject = defaultFan.objectName;
                            } else {
                                defaultObject = null;
                            }
                        } else {
                            defaultObject = null;
                        }
                    } else {
                        HeaterConfig chamber = objects.chamber;
                        if (chamber != null) {
                            defaultObject = chamber.objectName;
                        } else {
                            defaultObject = null;
                        }
                    }
                } else {
                    HeaterConfig bed = objects.bed;
                    if (bed != null) {
                        defaultObject = bed.objectName;
                    } else {
                        defaultObject = null;
                    }
                }
            } else {
                // toolIndex is boxed to look up the extruders map, so a tool with no configured
                // extruder yields null.
                Integer key = toolIndex;
                HeaterConfig extruder = (HeaterConfig) objects.extruders.get(key);
                if (extruder != null) {
                    defaultObject = extruder.objectName;
                } else {
                    defaultObject = null;
                }
            }
            Set temperatureKinds = AppHelpers.setOf(new CardKind[]{CardKind.NOZZLE, CardKind.BED, CardKind.CHAMBER, CardKind.EXTRA_TEMPERATURE});
            ArrayList otherCards = new ArrayList<>();
            // The card being configured is left out by instanceId, so its own current component
            // stays selectable and isn't reported as used.
            for (Object other : cards) {
                if (!Intrinsics.safeEquals(((Card) other).instanceId, card.instanceId)) {
                    otherCards.add(other);
                }
            }
            Set usedNames;
            // Temperature kinds share one pool through collectObjectNames, so a sensor used by any
            // temperature card counts as taken. Fans and other kinds only look at other cards of
            // the same kind.
            if (temperatureKinds.contains(kind)) {
                usedNames = collectObjectNames(otherCards, objects);
            } else if (kind == CardKind.FAN) {
                Iterator fanIterator = fans.iterator();
                Object fanValue;
                do {
                    if (!fanIterator.hasNext()) {
                        fanValue = null;
                        break;
                    }
                    fanValue = fanIterator.next();
                } while (!((FanConfig) fanValue).isDefaultType());
                FanConfig defaultFan = (FanConfig) fanValue;
                String defaultFanName = defaultFan != null ? defaultFan.objectName : null;
                ArrayList sameKind = new ArrayList<>();
                for (Object other : otherCards) {
                    if (((Card) other).kind == kind) {
                        sameKind.add(other);
                    }
                }
                ArrayList names = new ArrayList<>();
                for (Card other : (ArrayList<Card>) sameKind) {
                    String objectName = other.objectName;
                    // An unnamed fan card whose name equals the built-in fan id stands for the
                    // default fan, so that fan counts as used. Any other unnamed fan card claims
                    // nothing.
                    if (objectName == null) {
                        String builtinId = CardLayoutKt.builtinId(CardKind.FAN);
                        if (Intrinsics.safeEquals(other.name, builtinId)) {
                            objectName = defaultFanName;
                        } else {
                            objectName = null;
                        }
                    }
                    if (objectName != null) {
                        names.add(objectName);
                    }
                }
                usedNames = ListUtils.toSetOf(names);
            } else {
                ArrayList sameKind = new ArrayList<>();
                for (Object other : otherCards) {
                    if (((Card) other).kind == kind) {
                        sameKind.add(other);
                    }
                }
                ArrayList names = new ArrayList<>();
                for (Card other : (ArrayList<Card>) sameKind) {
                    String objectName = other.objectName;
                    if (objectName != null) {
                        names.add(objectName);
                    }
                }
                usedNames = ListUtils.toSetOf(names);
            }
            // The title joins the caller's title, " · 配置" (configure) and the kind label.
            String sectionTitle = ComposeSteps.joinThree(title, " · 配置", kind.label);
            int kindOrdinal = kind.ordinal();
            // dirty >> 12 & 0x380 moves onDismiss from slot 6 to Section's slot 2. 0xc00 fills the
            // content slot, so Section neither checks it nor sees it as changed. The subtitle
            // depends on the kind. Fans (ordinal 5) say automatic fans only show live status;
            // lights (ordinal 8) say components used by other cards aren't listed; others say
            // plain temperature sensors are view-only.
            Section(dirty >> 12 & 0x380 | 0xc00, sectionTitle,
                    kindOrdinal != 5
                    ? kindOrdinal != 8
                    ? "选择温度组件；纯温度传感器仅支持查看"
                    : "选择灯光组件；已被其他卡片使用的组件不会列出"
                    : "选择风扇；自动风扇仅显示实时状态",
                    ComposeHelpers.rememberRetainedHandle(1740837900, new CardConfigContent(objects, onClear, card, defaultObject, currentLabel, usedNames, onSelect), composer), composer, onDismiss);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableFactory(title, card, toolIndex, cards, currentLabel, objects, onDismiss, onClear, onSelect, changed);
        }
    }

    /** SurfaceBackground under the name DashboardContent2 calls it by: the grid's free cells in edit mode. */
    public static final void gridBackground(int columns, int rows, float cellWidth, float cellHeight, float gap, float cornerRadius, Set occupied, UiComposer composer, int changed) {
        SurfaceBackground(columns, rows, cellWidth, cellHeight, gap, cornerRadius, occupied, composer, changed);
    }

    /** CardHeader under the name DashboardContent2 calls it by: a card's face in edit mode. */
    public static final void editableCard(Card card, String label, float contentHeight, float cornerRadius, Modifier modifier, UiComposer composer, int changed) {
        CardHeader(card, label, contentHeight, cornerRadius, modifier, composer, changed);
    }

    /** RemoveCardButton under the name DashboardContent2 calls it by: the remove button on a card in edit mode. */
    public static final void removeButton(Modifier modifier, float scale, ValueProvider onRemove, UiComposer composer, int changed) {
        RemoveCardButton(modifier, scale, ClearCallback.of(onRemove), composer, changed);
    }

    /** InitLayoutButton under the name EditorScreen calls it by: the landscape editor's clear-layout button. */
    public static final void ApplyButton(float scale, boolean enabled, ValueProvider onApply, float size, UiComposer composer, int changed) {
        InitLayoutButton(scale, enabled, onApply, size, composer, changed);
    }

    /**
     * LockLayoutButton under the name EditorScreen calls it by: the editor's lock switch. EditorScreen passes the layout's locked
     * flag (its field "editable" holds ControlCardPreferences.locked through DashboardScreen).
     */
    public static final void EditToggleButton(float scale, boolean locked, ValueProvider onToggle, float size, UiComposer composer, int changed) {
        LockLayoutButton(scale, locked, onToggle, size, composer, changed);
    }

    /**
     * Header with a back button, a title and a subtitle. In a compact layout it delegates to
     * ComposeComponents.compactHeader and returns early. Otherwise it builds a row of a bordered
     * back button, a spacer and a weighted text column.
     */
    public static final void BackButton(String title, String subtitle, float scale, ClearCallback onBack, UiComposer composer, int changed) {
        composer.startRestartGroup(-1828122791);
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
            dirty |= composer.changed(scale) ? 256 : 128;
        }
        // Four slots: title, subtitle, scale and onBack, each filled from nonzero caller bits or
        // else from the composer.
        int dirty1 = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onBack) ? 2048 : 1024) : dirty;
        if ((dirty1 & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-2096234930);
            // The compact branch closes the replaceable group first, then ends the restart group
            // itself and returns, since the common ending below is never reached. Its restart
            // block uses tag 0, where the regular ending uses tag 1.
            if ((Boolean) composer.consume(ComposeComponents.CompactLayoutLocal)) {
                // compactHeader's bits: title stays in slot 0, onBack moves from slot 3 to slot 1
                // (>> 6), and subtitle from slot 1 to slot 3 (<< 6), matching its first, second
                // and fourth arguments.
                ComposeComponents.compactHeader(title, onBack, null, subtitle, false, null, composer, dirty1 & 0xe | dirty1 >> 6 & 0x70 | dirty1 << 6 & 0x1c00, 52);
                composer.endReplaceableGroup(false);
                ScopeUpdate scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new ScreenLambda(title, subtitle, scale, onBack, changed, 0);
                    return;
                }
                return;
            }
            composer.endReplaceableGroup(false);
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.consume(ThemeLocal.current);
            ThemeColors colors = theme.colors;
            Shape shape = CornerShapes.rounded(theme.shapes.bodyStyle);
            Modifier modifier = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
            androidx.compose.ui.Alignment.Vertical alignment = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowPolicies.create(Arrangements.start, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCompositionLocalMap();
            Modifier materialized = Reader.materialize(composer, fullWidth);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = PrinterDefaults.defaultLabelFont;
            Updater.set(rowPolicy, composer, setPolicy);
            Function2 setLocalMap = PrinterDefaults.defaultTitleFont;
            Updater.set(localMap, composer, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
            Updater.setInt(composer, keyHashValue, setKeyHash);
            Function1 initNode = PrinterDefaults.defaultTypography;
            Updater.init(composer, initNode);
            Function2 setModifier = PrinterDefaults.defaultBodyFont;
            Updater.set(materialized, composer, setModifier);
            // The back button is 0.052 × scale (52 at scale 1000), clipped to the rounded body
            // shape, filled with surface and outlined in outlineVariant.
            Modifier buttonBox = ImageUtils.withColorFilter(androidx.compose.foundation.layout.b.n(modifier, 0.052F * scale), shape);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            // The 0.012 × scale padding comes after the clickable and border in the chain, so it
            // sits inside the button and keeps the arrow away from the border.
            Modifier button = SizeModifiers.paddingAll(Clickables.clickable(DelayUtils.withBorder(Backgrounds.background(buttonBox, colors.surface, rectangle), 1, colors.outlineVariant, shape), false, null, PE0.box(0), onBack, 11), 0.012F * scale);
            MeasurePolicy boxPolicy = BoxPolicies.create(Alignments.center, false);
            int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap boxLocalMap = composer.getCompositionLocalMap();
            Modifier boxMaterialized = Reader.materialize(composer, button);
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
            TintedVectorIcon.icon(MiscUtils.getAutoMirroredArrowBack(), "返回", androidx.compose.foundation.layout.b.c, colors.onSurface, composer, 432, 0);
            // Closes the button box; the two closes at the end finish the text column and then the
            // row.
            composer.endReplaceableGroup(true);
            // The gap between button and text is 0.014 × scale.
            Spacer.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, 0.014F * scale));
            if (!(1.0F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true gives the text column all the width left after the button
            // and spacer, so a long title can't push the row wider.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            // Title and subtitle sit 0.003 × scale apart, aligned to the start.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.spacedBy(0.003F * scale), Alignments.start, composer, 0);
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
            // Title text is 0.034 × scale with a 0.038 × scale line height (34 and 38 at scale
            // 1000). The subtitle below uses 0.016 and 0.02.
            long titleUnit = TextSizes.toTextUnit(0.034F * scale, 4294967296L);
            long titleLineHeight = TextSizes.toTextUnit(0.038F * scale, 4294967296L);
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            // Only title's bits (slot 0) go to the title text. For the second text, subtitle's
            // bits are shifted from slot 1 to slot 0.
            AppButton.render(title, null, colors.onSurface, titleUnit, semiBold, null, 0L, null, titleLineHeight, 2, false, 1, 0, null, composer, dirty1 & 0xe | 0x30000, 3120, 119762);
            long subtitleUnit = TextSizes.toTextUnit(0.016F * scale, 4294967296L);
            long subtitleLineHeight = TextSizes.toTextUnit(0.02F * scale, 4294967296L);
            AppButton.render(subtitle, null, colors.onSurfaceVariant, subtitleUnit, null, null, 0L, null, subtitleLineHeight, 2, false, 2, 0, null, composer, dirty1 >> 3 & 0xe, 3120, 119794);
            composer.endReplaceableGroup(true);
            composer.endReplaceableGroup(true);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenLambda(title, subtitle, scale, onBack, changed, 1);
        }
    }

    /**
     * Static face of a card in edit mode: a CardContainer sized by card.size() and the two cell
     * dimensions. It has no click or long-click handler and no action label, and its body shows
     * the title in the theme colors.
     */
    public static final void CardHeader(Card card, String title, float cellWidth, float cellHeight, Modifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-138164274);
        // card is compared by instance, so an equal copy still recomposes. modifier's slot comes
        // only from the caller's changed word.
        int dirty = changed | (composer.changedInstance(card) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changed(cellWidth) ? 256 : 128) | (composer.changed(cellHeight) ? 2048 : 1024);
        if ((dirty & 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
            DashboardSize size = card.size();
            ComposableContent content = ComposeHelpers.rememberRetainedHandle(137789713, new ComposeLambda(colors, title, size, 0), composer);
            int shifted = dirty >> 3;
            // shifted (dirty >> 3) moves cellWidth to slot 1 and cellHeight to slot 2. size is
            // derived from card, so its slot stays 0, and 0xc00 and 0xc00000 fill the modifier and
            // content slots.
            CardContainer.container(size, cellWidth, cellHeight, modifier, null, null, null, content, composer, shifted & 0x380 | (shifted & 0x70 | 0xc00000) | 0xc00, 112);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CardHeaderUpdate(card, title, cellWidth, cellHeight, modifier, changed);
        }
    }

    /**
     * Drag handle for resizing a card in edit mode. The move icon is tinted danger while active
     * and primary otherwise, and pointer drags reach the four callbacks through a remembered
     * ResizeDragHandler.
     */
    public static final void ResizeCardHandle(Modifier modifier, float scale, boolean active, ClearCallback onDragStart, ClearTask onDrag, ClearCallback onDragEnd, ClearCallback onDragCancel, UiComposer composer, int changed) {
        composer.startRestartGroup(1988076117);
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(scale) ? 32 : 16) | (composer.changed(active) ? 256 : 128) | (composer.changedInstance(onDragStart) ? 2048 : 1024)
                | (composer.changedInstance(onDrag) ? 16384 : 8192) | (composer.changedInstance(onDragEnd) ? 131072 : 65536) | (composer.changedInstance(onDragCancel) ? 1048576 : 524288);
        // Seven slots: modifier, scale, active and the four drag callbacks. 599186 under 0x92493
        // means all are unchanged and bit 0 is clear.
        if ((0x92493 & dirty) == 599186 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
            long tint = active ? colors.danger : colors.primary;
            Modifier padded = SizeModifiers.paddingAll(modifier, scale * 0.004F);
            Dp size = DpMath.box(scale * 0.056F);
            Dp minimum = DpMath.box(48);
            // Touch size is 0.056 × scale with a floor of 48. Scale 600 gives 33.6, raised to 48;
            // scale 1000 gives 56. The 0.004 × scale padding comes earlier in the chain, so it
            // adds to that size.
            Modifier sized = androidx.compose.foundation.layout.b.n(padded, (DpMath.compare(size.getValue(), minimum.getValue()) < 0 ? minimum : size).getValue());
            composer.startReplaceableGroup(-1916386833);
            Object semanticsValue = composer.rememberedValue();
            Object empty = DefaultLayoutSpec.DEFAULT;
            // The semantics callback has no inputs, so it is created once for this call site and
            // never rebuilt.
            if (semanticsValue == empty) {
                semanticsValue = new VelocityRequest(21);
                composer.updateRememberedValue(semanticsValue);
            }
            Callback semantics = (Callback) semanticsValue;
            composer.endReplaceableGroup(false);
            Modifier withSemantics = Clickables.clickable(sized, false, semantics);
            kotlin.Unit key = kotlin.Unit.INSTANCE;
            composer.startReplaceableGroup(-1916383520);
            // The pointer handler is rebuilt when any drag callback changes: onDragStart (2048 in
            // slot 3), onDrag (16384 in slot 4), onDragEnd (131072 in slot 5) or onDragCancel
            // (1048576 in slot 6). scale and active don't affect it.
            int invalid = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0x70000) == 131072 ? 1 : 0)
                    | ((dirty & 0x380000) == 1048576 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : 0);
            Object handlerValue = composer.rememberedValue();
            if (invalid != 0 || handlerValue == empty) {
                ResizeDragHandler pointerHandler = new ResizeDragHandler(onDragEnd, onDragCancel, onDragStart, onDrag);
                composer.updateRememberedValue(pointerHandler);
                handlerValue = pointerHandler;
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            composer.endReplaceableGroup(false);
            // pointerInput is keyed on Unit, so the key never changes; newer callbacks arrive
            // through the rebuilt handler instance instead.
            Modifier withPointer = androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(withSemantics, key, handler);
            MeasurePolicy boxPolicy = BoxPolicies.create(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCompositionLocalMap();
            Modifier materialized = Reader.materialize(composer, withPointer);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(boxPolicy, composer, PrinterDefaults.defaultLabelFont);
            Updater.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            Updater.setInt(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            Updater.init(composer, PrinterDefaults.defaultTypography);
            Updater.set(materialized, composer, PrinterDefaults.defaultBodyFont);
            // The icon is 0.034 × scale inside a circular surfaceVariant disc at 96 % alpha,
            // padded 0.006 × scale inward, and described as "调整卡片尺寸" (resize card).
            TintedVectorIcon.icon(ResizeIcons.getOpenWithIcon(), "调整卡片尺寸",
                    SizeModifiers.paddingAll(Backgrounds.background(ImageUtils.withColorFilter(androidx.compose.foundation.layout.b.n(Modifier.Companion, 0.034F * scale), RoundedCornerShapeKt.getCircleShape()),
                    ColorValue.withAlpha(0.96F, colors.surfaceVariant), RectangleShapeKt.getRectangleShape()), 0.006F * scale), tint, composer, 48, 0);
            composer.endReplaceableGroup(true);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ResizeUpdate(modifier, scale, active, onDragStart, onDrag, onDragEnd, onDragCancel, changed);
        }
    }

    /**
     * Row of three equal tiles that lower, reset and raise a percentage through onChange. Lower
     * needs percent above minimum, reset needs percent other than 100, and raise needs percent
     * below maximum, all only while enabled. With percent 100, minimum 50 and maximum 200, lower
     * and raise are active and reset is disabled.
     */
    public static final void PercentAdjustRow(boolean enabled, float scale, int percent, int minimum, int maximum, String label, ClearTask onChange, UiComposer composer, int changed) {
        composer.startRestartGroup(-247364976);
        int dirty = changed | (composer.changed(enabled) ? 4 : 2) | (composer.changed(scale) ? 32 : 16) | (composer.changed(percent) ? 256 : 128) | (composer.changed(minimum) ? 2048 : 1024)
                | (composer.changed(maximum) ? 16384 : 8192) | (composer.changed(label) ? 131072 : 65536) | (composer.changedInstance(onChange) ? 1048576 : 524288);
        // Seven slots. 599186 under 0x92493 means enabled, scale, percent, minimum, maximum, label
        // and onChange are all unchanged and bit 0 is clear.
        if ((0x92493 & dirty) == 599186 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
            Dp height = DpMath.box(scale * 0.07F);
            Dp minimumHeight = DpMath.box(48);
            // The row's size is 0.07 × scale but never under 48: scale 600 gives 42, raised to 48,
            // while scale 1000 gives 70.
            Modifier sized = androidx.compose.foundation.layout.b.g(fullWidth, (DpMath.compare(height.getValue(), minimumHeight.getValue()) < 0 ? minimumHeight : height).getValue());
            MeasurePolicy rowPolicy = RowPolicies.create(Arrangements.spacedBy(0.018F * scale), Alignments.top, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCompositionLocalMap();
            Modifier materialized = Reader.materialize(composer, sized);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = PrinterDefaults.defaultWeight;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
            Updater.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            Updater.setInt(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            Updater.init(composer, PrinterDefaults.defaultTypography);
            Updater.set(materialized, composer, PrinterDefaults.defaultBodyFont);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            ImageVector decreaseIcon = StepIcons.removeIcon();
            // Each tile's description extends the caller's label, so label "速度" becomes "速度 降低 5%"
            // (lower by 5 %).
            String decreaseLabel = label.concat(" 降低 5%");
            boolean canDecrease = enabled && percent > minimum;
            Modifier decreaseModifier = rowScope.weight(1.0F, androidx.compose.foundation.layout.b.c(modifier, 1.0F), true);
            composer.startReplaceableGroup(1419645040);
            int changeDirty = 0x380000 & dirty;
            int percentDirty = dirty & 0x380;
            // The lower action captures onChange, percent and minimum, so it is rebuilt when any
            // of those three changes. MinusAction gets tag 0 here and 1 for the raise action.
            int invalidDecrease = (changeDirty == 1048576 ? 1 : 0) | (percentDirty == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object decreaseValue = composer.rememberedValue();
            Object empty = DefaultLayoutSpec.DEFAULT;
            if (invalidDecrease != 0 || decreaseValue == empty) {
                decreaseValue = new MinusAction(onChange, percent, minimum, 0);
                composer.updateRememberedValue(decreaseValue);
            }
            ClearCallback onDecrease = (ClearCallback) decreaseValue;
            composer.endReplaceableGroup(false);
            // dirty << 6 & 0x1c00 moves scale from slot 1 into PercentOption's slot 3. The other
            // slots stay 0, so PercentOption checks them itself.
            int optionChanged = dirty << 6 & 0x1c00;
            PercentOption(decreaseIcon, decreaseLabel, canDecrease, scale, decreaseModifier, onDecrease, composer, optionChanged);
            ImageVector resetIcon = ResetIcons.createResetIcon();
            String resetLabel = label.concat(" 恢复 100%");
            boolean canReset = enabled && percent != 100;
            Modifier resetModifier = rowScope.weight(1.0F, androidx.compose.foundation.layout.b.c(modifier, 1.0F), true);
            composer.startReplaceableGroup(1419656458);
            // Reset depends only on onChange, the only value ActionDispatcher2 captures.
            int invalidReset = changeDirty == 1048576 ? 1 : 0;
            Object resetValue = composer.rememberedValue();
            if (invalidReset != 0 || resetValue == empty) {
                resetValue = new ActionDispatcher2(11, onChange);
                composer.updateRememberedValue(resetValue);
            }
            ClearCallback onReset = (ClearCallback) resetValue;
            composer.endReplaceableGroup(false);
            PercentOption(resetIcon, resetLabel, canReset, scale, resetModifier, onReset, composer, optionChanged);
            ImageVector increaseIcon = ImageUtils.createAddIcon();
            String increaseLabel = label.concat(" 提高 5%");
            boolean canIncrease = enabled && percent < maximum;
            Modifier increaseModifier = rowScope.weight(1.0F, androidx.compose.foundation.layout.b.c(modifier, 1.0F), true);
            composer.startReplaceableGroup(1419666543);
            // Raise is rebuilt when onChange, percent or maximum (16384 in slot 4) changes.
            int invalidIncrease = (changeDirty == 1048576 ? 1 : 0) | (percentDirty == 256 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : 0);
            Object increaseValue = composer.rememberedValue();
            if (invalidIncrease != 0 || increaseValue == empty) {
                increaseValue = new MinusAction(onChange, percent, maximum, 1);
                composer.updateRememberedValue(increaseValue);
            }
            ClearCallback onIncrease = (ClearCallback) increaseValue;
            composer.endReplaceableGroup(false);
            PercentOption(increaseIcon, increaseLabel, canIncrease, scale, increaseModifier, onIncrease, composer, optionChanged);
            composer.endReplaceableGroup(true);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PercentAdjustUpdate(enabled, scale, percent, minimum, maximum, label, onChange, changed);
        }
    }

    /**
     * Full-size host for the card grid. It hands cards, edit state, dimensions, colors, the card
     * content and the click, move, resize and remove callbacks to DashboardContent2 inside
     * ComposeHelpers.constrainedBox.
     */
    public static final void ActionSheet(List cards, boolean editing, LayoutDimens dimens, ComposableContent cardContent, ClearTask onCardClick, Function3 onMove, Function3 onResize, ClearTask onRemove, UiComposer composer, int changed) {
        composer.startRestartGroup(-1837725385);
        // cardContent is never checked with the composer, yet mask 0x492493 includes its slot's
        // unchanged bit (1024). Skipping therefore depends on the caller marking it unchanged.
        if (((changed | (composer.changedInstance(cards) ? 4 : 2) | (composer.changed(editing) ? 32 : 16) | (composer.changed(dimens) ? 256 : 128) | (composer.changedInstance(onCardClick) ? 16384 : 8192)
                | (composer.changedInstance(onMove) ? 131072 : 65536) | (composer.changedInstance(onResize) ? 1048576 : 524288) | (composer.changedInstance(onRemove) ? 8388608 : 4194304))
                & 0x492493) == 4793490 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
            ComposeHelpers.constrainedBox(androidx.compose.foundation.layout.b.c, null, false,
                    ComposeHelpers.rememberRetainedHandle(-2085240671, new DashboardContent2(dimens, cards, editing, colors, onCardClick, onResize, onMove, onRemove, cardContent), composer), composer, 3078, 6);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SheetUpdate(cards, editing, dimens, cardContent, onCardClick, onMove, onResize, onRemove, changed);
        }
    }

    /**
     * Sheet for adding a card. It builds five lists: kinds still missing from the layout, free
     * webcams, free temperature sensors, free fans and free lights. These go, with usedNames and
     * the callbacks, to AddSectionContent inside a Section titled with " · 添加控制卡片" (add control
     * card).
     */
    public static final void AddCardSection(String title, List cards, ConnectionSettings objects, List webcams, boolean meshAvailable, ClearCallback onDismiss, PairCallback onSelect, ClearCallback onAddOther, UiComposer composer, int changed) {
        composer.startRestartGroup(738104291);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(cards) ? 32 : 16) | (composer.changedInstance(objects) ? 256 : 128) | (composer.changedInstance(webcams) ? 2048 : 1024)
                | (composer.changed(meshAvailable) ? 16384 : 8192) | (composer.changedInstance(onDismiss) ? 131072 : 65536) | (composer.changedInstance(onSelect) ? 1048576 : 524288)
                | (composer.changedInstance(onAddOther) ? 8388608 : 4194304);
        // The skip test is inverted: the work runs unless all eight slots are unchanged and the
        // composer is skipping.
        if ((dirty & 0x492493) != 4793490 || !composer.isSkipping()) {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
            Intrinsics.checkNotNullParameter(cards, "cards");
            // Fixed candidate order; availableKinds keeps the kinds that survive in this same
            // order.
            Iterable kinds = Lists.listOf(new CardKind[]{CardKind.TEMPERATURE_OVERVIEW, CardKind.NOZZLE, CardKind.BED, CardKind.CHAMBER, CardKind.SPEED,
                    CardKind.MOTION, CardKind.DEVICE_STATUS, CardKind.CONSOLE, CardKind.BED_MESH, CardKind.CUSTOM_MACRO});
            ArrayList availableKinds = new ArrayList<>();
            outer: for (Object kindValue : kinds) {
                CardKind kind = (CardKind) kindValue;
                // BED_MESH is dropped when meshAvailable is false. Every kind except CUSTOM_MACRO
                // is dropped once any card of that kind exists, so macros can be added repeatedly.
                // With NOZZLE and SPEED cards present and meshAvailable false, seven kinds remain.
                if (kind == CardKind.BED_MESH && !meshAvailable) {
                    continue;
                }
                if (kind != CardKind.CUSTOM_MACRO && !cards.isEmpty()) {
                    Iterator cardIterator = cards.iterator();
                    while (cardIterator.hasNext()) {
                        if (((Card) cardIterator.next()).kind == kind) {
                            // continue outer stops the scan at the first matching card and moves
                            // to the next kind without adding it.
                            continue outer;
                        }
                    }
                }
                availableKinds.add(kindValue);
            }
            // A webcam is free when no camera card's objectName equals its uid. Camera cards
            // without an objectName claim no webcam.
            ArrayList cameraCards = new ArrayList<>();
            Iterator cardIterator = cards.iterator();
            while (cardIterator.hasNext()) {
                Object card = cardIterator.next();
                if (((Card) card).kind == CardKind.CAMERA) {
                    cameraCards.add(card);
                }
            }
            ArrayList usedCameras = new ArrayList<>();
            for (Card card : (ArrayList<Card>) cameraCards) {
                String objectName = card.objectName;
                if (objectName != null) {
                    usedCameras.add(objectName);
                }
            }
            Set usedCameraSet = ListUtils.toSetOf(usedCameras);
            ArrayList freeWebcams = new ArrayList<>();
            Iterator webcamIterator = webcams.iterator();
            while (webcamIterator.hasNext()) {
                Object webcam = webcamIterator.next();
                if (!usedCameraSet.contains(((PrinterWebcam) webcam).uid)) {
                    freeWebcams.add(webcam);
                }
            }
            // A sensor is free when its objectName isn't among the names temperature cards use,
            // including names reached through the bed and chamber fallbacks.
            Set usedNames = collectObjectNames(cards, objects);
            ArrayList freeSensors = new ArrayList<>();
            Iterator sensorIterator = objects.sensors.iterator();
            while (sensorIterator.hasNext()) {
                Object sensor = sensorIterator.next();
                String objectName = ((HeaterComponent) sensor).objectName;
                if (!usedNames.contains(objectName)) {
                    freeSensors.add(sensor);
                }
            }
            Iterable fans = objects.fans;
            Iterator fanIterator = fans.iterator();
            Object defaultFanValue;
            do {
                if (!fanIterator.hasNext()) {
                    defaultFanValue = null;
                    break;
                }
                defaultFanValue = fanIterator.next();
            } while (!((FanConfig) defaultFanValue).isDefaultType());
            FanConfig defaultFan = (FanConfig) defaultFanValue;
            String defaultFanName = defaultFan != null ? defaultFan.objectName : null;
            ArrayList fanCards = new ArrayList<>();
            for (Object card : cards) {
                if (((Card) card).kind == CardKind.FAN) {
                    fanCards.add(card);
                }
            }
            ArrayList usedFans = new ArrayList<>();
            for (Card card : (ArrayList<Card>) fanCards) {
                String objectName = card.objectName;
                if (objectName == null) {
                    String builtinId = CardLayoutKt.builtinId(CardKind.FAN);
                    // An unnamed fan card whose instanceId equals the built-in fan id is counted
                    // as using the default fan; other unnamed fan cards claim none.
                    if (Intrinsics.safeEquals(card.instanceId, builtinId)) {
                        objectName = defaultFanName;
                    } else {
                        objectName = null;
                    }
                }
                if (objectName != null) {
                    usedFans.add(objectName);
                }
            }
            Set usedFanSet = ListUtils.toSetOf(usedFans);
            ArrayList freeFans = new ArrayList<>();
            for (Object fan : fans) {
                if (!usedFanSet.contains(((FanConfig) fan).objectName)) {
                    freeFans.add(fan);
                }
            }
            // Lights follow the webcam rule: only named lighting cards claim a light, matched by
            // objectName.
            ArrayList lightingCards = new ArrayList<>();
            Iterator lightingCardIterator = cards.iterator();
            while (lightingCardIterator.hasNext()) {
                Object card = lightingCardIterator.next();
                if (((Card) card).kind == CardKind.LIGHTING) {
                    lightingCards.add(card);
                }
            }
            ArrayList usedLights = new ArrayList<>();
            for (Card card : (ArrayList<Card>) lightingCards) {
                String objectName = card.objectName;
                if (objectName != null) {
                    usedLights.add(objectName);
                }
            }
            Set usedLightSet = ListUtils.toSetOf(usedLights);
            ArrayList freeLights = new ArrayList<>();
            Iterator lightIterator = objects.lights.iterator();
            while (lightIterator.hasNext()) {
                Object light = lightIterator.next();
                if (!usedLightSet.contains(((LightingComponent) light).objectName)) {
                    freeLights.add(light);
                }
            }
            // dirty >> 9 & 0x380 moves onDismiss from slot 5 to Section's slot 2. 0xc30 marks the
            // fixed subtitle (slot 1) and the content (slot 3), so Section checks neither.
            Section(dirty >> 9 & 0x380 | 0xc30, title.concat(" · 添加控制卡片"),
                    "选择尚未使用的卡片或 Klipper 组件",
                    ComposeHelpers.rememberRetainedHandle(343996269, new AddSectionContent(availableKinds, freeWebcams, freeSensors, freeFans, freeLights, colors, objects, onAddOther, onSelect, usedNames), composer), composer, onDismiss);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SheetUpdate(title, cards, objects, webcams, meshAvailable, onDismiss, onSelect, onAddOther, changed);
        }
    }

    /**
     * Top-level control screen. When controlsEnabled is false it draws nothing. Otherwise it
     * resolves orientation and tool and keeps remembered states for dialogs, edit mode, the add
     * sheet, selection, overview and layout draft. It starts ObserveLayoutCoroutine and draws
     * DashboardScreen. Then it shows the overview selection, macro confirmation, light color,
     * value editor, card configuration, motion and console dialogs, each only while its state is
     * non-null.
     */
    public static final void ControlPanel(ControlUiState uiState, PrinterController actions, ValueProvider onOpenMotion, ValueProvider onOpenConsole, Callback onCardAction, ValueProvider onOpenSettings, boolean showMesh, boolean isRemoteAgent, UiComposer composer, int changed) {
        PrinterController defaultActions = actions;
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(onOpenMotion, "onOpenMotion");
        Intrinsics.checkNotNullParameter(onOpenConsole, "onOpenConsole");
        composer.startRestartGroup(955259493);
        // Eight slots, all checked with the composer. uiState and actions are compared by
        // instance, so a new state object always recomposes.
        if (((changed | (composer.changedInstance(uiState) ? 4 : 2) | (composer.changedInstance(actions) ? 32 : 16) | (composer.changedInstance(onOpenMotion) ? 256 : 128) | (composer.changedInstance(onOpenConsole) ? 2048 : 1024)
                | (composer.changedInstance(onCardAction) ? 16384 : 8192) | (composer.changedInstance(onOpenSettings) ? 131072 : 65536) | (composer.changed(showMesh) ? 1048576 : 524288)
                | (composer.changed(isRemoteAgent) ? 8388608 : 4194304)) & 0x492493) == 4793490 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object empty = DefaultLayoutSpec.DEFAULT;
            // With controls disabled, the function ends its restart group early with PipelineStep
            // tag 0 and returns without emitting anything. The regular ending with tag 1 is
            // skipped.
            if (!(Boolean) composer.consume(LocalWindow.controlsEnabled)) {
                ScopeUpdate earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.block = new PipelineStep(uiState, actions, onOpenMotion, onOpenConsole, onCardAction, onOpenSettings, showMesh, isRemoteAgent, changed, 0);
                    return;
                }
                return;
            }
            Orientation orientation;
            // A compact window means portrait, and any other window size counts as landscape. Edit
            // mode below resets whenever this flips.
            if (((WindowSize) composer.consume(WindowSizeUtils.localWindowSize)).isCompact()) {
                orientation = Orientation.PORTRAIT;
            } else {
                orientation = Orientation.LANDSCAPE;
            }
            ToolchangerSnapshot toolchanger = uiState.toolchanger;
            // A negative currentTool such as -1 maps to tool 0, so some extruder index is always
            // chosen.
            int currentTool = toolchanger.currentTool;
            Integer currentToolValue = currentTool;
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
            // With more than one tool, the title is built from "T", toolIndex and " 喷嘴" (nozzle).
            // A single-tool printer shows just "喷嘴".
            String nozzleTitle = toolchanger.tools.size() > 1 ? Checks.concatOne("T", toolIndex, " 喷嘴") : "喷嘴";
            Object scopeValue = composer.rememberedValue();
            // The coroutine scope is created once for this call site; the light, value, motion and
            // console actions below run in it.
            if (scopeValue == empty) {
                scopeValue = Effects.createCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
            // Every dialog state below is recreated when the active printer id or
            // profileSelectionGeneration changes. Switching printer or profile therefore hides
            // open dialogs and drops a pending draft. The first state compares printerId directly;
            // the later ones go through ComposeSteps.changedKeyGroup.
            composer.startReplaceableGroup(636354382);
            String printerId = uiState.activePrinterId;
            boolean printerChanged = composer.changed(printerId);
            long generation = uiState.profileSelectionGeneration;
            boolean invalidValueDialog = printerChanged | composer.changed(generation);
            Object valueDialogState = composer.rememberedValue();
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
            // Edit mode also resets to false when the orientation changes, so rotating the window
            // leaves edit mode.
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
            // While a layout draft is set, card actions go through a PrinterController built on
            // the same store with that draft, and the shown layout follows the draft's
            // orientation. Without a draft, the incoming actions and the window orientation are
            // used.
            DashboardOperationContext draft = (DashboardOperationContext) layoutDraft.getValue();
            PrinterController draftActions = draft != null ? new PrinterController(actions.store, draft) : defaultActions;
            DashboardOperationContext draftForLayout = (DashboardOperationContext) layoutDraft.getValue();
            ControlCardPreferences layout = resolveLayout(uiState, draftForLayout != null ? draftForLayout.scope : orientation);
            // layoutEnabled comes from the window orientation's layout and effectiveEnabled from
            // the shown layout; both read the locked flag.
            boolean layoutEnabled = baseLayout.locked;
            Boolean effectiveEnabled = layout.locked;
            composer.startReplaceableGroup(636416499);
            // The layout observer captures the shown layout and six of the states above, and it is
            // rebuilt when any of them changes. It is launched through Effects.launchedEffect with
            // the shown layout's locked flag as the first argument.
            boolean invalidSync = composer.changedInstance(layout) | composer.changed(editMode) | composer.changed(addSheetVisible) | composer.changed(confirmMacro) | composer.changed(nozzleConfig) | composer.changed(selectedCard) | composer.changed(overviewSize);
            Object syncValue = composer.rememberedValue();
            if (invalidSync || syncValue == empty) {
                syncValue = new ObserveLayoutCoroutine(layout, editMode, addSheetVisible, confirmMacro, nozzleConfig, selectedCard, overviewSize, null);
                composer.updateRememberedValue(syncValue);
            }
            PairCallback sync = (PairCallback) syncValue;
            composer.endReplaceableGroup(false);
            Effects.launchedEffect(effectiveEnabled, composer, sync);
            Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier scrollable = DeckComponents.deckColumnScopeWeight(0, 1, composer, Backgrounds.background(fillMaxSize, colors.background, rectangle));
            ConnectionSettings objects = uiState.heaterConfiguration;
            PrinterSnapshot printer = uiState.snapshot;
            // DashboardScreen gets everything the grid needs, including both action sets, both
            // layouts and every dialog state; the dialogs below open when one of those states is
            // set.
            DashboardScreen content = new DashboardScreen(orientation, uiState, actions, baseLayout, colors, layout, objects, addSheetVisible, draftActions, layoutDraft, selectedCard, toolIndex,
                    printer, nozzleTitle, toolchanger, valueDialog, overviewSize, layoutEnabled, nozzleConfig, lightingDialog, coroutineScope, onOpenSettings, showMesh, motionDialog, consoleDialog,
                    editMode, onOpenMotion, onCardAction, uiState.messages, onOpenConsole, isRemoteAgent, confirmMacro);
            MutableState draftHolder = layoutDraft;
            // The grid fills the screen on the theme background. Each dialog is emitted after it,
            // in the order below.
            ComposeHelpers.constrainedBox(scrollable, null, false, ComposeHelpers.rememberRetainedHandle(-98588337, content, composer), composer, 3072, 6);
            DashboardSize overview = (DashboardSize) overviewSize.getValue();
            composer.startReplaceableGroup(637329858);
            // The overview selection dialog needs a layout draft: both draft reads use
            // checkNotNull, so setting overviewSize without a draft throws. The sorted set
            // collects the names of the chart items that pass the overview filter.
            if (overview != null) {
                ArrayList items = TemperatureOverviewKt.buildItemList(printer, objects, toolIndex);
                Iterable groupedItems = TemperatureOverviewKt.buildFilteredGroups(items, overview, null).chartItems;
                TreeSet keys = AppHelpers.sortedSetOf(new String[0]);
                for (SyncRequest item : (Iterable<SyncRequest>) groupedItems) {
                    keys.add(item.name);
                }
                DashboardOperationContext overviewDraft = (DashboardOperationContext) draftHolder.getValue();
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
                // Receives the shown layout's selectedTags, the draft's printerId and the
                // connection flag.
                TemperatureOverviewKt.renderObjectSelectionDialog(items, keys, layout.selectedTags, overviewDraft.printerId, printer.connected, onDismissOverview, onSelectOverview, orientationTitle, composer, 0, 0);
            }
            composer.endReplaceableGroup(false);
            // A non-null confirmMacro opens ConfirmActions. Its message is the draft's orientation
            // label, or an empty string without a draft; the macro text itself is captured only by
            // the run action.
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
                if (color == null) {
                    // Light color precedence: a color saved in the base layout's lightColors, then
                    // the light's current red, green, blue and white, then Base.fallbackColor. A
                    // light reporting all four channels as 0 counts as unset, so with no saved
                    // color it opens on the fallback.
                    if (lightState == null || (color = new LightingColor(lightState.red, lightState.green, lightState.blue, lightState.white)).isZero()) {
                        color = null;
                    }
                    if (color == null) {
                        color = Base.fallbackColor;
                    }
                }
                // Color editing needs a known light state that supports color. The light is
                // available only while connected and while the printer reports it as active.
                boolean supportsColor = lightState != null && lightState.supportsColor();
                boolean available = connected && printer.isObjectActive(objectName);
                composer.startReplaceableGroup(-486185093);
                boolean lightingChanged = composer.changed(lightingDialog);
                Object dismissValue = composer.rememberedValue();
                if (lightingChanged || dismissValue == empty) {
                    dismissValue = new ValueSetter(lightingDialog, 12);
                    composer.updateRememberedValue(dismissValue);
                }
                ClearCallback onDismissLighting = (ClearCallback) dismissValue;
                // Apply and preview share StateSetterTask3 with tags 0 and 1. They are rebuilt
                // when the coroutine scope, actions or the light instance changes, and they use
                // actions, not the draft actions.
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
                // Decides whether the printer can take the value. Temperature components must be
                // available and accessible, and fans must be listed. The speed and extrusion
                // factors depend on the printer's field availability, and any other target throws.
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
                boolean canConfirm = connected && supported;
                composer.startReplaceableGroup(-486151938);
                // Dismiss captures uiState and the state holder, so it is rebuilt when either
                // changes; confirm likewise tracks target, the scope and actions.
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
                // Only the speed and extrusion factor editors get a reset action built from the
                // printer snapshot. The others pass null, the same value ConfirmDialog uses when
                // reset is omitted.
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
                // Both trailing words are zero: every change state is checked inside, and onReset
                // is always supplied, so the default bit 0x20 is not set.
                ConfirmDialog(target, canConfirm, uiState.busy, onDismissValue, onConfirmValue, onReset, composer, 0, 0);
            }
            composer.endReplaceableGroup(false);
            NozzleTarget nozzleTarget = (NozzleTarget) nozzleConfig.getValue();
            composer.startReplaceableGroup(637478272);
            if (nozzleTarget != null) {
                // The card is found by comparing each instanceId with nozzleTarget.cardName. If no
                // card matches, the state stays set but nothing is shown.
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
                    // Nozzle cards read their custom label from nozzleLabels, under the key built
                    // from NOZZLE and this tool index. Other cards show their objectName.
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
            // The motion dialog gets the target's name and value and the busy flag; its move
            // action runs with the coroutine scope and actions.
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
            // The console dialog reads consoleSending on every pass and receives the console
            // macros, the target command and that flag. The send action captures consoleSending,
            // the scope, actions, the target and the dialog state.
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
            scope.block = new PipelineStep(uiState, actions, onOpenMotion, onOpenConsole, onCardAction, onOpenSettings, showMesh, isRemoteAgent, changed, 1);
        }
    }

    /**
     * Selectable list row with an icon, title, subtitle and a trailing mark. hidden defaults to
     * false (defaults bit 0x40) and mode to SELECT (bit 0x100). Hidden rows use the danger color,
     * selected rows the primary color, and disabled rows dim their icon and text.
     */
    public static final void SettingsRow(String title, String subtitle, boolean selected, boolean enabled, float scale, ValueProvider onClick, boolean hidden, ImageVector icon, SelectMode mode, UiComposer composer, int changed, int defaults) {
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
        // Nine slots. 38347922 under 0x2492493 means title, subtitle, selected, enabled, scale,
        // onClick, hidden, icon and mode are all unchanged and bit 0 is clear.
        if ((dirty & 0x2492493) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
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
            // Background and border share one priority, hidden before selected. Hidden uses danger
            // at 8 % and 28 %, selected uses primary at 8 % and 38 %, and a plain row uses
            // surfaceVariant with a transparent border.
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
            // The chain is clipped to the rounded body shape before background and border are
            // added, so both follow its corners.
            Modifier clipped = ImageUtils.withColorFilter(androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(modifier, 1.0F),
                    scale * 0.098F, 0.0F, 2), shape);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier bordered = DelayUtils.withBorder(Backgrounds.background(clipped, background, rectangle), 1, border, shape);
            composer.startReplaceableGroup(1110932315);
            // The semantics block is rebuilt when mode (67108864 in slot 8), selected (256 in slot
            // 2) or enabled (2048 in slot 3) changes.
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
            // The role value given to clickable is 3 for SELECT rows and 0 otherwise; enabled and
            // onClick go into the same call.
            int role = currentMode == SelectMode.SELECT ? 3 : 0;
            Modifier clickable = Clickables.clickable(withSemantics, enabled, null, PE0.box(role), onClick, 10);
            // Padding values are 0.016 × scale and 0.012 × scale. The second is reused as the gap
            // before the trailing mark.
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
            Function2 setPolicy = PrinterDefaults.defaultLabelFont;
            Updater.set(rowPolicy, composer, setPolicy);
            Function2 setLocalMap = PrinterDefaults.defaultTitleFont;
            Updater.set(localMap, composer, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
            Updater.setInt(composer, keyHashValue, setKeyHash);
            Function1 initNode = PrinterDefaults.defaultTypography;
            Updater.init(composer, initNode);
            Function2 setModifier = PrinterDefaults.defaultBodyFont;
            Updater.set(materialized, composer, setModifier);
            // The leading icon sits in a 0.05 × scale rounded box, filled with danger at 10 % for
            // hidden rows and with surface otherwise.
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
            // Icon tint priority: hidden gives danger, then selected gives primary, then enabled
            // gives onSurfaceVariant, and a disabled row gets onSurfaceVariant at 48 %. A selected
            // but disabled row therefore stays primary.
            long iconTint = hidden ? danger : selected ? primary : enabled ? muted : ColorValue.withAlpha(0.48F, muted);
            TintedVectorIcon.icon(icon, null, androidx.compose.foundation.layout.b.n(modifier, 0.03F * scale), iconTint, composer, dirty >> 21 & 0xe | 0x30, 0);
            composer.endReplaceableGroup(true);
            // subtitleSize (0.018 × scale) sets both the gap after the icon box and the subtitle's
            // text size.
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
            // titleSize (0.026 × scale) also sizes the trailing mark, so it matches the title
            // text.
            float titleSize = 0.026F * scale;
            long titleUnit = TextSizes.toTextUnit(titleSize, 4294967296L);
            long titleLineHeight = TextSizes.toTextUnit(0.029F * scale, 4294967296L);
            AppButton.render(title, null, titleColor, titleUnit, FontWeight.Companion.getSemiBold(), null, 0L, null, titleLineHeight, 2, false, 1, 0, null, composer, dirty & 0xe | 0x30000, 3120, 119762);
            long subtitleUnit = TextSizes.toTextUnit(subtitleSize, 4294967296L);
            long subtitleLineHeight = TextSizes.toTextUnit(0.02F * scale, 4294967296L);
            AppButton.render(subtitle, null, colors.onSurfaceVariant, subtitleUnit, null, null, 0L, null, subtitleLineHeight, 2, false, 1, 0, null, composer, dirty >> 3 & 0xe, 3120, 119794);
            composer.endReplaceableGroup(true);
            Spacer.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, verticalPadding));
            // Trailing mark by mode ordinal: 0 shows a check only when selected, 1 an add icon, 2
            // a hidden icon, and 3 nothing. The descriptions "已选择" (selected), "添加" (add) and "隐藏"
            // (hidden) follow the same ordinals, and an unknown ordinal throws.
            int ordinal = currentMode.ordinal();
            String description = null;
            ImageVector trailingIcon;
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
                // The trailing mark dims to 40 % when disabled, slightly fainter than the leading
                // icon's 48 %.
                long trailingTint = hidden ? danger : selected ? primary : enabled ? muted : ColorValue.withAlpha(0.4F, muted);
                TintedVectorIcon.icon(trailingIcon, description, androidx.compose.foundation.layout.b.n(modifier, titleSize), trailingTint, composer, 0, 0);
            }
            composer.endReplaceableGroup(false);
            composer.endReplaceableGroup(true);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextContent(title, subtitle, selected, enabled, scale, onClick, hidden, icon, currentMode, changed, defaults);
        }
    }






    /**
     * One keypad key: a digit string renders as text, and null renders a backspace icon.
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
        // Five slots: key, enabled, scale, modifier and onClick. Nonzero caller bits are trusted,
        // which NumericKeypad relies on for the key slot of "0" and backspace.
        if ((dirty1 & 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.consume(ThemeLocal.current);
            ThemeColors colors = theme.colors;
            Shape shape = CornerShapes.rounded(theme.shapes.bodyStyle);
            // Tagged through Base.defaultInputKey with "control-value-editor-key-" plus the digit,
            // or plus "backspace" when key is null, so each key gets a distinct tag.
            Modifier tagged = ImageUtils.withColorFilter(Base.defaultInputKey(modifier, "control-value-editor-key-".concat(key == null ? "backspace" : keyName)), shape);
            long surface = colors.surface;
            // A disabled key draws its surface at 55 % alpha, and the same enabled flag goes to
            // Clickables.clickable with onClick.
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
            Updater.set(boxPolicy, composer, PrinterDefaults.defaultLabelFont);
            Updater.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            Updater.setInt(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            Updater.init(composer, PrinterDefaults.defaultTypography);
            Updater.set(materialized, composer, PrinterDefaults.defaultBodyFont);
            if (key != null) {
                composer.startReplaceableGroup(-441336213);
                // Digits use 0.04 × scale text in normal weight; only key's slot bits are
                // forwarded.
                long fontSize = TextSizes.toTextUnit(0.04F * scale, 4294967296L);
                FontWeight weight = FontWeight.Companion.getNormal();
                AppButton.render(key, null, colors.onSurface, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty1 & 0xe | 0x30000, 0, 131026);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-441076588);
                ImageVector backspace = BackspaceIconCache.icon;
                // The backspace vector is built on first use and stored in BackspaceIconCache.icon,
                // so later keys reuse the same instance.
                if (backspace == null) {
                    VectorBuilder builder = new VectorBuilder("AutoMirrored.Filled.Backspace", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    int defaultFill = ZeroConstants.ZERO;
                    SolidColor brush = ColorValue.solid(ColorValue.BLACK);
                    androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                    path.moveTo(22.0F, 3.0F);
                    path.lineTo(7.0F, 3.0F);
                    path.curveToRelative(-0.69F, 0.0F, -1.23F, 0.35F, -1.59F, 0.88F);
                    path.lineTo(0.0F, 12.0F);
                    path.lineToRelative(5.41F, 8.11F);
                    path.curveToRelative(0.36F, 0.53F, 0.9F, 0.89F, 1.59F, 0.89F);
                    path.horizontalLineToRelative(15.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.lineTo(24.0F, 5.0F);
                    path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.close();
                    path.moveTo(19.0F, 15.59F);
                    path.lineTo(17.59F, 17.0F);
                    path.lineTo(14.0F, 13.41F);
                    path.lineTo(10.41F, 17.0F);
                    path.lineTo(9.0F, 15.59F);
                    path.lineTo(12.59F, 12.0F);
                    path.lineTo(9.0F, 8.41F);
                    path.lineTo(10.41F, 7.0F);
                    path.lineTo(14.0F, 10.59F);
                    path.lineTo(17.59F, 7.0F);
                    path.lineTo(19.0F, 8.41F);
                    ComposeHelpers.finishPath(path, 15.41F, 12.0F, 19.0F, 15.59F);
                    VectorBuilder.addPath(builder, path.getNodes(), brush);
                    backspace = builder.build();
                    BackspaceIconCache.icon = backspace;
                }
                // The backspace icon is 0.046 × scale, a little larger than the digit text, and
                // described as "退格" (backspace).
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
     * A 4 × 3 keypad: rows 1-2-3, 4-5-6 and 7-8-9, then a row holding a blank cell, 0 and
     * backspace. Each row takes weight 1 in the column, so the four rows share the height equally.
     * Each key and the blank cell take weight 1 in their row, so every row splits into three equal
     * cells.
     */
    public static final void NumericKeypad(boolean enabled, float scale, Modifier modifier, ClearTask onDigit, ClearCallback onBackspace, UiComposer composer, int changed) {
        composer.startRestartGroup(-1218805137);
        int dirty = changed | (composer.changed(enabled) ? 4 : 2) | (composer.changed(scale) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | (composer.changedInstance(onDigit) ? 2048 : 1024)
                | (composer.changedInstance(onBackspace) ? 16384 : 8192);
        // Inverted skip test over five slots: enabled, scale, modifier, onDigit and onBackspace.
        if ((dirty & 0x2493) != 9362 || !composer.isSkipping()) {
            Iterable rows = Lists.listOf(new List[]{Lists.listOf(new String[]{"1", "2", "3"}), Lists.listOf(new String[]{"4", "5", "6"}),
                    Lists.listOf(new String[]{"7", "8", "9"})});
            // spacing (0.018 × scale) separates both rows and keys, 18 at scale 1000.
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
            Updater.set(columnPolicy, composer, PrinterDefaults.defaultLabelFont);
            Updater.set(localMap, composer, PrinterDefaults.defaultTitleFont);
            Updater.setInt(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            Updater.init(composer, PrinterDefaults.defaultTypography);
            Updater.set(materialized, composer, PrinterDefaults.defaultBodyFont);
            composer.startReplaceableGroup(-644678943);
            Iterator rowIterator = rows.iterator();
            Object empty;
            androidx.compose.ui.Alignment.Vertical top;
            Modifier base;
            while (true) {
                boolean hasNext = rowIterator.hasNext();
                // These locals are assigned before the hasNext check, so they still hold values
                // for the last row after the loop exits.
                empty = DefaultLayoutSpec.DEFAULT;
                top = Alignments.top;
                base = Modifier.Companion;
                if (!hasNext) {
                    break;
                }
                Iterable keys = (List) rowIterator.next();
                Modifier rowWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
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
                Updater.set(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
                Updater.set(rowLocalMap, composer, PrinterDefaults.defaultTitleFont);
                Updater.setInt(composer, rowKeyHash, PrinterDefaults.defaultCaptionFont);
                Updater.init(composer, PrinterDefaults.defaultTypography);
                Updater.set(rowMaterialized, composer, PrinterDefaults.defaultBodyFont);
                composer.startReplaceableGroup(-458022295);
                for (String key : (Iterable<String>) keys) {
                    Modifier keyHeight = androidx.compose.foundation.layout.b.c(base, 1.0F);
                    if (!(1.0F > 0.0)) {
                        WeightChecks.fail("invalid weight; must be greater than zero");
                    }
                    Modifier keyModifier = keyHeight.then(new LayoutWeightElement(1.0F, true));
                    composer.startReplaceableGroup(727517191);
                    // Each digit's press action is rebuilt when onDigit (2048 in slot 3) or that
                    // key's string changes; it captures onDigit and the key.
                    boolean invalid = (dirty & 0x1c00) == 2048 | composer.changed(key);
                    Object pressValue = composer.rememberedValue();
                    if (invalid || pressValue == empty) {
                        pressValue = new ClearStateTask(onDigit, key, 1);
                        composer.updateRememberedValue(pressValue);
                    }
                    ClearCallback onPress = (ClearCallback) pressValue;
                    composer.endReplaceableGroup(false);
                    // dirty << 3 & 0x3f0 moves enabled into KeypadKey's slot 1 and scale into slot
                    // 2. The key, modifier and onClick slots stay 0, so KeypadKey checks them.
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
            Updater.set(lastRowPolicy, composer, PrinterDefaults.defaultLabelFont);
            Updater.set(lastRowLocalMap, composer, PrinterDefaults.defaultTitleFont);
            Updater.setInt(composer, lastRowKeyHash, PrinterDefaults.defaultCaptionFont);
            Updater.init(composer, PrinterDefaults.defaultTypography);
            Updater.set(lastRowMaterialized, composer, PrinterDefaults.defaultBodyFont);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            // A weighted spacer fills the first cell of the last row, so 0 lines up under 8 and
            // backspace under 9.
            Spacer.spacer(composer, rowScope.weight(1.0F, androidx.compose.foundation.layout.b.c(base, 1.0F), true));
            Modifier zeroModifier = rowScope.weight(1.0F, androidx.compose.foundation.layout.b.c(base, 1.0F), true);
            composer.startReplaceableGroup(-1405649401);
            int invalidZero = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object zeroValue = composer.rememberedValue();
            if (invalidZero != 0 || zeroValue == empty) {
                // The zero action wraps an ActionDispatcher2 over onDigit with ClearCallback.of
                // and is rebuilt only when onDigit changes.
                zeroValue = ClearCallback.of(new ActionDispatcher2(10, onDigit));
                composer.updateRememberedValue(zeroValue);
            }
            ClearCallback onZero = (ClearCallback) zeroValue;
            composer.endReplaceableGroup(false);
            int shifted = dirty << 3;
            // keyChanged moves enabled and scale into KeypadKey's slots 1 and 2 and sets 6 in the
            // key slot, so the constant key string isn't compared. Backspace also copies
            // onBackspace's slot 4 bits unchanged, since onClick is slot 4 in KeypadKey too.
            int keyChanged = shifted & 0x70 | 6 | shifted & 0x380;
            KeypadKey("0", enabled, scale, zeroModifier, onZero, composer, keyChanged);
            KeypadKey(null, enabled, scale, rowScope.weight(1.0F, androidx.compose.foundation.layout.b.c(base, 1.0F), true), onBackspace, composer, keyChanged | 0xe000 & dirty);
            // The two closes end the last row and then the outer column.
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
