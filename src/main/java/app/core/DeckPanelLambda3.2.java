// The rest of class DeckPanelLambda3: modes 0 (a side panel's fields section, DeckSidePanelKt.fieldsSection) and 1 (the
// account workbench's login-device group, DeckSidePanelKt.listGroup with ComposeRenderLambda), whose names are not joined
// yet (their constructors are back in DeckPanelLambda3.java). Each moves back into DeckPanelLambda3.java once what it uses
// is in the build.
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
/**
 * Renders one of two column-scoped bodies, chosen by mode, from the fields first, second, enabled,
 * selected, onEvent and state. Mode 0 passes them to fieldsSection, along with the inverse of the
 * current compact-layout flag. Mode 1 builds a list group whose rows come from a remembered
 * ComposeRenderLambda over the list held in second. Both branches first test the change bits in p3
 * and skip the whole group when the composer allows it.
 */
public abstract class DeckPanelLambda3 {

    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.mode) {
            case 0:
                ColumnScope DeckSidePanelScrollableBody = (ColumnScope) p1;
                UiComposer composer = UiComposer.of(p2);
                int intValue = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(DeckSidePanelScrollableBody, "$this$DeckSidePanelScrollableBody");
                // Mask 17 keeps bits 0 and 4, so only a value such as 16 (bit 4 set, bit 0 clear)
                // can skip; 17 or 0 always recomposes.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The last boolean is true only when LocalCompactLayout reads false.
                    DeckSidePanelKt.fieldsSection((String) this.first, (String) this.second, this.enabled, this.selected, (Callback) this.onEvent, (ValueProvider) this.state, !(Boolean) composer.consume(LocalCompactLayout.current), composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                ColumnScope AccountWorkbenchGroup = (ColumnScope) p1;
                UiComposer composer2 = UiComposer.of(p2);
                int intValue2 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(AccountWorkbenchGroup, "$this$AccountWorkbenchGroup");
                // When neither bit 1 nor bit 2 is set, the scope's change state is recorded here:
                // 4 if it changed, 2 if not. For example, 16 with an unchanged scope becomes 18.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(AccountWorkbenchGroup) ? 4 : 2;
                }
                // Mask 19 keeps bits 0, 1 and 4, so 18 means the scope is unchanged, bit 4 is set
                // and recomposition is not forced; e.g. 18 & 19 = 18 can skip, while 20 cannot.
                if ((intValue2 & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    List list = (List) this.second;
                    // An empty list selects the empty-state text, and the loading flag is the
                    // inverse of selected. Masking with 14 forwards the scope's change bits to
                    // listGroup.
                    DeckSidePanelKt.listGroup(AccountWorkbenchGroup, this.enabled, (String) this.first, list.isEmpty(), !this.selected, "\u6b63\u5728\u8bfb\u53d6\u767b\u5f55\u8bbe\u5907", "\u6682\u65e0\u6d3b\u8dc3\u767b\u5f55\u8bbe\u5907", AgentChecks.devicesIcon(), (ValueProvider) this.state, CommonUtilsKt.rememberRetainedHandle(-512921226, new ComposeRenderLambda(list, this.selected, (Callback) this.onEvent, 0), composer2), composer2, (intValue2 & 14) | 0x301b0000);
                }
                return Unit.INSTANCE;
        }
    }
}
