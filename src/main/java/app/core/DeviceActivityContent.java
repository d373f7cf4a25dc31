/*
 * Draws three device metrics inside a constraints-aware box: a count, the active device number and
 * the latest activity text, each with an icon and a label. Nodes and groups are written into the
 * composer argument, and when the composition is marked unchanged it skips to the group end.
 * Otherwise the box's maximum width picks the layout: at 420 or more the metrics sit in one
 * weighted row; below that, two share a row and the third sits under a divider colored from
 * navState. Each branch opens one group and closes it after its nodes.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

public final class DeviceActivityContent implements BodyContent {
	public final ThemeColors navState;
	public final boolean showDetails;
	public final String lastActivity;
	public final int deviceCount;
	public final boolean loading;
	public final int activeDevices;

	public DeviceActivityContent(ThemeColors compoundKey, boolean isSelected, String attempt, int connStrength, boolean deviceControlLoadingLabel, int deviceControlLoadingColor) {
		this.navState = compoundKey;
		this.showDetails = isSelected;
		this.lastActivity = attempt;
		this.deviceCount = connStrength;
		this.loading = deviceControlLoadingLabel;
		this.activeDevices = deviceControlLoadingColor;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		MeasuredBoxScope scope = (MeasuredBoxScope) obj;
		UiComposer composer = UiComposer.of(obj2);
		int i = ((Number) obj3).intValue();
		// Rejects a null scope before anything reads it.
		ProfileInstallerUtils.checkNotNullParameter(scope, "$this$BoxWithConstraints");

		// nothing changed and the composer may skip this group
		if ((((i & 6) == 0 ? i | (composer.changed(scope) ? 4 : 2) : i) & 0x13) == 18 && composer.isSkipping()) {
			// Skipping needs bit 0x10 in the flags: i = 16 with an unchanged scope becomes 18,
			// masks to 18 and is skipped when the composer is skipping, while i = 0 becomes 2 and
			// is drawn.
			composer.skipToGroupEnd();
		} else if (DpMath.compare(scope.maxWidth(), 420) >= 0) {
			// A maximum width of exactly 420 compares equal (0) and still takes this single-row
			// branch.
			composer.startGroup(-500470121);
			// wide layout: all three metrics side by side in one row
			Modifier m4 = Modifier.Companion;
			WeightedRow row = WeightedRow.INSTANCE;
			Modifier m5 = LayoutSizing.fill(m4, 1f);
			MeasurePolicy ems = RowPolicies.measurePolicy(Arrangements.rowDefault, Alignments.rowAlignment, composer, 48);
			// The key hash, current locals, materialized modifier and measure policy are read
			// before startNode and written into the node just after it.
			int l = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap em = composer.currentLocals();
			Modifier o3 = DecoderLike.materialize(composer, m5);

			NodeFactory cld = PrinterDefaults.defaultWeight;
			composer.startNode();
			// A node is created from the factory only while inserting; otherwise useNode keeps the
			// current one.
			if (composer.inserting) {
				composer.createNode(cld);
			} else {
				composer.useNode();
			}
			// Setters run in a fixed order: measure policy, locals, key hash, update hook, then
			// modifier.
			WebSocketListener.setValue(ems, composer, PrinterDefaults.defaultLabelFont);
			WebSocketListener.setValue(em, composer, PrinterDefaults.defaultTitleFont);
			WebSocketListener.setKeyHash(composer, l, PrinterDefaults.defaultCaptionFont);
			WebSocketListener.applyUpdate(composer, PrinterDefaults.defaultTypography);
			WebSocketListener.setValue(o3, composer, PrinterDefaults.defaultBodyFont);

			int i3 = 48;
			// Every item gets weight 1 with fill true, so the three split the row equally;
			// deviceCount is always shown as a number.
			LazyUtils.MetricItem(FlowBuilder.loginIcon(), "\u767b\u5f55\u65b9\u5f0f", String.valueOf(deviceCount), row.weight(1f, m4, true), composer, i3);
			LazyUtils.MetricSpacer(0, composer);
			// While loading, the active-device value shows "--" instead of activeDevices.
			LazyUtils.MetricItem(AgentChecks.devicesIcon(), "\u6d3b\u52a8\u8bbe\u5907", loading ? "--" : String.valueOf(activeDevices), row.weight(1f, m4, true), composer, i3);
			LazyUtils.MetricSpacer(0, composer);
			// The last value is "--" when showDetails is true, a fallback label when lastActivity
			// is null, and lastActivity itself otherwise.
			LazyUtils.MetricItem(SdkUtils.getFilledSecurityIcon(), "\u6700\u8fd1\u6d3b\u52a8", showDetails ? "--" : lastActivity == null ? "\u6682\u65e0" : lastActivity, row.weight(1f, m4, true), composer, i3);
			// end(true) closes the node opened by startNode, and end(false) closes the group from
			// startGroup.
			composer.end(true);
			composer.end(false);
		} else {
			composer.startGroup(-501606333);
			// narrow layout: a column with two metrics in a row, a divider and the last metric below
			Modifier m4 = Modifier.Companion;
			WeightedRow row = WeightedRow.INSTANCE;
			Modifier m2 = LayoutSizing.fill(m4, 1f);
			// The outer column fills the width; its setters are kept in locals so the inner row
			// can reuse them.
			ColumnMeasurePolicy column = ColumnPolicies.measurePolicy(Arrangements.columnDefault, Alignments.columnAlignment, composer, 0);
			int l = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap em = composer.currentLocals();
			Modifier o2 = DecoderLike.materialize(composer, m2);

			NodeFactory cld = PrinterDefaults.defaultWeight;
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(cld);
			} else {
				composer.useNode();
			}
			PropertySetter setPolicy = PrinterDefaults.defaultLabelFont;
			WebSocketListener.setValue(column, composer, setPolicy);
			PropertySetter setLocals = PrinterDefaults.defaultTitleFont;
			WebSocketListener.setValue(em, composer, setLocals);
			Integer boxedHash = l;
			PropertySetter setHash = PrinterDefaults.defaultCaptionFont;
			WebSocketListener.setKeyHash(composer, boxedHash, setHash);
			Function1 update = PrinterDefaults.defaultTypography;
			WebSocketListener.applyUpdate(composer, update);
			PropertySetter setModifier = PrinterDefaults.defaultBodyFont;
			WebSocketListener.setValue(o2, composer, setModifier);

			// The inner row is a second node nested in the column, with its own key hash, locals
			// and modifier read after the column node opened.
			Modifier m5 = LayoutSizing.fill(m4, 1f);
			MeasurePolicy ems = RowPolicies.measurePolicy(Arrangements.rowDefault, Alignments.rowAlignment, composer, 48);
			int l2 = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap em3 = composer.currentLocals();
			Modifier m6 = DecoderLike.materialize(composer, m5);
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(cld);
			} else {
				composer.useNode();
			}
			WebSocketListener.setValue(ems, composer, setPolicy);
			WebSocketListener.setValue(em3, composer, setLocals);
			// Takes the place of the setKeyHash and applyUpdate pair used for the column, with the
			// same setter and update hook.
			CompositionHelpers.updateKeyHash(l2, composer, setHash, composer, update);
			WebSocketListener.setValue(m6, composer, setModifier);

			int i3 = 48;
			LazyUtils.MetricItem(FlowBuilder.loginIcon(), "\u767b\u5f55\u65b9\u5f0f", String.valueOf(deviceCount), row.weight(1f, m4, true), composer, i3);
			LazyUtils.MetricSpacer(0, composer);
			LazyUtils.MetricItem(AgentChecks.devicesIcon(), "\u6d3b\u52a8\u8bbe\u5907", loading ? "--" : String.valueOf(activeDevices), row.weight(1f, m4, true), composer, i3);
			// Closes only the inner row, so the divider and the last metric go into the column.
			composer.end(true);
			// The divider color comes from navState, the only place that field is read.
			SharedDefs.DividerLine(null, 0.0F, navState.dividerColor, composer, 0, 3);
			// Here the last metric fills the column width instead of taking a row weight.
			LazyUtils.MetricItem(SdkUtils.getFilledSecurityIcon(), "\u6700\u8fd1\u6d3b\u52a8", showDetails ? "--" : lastActivity == null ? "\u6682\u65e0" : lastActivity, LayoutSizing.fill(m4, 1f), composer, 3120);
			// These two ends close the column node and then the group opened above.
			composer.end(true);
			composer.end(false);
		}

		return UnitValue.INSTANCE;
	}
}
