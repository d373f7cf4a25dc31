/*
 * Renders the temperature-curve settings panel as the body of a column, choosing a compact or a
 * wide layout from CompactLayoutLocal. Both layouts show a header joined from the title, a
 * subtitle chosen by autoMode's Boolean value, a spacer, dividers, an optional note and the sensor
 * row built by DeckPanelLambda3. An actions row follows with two text buttons whose handlers are
 * remembered against autoMode, selected and the id sets. The bottom area either hands the
 * callbacks to VendorDetailsLambda or lays out a cancel button that calls onToggle and an apply
 * button built from availableIds, onRemove and sensorKey.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;


import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.List;
import java.util.TreeSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.ButtonColors;

public final class TemperatureSettingsPanel implements Function5 {
	public final String title;
	/**
	 * Shown in the subtitle. In auto mode it is the only number; otherwise it is followed by a
	 * fixed " / 18 ".
	 */
	public final int settingsCount;
	/**
	 * Called by the compact ConfirmDialog, by the wide layout's close area and by its cancel
	 * button. It is also passed into VendorDetailsLambda.
	 */
	public final ValueProvider onToggle;
	public final ThemeColors styles;
	public final boolean showNote;
	/**
	 * Its Boolean is read during composition to pick the subtitle. It is also a remember key for
	 * every click action built here.
	 */
	public final MutableState autoMode;
	public final RoundedCornerShape contentShape;
	public final List sensors;
	public final boolean showAutoHint;
	public final MutableState selected;
	/**
	 * Captured with availableIds by the first text-button action. A new instance makes that action
	 * rebuild, because changedInstance compares instances.
	 */
	public final TreeSet selectedIds;
	/**
	 * Captured by the first text-button action, by the apply action and by VendorDetailsLambda.
	 */
	public final TreeSet availableIds;
	public final Function2 onRemove;
	public final String sensorKey;
	public final Palette colorScheme;

	public TemperatureSettingsPanel(String str, int r2, ValueProvider valueProvider, ThemeColors themeColors, boolean z, MutableState observableState, RoundedCornerShape contentModifier, List list, boolean z2, MutableState observableState2, TreeSet treeSet, TreeSet treeSet2, Function2 function2, String str2, Palette palette) {
		this.title = str;
		this.settingsCount = r2;
		this.onToggle = valueProvider;
		this.styles = themeColors;
		this.showNote = z;
		this.autoMode = observableState;
		this.contentShape = contentModifier;
		this.sensors = list;
		this.showAutoHint = z2;
		this.selected = observableState2;
		this.selectedIds = treeSet;
		this.availableIds = treeSet2;
		this.onRemove = function2;
		this.sensorKey = str2;
		this.colorScheme = palette;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
		ColumnScope columnScope = (ColumnScope) obj;
		float panelWidth = ((zH) obj2).g;
		float spacerHeight = ((zH) obj3).g;
		UiComposer composer = UiComposer.of(obj4);
		int intValue = ((Number) obj5).intValue();
		Intrinsics.checkNotNullParameter(columnScope, "$this$DeckSidePanel");
		int changedFlags;
		// If the caller has not recorded whether columnScope changed (the bits in mask 6 are
		// clear), the composer is asked. It records 4 when the scope changed and 2 when it did
		// not.
		if ((intValue & 6) == 0) {
			changedFlags = (composer.changed(columnScope) ? 4 : 2) | intValue;
		} else {
			changedFlags = intValue;
		}
		// The same is done for spacerHeight in the 0x180 bits: 256 when the float changed, 128
		// when it did not.
		int dirty = (intValue & 0x180) == 0 ? changedFlags | (composer.changedFloat(spacerHeight) ? 256 : 128) : changedFlags;
		// Skipping needs bits 1, 7 and 10 set and bit 0 clear. For example, caller flags of 0x400
		// with an unchanged scope and height give 0x400|2|128 = 0x482, which matches, so the body
		// is skipped when the composer allows it.
		if ((dirty & 0x483) == 1154 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			// The local is read here to choose the header layout, and read again after the actions
			// row to choose the bottom layout.
			ProvidableCompositionLocal compactLocal = ComposeComponents.CompactLayoutLocal;
			boolean compact = (Boolean) composer.consume(compactLocal);
			androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.centerVertically;
			ThemeColors styles = this.styles;
			RoundedCornerShape contentShape = this.contentShape;
			Modifier modifier = Modifier.Companion;
			String title = this.title;
			int settingsCount = this.settingsCount;
			MutableState autoMode = this.autoMode;
			// Each branch opens a group with its own key. This keeps the slot state of the compact
			// and wide layouts apart when the local flips.
			if (compact) {
				composer.startGroup(593115255);
				// listOfNotNull drops a null title, so the header is then just the fixed label.
				// With a title t, the header becomes t, then " · ", then the label.
				String header = CollectionUtils.joinToString(Lists.listOfNotNull(new String[]{title, "\u6e29\u5ea6\u66f2\u7ebf\u8bbe\u7f6e"}), " \u00b7 ", null,
						null, null, 62);
				// autoMode is read through getValue during composition. A change to it therefore
				// recomposes this panel and swaps the subtitle text.
				String subtitle = ((Boolean) autoMode.getValue()).booleanValue()
						? StringUtils.concat("\u81ea\u52a8\u6a21\u5f0f \u00b7 ", settingsCount, " \u6761\u66f2\u7ebf")
						: StringUtils.concat("\u5df2\u9009 ", settingsCount, " / 18 \u6761\u66f2\u7ebf");
				Modifier tagged = Widgets.testTag(modifier, "temperature-overview-settings-panel");
				// In the compact layout, header, subtitle and onToggle go to ConfirmDialog instead
				// of being laid out here.
				ComposeComponents.ConfirmDialog(header, this.onToggle, tagged, subtitle, false, "\u5173\u95ed\u6e29\u5ea6\u66f2\u7ebf\u8bbe\u7f6e", composer, 196992, 16);
				composer.endGroup(false);
			} else {
				composer.startGroup(988976689);
				// This is the same test tag as in the compact branch, so tests find the panel in
				// either layout.
				Modifier panelModifier = Widgets.testTag(androidx.compose.foundation.layout.b.e(modifier, 1.0F), "temperature-overview-settings-panel");
				MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
				// A layout node is emitted by hand. The key hash, local map and materialized
				// modifier are taken before startNode. A node is created only while inserting;
				// otherwise the existing node is reused. Then the measure policy, locals, key
				// hash, init and modifier are applied in that order.
				int hashCode = Long.hashCode(composer.compositeKeyHash);
				CompositionLocalMap localMap = composer.currentLocalMap();
				Modifier materialized = ComposedModifiers.materialize(composer, panelModifier);
				ComposeUiNode.Companion.getClass();
				NodeFactory constructor = NodeSetters.constructor;
				composer.startNode();
				if (composer.inserting) {
					composer.createNode(constructor);
				} else {
					composer.useNode();
				}
				Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
				NodeUpdates.set(rowPolicy, composer, setMeasurePolicy);
				Function2 setLocalMap = NodeSetters.setLocalMap;
				NodeUpdates.set(localMap, composer, setLocalMap);
				Integer keyHash = hashCode;
				Function2 setKeyHash = NodeSetters.setKeyHash;
				NodeUpdates.setKeyHash(composer, keyHash, setKeyHash);
				Function1 init = NodeSetters.init;
				NodeUpdates.runInit(composer, init);
				Function2 setModifier = NodeSetters.setModifier;
				NodeUpdates.set(materialized, composer, setModifier);
				if (!(1.0F > 0.0)) {
					Requirements.fail("invalid weight; must be greater than zero");
				}
				// The header column gets weight 1 inside the row. The guard above always passes
				// for this constant.
				WeightModifier weight = new WeightModifier(1.0F, true);
				ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
				int hashCode1 = Long.hashCode(composer.compositeKeyHash);
				CompositionLocalMap localMap1 = composer.currentLocalMap();
				Modifier materialized1 = ComposedModifiers.materialize(composer, weight);
				composer.startNode();
				if (composer.inserting) {
					composer.createNode(constructor);
				} else {
					composer.useNode();
				}
				NodeUpdates.set(columnPolicy, composer, setMeasurePolicy);
				NodeUpdates.set(localMap1, composer, setLocalMap);
				NodeUpdates.applyKeyHashAndInit(hashCode1, composer, setKeyHash, composer, init);
				NodeUpdates.set(materialized1, composer, setModifier);
				String header = CollectionUtils.joinToString(Lists.listOfNotNull(new String[]{title, "\u6e29\u5ea6\u66f2\u7ebf\u8bbe\u7f6e"}), " \u00b7 ", null,
						null, null, 62);
				long titleSize = TextSizes.sp(20);
				androidx.compose.ui.text.font.FontWeight heading = TextWeight.heading;
				// The title is drawn at 20sp in the heading weight and the subtitle at 12sp below
				// it, both coloured from styles.
				AppButton.text(header, null, styles.textPrimary, titleSize, heading, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
				String subtitle = ((Boolean) autoMode.getValue()).booleanValue()
						? StringUtils.concat("\u81ea\u52a8\u6a21\u5f0f \u00b7 ", settingsCount, " \u6761\u66f2\u7ebf")
						: StringUtils.concat("\u5df2\u9009 ", settingsCount, " / 18 \u6761\u66f2\u7ebf");
				long subtitleSize = TextSizes.sp(12);
				AppButton.text(subtitle, null, styles.textSecondary, subtitleSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3072, 3120, 120818);
				// endGroup(true) closes the column node, leaving the row open for the close area.
				composer.endGroup(true);
				// A clickable area clipped to contentShape hosts the close icon and runs onToggle
				// when tapped.
				Modifier closeModifier = Widgets.clickable(ClipModifiers.clip(androidx.compose.foundation.layout.b.n(modifier, 48), contentShape), false, null, PE0.box(0),
						this.onToggle, 11);
				MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false);
				int hashCode2 = Long.hashCode(composer.compositeKeyHash);
				CompositionLocalMap localMap2 = composer.currentLocalMap();
				Modifier materialized2 = ComposedModifiers.materialize(composer, closeModifier);
				composer.startNode();
				if (composer.inserting) {
					composer.createNode(constructor);
				} else {
					composer.useNode();
				}
				NodeUpdates.set(boxPolicy, composer, setMeasurePolicy);
				NodeUpdates.set(localMap2, composer, setLocalMap);
				NodeUpdates.applyKeyHashAndInit(hashCode2, composer, setKeyHash, composer, init);
				NodeUpdates.set(materialized2, composer, setModifier);
				IconView.icon(MiscUtils.getFilledClose(), "\u5173\u95ed\u6e29\u5ea6\u66f2\u7ebf\u8bbe\u7f6e", null, styles.textSecondary, composer, 48, 4);
				// Closes the box node and the header row node, then the wide branch's group.
				GroupHelpers.endNodeGroups(composer, true, true, false);
			}
			// Runs in both layouts: a spacer sized from spacerHeight, then a divider.
			Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, spacerHeight));
			Widgets.divider(null, 0.0F, styles.divider, composer, 0, 3);
			composer.startGroup(989017411);
			// The optional note sits in its own group, so its slots are dropped or added as
			// showNote flips.
			if (this.showNote) {
				long noteSize = TextSizes.sp(12);
				AppButton.text("\u6700\u591a\u540c\u65f6\u5c55\u793a 18 \u6761\u66f2\u7ebf\uff0c\u53d6\u6d88\u4e00\u9879\u540e\u53ef\u9009\u62e9\u5176\u4ed6\u4f20\u611f\u5668\u3002",
						SizeModifiers.padding(androidx.compose.foundation.layout.b.e(modifier, 1.0F), 0.0F, 8, 1), styles.textMuted, noteSize, null, null, 0L,
						null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
			}
			composer.endGroup(false);
			MutableState autoModeState = this.autoMode;
			MutableState selected = this.selected;
			List sensors = this.sensors;
			boolean showNote = this.showNote;
			boolean showAutoHint = this.showAutoHint;
			// dirty & 0xe passes on the columnScope change bits computed above, with 0x6000 added
			// to them.
			DeckComponents.AdaptiveRow(columnScope, null, null, null, ComposableLambdas.rememberLambda(2080655671, new DeckPanelLambda3(sensors, styles, showNote, showAutoHint, autoModeState, selected, 3), composer), composer, dirty & 0xe | 0x6000, 7);
			Widgets.divider(null, 0.0F, styles.divider, composer, 0, 3);
			Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
			// 48 is passed as the second argument of every b.i call below.
			float horizontalPadding = 48;
			Modifier rowModifier = androidx.compose.foundation.layout.b.i(fullWidth, horizontalPadding, 0.0F, 2);
			MeasurePolicy actionsPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, centerVertically, composer, 54);
			int hashCode = Long.hashCode(composer.compositeKeyHash);
			CompositionLocalMap localMap = composer.currentLocalMap();
			Modifier materialized = ComposedModifiers.materialize(composer, rowModifier);
			ComposeUiNode.Companion.getClass();
			NodeFactory constructor = NodeSetters.constructor;
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
			NodeUpdates.set(actionsPolicy, composer, setMeasurePolicy);
			Function2 setLocalMap = NodeSetters.setLocalMap;
			NodeUpdates.set(localMap, composer, setLocalMap);
			Integer keyHash = hashCode;
			Function2 setKeyHash = NodeSetters.setKeyHash;
			NodeUpdates.setKeyHash(composer, keyHash, setKeyHash);
			Function1 init = NodeSetters.init;
			NodeUpdates.runInit(composer, init);
			Function2 setModifier = NodeSetters.setModifier;
			NodeUpdates.set(materialized, composer, setModifier);
			composer.startGroup(-98661694);
			// The select action is rebuilt only when one of its four inputs changes, or on first
			// composition while the slot still holds EMPTY. Otherwise the same instance is kept,
			// so the button does not receive a new handler on each pass.
			boolean changed = composer.changed(autoMode) | composer.changed(selected);
			TreeSet selectedIds = this.selectedIds;
			boolean changed1 = changed | composer.changedInstance(selectedIds);
			TreeSet availableIds = this.availableIds;
			boolean changed2 = changed1 | composer.changedInstance(availableIds);
			Object remembered = composer.rememberedValue();
			Object empty = RememberSlots.EMPTY;
			if (changed2 || remembered == empty) {
				remembered = new IndexedAction(21, selectedIds, availableIds, autoMode, selected);
				composer.updateRememberedValue(remembered);
			}
			ValueProvider selectAction = (ValueProvider) remembered;
			composer.endGroup(false);
			AgentChecks.textButton(selectAction, androidx.compose.foundation.layout.b.i(modifier, horizontalPadding, 0.0F, 2), false, null, null, null,
					ComposableLambdas.rememberLambda(583074629, new ComposeLambdaWrapper2(styles, 11), composer), composer, 805306416, 508);
			composer.startGroup(-98651169);
			boolean changed3 = composer.changed(autoMode) | composer.changed(selected);
			Object remembered1 = composer.rememberedValue();
			if (changed3 || remembered1 == empty) {
				// The clear action is rebuilt only when autoMode or selected changes.
				remembered1 = new StatePairAction(autoMode, selected, 29);
				composer.updateRememberedValue(remembered1);
			}
			ValueProvider clearAction = (ValueProvider) remembered1;
			composer.endGroup(false);
			AgentChecks.textButton(clearAction, androidx.compose.foundation.layout.b.i(modifier, horizontalPadding, 0.0F, 2), false, null, null, null,
					ComposableLambdas.rememberLambda(2113700846, new ComposeLambdaWrapper2(styles, 12), composer), composer, 805306416, 508);
			composer.endGroup(true);
			// The compact flag is read again through the local rather than reusing compact. Each
			// branch again has its own group key.
			if ((Boolean) composer.consume(compactLocal)) {
				composer.startGroup(597275548);
				TreeSet availableIds1 = this.availableIds;
				String sensorKey = this.sensorKey;
				ValueProvider onToggle = this.onToggle;
				Function2 onRemove = this.onRemove;
				MutableState autoMode1 = this.autoMode;
				// In compact mode the bottom buttons are delegated to VendorDetailsLambda, which
				// receives the same callbacks, states, id set and sensor key.
				ComposeComponents.FillWidthContainer(null, ComposableLambdas.rememberLambda(1041847628, new VendorDetailsLambda(onToggle, onRemove, autoMode1, selected, availableIds1, sensorKey), composer), composer, 48, 1);
				composer.endGroup(false);
			} else {
				composer.startGroup(989108670);
				Modifier fullWidth1 = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
				MeasurePolicy buttonsPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(8), Alignments.top, composer, 6);
				int hashCode1 = Long.hashCode(composer.compositeKeyHash);
				CompositionLocalMap localMap1 = composer.currentLocalMap();
				Modifier materialized1 = ComposedModifiers.materialize(composer, fullWidth1);
				composer.startNode();
				if (composer.inserting) {
					composer.createNode(constructor);
				} else {
					composer.useNode();
				}
				NodeUpdates.set(buttonsPolicy, composer, setMeasurePolicy);
				NodeUpdates.set(localMap1, composer, setLocalMap);
				NodeUpdates.applyKeyHashAndInit(hashCode1, composer, setKeyHash, composer, init);
				NodeUpdates.set(materialized1, composer, setModifier);
				if (!(1.0F > 0.0)) {
					Requirements.fail("invalid weight; must be greater than zero");
				}
				// The clamp caps the weight at Float.MAX_VALUE. With 1.0 it stays 1.0, so the
				// cancel and apply buttons both get weight 1.
				float weight1 = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
				Modifier cancelModifier = androidx.compose.foundation.layout.b.i(new WeightModifier(weight1, true), horizontalPadding, 0.0F, 2);
				ComposableContent cancelContent = ComposableLambdas.rememberLambda(-899601708, new ComposeLambdaWrapper2(styles, 13), composer);
				// Cancel only calls onToggle.
				AgentChecks.outlinedButton(this.onToggle, cancelModifier, false, contentShape, null, null, null, cancelContent, composer, 805306368, 500);
				PaddingValues contentPadding = ButtonStyles.contentPadding;
				Palette colorScheme = this.colorScheme;
				long onAccent = colorScheme.onAccent;
				// Button colours come from the palette: accent with onAccent, and muted with
				// onMuted.
				ButtonColors colors = ButtonStyles.colors(colorScheme.accent, onAccent, colorScheme.muted, colorScheme.onMuted, composer, 0);
				if (!(1.0F > 0.0)) {
					Requirements.fail("invalid weight; must be greater than zero");
				}
				float weight2 = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
				Modifier applyModifier = androidx.compose.foundation.layout.b.i(new WeightModifier(weight2, true), horizontalPadding, 0.0F, 2);
				composer.startGroup(-98618488);
				MutableState autoMode2 = this.autoMode;
				// The apply action is keyed on every value it captures, so a new sensorKey or
				// onRemove produces a fresh FilteredSetAction.
				boolean changed4 = composer.changed(autoMode2) | composer.changed(selected);
				TreeSet availableIds2 = this.availableIds;
				boolean changed5 = changed4 | composer.changedInstance(availableIds2);
				Function2 onRemove2 = this.onRemove;
				boolean changed6 = changed5 | composer.changed(onRemove2);
				String sensorKey2 = this.sensorKey;
				boolean changed7 = changed6 | composer.changed(sensorKey2);
				Object remembered2 = composer.rememberedValue();
				if (changed7 || remembered2 == empty) {
					remembered2 = new FilteredSetAction(availableIds2, onRemove2, sensorKey2, autoMode2, selected);
					composer.updateRememberedValue(remembered2);
				}
				ValueProvider applyAction = (ValueProvider) remembered2;
				composer.endGroup(false);
				Controls.filledButton(applyAction, applyModifier, false, contentShape, colors, null, null, null, PanelSingletons.buttonContent, composer, 805306368, 484);
				// First closes the buttons row node, then the wide branch's group.
				composer.endGroup(true);
				composer.endGroup(false);
			}
		}
		return Unit.INSTANCE;
	}
}
