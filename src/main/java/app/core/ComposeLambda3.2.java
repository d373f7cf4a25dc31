// The rest of class ComposeLambda3: variants 0, 3, 4 and the default variant, whose names are not joined yet. Each
// moves back into ComposeLambda3.java (variant 1, the tool offsets table, and variant 2, the Filament entry, are there) once what it uses is in the build.
package app.core;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

/**
 * Holds several composable bodies in one class. The variant field picks the body, and it also
 * fixes the type of first, second and third, so each instance must be built with the payloads its
 * variant casts to.
 */
public final class ComposeLambda3 implements BodyContent {
    /**
     * Selects the body: 0 builds the setting's option chips, 3 builds the Agent address dialog
     * body, 4 builds one dropdown row, and any other value builds the settings section list.
     */
    public final int variant;
    /**
     * Variant 0 casts this to a SettingSpec, 3 to ThemeColors and 4 to a label String that may be
     * null; the default body uses it as a ClearTask that maps a section to its title.
     */
    public final Object first;
    /**
     * Variant 0 casts this to the LinkedHashMap of stored values, 3 to an error String or null,
     * and 4 to the row's click callback; the default body uses it as the currently selected
     * SettingsSection.
     */
    public final Object second;
    /**
     * Passed through to the chips, rows and section items. Variant 3 passes its inverse to the
     * text field.
     */
    public final boolean enabled;
    /**
     * Variant 0 casts this to the MutableState the click actions write, 3 to the MutableState
     * holding the URL text, and 4 to the row's ItemStyle; the default body uses it as the
     * section-select ClearTask.
     */
    public final Object third;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        boolean enabled = this.enabled;
        int unchangedFlag = 2;
        Modifier root = Modifier.Companion;
        // Compared with rememberedValue to detect a slot that has never been written, so the first
        // composition always creates the callback.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = UnitValue.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (this.variant) {
            case 0: {
                androidx.compose.foundation.layout.FlowRowScope receiver = (androidx.compose.foundation.layout.FlowRowScope) p1;
                UiComposer composer = UiComposer.of(p2);
                int changed = ((Number) p3).intValue();
                // Fails with an exception when the receiver scope is null, before anything is
                // emitted.
                Intrinsics.checkNotNullParameter(receiver, "$this$FlowRow");
                // Skips only when bit 0x10 is set, bit 0x1 is clear and the composer reports
                // skipping. For example, 0x10 skips and 0x11 does not.
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SettingSpec setting = (SettingSpec) first;
                    // Emits one chip per option in list order, with each chip's remembered
                    // callback in its own replace group.
                    for (String option : (List<String>) setting.options) {
                        // The chip is selected when the stored value for this setting's key equals
                        // the option string.
                        boolean selected = Intrinsics.safeEquals(((LinkedHashMap) second).get(setting.key), option);
                        // The fixed key plus the matching end(false) keeps each iteration's
                        // remembered slot in a group of its own, so the remembered callbacks stay
                        // aligned with their chips across recompositions.
                        composer.startReplaceGroup(785529640);
                        MutableState state = (MutableState) third;
                        // The click handler is rebuilt when the state, the setting or the option
                        // changes. Otherwise the remembered instance is reused, so the chip sees a
                        // stable callback.
                        boolean invalid = composer.changed(state) | composer.changedInstance(setting) | composer.changed(option);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new OptionClickAction(setting, option, state, 8);
                            composer.updateRememberedValue(onClick);
                        }
                        ClearCallback callback = (ClearCallback) onClick;
                        composer.end(false);
                        // The chip label is a composable lambda built from the setting and the
                        // option. The chip gets the enabled flag, so all chips are enabled or
                        // disabled together.
                        ChipWidgets.selectableChip(selected, callback,
                                NodeViews.composableLambda(-1149395928, new OptionLabel(3, setting, option), composer),
                                null, this.enabled, null, null, null, null, composer, 384);
                    }
                }
                return unit;
            }
            case 3: {
                androidx.compose.foundation.layout.ColumnScope column = (androidx.compose.foundation.layout.ColumnScope) p1;
                UiComposer composer = UiComposer.of(p2);
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(column, "$this$DeckDialogScrollableBody");
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ThemeColors colorTokens = (ThemeColors) first;
                    long hintSize = TextSizes.sp(13);
                    // Fixed hint line in the secondary text colour at 13 sp. It is drawn before
                    // the field on every composition.
                    AppButton.text("\u4ec5\u652f\u6301 HTTPS Agent \u5730\u5740\uff0c\u9ed8\u8ba4\u7aef\u53e3\u4e3a 7130\u3002\u63a2\u6d4b\u6210\u529f\u540e\u4f1a\u52a0\u5165\u5f53\u524d Agent \u5217\u8868\u3002",
                            null, colorTokens.secondaryText, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 3078, 0, 131058);
                    MutableState urlState = (MutableState) third;
                    // The field's current text is read from the state, so a write by the setter
                    // recomposes this body with the new URL.
                    String url = (String) urlState.getValue();
                    // The field accepts input only while the enabled flag is false.
                    boolean editable = !enabled;
                    KeyboardConfig keyboard = new KeyboardConfig(5, 0, 123);
                    // Fills the width and adds the remembered dismissible modifier from
                    // DeckComponents.
                    Modifier fieldModifier = androidx.compose.foundation.layout.b.e(root, 1.0F)
                            .then(DeckComponents.rememberDismissibleModifier(composer));
                    Object defaultStyle = TextStyleSpec.DEFAULT;
                    long fieldTextSize = TextSizes.sp(16);
                    long textColor = colorTokens.text;
                    // Field text style from the theme text colour at 16 sp. All other values are
                    // left at the defaults encoded in the mask.
                    TextStyle fieldStyle = TextStyleSpec.of(textColor, fieldTextSize, null, null, 0L, 0, 0L, 16777212);
                    FieldColorDefaults defaults = FieldColorDefaults.INSTANCE;
                    long fieldText = colorTokens.text;
                    long outline = colorTokens.outline;
                    // Field colours built from the theme's text, outline and accent tokens. The
                    // remaining colour slots are passed as 0L and taken from the defaults given by
                    // the masks.
                    FieldColors fieldColors = FieldColorDefaults.colors(fieldText, fieldText, 0L, outline, 0L, outline,
                            colorTokens.accent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer,
                            2147477244, 4095);
                    composer.startReplaceGroup(-1161231403);
                    Object onValueChange = composer.rememberedValue();
                    // Keyed on nothing, so the setter is created once and keeps the first urlState
                    // it captured.
                    if (onValueChange == empty) {
                        onValueChange = new StateSetter(urlState, 24);
                        composer.updateRememberedValue(onValueChange);
                    }
                    ClearTask setter = (ClearTask) onValueChange;
                    composer.end(false);
                    // The URL state supplies the value, and the remembered setter writes edits
                    // back into the same state.
                    TextFields.outlinedField(url, setter, fieldModifier, editable, fieldStyle, SpringSpecs.floatSpec,
                            SpringSpecs.intSpec, null, null, null, false, null, keyboard, null, true, 0, 0, null,
                            fieldColors, composer, 14155824, 12779520, 4030224);
                    String errorText = (String) second;
                    // The error line appears only when an error string was supplied.
                    if (errorText != null) {
                        long errorSize = TextSizes.sp(13);
                        // The error line is drawn under the field in the error text colour at 13
                        // sp, with the same size as the hint.
                        AppButton.text(errorText, null, colorTokens.errorText, errorSize, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 3072, 0, 131058);
                    }
                }
                return unit;
            }
            case 4: {
                androidx.compose.foundation.layout.RowScope row = (androidx.compose.foundation.layout.RowScope) p1;
                UiComposer composer = UiComposer.of(p2);
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(row, "$this$SettingsWorkbenchSettingRow");
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String label = (String) first;
                    // A null label renders nothing for this row.
                    if (label != null) {
                        Modifier requiredHeightIn = androidx.compose.foundation.layout.b.i(root, 48, 0.0F, 2);
                        // Wraps the label text in a composable lambda, which DropDownItem uses as
                        // the row's content.
                        ComposableContent2 text = NodeViews.composableLambda(2129206320, new FileExistsJob6(label, 9), composer);
                        ItemStyle style = (ItemStyle) third;
                        // The second payload is the row's click handler. The row is drawn at the
                        // given style and with the shared enabled flag.
                        DropDownItem.item((ClearCallback) second, requiredHeightIn, this.enabled, style, null, null,
                                null, null, text, composer, 805306416, 496);
                    }
                }
                return unit;
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope column = (androidx.compose.foundation.layout.ColumnScope) p1;
                UiComposer composer = UiComposer.of(p2);
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(column, "$this$SettingsWorkbenchMasterCard");
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The three sections always appear in this order: printer, account,
                    // application.
                    List sections = ListUtils.listOf(new SettingsSection[]{SettingsSection.PRINTER,
                            SettingsSection.ACCOUNT, SettingsSection.APPLICATION});
                    Iterator settingsEntries = sections.iterator();
                    // Running position, used only to decide whether a spacer follows the current
                    // section.
                    int index = 0;
                    while (settingsEntries.hasNext()) {
                        Object next = settingsEntries.next();
                        int nextIndex = index + 1;
                        // Guards against int overflow of the running index before it is used.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        SettingsSection section = (SettingsSection) next;
                        // The title comes from the caller's mapping, so the text shown is whatever
                        // that task returns for the section.
                        String title = (String) ((ClearTask) first).apply(section);
                        // Enum identity comparison: only the section equal to the selected one is
                        // marked. A null selection marks none.
                        boolean selectedSection = section == (SettingsSection) second;
                        composer.startReplaceGroup(-601315972);
                        ClearTask onSelect = (ClearTask) third;
                        // The click handler is rebuilt when the select callback or the section
                        // changes.
                        boolean invalid = composer.changed(onSelect) | composer.changed(section);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            // One click action per section, holding the select task and the
                            // section it reports.
                            onClick = new SectionClickAction(29, onSelect, section);
                            composer.updateRememberedValue(onClick);
                        }
                        ClearCallback callback = (ClearCallback) onClick;
                        composer.end(false);
                        // Passes 0 as the changed flags, so sectionItem compares its arguments
                        // itself.
                        SettingsSectionsKt.sectionItem(section, title, selectedSection, this.enabled, callback, composer, 0);
                        // The replace group is opened whether or not the spacer is emitted, which
                        // keeps the group structure the same for every section. With three
                        // sections, indexes 0 and 1 add an 8 spacer and index 2, the last index,
                        // adds none.
                        composer.startReplaceGroup(-1182410554);
                        // Divider between sections, not after the last one
                        if (index != ListUtils.lastIndex(sections)) {
                            Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(root, 8));
                        }
                        composer.end(false);
                        // The index advances only after the spacer check, because the check needs
                        // the current section's position.
                        index = nextIndex;
                    }
                }
                return unit;
            }
        }
    }
}
