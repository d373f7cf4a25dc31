// Node-setup and group steps of the Java composables (Updater's compound-key-hash and init calls, keyed groups) under the name ControlCardUi uses.
package app.core;

import androidx.compose.runtime.Composer;

public final class ComposeSteps {
    private ComposeSteps() {
    }

    /** Sets the node's compound key hash (when inserting or changed), then runs the node's init block. */
    public static void setIntAndInit(int keyHash, Composer composer, Object setKeyHash, Composer initComposer, Object init) {
        Updater.setKeyHash(composer, keyHash, setKeyHash);
        Updater.init(initComposer, init);
    }

    public static boolean changedKeyGroup(Composer composer, boolean isNode, int key, Object value) {
        return ComposeHelpers.changedKeyGroup(composer, isNode, key, value);
    }

    public static String joinThree(String first, String separator, String second) {
        return ComposeHelpers.joinThree(first, separator, second);
    }
}
