package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.material3.ButtonColors;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.collections.builders.ListBuilder;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * One GR whose h() behaves differently per kind. Each case casts the four Object fields to its own
 * types, so pairing a kind with the wrong field set fails with ClassCastException on the first
 * call. Every branch returns a21.a.
 */
public final class WorkbenchLambda implements GR {
    public final int kind;
    public final Object onAction;
    public final Object extra;
    public final Object data;
    public final Object state;

    /**
     * The first provider is stored in onAction and the second in extra.
     */
    public WorkbenchLambda(Object obj, Object obj2, AR valueProvider, AR valueProvider2, int i) {
        this.kind = i;
        this.state = obj;
        this.data = obj2;
        this.onAction = valueProvider;
        this.extra = valueProvider2;
    }

    /**
     * Unlike the constructor above, the third argument goes to extra and the fourth to onAction.
     * Callers must pass values in the order the chosen kind reads them.
     */
    public WorkbenchLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.state = obj;
        this.data = obj2;
        this.extra = obj3;
        this.onAction = obj4;
    }

    /**
     * Always builds kind 7. The theme colors land in data and the tokens in extra, which is where
     * case 7 reads them.
     */
    public WorkbenchLambda(AnnouncementLoadState announcementLoadState, DeckWorkbenchTokens deckWorkbenchTokens, ThemeColors themeColors, AR valueProvider) {
        this.kind = 7;
        this.state = announcementLoadState;
        this.extra = deckWorkbenchTokens;
        this.data = themeColors;
        this.onAction = valueProvider;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        Object empty = Iv.a;
        Modifier modifierCompanion = Modifier.Companion;
        Unit unit = a21.a;
        switch (this.kind) {
            case 4: {
                androidx.compose.foundation.layout.RowScope $this$DeckPrimaryHeader = (androidx.compose.foundation.layout.RowScope) obj;
                UiComposer $composer = UiComposer.of(obj2);
                int $changed = ((Number) obj3).intValue();
                q00.t($this$DeckPrimaryHeader, "$this$DeckPrimaryHeader");
                if (($changed & 0x11) != 16 || !$composer.ag()) {
                    ListBuilder tabs = (ListBuilder) this.state;
                    int capacity = Pr.v0(tabs, 10);
                    ArrayList tabItems = new ArrayList<>(capacity);
                    ListIterator iterator = tabs.listIterator(0);
                    while (true) {
                        java.util.Iterator tabIterator = (java.util.Iterator) iterator;
                        if (!tabIterator.hasNext()) {
                            break;
                        }
                        SpoolSelection workbenchTab = (SpoolSelection) tabIterator.next();
                        int ordinal = workbenchTab.ordinal();
                        String label;
                        // Only four tabs have labels, and any later ordinal throws Qt(0). A new
                        // WorkbenchTab constant needs its label added here.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        throw new Qt(0);
                                    }
                                    label = "厂商";
                                } else {
                                    label = "耗材";
                                }
                            } else {
                                label = "料盘";
                            }
                        } else {
                            label = "工具";
                        }
                        float tabSpacing = WorkbenchTabDefaults.spacing;
                        // The test tag follows the enum name, so renaming a constant changes the
                        // tag.
                        String testTag = uK.j("filament-workbench-tab-", workbenchTab.name());
                        tabItems.add(new WorkbenchTabItem(workbenchTab, label, testTag));
                    }
                    WorkbenchDimens dimens = (WorkbenchDimens) this.extra;
                    // The tab row takes 80% of the available width; for example, a width of 400
                    // gives 320.
                    float tabRowWidth = dimens.width * 0.8F;
                    DeckComponents.deckTabRow(tabItems, (SpoolSelection) this.data, tabRowWidth, dimens.maxHeight, (BR) this.onAction, null,
                            "filament-workbench-tabs-viewport", false, null, $composer, 14155776, 288);
                    return unit;
                }
                $composer.A();
                return unit;
            }
            default:
                // The other kinds are in WorkbenchLambda.2.java until the names they use are joined.
                throw new UnsupportedOperationException("WorkbenchLambda kind " + this.kind);
        }
    }
}
