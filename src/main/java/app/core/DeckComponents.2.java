// The rest of class DeckComponents: the members whose names are not joined yet. Each moves back into DeckComponents.java
// once what it uses is in the build.
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.evdavia.R;

import java.util.AbstractList;
import java.util.Locale;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

/**
 * Shared deck widgets for the workbench screens, plus the status texts and size rules they use.
 * Every widget follows one pattern: open a restart group, fold per-parameter change bits into a
 * dirty mask, skip when nothing changed, resolve defaults, emit nodes, then register a restart
 * block with the resolved arguments.
 */
public abstract class DeckComponents {
    /**
     * Printer header. Bit 0x400 in defaults replaces the actions with EmptyActions, and changed1
     * carries the slot for the actions parameter. Skipping requires both dirty masks to be
     * unchanged.
     */
    public static final void printerHeader(String title, String subtitle, PrinterSnapshot snapshot, float scale,
            Modifier modifier, ConnectionRoute mode, ConnectionState connectionState, boolean cloudOffline,
            float statusHeight, float height, ActionContent actions, UiComposer c, int changed, int changed1,
            int defaults) {
        c.startRestartGroup(1766016820);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (c.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= c.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= c.changedInstance(snapshot) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= c.changedFloat(scale) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= c.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= c.changed(mode) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= c.changedInstance(connectionState) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= c.changedBoolean(cloudOffline) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= c.changedFloat(statusHeight) ? 67108864 : 33554432;
        }
        int flags = (0x30000000 & changed) == 0 ? dirty | (c.changedFloat(height) ? 536870912 : 268435456) : dirty;
        int defaultActions = defaults & 0x400;
        int dirty1;
        ActionContent slot;
        if (defaultActions != 0) {
            dirty1 = 6;
            slot = actions;
        } else if ((changed1 & 6) == 0) {
            slot = actions;
            dirty1 = changed1 | (c.changedInstance(actions) ? 4 : 2);
        } else {
            slot = actions;
            dirty1 = changed1;
        }
        if ((flags & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            c.startDefaults();
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
            } else if (defaultActions != 0) {
                slot = EmptyActions.INSTANCE;
            }
            c.endDefaults();
            c.startReplaceGroup(1818052590);
            if (((Orientation) c.consume(OrientationLocals.orientation)).isPortrait()) {
                Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                ColumnMeasurePolicy column = ColumnPolicies.columnPolicy(Arrangements.TOP, CoroutineNameKey.START, c, 0);
                int keyHash = Long.hashCode(c.compoundKeyHash);
                CompositionLocalMap locals = c.getCompositionContext();
                Modifier resolved = Materialize.materialize(c, fullWidth);
                Applier factory = PrinterDefaults.defaultWeight;
                c.startNode();
                if (c.inserting) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                Function2 setPolicy = PrinterDefaults.defaultLabelFont;
                WebSocketListener.set(column, c, setPolicy);
                Function2 setLocals = PrinterDefaults.defaultTitleFont;
                WebSocketListener.set(locals, c, setLocals);
                Integer boxedKeyHash = keyHash;
                Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
                WebSocketListener.setInt(c, boxedKeyHash, setKeyHash);
                Function1 onReuse = PrinterDefaults.defaultTypography;
                WebSocketListener.init(c, onReuse);
                Function2 setModifier = PrinterDefaults.defaultBodyFont;
                WebSocketListener.set(resolved, c, setModifier);
                // Defaults 756 (0x2f4) replace modifier, onBack, scrollContent, sideContent,
                // height and content. The false scrollContent and the 0 height passed here
                // therefore become true and touchTargetSize(scale). The status chip goes into the
                // header's actions slot.
                deckHeader(title, scale, null, subtitle, null, false, false, 0.0F,
                        ContentLambdas.rememberContent(1803526072,
                                new PortraitStatusContent(snapshot, mode, connectionState, cloudOffline, scale), c),
                        null, c, flags & 0xe | 0x6000000 | flags >> 6 & 0x70 | flags << 6 & 0x1c00, 756);
                // Portrait places the action slot on its own full-width row below the header,
                // scrolling horizontally with an 8 gap between actions.
                Modifier actionRow = Scrolling.horizontalScroll(
                        androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0F),
                        Scrolling.rememberScrollState(c), true, false);
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spaced = Arrangements.spacedBy(8);
                androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.CENTER_VERTICALLY;
                // Moves the actions slot from changed1 into slot 1 of the scoped call (dirty1 << 9
                // and then >> 6), with the row receiver marked static.
                int rowFlags = dirty1 << 9 & 0x1c00 | 0x1b0;
                MeasurePolicy row = RowPolicies.rowPolicy(spaced, centerVertically, c, 54);
                int rowKeyHash = Long.hashCode(c.compoundKeyHash);
                CompositionLocalMap rowLocals = c.getCompositionContext();
                Modifier rowResolved = Materialize.materialize(c, actionRow);
                c.startNode();
                if (c.inserting) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                WebSocketListener.set(row, c, setPolicy);
                WebSocketListener.set(rowLocals, c, setLocals);
                ComposeHelpers.applyKeyHash(rowKeyHash, c, setKeyHash, c, onReuse);
                WebSocketListener.set(rowResolved, c, setModifier);
                slot.invokeScoped(RowScopeItems.INSTANCE, c, rowFlags >> 6 & 0x70 | 6);
                c.endGroup(true);
                c.endGroup(true);
                // Closes the orientation replace group. The portrait path registers its restart
                // block with 0 and returns before the landscape code.
                c.endGroup(false);
                RestartScope scope = c.getScopeUpdate();
                if (scope != null) {
                    scope.block = new PrinterHeaderRestart(title, subtitle, snapshot, scale, modifier, mode,
                            connectionState, cloudOffline, statusHeight, height, slot, changed, changed1, defaults, 0);
                    return;
                }
                return;
            }
            c.endGroup(false);
            ActionContent landscapeActions;
            LandscapeStatusContent statusContent = new LandscapeStatusContent(scale, cloudOffline, statusHeight,
                    snapshot, mode, connectionState, landscapeActions = slot);
            slot = landscapeActions;
            ComposableContent rowContent = ContentLambdas.rememberContent(-71957880, statusContent, c);
            int shifted = flags >> 6;
            // Landscape hands the status and actions to the header as side content at the given
            // height. 0x301b0000 marks content, sideContent and scrollContent static. The shifts
            // move scale, modifier and height into deckHeader's slots 1, 2 and 7.
            deckHeader(title, scale, modifier, subtitle, null, false, true, height, null, rowContent, c,
                    flags & 0xe | 0x301b0000 | shifted & 0x70 | shifted & 0x380 | flags << 6 & 0x1c00
                            | shifted & 0x1c00000, 272);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new PrinterHeaderRestart(title, subtitle, snapshot, scale, modifier, mode, connectionState,
                    cloudOffline, statusHeight, height, slot, changed, changed1, defaults, 1);
        }
    }

}
