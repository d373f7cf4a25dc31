/*
 * Binds a fixed set of arguments to one of several composable calls and replays them when invoked
 * with a composer and a changed-flags value. Each constructor stamps a kind (0, 1 or 4) and
 * spreads its arguments over the shared payload, object, flag and count fields, whose meaning
 * depends on the kind. invoke switches on the kind, derives a mixed value from one count field
 * with bit 0 set, and calls the matching UI function with the stored values; kinds 2 and 3 throw.
 */
package app.core;

import java.util.List;
import androidx.compose.ui.Modifier;

public final class LambdaAdapter implements BinaryFunction {
	public final int kind;
	public final Object payload;
	public final Object first;
	public final Object second;
	public final boolean flagA;
	public final Object third;
	public final boolean flagB;
	public final int countA;
	public final int countB;

	/**
	 * Kind 0: tabState goes to first, colors to second and onSelect to third; changed feeds the
	 * mixed value and changed1 is passed through.
	 */
	public LambdaAdapter(Labeled labeled, boolean controlsEnabled, boolean customState, ValueProvider tabState, ClearTask onSelect, ValueProvider colors, int changed, int changed1) {
		this.kind = 0;
		this.payload = labeled;
		this.flagA = controlsEnabled;
		this.flagB = customState;
		this.first = tabState;
		this.third = onSelect;
		this.second = colors;
		this.countA = changed;
		this.countB = changed1;
	}

	public LambdaAdapter(String feature, ValueProvider name, Modifier textColorState, boolean height, ButtonStyle modifier, boolean topPadding, int change, int watch) {
		this.kind = 1;
		this.payload = feature;
		this.first = name;
		this.second = textColorState;
		this.flagA = height;
		this.third = modifier;
		this.flagB = topPadding;
		this.countA = change;
		this.countB = watch;
	}

	/**
	 * Kind 4 swaps the count roles: style lands in countA and is passed through, while
	 * componentActiveColor in countB is the one mixed.
	 */
	public LambdaAdapter(List entries, TemperatureHistoryState analysis, int style, boolean temperatureMin, boolean temperatureRangeLabel, ValueProvider animating, Modifier componentKey, int componentActiveColor) {
		this.kind = 4;
		this.payload = entries;
		this.second = analysis;
		this.countA = style;
		this.flagA = temperatureMin;
		this.flagB = temperatureRangeLabel;
		this.first = animating;
		this.third = componentKey;
		this.countB = componentActiveColor;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.kind) {
			case 0: {
				UiComposer c = UiComposer.of(obj);
				((Number) obj2).intValue();
				int nu = this.countA;
				// Bit 0 is forced on before mixing, so countA 0 and countA 1 both mix the value 1.
				int mix = CommonUtilsKt.mixBits(nu | 1);
				Labeled labeled = (Labeled) this.payload;
				ValueProvider tab = (ValueProvider) this.second;
				int state = this.countB;
				// first fills the fourth argument and second (colors) the sixth, matching the
				// kind-0 constructor.
				ControlCardUi.ConfirmDialog(labeled, this.flagA, this.flagB, (ValueProvider) this.first, (ClearTask) this.third, tab, c, mix, state);
				return UnitValue.INSTANCE;
			}
			case 1: {
				UiComposer c = UiComposer.of(obj);
				((Number) obj2).intValue();
				int nu = this.countA;
				int mix = CommonUtilsKt.mixBits(nu | 1);
				boolean topPadding = this.flagB;
				int watch = this.countB;
				// Casts follow the kind-1 constructor: payload is the String, second the Modifier
				// and third the ButtonStyle.
				ComposeComponents.ActionButton((String) this.payload, (ValueProvider) this.first, (Modifier) this.second, this.flagA, (ButtonStyle) this.third, topPadding, c, mix, watch);
				return UnitValue.INSTANCE;
			}
			case 2:
			case 3:
				// Kinds 2 and 3 are in LambdaAdapter.2.java until the names they use are joined.
				throw new UnsupportedOperationException("LambdaAdapter kind " + this.kind);
			// Reached for kind 4, the only other kind a constructor sets.
			default: {
				UiComposer c = UiComposer.of(obj);
				((Number) obj2).intValue();
				// In this branch countB, not countA, is the value mixed.
				int nu = this.countB;
				int mix = CommonUtilsKt.mixBits(nu | 1);
				List entries = (List) this.payload;
				ValueProvider animating = (ValueProvider) this.first;
				int controlSpeedPercentLabelCache = this.countA;
				Modifier componentKey = (Modifier) this.third;
				TemperatureOverviewKt.renderTemperatureChart(entries, (TemperatureHistoryState) this.second, controlSpeedPercentLabelCache, this.flagA, this.flagB, animating, componentKey, c, mix);
				return UnitValue.INSTANCE;
			}
		}
	}
}
