package app.core;

import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

// foundation-layout's HorizontalAlignNode (ColumnScope.align): sets a column child's cross-axis alignment in its parent data.
public final class ValueMapper extends ModifierNode implements ParentDataModifierNode {
    public Alignment.Horizontal series;

    @Override
    public final Object modifyParentData(Density density, Object obj) {
        // Reuses incoming RowColumnParentData when one is passed, otherwise creates one. Alignment is
        // overwritten in both cases.
        RowColumnParentData data = obj instanceof RowColumnParentData ? (RowColumnParentData) obj : null;
        if (data == null) {
            data = new RowColumnParentData();
        }
        data.setCrossAxisAlignment(CrossAxisAlignment.Companion.horizontal$foundation_layout(this.series));
        return data;
    }
}
