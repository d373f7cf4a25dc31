// Outlined composer helpers (members under obfuscated names): h = key-hash set and node block (Updater), i = three group ends, f = end a group, start the next and read its slot.
package app.core;

import androidx.compose.runtime.Composer;

public final class OutlinedUpdater extends Updater {
    private OutlinedUpdater() {
    }

    public static void i(Composer composer, boolean first, boolean second, boolean third) {
        ComposeHelpers.endGroups(composer, first, second, third);
    }

    /** Ends the open group (r(isNode)), starts the replace group {@code key} and reads its remembered value. */
    public static Object f(int key, Composer composer, boolean isNode) {
        UiComposer.of(composer).r(isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
