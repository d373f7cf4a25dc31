// The rest of class LambdaAdapter: the constructors and kinds whose names are not joined yet. Each moves back
// into LambdaAdapter.java once what it uses is in the build.
package app.core;

import java.util.List;
import androidx.compose.ui.Modifier;

public abstract class LambdaAdapter {
	/**
	 * Kind 2 stores a MonitoringPanel call: kpis in payload, monitoring in first, the summary in
	 * second, transfer in third, the two booleans in flagA and flagB, and the two ints in countA
	 * and countB.
	 */
	public LambdaAdapter(KpiState kpis, MonitoringState monitoring, ConnectionSummary connectionDataSummary, Modifier transfer, boolean snapshotMonitor, boolean cameraConfigBottomPadding, int progressRequiredPolling, int updateMode) {
		this.kind = 2;
		this.payload = kpis;
		this.first = monitoring;
		this.second = connectionDataSummary;
		this.third = transfer;
		this.flagA = snapshotMonitor;
		this.flagB = cameraConfigBottomPadding;
		this.countA = progressRequiredPolling;
		this.countB = updateMode;
	}

	/**
	 * Kind 3 stores a DetailsPanel call. controls goes into second and activeTab into first, the
	 * reverse of their order here, and invoke reads them back from those same slots.
	 */
	public LambdaAdapter(DetailsModel details, String controls, boolean bar, ValueProvider activeTab, boolean jobBar, Modifier controlButtonBottomPadding, int modifier, int temp) {
		this.kind = 3;
		this.payload = details;
		this.second = controls;
		this.flagA = bar;
		this.first = activeTab;
		this.flagB = jobBar;
		this.third = controlButtonBottomPadding;
		this.countA = modifier;
		this.countB = temp;
	}


	public final Object invoke(Object obj, Object obj2) {
		switch (this.kind) {
			case 2: {
				UiComposer c = UiComposer.of(obj);
				((Number) obj2).intValue();
				int nu = this.countA;
				// countA with bit 0 set goes through mixBits and becomes the panel's first flag
				// word, while countB is passed as it is; countA 8 becomes mixBits(9).
				int mix = CommonUtilsKt.mixBits(nu | 1);
				ConnectionSummary connectionDataSummary = (ConnectionSummary) this.second;
				boolean cameraConfigBottomPadding = this.flagB;
				int updateMode = this.countB;
				SharedDefs.MonitoringPanel((KpiState) this.payload, (MonitoringState) this.first, connectionDataSummary, (Modifier) this.third, this.flagA, cameraConfigBottomPadding, c, mix, updateMode);
				return UnitValue.INSTANCE;
			}
			case 3: {
				UiComposer c = UiComposer.of(obj);
				((Number) obj2).intValue();
				int modifier = this.countA;
				int nu = CommonUtilsKt.mixBits(modifier | 1);
				DetailsModel controlFanSpeedBottomPadding = (DetailsModel) this.payload;
				String controlFanDirectionBottomPadding = (String) this.second;
				Modifier componentTitle = (Modifier) this.third;
				int componentActiveColor = this.countB;
				// The call order is details, controls, bar, activeTab, jobBar and then the padding
				// modifier, the same order the constructor takes them.
				MapUtils.DetailsPanel(controlFanSpeedBottomPadding, controlFanDirectionBottomPadding, this.flagA, (ValueProvider) this.first, this.flagB, componentTitle, c, nu, componentActiveColor);
				return UnitValue.INSTANCE;
			}
		}
	}
}
