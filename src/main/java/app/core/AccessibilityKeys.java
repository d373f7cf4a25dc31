package app.core;

import androidx.compose.ui.semantics.SemanticsPropertiesAndroid;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class AccessibilityKeys {
    public static final SemanticsPropertyKey testTagsAsResourceIdKey;
    public static final SemanticsPropertyKey accessibilityClassNameKey;

    static {
        // The two Android semantics keys of compose-ui (SemanticsPropertiesAndroid), each with its own
        // merge policy; only the class-name key is important for accessibility.
        testTagsAsResourceIdKey = SemanticsPropertiesAndroid.INSTANCE.getTestTagsAsResourceId();
        accessibilityClassNameKey = SemanticsPropertiesAndroid.INSTANCE.getAccessibilityClassName();
    }
}
