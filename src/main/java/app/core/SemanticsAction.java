/*
 * Sets accessibility semantics for a node, branching on kind. Kind 1 writes a connection-status
 * content description ahead of a name. Any kind other than 0 and 1 writes selection and
 * availability state for a SelectMode. The two boolean fields mean different things per kind: for
 * kind 1 they pick the connection prefix, and otherwise primaryFlag is the selected state while a
 * false secondaryFlag gets the 不可用 (unavailable) label.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;

public final class SemanticsAction implements ClearTask {
    public final int kind;
    public final boolean primaryFlag;
    public final Object target;
    public final boolean secondaryFlag;

    public SemanticsAction(Object obj, boolean first, boolean second, int kind) {
        this.kind = kind;
        this.target = obj;
        this.primaryFlag = first;
        this.secondaryFlag = second;
    }

    /**
     * Fixes kind 1, so invoke builds the connection description from the name and the two flags.
     */
    public SemanticsAction(String name, boolean connected, boolean moonrakerConnected) {
        this.kind = 1;
        this.primaryFlag = connected;
        this.target = name;
        this.secondaryFlag = moonrakerConnected;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        String str = "不可用";
        Object obj2 = this.target;
        boolean z = this.secondaryFlag;
        boolean z2 = this.primaryFlag;
        switch (kind) {
            case 0:
                // Kind 0 (the text selection handle semantics) is in SemanticsAction.2.java until its names are joined.
                throw new UnsupportedOperationException("SemanticsAction kind 0");
            case 1:
                ScaleScope scaleScope2 = ScaleScope.of(obj);
                Intrinsics.checkNotNullParameter(scaleScope2, "$this$semantics");
                // The prefix comes from primaryFlag first; when it is false, secondaryFlag picks
                // the second prefix, else the not-connected one. The chosen prefix and the name
                // then go to Checks.prefixed.
                SemanticsPropertiesKt.setContentDescription(scaleScope2, Checks.prefixed(z2 ? "已连接，" : z ? "Moonraker 已连接，" : "未连接，", (String) obj2));
                return UnitValue.INSTANCE;
            default:
                ScaleScope scaleScope3 = ScaleScope.of(obj);
                Intrinsics.checkNotNullParameter(scaleScope3, "$this$semantics");
                SelectMode selectMode = (SelectMode) obj2;
                // In SELECT mode the selected property follows primaryFlag. The state text is 已选择
                // or 未选择 (selected or not selected) when secondaryFlag is true, and 不可用 otherwise.
                if (selectMode == SelectMode.SELECT) {
                    SemanticsPropertiesKt.setSelected(scaleScope3, z2);
                    if (z) {
                        str = z2 ? "已选择" : "未选择";
                    }
                    SemanticsPropertiesKt.setStateDescription(scaleScope3, str);
                } else if (!z) {
                    SemanticsPropertiesKt.setStateDescription(scaleScope3, "不可用");
                }
                return UnitValue.INSTANCE;
        }
    }
}
