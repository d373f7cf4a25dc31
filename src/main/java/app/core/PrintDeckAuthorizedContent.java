// The signed-in content's facade (PrintDeckAuthorizedContent): its back navigation pops the shown destination, keeping the root.
package app.core;

import androidx.navigation3.runtime.NavBackStack;

public final class PrintDeckAuthorizedContent {
    private PrintDeckAuthorizedContent() {
    }

    /** PrintDeckAuthorizedContent$navigateBack: the shell's popBackStackIfPossible. */
    public static void navigateBack(NavBackStack backStack) {
        ProfileTranscoder.popBackStackIfPossible(backStack);
    }
}
