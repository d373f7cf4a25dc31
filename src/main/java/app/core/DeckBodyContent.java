package app.core;

import androidx.compose.runtime.MutableState;
import java.util.Iterator;
import java.util.List;

import androidx.compose.ui.Modifier;
import app.core.GR;
import app.core.HR;
import app.core.KotlinListHelpers;
import app.core.h11;
import app.core.ns;
import app.core.q00;
import kotlin.Unit;

// kind 0: remembered interaction modifier (in DeckBodyContent.2.java until its names are joined); 1: the bed mesh
// dialog's body (what the action does and the profile name's field); 2: side panel item list.
public final class DeckBodyContent implements GR {
    public final Object source;
    public final boolean active;
    public final boolean compact;
    public final Object state;
    public final Object theme;
    public final int kind;

    /**
     * General constructor. kind picks the branch in h, and each branch casts source, state and
     * theme to its own types, so they must match the kind.
     */
    public DeckBodyContent(Object source, boolean active, boolean compact, Object state, Object theme, int kind) {
        this.kind = kind;
        this.source = source;
        this.active = active;
        this.compact = compact;
        this.state = state;
        this.theme = theme;
    }

    /**
     * Builds the mesh dialog body (kind 1). state must hold ThemeColors and theme the profile
     * name's text state; active: an action is running, compact: the name is valid.
     */
    public DeckBodyContent(ProfileAction cardYAxisProbeSeam, ThemeColors m, boolean active, boolean compact, MutableState localYAxisProbe) {
        this.kind = 1;
        this.source = cardYAxisProbeSeam;
        this.state = m;
        this.active = active;
        this.compact = compact;
        this.theme = localYAxisProbe;
    }

    @Override
    public final Object h(Object obj, Object composer, Object num) {
        switch (kind) {
            case 0 -> {
                // The remembered interaction modifier is in DeckBodyContent.2.java until its names are joined.
                throw new UnsupportedOperationException("DeckBodyContent kind 0");
            }
            case 1 -> {
                androidx.compose.foundation.layout.ColumnScope DeckDialogScrollableBody = (androidx.compose.foundation.layout.ColumnScope) obj;
                UiComposer c = UiComposer.of(composer);
                int i = ((Number) num).intValue();
                q00.t(DeckDialogScrollableBody, "$this$DeckDialogScrollableBody");
                // The body runs unless the flag bits give 16 and ag() is true, in which case only
                // c.A() is called.
                if ((i & 17) != 16 || !c.ag()) {
                    ProfileAction yAxisProbeMode = (ProfileAction) source;
                    FirstChoice yAxisProbeMode2 = FirstChoice.INSTANCE;
                    // Calibrating (FirstChoice) gets the first text; saving gets the second.
                    String strC = yAxisProbeMode.equals(yAxisProbeMode2)
                            ? "使用 Klipper automatic 探测方式。开始前必须完成 XYZ 归零。"
                            : "保存当前内存网格为指定 profile；之后仍需单独写入配置。";
                    ThemeColors c2 = (ThemeColors) state;
                    long sp = TextSizes.sp(13);
                    AppButton.text(strC, null, c2.bodyText, sp, null, null, 0L, null, TextSizes.sp(19), 0, false, 0, 0, null, c, 3072, 6, 130034);
                    MutableState mutableState = (MutableState) theme;
                    String value = (String) mutableState.getValue();
                    boolean z = !active;
                    // The field shows an error only for a non-empty name that is not valid.
                    boolean z2 = ((String) mutableState.getValue()).length() > 0 && !compact;
                    Modifier modifierE = androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f);
                    c.G(1920789158);
                    boolean zChanged = c.g(mutableState);
                    Object objRememberedValue2 = c.as();
                    // The callback is rebuilt when the state changes, so it never writes into an
                    // earlier state object.
                    if (zChanged || objRememberedValue2 == Composers.EMPTY) {
                        objRememberedValue2 = new Callback4(mutableState, 18);
                        c.Q(objRememberedValue2);
                    }
                    c.r(false);
                    TextFields.OutlinedField(value, (Callback) objRememberedValue2, modifierE, z, null, DeckDialogLambdas.fieldLabel, null, null, null, null, z2, null, null, null, true, 0, 0, null, null, c, 1573248, 12582912, 8249264);
                } else {
                    c.A();
                }
                return Unit.INSTANCE;
            }
            default -> {
                androidx.compose.foundation.layout.ColumnScope DeckSidePanelScrollableBody = (androidx.compose.foundation.layout.ColumnScope) obj;
                UiComposer c3 = UiComposer.of(composer);
                int i2 = ((Number) num).intValue();
                q00.t(DeckSidePanelScrollableBody, "$this$DeckSidePanelScrollableBody");
                if ((i2 & 17) != 16 || !c3.ag()) {
                    int index = 0;
                    List<SyncRequest> toolRackOverview = (List) source;
                    Iterator<SyncRequest> it = toolRackOverview.iterator();
                    while (it.hasNext()) {
                        SyncRequest item = it.next();
                        int i3 = index + 1;
                        // index goes negative only after int overflow. This branch always throws,
                        // since throw null raises a NullPointerException if KotlinListHelpers.u0 returns.
                        if (index < 0) {
                            KotlinListHelpers.u0();
                            throw null;
                        }
                        // The color depends on the item and its position, so reordering the list
                        // changes colors.
                        long colorPrimary = TemperatureOverviewKt.pickItemColor(item, index);
                        Modifier modifierG = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f), 62);
                        HR renderSettings = (HR) state;
                        TemperatureOverviewKt.renderNozzleItem(item, colorPrimary, active, compact, false, renderSettings, modifierG, c3, 1597440);
                        // Each item opens its own group, closed by r(false) whether or not a
                        // divider is drawn.
                        c3.G(-1582450581);
                        // Divider between items, not after the last one.
                        if (index != KotlinListHelpers.o0(toolRackOverview)) {
                            ThemeColors c4 = (ThemeColors) theme;
                            h11.z(null, 0.0f, c4.divider, c3, 0, 3);
                        }
                        c3.r(false);
                        index = i3;
                    }
                } else {
                    c3.A();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
