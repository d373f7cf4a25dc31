// Outlined composer sequences of the compiled code: end the open group or node, start the next replace group and read its slot or compare a key; ComposeGroups, ComposerHelpers and GroupOutlines extend it.
package app.core;

import androidx.compose.runtime.Composer;

/** The boolean arguments are the isNode flags of the ends, as UiComposer.r(isNode). */
public class GroupHelpers {
    protected GroupHelpers() {
    }

    private static void end(Composer composer, boolean isNode) {
        UiComposer.of(composer).r(isNode);
    }

    /** Ends the open group, starts the replace group {@code key} and reads its remembered value. */
    public static Object nextGroupValue(int key, Composer composer, boolean isNode) {
        end(composer, isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static Object nextGroupSlot(int key, Composer composer, boolean isNode) { return nextGroupValue(key, composer, isNode); }
    public static Object nextRemembered(int key, Composer composer, boolean isNode) { return nextGroupValue(key, composer, isNode); }
    public static Object switchGroupAndRead(int key, Composer composer, boolean isNode) { return nextGroupValue(key, composer, isNode); }

    /** Ends the open group, starts the replace group {@code key} and tells whether {@code value} changed. */
    public static boolean nextGroupChanged(Composer composer, boolean isNode, int key, Object value) {
        end(composer, isNode);
        composer.startReplaceGroup(key);
        return composer.changed(value);
    }

    public static boolean switchGroup(Composer composer, boolean isNode, int key, Object value) { return nextGroupChanged(composer, isNode, key, value); }
    public static boolean switchGroupChanged(Composer composer, boolean isNode, int key, Object value) { return nextGroupChanged(composer, isNode, key, value); }
    public static boolean restartGroupChanged(Composer composer, boolean isNode, int key, Object value) { return nextGroupChanged(composer, isNode, key, value); }

    /** The same with changedInstance. */
    public static boolean nextGroupChangedInstance(Composer composer, boolean isNode, int key, Object value) {
        end(composer, isNode);
        composer.startReplaceGroup(key);
        return composer.changedInstance(value);
    }

    /** Three ends in a row, innermost first. */
    public static void endGroups(Composer composer, boolean first, boolean second, boolean third) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }

    public static void endNodeGroups(Composer composer, boolean first, boolean second, boolean third) { endGroups(composer, first, second, third); }

    /** composeImmediateRuntimeError: a broken slot-table invariant. */
    public static void reportError(String message) {
        androidx.compose.runtime.ComposerKt.composeImmediateRuntimeError(message);
    }
}
