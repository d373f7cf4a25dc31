// The rest of class EnumSwitchMap: the switch tables over enums that are not in the build (the decompiler's ToggleState/StyleKind/
// ContentKind/LayoutPart/SharePlatform; their $SwitchMap fields are gone and nothing reads them). They move back into
// EnumSwitchMap.java once those enums are joined.
package app.core;

// Ordinal lookup tables built for switches over enums.
public abstract class EnumSwitchMap {
    static {
        // Each table is sized by values().length so every ordinal has a slot. Each store sits in
        // its own try, so a NoSuchFieldError leaves that slot 0 instead of failing class
        // initialization.
        int[] toggleStates = new int[ToggleState.values().length];
        try {
            toggleStates[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ToggleState enable = ToggleState.ENABLE;
            toggleStates[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] styleKinds = new int[StyleKind.values().length];
        try {
            styleKinds[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Spacing spacing = StyleKind.h;
            styleKinds[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Spacing spacing = StyleKind.h;
            styleKinds[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] contentKinds = new int[ContentKind.values().length];
        try {
            contentKinds[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ContentKindDefaults defaults = ContentKind.h;
            contentKinds[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ContentKindDefaults defaults = ContentKind.h;
            contentKinds[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] layoutParts = new int[LayoutPart.values().length];
        try {
            layoutParts[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LayoutPart content = LayoutPart.CONTENT;
            layoutParts[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            LayoutPart content = LayoutPart.CONTENT;
            layoutParts[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            LayoutPart content = LayoutPart.CONTENT;
            layoutParts[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        int[] sharePlatforms = new int[SharePlatform.values().length];
        try {
            sharePlatforms[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SharePlatform wechat = SharePlatform.WECHAT;
            sharePlatforms[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
