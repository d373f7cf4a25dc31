/*
 * Supplies a family of small composable bodies from one class. Each shared constant holds an
 * index, and invoke switches on that index to choose what to emit. Every branch reads the change
 * mask and returns early when the mask's low two bits are 2 and the composer can skip. Otherwise
 * it emits one fixed label through AppButton.text, an icon through TintedVectorIcon or
 * IconRenderer, or nothing at all. Index 0 reaches its code by falling out of the switch, index 29
 * and unknown values take the default branch, and every path returns Unit.INSTANCE.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Holds no state besides index, so each constant can be shared by any number of call sites. The
 * thirty constants below are the only instances this class creates, one for each index from 0 to
 * 29.
 */
public final class ConfigFieldContent implements ComposeContentAction {
    /**
     * Only the number passed in ties a name to a switch case. The switch lists its cases in
     * reverse, so DISPLAY_NAME (0) is handled after the switch and SELECT_ALL_FILES (29) by its
     * default branch.
     */
    public static final ConfigFieldContent DISPLAY_NAME = new ConfigFieldContent(0);
    public static final ConfigFieldContent ACTIVATION_CODE = new ConfigFieldContent(1);
    public static final ConfigFieldContent SAMPLE_CODE = new ConfigFieldContent(2);
    public static final ConfigFieldContent LEADING_ICON = new ConfigFieldContent(3);
    public static final ConfigFieldContent TRAILING_ICON = new ConfigFieldContent(4);
    public static final ConfigFieldContent EMPTY_SPACER = new ConfigFieldContent(5);
    public static final ConfigFieldContent PLACEHOLDER = new ConfigFieldContent(6);
    public static final ConfigFieldContent API_BASE_URL = new ConfigFieldContent(7);
    public static final ConfigFieldContent PROVIDER_URL = new ConfigFieldContent(8);
    public static final ConfigFieldContent MODEL = new ConfigFieldContent(9);
    public static final ConfigFieldContent PROBLEM_DESCRIPTION = new ConfigFieldContent(10);
    public static final ConfigFieldContent DEVICE_LICENSE_CODE = new ConfigFieldContent(11);
    public static final ConfigFieldContent AUTO_CALIBRATE = new ConfigFieldContent(12);
    public static final ConfigFieldContent DEFAULT_HINT = new ConfigFieldContent(13);
    public static final ConfigFieldContent SAVE_NETWORK = new ConfigFieldContent(14);
    public static final ConfigFieldContent HELP_TEXT = new ConfigFieldContent(15);
    public static final ConfigFieldContent FOOTER_TEXT = new ConfigFieldContent(16);
    public static final ConfigFieldContent PROFILE_NAME = new ConfigFieldContent(17);
    public static final ConfigFieldContent MANUAL_FOCUS_POSITION = new ConfigFieldContent(18);
    public static final ConfigFieldContent NAME = new ConfigFieldContent(19);
    public static final ConfigFieldContent DELETE_PRESET = new ConfigFieldContent(20);
    public static final ConfigFieldContent ASPECT_16_9 = new ConfigFieldContent(21);
    public static final ConfigFieldContent ASPECT_4_3 = new ConfigFieldContent(22);
    public static final ConfigFieldContent DELETE_CAMERA = new ConfigFieldContent(23);
    public static final ConfigFieldContent SWITCH_CAMERA = new ConfigFieldContent(24);
    public static final ConfigFieldContent CLEAR_PORTRAIT_LAYOUT = new ConfigFieldContent(25);
    public static final ConfigFieldContent EXTRACT_PARAMS = new ConfigFieldContent(26);
    public static final ConfigFieldContent EXCLUDE_CURRENT = new ConfigFieldContent(27);
    public static final ConfigFieldContent CREATE_DIRECTORY = new ConfigFieldContent(28);
    public static final ConfigFieldContent SELECT_ALL_FILES = new ConfigFieldContent(29);

    /**
     * Set once by the constructor and read only by invoke. A value with no case of its own, such
     * as 29 or -1, draws the default branch's label.
     */
    public final int index;

    /**
     * Accepts any int without a range check, so the number alone decides which branch invoke runs.
     */
    public ConfigFieldContent(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Each case ends in a return, so no case runs into the next one; only the empty case 0
        // leaves the switch.
        switch (this.index) {
            // Covers SELECT_ALL_FILES and any index without a case. Every text branch follows this
            // same shape and differs only in its string.
            default: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                // Skipping needs both tests to pass: the low two bits of changed must equal 2, and
                // the composer must report that it is skipping. With changed = 6, 6 & 3 is 2, so
                // the branch can return at once. With changed = 7 the result is 3, so the label is
                // emitted again even when skipping is allowed.
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The value 6 and the trailing 0, 0, 0x1FFFE are the same in every text branch.
                // Changing how one label is built therefore means changing every branch alike.
                int textFlags = 6;
                AppButton.text("\u5168\u9009\u6587\u4ef6", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by CREATE_DIRECTORY, index 28. It runs the same skip check and label call as
            // the default branch, with its own escaped string.
            case 28: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("\u65b0\u5efa\u76ee\u5f55", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by EXCLUDE_CURRENT, index 27. This is a text branch of the same form.
            case 27: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("\u6392\u9664\u5f53\u524d\u5bf9\u8c61", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by EXTRACT_PARAMS, index 26.
            case 26: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("\u6324\u51fa\u8c03\u53c2", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by CLEAR_PORTRAIT_LAYOUT, index 25.
            case 25: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("\u6e05\u7a7a\u7ad6\u5c4f\u5e03\u5c40", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by SWITCH_CAMERA, index 24.
            case 24: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("\u5207\u6362\u6444\u50cf\u5934", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by DELETE_CAMERA, index 23.
            case 23: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("\u5220\u9664\u6444\u50cf\u5934", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by ASPECT_4_3, index 22. Its label is the ratio itself, written in plain
            // ASCII rather than escapes.
            case 22: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("4:3", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by ASPECT_16_9, index 21. It matches index 22 in every argument except the
            // ratio string.
            case 21: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("16:9", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by DELETE_PRESET, index 20.
            case 20: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("\u5220\u9664\u9884\u7f6e\u4f4d", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by NAME, index 19.
            case 19: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("\u540d\u79f0", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by MANUAL_FOCUS_POSITION, index 18.
            case 18: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("\u624b\u52a8\u5bf9\u7126\u4f4d\u7f6e", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by PROFILE_NAME, index 17. Its one string mixes a plain Latin word with
            // escaped characters.
            case 17: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("Profile \u540d\u79f0", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by FOOTER_TEXT, index 16. The icon branches apply the same skip rule as the
            // text branches but test the mask inline instead of keeping it in a local.
            case 16: {
                UiComposer composer = UiComposer.of(composerObject);
                if ((((Number)changedObject).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Uses the same call and arguments as index 15, so FOOTER_TEXT and HELP_TEXT draw
                // the same icon. Only index 13 takes its vector from a different source.
                TintedVectorIcon.TintedVectorIcon(IconVectors.standardIcon(), null, null, 0L, composer, 48, 12);
                return Unit.INSTANCE;
            }
            // Reached by HELP_TEXT, index 15. It is a second entry point to the icon that index 16
            // draws.
            case 15: {
                UiComposer composer = UiComposer.of(composerObject);
                if ((((Number)changedObject).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TintedVectorIcon.TintedVectorIcon(IconVectors.standardIcon(), null, null, 0L, composer, 48, 12);
                return Unit.INSTANCE;
            }
            // Reached by SAVE_NETWORK, index 14.
            case 14: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("\u4fdd\u5b58\u5f53\u524d\u5e8a\u7f51", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by DEFAULT_HINT, index 13. It is an icon branch like 15 and 16, but its
            // vector comes from XmlTagUtils rather than IconVectors.
            case 13: {
                UiComposer composer = UiComposer.of(composerObject);
                if ((((Number)changedObject).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TintedVectorIcon.TintedVectorIcon(XmlTagUtils.vectorIcon(), null, null, 0L, composer, 48, 12);
                return Unit.INSTANCE;
            }
            // Reached by AUTO_CALIBRATE, index 12.
            case 12: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("\u81ea\u52a8\u6821\u51c6", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by DEVICE_LICENSE_CODE, index 11.
            case 11: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("\u8bbe\u5907\u6388\u6743\u7801", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by PROBLEM_DESCRIPTION, index 10.
            case 10: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("\u95ee\u9898\u63cf\u8ff0\uff08\u53ef\u9009\uff09", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by MODEL, index 9.
            case 9: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("\u6a21\u578b", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by PROVIDER_URL, index 8. Its label is plain ASCII text with no escapes.
            case 8: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("https://provider.example/v1", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by API_BASE_URL, index 7. Its string mixes plain ASCII words with escaped
            // characters.
            case 7: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("API \u57FA\u7840 URL", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by PLACEHOLDER, index 6. After the skip check it emits nothing, so this body
            // adds no content to the composition.
            case 6: {
                UiComposer composer = UiComposer.of(composerObject);
                if ((((Number)changedObject).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // Reached by EMPTY_SPACER, index 5. It is empty like index 6 and differs only in
            // keeping the mask in a local.
            case 5: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // Reached by TRAILING_ICON, index 4. It draws through IconRenderer instead of
            // TintedVectorIcon.
            case 4: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The leading and trailing icons build the same modifier from
                // Modifier.Companion and 20. Only the painter differs.
                Modifier modifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, 20);
                // Java evaluates arguments left to right, so IconPainters.trailing runs with the
                // composer before render is entered. The leading numbers 2, 0, 390 and 24 match
                // index 3 exactly.
                IconRenderer.render(2, 0, 390, 24, IconPainters.trailing(composer), 0L, composer, modifier);
                return Unit.INSTANCE;
            }
            // Reached by LEADING_ICON, index 3. It mirrors index 4 but takes its painter from
            // IconPainters.leading.
            case 3: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Modifier modifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, 20);
                IconRenderer.render(2, 0, 390, 24, IconPainters.leading(composer), 0L, composer, modifier);
                return Unit.INSTANCE;
            }
            // Reached by SAMPLE_CODE, index 2. Its label is plain ASCII text.
            case 2: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("ABCD2345", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Reached by ACTIVATION_CODE, index 1, the last case inside the switch.
            case 1: {
                UiComposer composer = UiComposer.of(composerObject);
                int changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int textFlags = 6;
                AppButton.text("\u6fc0\u6d3b\u7801", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            // Case 0 has no statements, so DISPLAY_NAME leaves the switch and runs the code below.
            // No other case gets there, because each one returns first.
            case 0: 
        }
        // Only index 0 reaches this point. It repeats the steps of the text branches, but its
        // label is written as literal characters rather than Unicode escapes.
        UiComposer composer = UiComposer.of(composerObject);
        int changed = ((Number)changedObject).intValue();
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        int textFlags = 6;
        AppButton.text("显示名称", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, textFlags, 0, 0x1FFFE);
        return Unit.INSTANCE;
    }
}
