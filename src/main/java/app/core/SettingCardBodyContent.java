/*
 * Composes one setting card's body inside a column: a full-width box with the surface background
 * holding the value text and, at its bottom, a hint. For speed and flow-rate settings only, a
 * percent adjust row follows and, when an action is given, a switch button. Each invoke reads the
 * captured fields, and the text held in input drives the value text, the hint and the remembered
 * setter handed to the adjust row. Each reusable node started here is closed with endGroup(true),
 * and the remember group with endGroup(false), so added content must keep those pairs balanced.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.semantics.Role;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.ranges.IntRange;

/**
 * Card body for one setting: a value line, a hint line and, for speed or flow rate, a percent row
 * with an optional switch button.
 */
public final class SettingCardBodyContent implements AvatarRepository {
    /**
     * Base size for every non-compact dimension below, each a fraction of it: value text 5.2%,
     * hint text 1.4%, hint bottom padding 1%, switch text 1.7% and button height 7%.
     */
    public final float scale;
    /**
     * Passed with both the box and the button modifiers to ImageUtils.withColorFilter before their
     * backgrounds are added.
     */
    public final RoundedCornerShape style;
    /**
     * Supplies the box background (surface), the button background (surfaceVariant) and the text
     * colours textPrimary, textSecondary and accent.
     */
    public final ThemeColors palette;
    /**
     * Setting kind: it picks the value suffix, the hint branch and whether the adjust row appears.
     * When online, only TemperatureColumn, FanSpeedOption, SpeedOption and ExtrudePercentOption
     * are handled.
     */
    public final Labeled mode;
    /**
     * Passed to both spacers, the one before the adjust row and the one before the switch button.
     */
    public final float spacing;
    public final boolean reversed;
    /**
     * When non-null, it replaces the setting's own count in the adjust row and, for a valid value,
     * turns the hint accent-coloured.
     */
    public final Integer overrideValue;
    /**
     * Holds the entered text and is read with a String cast, so it must hold a non-null String; it
     * is also the key of the remembered setter.
     */
    public final MutableState input;
    /**
     * Click handler of the switch button; null leaves out both the button and its spacer.
     */
    public final ValueProvider action;
    /**
     * Forces textPrimary for the value and blocks the accent hint colour that an override would
     * give.
     */
    public final boolean isInvalid;
    /**
     * Temperature bounds, read only for TemperatureColumn; when null, any text there gets the
     * invalid-temperature hint.
     */
    public final HeaterConfig range;
    /**
     * False replaces every hint with the offline text and colours it accent.
     */
    public final boolean isOnline;

    /**
     * Stores the arguments without checks; overrideValue, action and range may be null.
     */
    public SettingCardBodyContent(float scale, RoundedCornerShape style, ThemeColors palette, Labeled mode, float spacing, boolean reversed, Integer overrideValue, MutableState input, ValueProvider action, boolean isInvalid, HeaterConfig range, boolean isOnline) {
        this.scale = scale;
        this.style = style;
        this.palette = palette;
        this.mode = mode;
        this.spacing = spacing;
        this.reversed = reversed;
        this.overrideValue = overrideValue;
        this.input = input;
        this.action = action;
        this.isInvalid = isInvalid;
        this.range = range;
        this.isOnline = isOnline;
    }

    /**
     * Receives the column scope, the composer and the change flags; the flags only decide
     * skipping, and the result is Unit unless the unsupported-kind branch throws.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        UiComposer composer = UiComposer.of(composerArg);
        int intValue = ((Number) changedArg).intValue();
        // Throws when the column scope is null, before anything is emitted.
        ProfileInstallerUtils.checkNotNullParameter(columnScope, "<this>");
        // Emission is skipped only when the masked change flags equal 16 and the composer allows
        // skipping.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            // The card emitted earlier stays as it was, and none of the text or hint logic below
            // runs.
            composer.skipToGroupEnd();
        } else {
            Modifier identityModifier = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
            androidx.compose.runtime.ProvidableCompositionLocal compactLayoutLocal = ComposeComponents.CompactLayoutLocal;
            // Read here for the box height and again below for the value font size.
            boolean compact = (Boolean) composer.readLocal(compactLayoutLocal);
            float scale = this.scale;
            // Compact layout uses a fixed 72 height, and otherwise 14.2% of scale, so scale 1000
            // gives 142.
            Modifier sized = androidx.compose.foundation.layout.b.g(fullWidth, compact ? 72 : 0.142f * scale);
            RoundedCornerShape style = this.style;
            Modifier styled = ImageUtils.withColorFilter(sized, style);
            ThemeColors palette = this.palette;
            Shape shape = AgentChecks.defaultShape;
            // AgentChecks.defaultShape is kept in shape and reused for the switch button's
            // background.
            Modifier background = FlowBuilder.background(styled, palette.surface, shape);
            androidx.compose.ui.Alignment center = CoroutineNameKey.center;
            MeasurePolicy policy = BoxPolicies.boxPolicy(center, false);
            // Long.hashCode folds the 64-bit compound key into the int that the key-hash updater
            // receives.
            int hashCode = Long.hashCode(composer.compoundKey);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = DecoderLike.materialize(composer, background);
            NodeFactory factory = PrinterDefaults.defaultWeight;
            // Box node: created on first insertion, reused afterwards. The group is closed by the
            // endGroup after the hint text.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Node setup runs in a fixed order: measure policy, locals, key hash, init, then
            // modifier. The button box repeats it with the same updaters.
            UpdateAction labelFont = PrinterDefaults.defaultLabelFont;
            WebSocketListener.update(policy, composer, labelFont);
            UpdateAction titleFont = PrinterDefaults.defaultTitleFont;
            WebSocketListener.update(locals, composer, titleFont);
            Integer keyHash = hashCode;
            UpdateAction captionFont = PrinterDefaults.defaultCaptionFont;
            WebSocketListener.updateKeyHash(composer, keyHash, captionFont);
            ActionSelector typography = PrinterDefaults.defaultTypography;
            WebSocketListener.runInit(composer, typography);
            UpdateAction bodyFont = PrinterDefaults.defaultBodyFont;
            WebSocketListener.update(materialized, composer, bodyFont);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            int defaultIndex = ControlCardUi.DEFAULT_INDEX;
            MutableState mutableState = this.input;
            int length = ((String) mutableState.getValue()).length();
            Labeled labeled = this.mode;
            String valueText;
            // An empty input shows a dash before the suffix.
            if (length == 0) {
                // For a suffix of °C this reads "— °C".
                valueText = "— ".concat(labeled.getColorHex());
            } else if (!(labeled instanceof FanSpeedOption) && !(labeled instanceof SpeedOption) && !(labeled instanceof ExtrudePercentOption)) {
                // Non-percent kinds pass a space string between value and suffix, so value 200
                // with suffix °C gives the pieces "200", " " and "°C".
                valueText = Utils.joinStrings((String) mutableState.getValue(), " ", labeled.getColorHex());
            } else {
                // Fan, speed and flow-rate values are joined to their suffix with no space.
                valueText = Utils.concatStrings((String) mutableState.getValue(), labeled.getColorHex());
            }
            long textPrimary = palette.textPrimary;
            long accent = palette.accent;
            boolean isInvalid = this.isInvalid;
            // The accent colour is used only for a non-empty, valid value.
            long valueColor = !isInvalid && ((String) mutableState.getValue()).length() != 0 ? accent : textPrimary;
            long valueSize;
            // Compact layout uses a fixed 32 sp; otherwise the size is 5.2% of scale, so scale
            // 1000 gives 52.
            if ((Boolean) composer.readLocal(compactLayoutLocal)) {
                valueSize = TextSizes.sp(32);
            } else {
                valueSize = TextSizes.of(scale * 0.052f, 4294967296L);
            }
            FontWeight medium = FontWeight.Companion.getMedium();
            AppButton.text(valueText, null, valueColor, valueSize, medium, null, 0L, nW0.box(3), 0L, 0, false, 0, 0, null, composer, 196608, 0, 130514);
            String value = (String) mutableState.getValue();
            boolean isOnline = this.isOnline;
            // Hint line under the value, depending on the kind of setting and the entered value.
            String hint;
            // Offline takes precedence over every per-setting hint.
            if (!isOnline) {
                hint = "打印机已离线";
            } else if (labeled instanceof TemperatureColumn) {
                HeaterConfig heaterConfig = this.range;
                if (heaterConfig != null) {
                    if (value.length() == 0) {
                        hint = "请输入目标温度";
                    } else {
                        // Text that is not an integer gives the invalid-temperature hint.
                        Integer target = TextUtils2.toIntOrNull(value);
                        if (target != null) {
                            // For 200 with bounds 180 and 260, the hint lists 0 or 180–260°C as
                            // the device range if isInRange accepts it; otherwise it asks for 0 or
                            // 180–260°C.
                            boolean inRange = heaterConfig.isInRange(target);
                            Integer minTemp = heaterConfig.minTemp;
                            Integer maxTemp = heaterConfig.maxTemp;
                            // The wording depends on which of the two bounds the heater config
                            // defines.
                            if (inRange) {
                                if (minTemp != null && maxTemp != null) {
                                    hint = "设备范围：0 或 " + minTemp + "–" + maxTemp + "°C";
                                } else if (maxTemp != null) {
                                    hint = "设备上限：" + maxTemp + "°C";
                                } else {
                                    // Reached when the value is in range with only a lower bound
                                    // or no bound; this wording names no number.
                                    hint = "温度范围由 Klipper 校验";
                                }
                            } else if (minTemp != null && maxTemp != null) {
                                hint = "请输入 0 或 " + minTemp + "–" + maxTemp + "°C";
                            } else if (minTemp != null) {
                                hint = "请输入 0 或不低于 " + minTemp + "°C";
                            } else if (maxTemp != null) {
                                hint = "请输入 0–" + maxTemp + "°C";
                            } else {
                                // An out-of-range value with neither bound defined falls back to
                                // the invalid-temperature hint.
                                hint = "温度数值无效";
                            }
                        } else {
                            hint = "温度数值无效";
                        }
                    }
                    if (hint == null) {
                        hint = "温度数值无效";
                    }
                } else {
                    hint = "温度数值无效";
                }
            } else if (labeled instanceof FanSpeedOption) {
                Integer fanValue = TextUtils2.toIntOrNull(value);
                // Fan speed accepts 0 to 100 inclusive. Unparsable text shows the prompt.
                if (fanValue != null && new IntRange(0, 100).contains(fanValue)) {
                    hint = "风扇速度范围：0–100%";
                } else {
                    hint = "请输入 0–100%";
                }
            } else if (labeled instanceof SpeedOption) {
                Integer speedValue = TextUtils2.toIntOrNull(value);
                // Speed accepts 1 to 300 inclusive, the same default bounds the adjust row uses.
                if (speedValue != null && new IntRange(1, 300).contains(speedValue)) {
                    hint = "速度倍速范围：1–300%";
                } else {
                    hint = "请输入 1–300%";
                }
            } else if (labeled instanceof ExtrudePercentOption) {
                ExtrudePercentOption flowRateOption = (ExtrudePercentOption) labeled;
                Integer flowValue = TextUtils2.toIntOrNull(value);
                int min = flowRateOption.minValue;
                int max = flowRateOption.maxValue;
                // Flow rate bounds come from the option itself, both ends inclusive.
                if (flowValue != null && new IntRange(min, max).contains(flowValue)) {
                    hint = "流量倍率范围：" + min + "–" + max + "%";
                } else {
                    hint = "请输入 " + min + "–" + max + "%";
                }
            } else {
                // Any other setting kind is rejected by throwing.
                throw new RetryException(0);
            }
            long textSecondary = palette.textSecondary;
            Integer overrideValue = this.overrideValue;
            // Reads as (override set and not invalid) or offline, since && binds before ||.
            long hintColor = overrideValue != null && !isInvalid || !isOnline ? accent : textSecondary;
            long hintSize = TextSizes.of(0.014f * scale, 4294967296L);
            // The hint sits at the bottom centre of the box, 1.4% of scale in size (14 at scale
            // 1000) and padded from the bottom by 1% of scale.
            AppButton.text(hint, SizeModifiers.padding(boxScope.align(identityModifier, CoroutineNameKey.bottomCenter), 0.0f, 0.0f, 0.0f, scale * 0.01f, 7), hintColor, hintSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120816);
            // Content after this point is emitted in the column, below the box.
            composer.endGroup(true);
            // Kept for the switch button's label, which names the other setting.
            boolean isSpeed = labeled instanceof SpeedOption;
            if (isSpeed || labeled instanceof ExtrudePercentOption) {
                float spacing = this.spacing;
                Kind.spacer(composer, androidx.compose.foundation.layout.b.g(identityModifier, spacing));
                boolean reversed = this.reversed;
                // Reversed disables the adjust row and the switch button, and greys the button
                // text.
                boolean enabled = !reversed;
                // An override count takes precedence over the setting's own count.
                int count = overrideValue != null ? overrideValue.intValue() : labeled.getCount();
                boolean isFlow = labeled instanceof ExtrudePercentOption;
                ExtrudePercentOption minSource = isFlow ? (ExtrudePercentOption) labeled : null;
                // Speed has no option of its own, so 1 and 300 are used.
                int min = minSource != null ? minSource.minValue : 1;
                ExtrudePercentOption maxSource = isFlow ? (ExtrudePercentOption) labeled : null;
                // Flow rate with 50 and 150 bounds the row to 50–150; speed gets 1–300.
                int max = maxSource != null ? maxSource.maxValue : 300;
                String label = isFlow ? "流量" : "速度";
                // A fixed-key replace group holds the remembered setter and is closed with
                // endGroup(false) right after the value is read.
                composer.startReplaceGroup(336792577);
                boolean changed = composer.changed(mutableState);
                Object remembered = composer.rememberedValue();
                // The setter is rebuilt only on first composition or when a different state
                // instance is passed.
                if (changed || remembered == DefaultLayoutSpec.DEFAULT) {
                    // Remembered, so the adjust row gets the same callback object on each
                    // recomposition while input stays the same instance.
                    remembered = new StateSetter(mutableState, 4);
                    composer.updateRememberedValue(remembered);
                }
                Callback callback = (Callback) remembered;
                composer.endGroup(false);
                // Disabled when reversed; it receives the chosen count, the bounds, the label and
                // the setter through ClearTask.of.
                ControlCardUi.PercentAdjustRow(enabled, this.scale, count, min, max, label, ClearTask.of(callback), composer, 0);
                // Without an action, neither the second spacer nor the button is emitted.
                if (this.action != null) {
                    Kind.spacer(composer, androidx.compose.foundation.layout.b.g(identityModifier, spacing));
                    // The full-width button gets the height rule below, the style, a
                    // surfaceVariant background in the shared shape, and enabled and action passed
                    // to Widgets.clickable.
                    Modifier buttonWidth = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
                    Dp preferred = DpMath.box(scale * 0.07f);
                    Dp minimum = DpMath.box(48);
                    // Button height is the larger of 7% of scale and 48; scale 500 gives 35, so 48
                    // is used.
                    Modifier button = Widgets.clickable(FlowBuilder.background(ImageUtils.withColorFilter(androidx.compose.foundation.layout.b.g(buttonWidth,
                            (DpMath.compare(preferred.getValue(), minimum.getValue()) < 0 ? minimum : preferred).getValue()), style), palette.surfaceVariant, shape), enabled, null, PE0.box(0), this.action, 10);
                    MeasurePolicy buttonPolicy = BoxPolicies.boxPolicy(center, false);
                    // The button box takes its own compound key hash, locals and materialized
                    // modifier, as the card box did.
                    int buttonHash = Long.hashCode(composer.compoundKey);
                    CompositionLocalMap buttonLocals = composer.currentLocals();
                    Modifier buttonModifier = DecoderLike.materialize(composer, button);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    WebSocketListener.update(buttonPolicy, composer, labelFont);
                    WebSocketListener.update(buttonLocals, composer, titleFont);
                    // Key hash and init are applied in one Utils call, keeping the card box's
                    // order.
                    Utils.updateKeyHashAndInit(buttonHash, composer, captionFont, composer, typography);
                    WebSocketListener.update(buttonModifier, composer, bodyFont);
                    // A speed setting offers switching to flow rate, and a flow-rate setting
                    // offers switching to speed.
                    String switchLabel = isSpeed ? "切换到流量倍率" : "切换到速度倍率";
                    long switchColor = reversed ? textSecondary : textPrimary;
                    // Switch text is 1.7% of scale (17 at scale 1000), in the medium weight.
                    AppButton.text(switchLabel, null, switchColor, TextSizes.of(scale * 0.017f, 4294967296L), medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131026);
                    // Closes the button box opened above.
                    composer.endGroup(true);
                }
            }
        }
        // Both the skipped and the emitted path return Unit.
        return Unit.INSTANCE;
    }
}
