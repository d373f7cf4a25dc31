package app.core;

public abstract class AccessibilityKeys {
    public static final SemanticsKey testTagsAsResourceIdKey;
    public static final SemanticsKey accessibilityClassNameKey;

    static {
        // Both keys are built once at class load, each with its own merge policy. Only the
        // class-name key passes true.
        MergePolicy testTagsPolicy = MergePolicy.testTagsPolicy;
        testTagsAsResourceIdKey = new SemanticsKey("TestTagsAsResourceId", false, testTagsPolicy);
        MergePolicy classNamePolicy = MergePolicy.classNamePolicy;
        accessibilityClassNameKey = new SemanticsKey("AccessibilityClassName", true, classNamePolicy);
    }
}
