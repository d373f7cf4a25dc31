/*
 * Content lambda for a temperature control card. It emits a column node that fills its box and
 * draws a header. Below the header it draws either a single value block or a row of current and
 * target values with a temperature bar. layout.format decides: CELL gives the single block, and
 * any other format gives the row and bar. The reading supplies current and target temperatures.
 * hasValue decides whether the current value or a placeholder is shown, and clickable does the
 * same for the target.
 */
package app.core;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class DashboardCardContent implements SettingsContent {
    public final boolean clickable;
    public final ValueProvider onClick;
    public final int titleResId;
    public final String title;
    public final String subtitle;
    public final StatusTone iconSource;
    public final boolean hasValue;
    public final SyncCallback reading;
    public final int maxValue;

    public DashboardCardContent(boolean clickable, ValueProvider onClick, int titleResId, String title, String subtitle, StatusTone iconSource, boolean hasValue, SyncCallback reading, int maxValue) {
        this.clickable = clickable;
        this.onClick = onClick;
        this.titleResId = titleResId;
        this.title = title;
        this.subtitle = subtitle;
        this.iconSource = iconSource;
        this.hasValue = hasValue;
        this.reading = reading;
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke(Object scopeArg, Object layoutArg, Object composerArg, Object changedArg) {
        BoxScope scope = (BoxScope) scopeArg;
        ControlCardLayout layout = (ControlCardLayout) layoutArg;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        ProfileInstallerUtils.checkNotNullParameter(scope, "$this$ControlDashboardCard");
        ProfileInstallerUtils.checkNotNullParameter(layout, "layout");
        // When bits 48 are clear, the caller gave no change state for layout, so 32 or 16 is set
        // from composer.g(layout). These bits, shifted, feed the masks passed to CardHeader and
        // TemperatureValue.
        int flags = (changed & 48) == 0 ? changed | (composer.g(layout) ? 32 : 16) : changed;
        // When the masked bits equal 144 and ag() returns true, nothing is emitted and A() is
        // called instead.
        if ((flags & 145) == 144 && composer.ag()) {
            composer.A();
        } else {
            Modifier modifier = Modifier.Companion;
            Modifier fillElement = androidx.compose.foundation.layout.b.c;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.column, Alignments.column, composer, 6);
            int keyHash = Long.hashCode(composer.at);
            CompositionLocalMap localMap = composer.m();
            Modifier materialized = ModifierMaterializer.materialize(composer, fillElement);
            Function0 constructor = NodeSetters.constructor;
            // Node setup runs in a fixed order: J(), then l(constructor) when as is set or T()
            // otherwise, then the measure policy, local map, key hash and modifier setters. The
            // row below repeats the same sequence.
            composer.J();
            if (composer.as) {
                composer.l(constructor);
            } else {
                composer.T();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updaters.set(columnPolicy, composer, setMeasurePolicy);
            Function2 setLocalMap = NodeSetters.setLocalMap;
            Updaters.set(localMap, composer, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = NodeSetters.setKeyHash;
            Updaters.setKeyHash(composer, keyHashValue, setKeyHash);
            Function1 applyKeyHash = NodeSetters.applyKeyHash;
            Updaters.run(composer, applyKeyHash);
            Function2 setModifier = NodeSetters.setModifier;
            Updaters.set(materialized, composer, setModifier);
            boolean clickable = this.clickable;
            // The header is clickable only when the card is clickable and an onClick provider
            // exists. A clickable card with a null onClick still shows a real target value.
            boolean headerClickable = clickable && this.onClick != null;
            Modifier headerModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0f);
            StatusTone iconSource = this.iconSource;
            DashboardUi.CardHeader(this.titleResId, this.title, this.subtitle, iconSource, layout, headerModifier, headerClickable, composer, ((flags << 9) & 57344) | 196608, 0);
            CardFormat cell = CardFormat.CELL;
            androidx.compose.ui.Alignment.Horizontal valueAlignment = Alignments.valueText;
            CardFormat format = layout.format;
            SyncCallback reading = this.reading;
            String placeholder = "--°";
            boolean hasValue = this.hasValue;
            int target = reading.target;
            int current = reading.temperature;
            // In CELL format the current value gets a degree sign, or the placeholder when there
            // is no value. The target line shows the target in °C only when the card is clickable.
            if (format == cell) {
                composer.G(583131634);
                DashboardUi.TemperatureValue(hasValue ? Utils.prefixWithInt(current, "°") : placeholder, clickable ? Checks.concat("目标 ", target, "°C") : "目标 --", hasValue, layout, androidx.compose.foundation.layout.b.e(modifier, 1.0f), valueAlignment, composer, ((flags << 6) & 7168) | 221184, 0);
                composer.r(false);
            } else {
                composer.G(583570904);
                Modifier rowModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0f);
                androidx.compose.ui.Alignment.Vertical rowAlignment = Alignments.row;
                MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.row, rowAlignment, composer, 48);
                int rowKeyHash = Long.hashCode(composer.at);
                CompositionLocalMap rowLocalMap = composer.m();
                Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                composer.J();
                if (composer.as) {
                    composer.l(constructor);
                } else {
                    composer.T();
                }
                Updaters.set(rowPolicy, composer, setMeasurePolicy);
                Updaters.set(rowLocalMap, composer, setLocalMap);
                CompositeKeys.apply(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                Updaters.set(rowMaterialized, composer, setModifier);
                String currentText = hasValue ? Utils.prefixWithInt(current, "°C") : "--°C";
                if (!(1.0F > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                // The current value takes weight 1 in the row, and its label is fixed text rather
                // than the card title.
                DashboardUi.TemperatureValue(currentText, "当前温度", hasValue, layout, new WeightModifier(1.0F, true), null, composer, ((flags << 6) & 7168) | 48, 32);
                String targetText = clickable ? Utils.prefixWithInt(target, "°") : placeholder;
                // The target uses the value text size scaled to 66%, so a size of 30 becomes 19.8.
                // targetLayout copies every other layout field unchanged.
                long targetValueSize = TextSizes.pack(TextSizes.value(layout.valueSize) * 0.66F, 4294967296L);
                ControlCardLayout targetLayout = new ControlCardLayout(format, layout.tight, layout.showTertiary, layout.contentPadding, layout.gap, layout.iconContainerSize, layout.iconSize, layout.headerHeight, layout.titleSize, layout.titleLineHeight, layout.supportingSize, layout.supportingLineHeight, targetValueSize, layout.valueLineHeight, layout.terminalRowHeight);
                DashboardUi.TemperatureValue(targetText, "目标", clickable, targetLayout, null, valueAlignment, composer, 196656, 16);
                composer.r(true);
                int maxValue = this.maxValue;
                // The cast to float comes before the division, so 60 over a maxValue of 300 gives
                // 0.2 rather than 0. With no value, progress is 0.
                float progress = hasValue ? (float) current / maxValue : 0.0F;
                Integer targetValue = target;
                // A target marker is shown only when the card is clickable and the target is above
                // zero. Otherwise targetProgress is null.
                if (!clickable || target <= 0) {
                    targetValue = null;
                }
                Float targetProgress = targetValue != null ? Float.valueOf((float) targetValue.intValue() / maxValue) : null;
                DashboardUi.TemperatureBar(progress, iconSource, androidx.compose.foundation.layout.b.e(modifier, 1.0F), targetProgress, composer, 384, 0);
                composer.r(false);
            }
            composer.r(true);
        }
        return Unit.INSTANCE;
    }
}
