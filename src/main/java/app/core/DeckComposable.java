package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * One composable body class serving two bodies, chosen by classId: 0 draws the macro card from a
 * list and 1 draws the primary header from a tool and a toolchanger snapshot. The shared Object
 * fields are cast back per branch, so each constructor must store the types its branch expects.
 */
public final class DeckComposable implements BodyContent {
    public final int classId;
    public final float weight;
    public final float size;
    public final Object items;
    public final boolean selected;
    public final boolean enabled;
    public final Object action;
    public final ThemeColors colors;

    /**
     * classId 0: items must be a List and action a Callback, because the card branch casts both
     * without checking.
     */
    public DeckComposable(float weight, float size, List items, boolean selected, boolean enabled, Callback action, ThemeColors colors) {
        this.classId = 0;
        this.weight = weight;
        this.size = size;
        this.items = items;
        this.selected = selected;
        this.enabled = enabled;
        this.action = action;
        this.colors = colors;
    }

    /**
     * classId 1: the tool goes into items and may be null; the snapshot goes into action and must
     * not be null, since the header reads its flags unconditionally.
     */
    public DeckComposable(boolean selected, float weight, float size, ToolRackTool tool, ToolchangerSnapshot snapshot, ThemeColors colors, boolean enabled) {
        this.classId = 1;
        this.selected = selected;
        this.weight = weight;
        this.size = size;
        this.items = tool;
        this.action = snapshot;
        this.colors = colors;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        ThemeColors colors = this.colors;
        Object items = this.items;
        Object action = this.action;
        switch (this.classId) {
            case 0:
                // classId 0 (the macro card) waits in DeckComposable.2.java until its names are joined.
                throw new UnsupportedOperationException("DeckComposable classId " + this.classId);
            default: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) p0;
                UiComposer composer = UiComposer.of(p1);
                int changedFlags = ((Number) p2).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$DeckPrimaryHeader");
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1581133413);
                    // The status chip appears only while selected; the surrounding replace group
                    // keeps slot positions stable when it appears or disappears.
                    if (this.selected) {
                        float size = this.size;
                        DeckComponents.statusIndicator("执行中", true, this.weight, null, size, null, composer, 54, 40);
                    }
                    composer.endGroup(false);
                    ToolchangerSnapshot snapshot = (ToolchangerSnapshot) action;
                    ToolRackTool tool = (ToolRackTool) items;
                    // A present tool shows its index; without a tool, snapshot.available picks
                    // between the two fallback labels.
                    String toolLabel = tool != null ? "当前 T" + tool.index : snapshot.available ? "无工具" : "未检测";
                    SpoolScreensKt.drawStatRow("工具组", toolLabel, colors.textPrimary, this.enabled, this.size, composer, 6);
                    boolean adaptive = snapshot.offsetsAdaptive;
                    // Adaptive offsets win first, then fixed offsets, then plain availability.
                    // Only the adaptive mode uses the accent color.
                    String mode = adaptive ? "Adaptive Z"
                            : snapshot.offsetsAvailable ? "固定偏移" : snapshot.available ? "Multi Tool" : "Single Nozzle";
                    long modeColor = adaptive ? colors.accent : colors.textPrimary;
                    SpoolScreensKt.drawStatRow("模式", mode, modeColor, this.enabled, this.size, composer, 6);
                    SpoolScreensKt.drawSpoolInfoCard(tool, this.enabled, this.size, composer, 0);
                }
                return unit;
            }
        }
    }
}
