/*
 * Draws a toggle-like box. AlertDialog fills in defaults for its modifier, enabled flag and
 * colors, remembers one EventChannelHolder per call site, and adds a click action only when onDone
 * is non-null. It then sizes the modifier and passes everything to AlertDialogContent, which picks
 * container, content and border colors from the enabled and open flags and emits an outer bordered
 * box holding an inner box tied to SwitchThumbElement. Both functions use bit-packed change flags
 * to decide whether they can skip, and each registers a restart block that calls it again with the
 * same arguments and flags.
 */
package app.core;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.semantics.Role;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

public abstract class DialogComponents {
    public static final IndexedFactory zeroInsets = new IndexedFactory(0);
    public static final float horizontalPadding = DialogTokens.horizontalInset;
    public static final float verticalPadding = DialogTokens.verticalInset;
    public static final float buttonHeight = DialogTokens.buttonHeightValue;
    public static final float buttonWidth = DialogTokens.buttonWidthValue;
    public static final float dialogOffset = (buttonWidth - horizontalPadding) / 2;
    public static final FlagSource defaultTextStyle = new FlagSource(100, null, 6);

    /**
     * i packs three bits per argument from bit 1: open 6, onDone 48, modifier 384, an unused group
     * 3072, enabled 24576, colors 196608. An unchanged argument sets the lowest bit of its group
     * (2, 16, 128), a changed one the middle bit (4, 32, 256), and a fixed value sets both. i2
     * flags omitted arguments: 4 modifier, 16 enabled, 32 colors.
     */
    public static final void AlertDialog(boolean open, Callback onDone, Modifier modifier, boolean enabled, DialogColors dialogColors, UiComposer composer, int i, int i2) {
        DialogColors colorsAlertDialog;
        int i3;
        composer.startRestartGroup(1580463220);
        if ((i & 6) == 0) {
            i3 = (composer.changedBoolean(open) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composer.changedInstance(onDone) ? 32 : 16;
        }
        // A defaulted modifier is marked fixed (384) without a comparison, because it is replaced
        // by Modifier.Companion when the defaults are computed.
        int modifierDefault = i2 & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            i3 |= 384;
            modifier2 = modifier;
        } else if ((i & 384) == 0) {
            modifier2 = modifier;
            i3 |= composer.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // No argument fills group 3072, so it is always reported fixed; a defaulted enabled sets
        // that group and its own together (3072 | 24576 = 27648).
        int i4 = i3 | 3072;
        int enabledDefault = i2 & 16;
        if (enabledDefault != 0) {
            i4 = i3 | 27648;
        } else if ((i & 24576) == 0) {
            i4 |= composer.changedBoolean(enabled) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            int colorsFlag;
            // A defaulted dialogColors is recorded as unchanged (65536) without a comparison,
            // because its value is read from the theme below.
            if ((i2 & 32) == 0) {
                colorsAlertDialog = dialogColors;
                colorsFlag = composer.changed(dialogColors) ? 131072 : 65536;
            } else {
                colorsAlertDialog = dialogColors;
                colorsFlag = 65536;
            }
            i4 |= colorsFlag;
        } else {
            colorsAlertDialog = dialogColors;
        }
        int i5 = i4 | 1572864;
        // Mask 599187 covers bit 0 and the lowest bit of each of the seven groups. Equality with
        // 599186 means no forced run and no reported change, so the earlier output is reused if
        // the composer allows skipping.
        if ((599187 & i5) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            Modifier toggleModifier = Modifier.Companion;
            // If bit 0 is set and the stored defaults are still valid, the default block is
            // skipped and the earlier values stay.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((i2 & 32) != 0) {
                    i5 &= -458753;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier2 = toggleModifier;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                // Default colors are built once per theme and cached in dialogCache. Two entries
                // are transparent; the rest are theme tokens, some blended over the surface at
                // alpha 1.0, 0.12 or 0.38.
                if ((i2 & 32) != 0) {
                    ColorTheme colorTheme = (ColorTheme) composer.consume(ThemeColors3.localTheme);
                    colorsAlertDialog = colorTheme.dialogCache;
                    if (colorsAlertDialog == null) {
                        float f = DialogTokens.outlineWidth;
                        long jColorForToken = ThemeColors3.colorForToken(colorTheme, 10);
                        long jColorForToken2 = ThemeColors3.colorForToken(colorTheme, 26);
                        long j = ColorValue.transparent;
                        colorsAlertDialog = new DialogColors(jColorForToken, jColorForToken2, j, ThemeColors3.colorForToken(colorTheme, 11), ThemeColors3.colorForToken(colorTheme, 24), ThemeColors3.colorForToken(colorTheme, 39), ThemeColors3.colorForToken(colorTheme, 24), ThemeColors3.colorForToken(colorTheme, 39), FloatRangeUtil.blendWithAlpha(ColorValue.withAlpha(1.0f, ThemeColors3.colorForToken(colorTheme, 35)), colorTheme.surface), FloatRangeUtil.blendWithAlpha(ColorValue.withAlpha(0.12f, ThemeColors3.colorForToken(colorTheme, 18)), colorTheme.surface), j, FloatRangeUtil.blendWithAlpha(ColorValue.withAlpha(0.38f, ThemeColors3.colorForToken(colorTheme, 18)), colorTheme.surface), FloatRangeUtil.blendWithAlpha(ColorValue.withAlpha(0.38f, ThemeColors3.colorForToken(colorTheme, 18)), colorTheme.surface), FloatRangeUtil.blendWithAlpha(ColorValue.withAlpha(0.12f, ThemeColors3.colorForToken(colorTheme, 39)), colorTheme.surface), FloatRangeUtil.blendWithAlpha(ColorValue.withAlpha(0.12f, ThemeColors3.colorForToken(colorTheme, 18)), colorTheme.surface), FloatRangeUtil.blendWithAlpha(ColorValue.withAlpha(0.38f, ThemeColors3.colorForToken(colorTheme, 39)), colorTheme.surface));
                        colorTheme.dialogCache = colorsAlertDialog;
                    }
                    // -458753 is ~(7 << 16), so this clears bits 16-18. Colors taken from the
                    // theme are then treated as uncertain, not unchanged.
                    i5 &= -458753;
                }
            }
            composer.endDefaults();
            // The holder is created only while the slot still holds the DefaultLayoutSpec.DEFAULT
            // marker. After that, the same instance is returned and shared by the click action and
            // the inner box.
            composer.startReplaceGroup(783532531);
            Object remembered = composer.rememberedValue();
            if (remembered == DefaultLayoutSpec.DEFAULT) {
                remembered = new EventChannelHolder();
                composer.rememberValue(remembered);
            }
            EventChannelHolder eventChannelHolder = (EventChannelHolder) remembered;
            composer.end(false);
            // Without onDone the action modifier stays the identity Modifier.Companion, so there
            // is no minimum interactive size and no action.
            if (onDone != null) {
                NullableValueHolder nullableValueHolder = ScrimDefaults.defaultHolder;
                toggleModifier = PrinterHelpers.withImageAction(androidx.compose.material3.InteractiveComponentSizeKt.minimumInteractiveComponentSize(Modifier.Companion), open, eventChannelHolder, enabled, PE0.box(2), onDone);
            }
            Modifier modifierL = androidx.compose.foundation.layout.b.l(androidx.compose.foundation.layout.b.v(modifier2.then(toggleModifier)), buttonHeight, buttonWidth);
            float outlineWidth = DialogTokens.outlineWidth;
            Shape outlineFactory = OutlineFactories.create(5, composer);
            // Flags are remapped to AlertDialogContent's layout. i5 << 3 & 112 moves open from
            // bits 1-3 to 4-6. i5 >> 6 & 896 moves enabled from 13-15 to 7-9, and & 7168 moves
            // colors from 16-18 to 10-12. i5 << 3 & 57344 moves the fixed group 10-12 to 13-15.
            int shiftedUp = i5 << 3;
            int shiftedDown = i5 >> 6;
            AlertDialogContent(modifierL, open, enabled, colorsAlertDialog, eventChannelHolder, outlineFactory, composer, shiftedUp & 112 | shiftedDown & 896 | shiftedDown & 7168 | shiftedUp & 57344);
        }
        // A null scope means nothing read here can trigger recomposition. Otherwise,
        // ConditionalContent runs this call again with the resolved modifier and enabled value and
        // the original i and i2.
        RestartScope stateObserverNodeEndRestartGroup = composer.endRestartGroup();
        if (stateObserverNodeEndRestartGroup != null) {
            stateObserverNodeEndRestartGroup.block = new ConditionalContent(open, onDone, modifier2, enabled, colorsAlertDialog, i, i2, 1);
        }
    }

    public static final void AlertDialogContent(final Modifier modifier, boolean open, final boolean enabled, DialogColors dialogColors, EventChannelHolder eventChannelHolder, Shape outlineFactory, UiComposer composer, final int i) {
        long containerColor;
        long contentColor;
        composer.startRestartGroup(-1594099146);
        int i2 = (i & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i2 |= composer.changedBoolean(open) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedBoolean(enabled) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(dialogColors) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.changed(eventChannelHolder) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= composer.changed(outlineFactory) ? 1048576 : 524288;
        }
        if ((599187 & i2) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // With enabled true, open picks the selected color and closed the disabledSelected
            // one. With enabled false, open picks unselected and closed disabledUnselected. Border
            // colors follow the same table.
            if (enabled) {
                containerColor = open ? dialogColors.selectedContainer : dialogColors.disabledSelectedContainer;
            } else {
                containerColor = open ? dialogColors.unselectedContainer : dialogColors.disabledUnselectedContainer;
            }
            if (enabled) {
                contentColor = open ? dialogColors.selectedContent : dialogColors.disabledSelectedContent;
            } else {
                contentColor = open ? dialogColors.unselectedContent : dialogColors.disabledUnselectedContent;
            }
            float outlineWidth = DialogTokens.outlineWidth;
            // The outer box gets its own shape from OutlineFactories.create(5, ...); the
            // outlineFactory argument shapes only the inner box.
            Shape outerShape = OutlineFactories.create(5, composer);
            Modifier modifierBackground = FlowBuilder.background(Borders.border(modifier, DialogTokens.contentPadding, enabled ? open ? dialogColors.selectedBorder : dialogColors.disabledSelectedBorder : open ? dialogColors.unselectedBorder : dialogColors.disabledUnselectedBorder, outerShape), containerColor, outerShape);
            MeasurePolicy boxPolicyBoxMeasure = BoxPolicies.boxMeasure(CoroutineNameKey.trackAlignment, false);
            int compoundKeyHash = Long.hashCode(composer.compoundHash);
            CompositionLocalMap compositionLocalEventSource = composer.currentScope();
            Modifier materialized = DecoderLike.materialize(composer, modifierBackground);
            DefaultsHolder.defaults.getClass();
            NodeFactory compositionLocalDefault = PrinterDefaults.defaultWeight;
            // A node is created while inserting and reused otherwise. Measure policy, composition
            // locals, compound hash and modifier are then pushed to it in that order; the hash is
            // written only when inserting or when it differs from the remembered one.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(compositionLocalDefault);
            } else {
                composer.useNode();
            }
            UpdateAction updateAction = PrinterDefaults.defaultLabelFont;
            WebSocketListener.update(boxPolicyBoxMeasure, composer, updateAction);
            UpdateAction updateAction2 = PrinterDefaults.defaultTitleFont;
            WebSocketListener.update(compositionLocalEventSource, composer, updateAction2);
            UpdateAction updateAction3 = PrinterDefaults.defaultCaptionFont;
            if (composer.inserting || !Intrinsics.safeEquals(composer.rememberedValue(), compoundKeyHash)) {
                Utils.recordAndInvoke(compoundKeyHash, composer, compoundKeyHash, updateAction3);
            }
            UpdateAction updateAction4 = PrinterDefaults.defaultBodyFont;
            WebSocketListener.update(materialized, composer, updateAction4);
            // The inner box is aligned by thumbAlignment and carries a SwitchThumbElement with the
            // shared holder and open flag. applyModifier adds an effect with a border of half
            // borderWidth, and the box is filled with contentColor in outlineFactory's shape.
            Modifier modifierBackground2 = FlowBuilder.background(ModifierCache.applyModifier(ModifierSource.instance.wrap(Modifier.Companion, CoroutineNameKey.thumbAlignment).then(new SwitchThumbElement(eventChannelHolder, open)), eventChannelHolder, SegmentedButtonDefaults.border(false, DialogTokens.borderWidth / 2, composer, 54, 4)), contentColor, outlineFactory);
            MeasurePolicy boxPolicyBoxMeasure2 = BoxPolicies.boxMeasure(CoroutineNameKey.thumbContentAlignment, false);
            int compoundKeyHash2 = Long.hashCode(composer.compoundHash);
            CompositionLocalMap compositionLocalEventSource2 = composer.currentScope();
            Modifier materialized2 = DecoderLike.materialize(composer, modifierBackground2);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(compositionLocalDefault);
            } else {
                composer.useNode();
            }
            WebSocketListener.update(boxPolicyBoxMeasure2, composer, updateAction);
            WebSocketListener.update(compositionLocalEventSource2, composer, updateAction2);
            if (composer.inserting || !Intrinsics.safeEquals(composer.rememberedValue(), compoundKeyHash2)) {
                Utils.recordAndInvoke(compoundKeyHash2, composer, compoundKeyHash2, updateAction3);
            }
            WebSocketListener.update(materialized2, composer, updateAction4);
            // The empty replace group opens and closes here. The two end(true) calls then close
            // the inner and outer nodes, matching the two startNode calls; any other order leaves
            // the group stack unbalanced.
            composer.startReplaceGroup(1163457794);
            composer.end(false);
            composer.end(true);
            composer.end(true);
        }
        RestartScope stateObserverNodeEndRestartGroup = composer.endRestartGroup();
        if (stateObserverNodeEndRestartGroup != null) {
            stateObserverNodeEndRestartGroup.block = new DeletePrinterDialogWrapper(modifier, open, enabled, dialogColors, eventChannelHolder, outlineFactory, i);
        }
    }
}
