// Obfuscated helper statics the Java files call as h11.* (R8 merged them into one class, which TimestampedReader also extends): each maps onto the served kotlin, androidx.compose or media3 member.
package app.core;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import androidx.media3.container.NalUnitUtil;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function0;

public class h11 {
    /** createListBuilder(). */
    public static ListBuilder A() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    /** build(builder): the finished read-only list. */
    public static List ao(List builder) {
        return CollectionsKt.build(builder);
    }

    /** listOf(element). */
    public static List R(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** material3 HorizontalDivider(modifier, thickness, color); defaults are its $default bits. */
    public static void z(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        FoundationCallsKt.horizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }

    /** Modifier.clickable(enabled, onClickLabel, role, onClick); mask holds the $default bits. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier av(Modifier modifier, boolean enabled, String onClickLabel, Role role, Function0 onClick, int mask) {
        return FoundationCallsKt.clickable(modifier, enabled, onClickLabel, role, onClick, mask);
    }

    /** Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick); mask holds the $default bits. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier au(Modifier modifier, MutableInteractionSource interactionSource, Indication indication, boolean enabled,
            String onClickLabel, Role role, Function0 onClick, int mask) {
        return FoundationCallsKt.clickable(modifier, interactionSource, indication, enabled, onClickLabel, role, onClick, mask);
    }

    /** An ONVIF service address resolved against the device endpoint (a typed address against itself): XmlParser.resolveAddress. */
    public static String g0(String endpoint, String address) {
        return XmlParser.resolveAddress(endpoint, address);
    }

    /** Hilt's EntryPoints.get: the entry point of a component, or of the component of a component manager. */
    public static <T> T G(Object component, Class<T> entryPoint) {
        return dagger.hilt.EntryPoints.get(component, entryPoint);
    }

    /** NalUnitUtil.clearPrefixFlags(prefixFlags). */
    public static void as(boolean[] prefixFlags) {
        NalUnitUtil.clearPrefixFlags(prefixFlags);
    }

    /** NalUnitUtil.findNalUnit(data, startOffset, endOffset, prefixFlags). */
    public static int E(byte[] data, int startOffset, int endOffset, boolean[] prefixFlags) {
        return NalUnitUtil.findNalUnit(data, startOffset, endOffset, prefixFlags);
    }

    /** NalUnitUtil.parseSpsNalUnit(nalData, nalOffset, nalLimit). */
    public static NalUnitUtil.SpsData e0(byte[] nalData, int nalOffset, int nalLimit) {
        return NalUnitUtil.parseSpsNalUnit(nalData, nalOffset, nalLimit);
    }

    /** NalUnitUtil.unescapeStream(data, limit): the length after removing emulation prevention bytes. */
    public static int k0(int limit, byte[] data) {
        return NalUnitUtil.unescapeStream(data, limit);
    }

    /** The console output card (output lines, G-code input, send): ConsolePanels.consolePanel. */
    public static void w(List lines, androidx.compose.foundation.lazy.LazyListState listState, String text, boolean inputEnabled, float baseSize,
            float spacing, Modifier modifier, Callback onTextChange, ValueProvider onSend, Composer composer, int changed) {
        ConsolePanels.consolePanel(lines, listState, text, inputEnabled, baseSize, spacing, modifier, onTextChange, onSend, composer, changed);
    }

    /** One macro row of the console's macro panel (CollectionsKt.ListItem; ContentInvoker is its restart block): MacroListItems.MacroItem. */
    public static void v(String name, boolean enabled, float size, ValueProvider onClick, Composer composer, int changed) {
        MacroListItems.MacroItem(name, enabled, size, onClick, composer, 0);
    }

    /** The macro panel (a button per macro): ConsolePanels.macroPanel. */
    public static void u(List macros, boolean enabled, boolean compact, float baseSize, float spacing, Modifier modifier, Callback onMacro,
            Composer composer, int changed) {
        ConsolePanels.macroPanel(macros, enabled, compact, baseSize, spacing, modifier, onMacro, composer, changed);
    }

    private static androidx.compose.ui.graphics.vector.ImageVector hIcon;

    /** The icon of an accepted document version in the account page's legal group (DeckPanelLambda2): the placeholder icon, built once. */
    public static androidx.compose.ui.graphics.vector.ImageVector H() {
        if (hIcon == null) {
            hIcon = AgentChecksSupport.placeholderIcon("h11.H");
        }
        return hIcon;
    }
}
