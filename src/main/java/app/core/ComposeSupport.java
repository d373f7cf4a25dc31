// Outlined helpers under the name ComposeSupport: the node Updater forms (inherited) and the effect, group and lambda helpers it also holds.
package app.core;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeSupport extends Updater {
    private ComposeSupport() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static int updateChangedFlags(int flags) {
        return CommonUtilsKt.updateChangedFlags(flags);
    }

    public static ComposableContent2 composableLambda(int key, Object block, Composer composer) {
        return CommonUtilsKt.composableLambda(key, block, composer);
    }

    public static boolean nextGroupChanged(Composer composer, boolean isNode, int key, Object value) {
        return GroupHelpers.nextGroupChanged(composer, isNode, key, value);
    }

    public static boolean nextGroupChangedInstance(Composer composer, boolean isNode, int key, Object value) {
        return GroupHelpers.nextGroupChangedInstance(composer, isNode, key, value);
    }

    public static void disposableEffect(Object key, Object effect, Composer composer) {
        Effects.disposableEffect(key, effect, composer);
    }

    public static void launchedEffect(Object key, Composer composer, Object block) {
        Effects.launchedEffect(key, composer, block);
    }

    public static void sideEffect(Object effect, Composer composer) {
        Effects.sideEffect(effect, composer);
    }

    public static CoroutineScope rememberScope(Composer composer) {
        return Effects.createScope(composer);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    private static androidx.compose.ui.graphics.vector.ImageVector settingsIcon;

    /** The settings (gear) icon of the application section, built once as the app's placeholder vector. */
    public static synchronized androidx.compose.ui.graphics.vector.ImageVector settingsIcon() {
        if (settingsIcon == null) {
            settingsIcon = AgentChecksSupport.placeholderIcon("Outlined.Settings");
        }
        return settingsIcon;
    }

    /**
     * LazyColumn(modifier, verticalArrangement, content) as the messages panel calls it (MessagesPanel.MessagesLazyColumn);
     * the other slots (state, padding, alignment, fling, scrolling) are the defaults, passed as null/false. Bit 4 of
     * defaults leaves the arrangement to LazyColumn's default (Top), as the Spoolman relation picker's list does.
     */
    public static void lazyColumn(int changed, int defaults, Object state, androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            Object alignment, Composer composer, Object padding, Callback content, Object fling, androidx.compose.ui.Modifier modifier,
            Object overscroll, boolean reverse) {
        MessagesPanel.MessagesLazyColumn(modifier, (defaults & 16) != 0 ? androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop() : arrangement, content, composer, 0);
    }
}
