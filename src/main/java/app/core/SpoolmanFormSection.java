/*
 * Composable body for one of three spool form sections, chosen by section as 0, 1 or any other
 * value. Each section shows fields bound to the three shared MutableStates, reading each state's
 * current value and wiring a change callback. Every callback is kept in composer memory inside its
 * own replace group. It is rebuilt only when its state object changes or nothing is remembered
 * yet, so recompositions reuse the same instance. Section 0 adds a material selector only while
 * its second field is not blank.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.text.DecimalFormat;
import java.util.ArrayList;
import kotlin.Unit;

public final class SpoolmanFormSection implements BodyContent {
    public final int section;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final MutableState tertiaryState;

    public SpoolmanFormSection(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.section = i;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.tertiaryState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        MutableState tertiaryState = this.tertiaryState;
        MutableState secondaryState = this.secondaryState;
        Object empty = ComposeDefaults.EMPTY;
        MutableState primaryState = this.primaryState;
        switch (this.section) {
            case 0: {
                // obj2 is the composer and obj3 the changed flags; obj is not read in any branch.
                UiComposer composer = UiComposer.of(obj2);
                int changedFlags = ((Number) obj3).intValue();
                // The body is skipped only when the flags equal 16 after masking with 0x11 and the
                // composer allows skipping; every branch repeats this check.
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DecimalFormat decimalFormat = ComposeWidgets.DECIMAL_FORMAT;
                    String value = (String) primaryState.getValue();
                    // startReplaceGroup, rememberedValue, updateRememberedValue and
                    // endReplaceGroup run in this fixed order. Each field uses its own group key
                    // so that remembered callbacks do not mix between fields.
                    composer.startReplaceGroup(1690567762);
                    boolean primaryChanged = composer.changed(primaryState);
                    Object onPrimaryChange = composer.rememberedValue();
                    // EMPTY marks a slot with nothing remembered yet, as on first composition, so
                    // a new TextChangeAction is created and stored.
                    if (primaryChanged || onPrimaryChange == empty) {
                        onPrimaryChange = new TextChangeAction(primaryState, 27);
                        composer.updateRememberedValue(onPrimaryChange);
                    }
                    // The remembered object is cast to Callback before use, and the same cast
                    // follows every remember block.
                    Callback primaryCallback = (Callback) onPrimaryChange;
                    // The group closes before TitledField runs, so the field itself sits outside
                    // the callback's group.
                    composer.endReplaceGroup(false);
                    ComposeWidgets.TitledField("单色 HEX", value, primaryCallback, false, false, false, false, composer, 6, 120);
                    String value1 = (String) secondaryState.getValue();
                    composer.startReplaceGroup(1690570168);
                    boolean secondaryChanged = composer.changed(secondaryState);
                    Object onSecondaryChange = composer.rememberedValue();
                    if (secondaryChanged || onSecondaryChange == empty) {
                        onSecondaryChange = new TextChangeAction(secondaryState, 28);
                        composer.updateRememberedValue(onSecondaryChange);
                    }
                    Callback secondaryCallback = (Callback) onSecondaryChange;
                    composer.endReplaceGroup(false);
                    // The second field holds comma-separated multi-colour hex values, and its text
                    // also decides whether the selector appears.
                    ComposeWidgets.TitledField("多色 HEX（逗号分隔）", value1, secondaryCallback, false, false, false,
                            false, composer, 6, 120);
                    // When isBlank is true, the selector's replace group is not entered at all, so
                    // nothing is remembered for it.
                    if (!StringUtils.isBlank((String) secondaryState.getValue())) {
                        kotlin.enums.EnumEntries entries = FilamentMaterial.ENTRIES;
                        // The option list is rebuilt on every pass through this branch, with one
                        // pair per material entry. COAXIAL gets its own label, and all other
                        // entries share the second label.
                        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(entries, 10));
                        for (FilamentMaterial material : (Iterable<FilamentMaterial>) entries) {
                            String label = material == FilamentMaterial.COAXIAL ? "同轴" : "纵向";
                            list.add(new Pair2(material, label));
                        }
                        // In section 0, tertiaryState is read as a FilamentMaterial, while
                        // sections 1 and default read it as a String.
                        FilamentMaterial value2 = (FilamentMaterial) tertiaryState.getValue();
                        composer.startReplaceGroup(1690582747);
                        boolean tertiaryChanged = composer.changed(tertiaryState);
                        Object onTertiaryChange = composer.rememberedValue();
                        // A changed tertiaryState or an empty slot creates the selection callback,
                        // the same rule the text fields follow.
                        if (tertiaryChanged || onTertiaryChange == empty) {
                            onTertiaryChange = new TextChangeAction(tertiaryState, 29);
                            composer.updateRememberedValue(onTertiaryChange);
                        }
                        Callback tertiaryCallback = (Callback) onTertiaryChange;
                        composer.endReplaceGroup(false);
                        ComposeWidgets.showSelectableOptions(list, value2, tertiaryCallback, composer, 0);
                    }
                }
                return unit;
            }
            // Section 1 shows three plain text fields, each with a ValueSetterAction bound to its
            // own state.
            case 1: {
                UiComposer composer = UiComposer.of(obj2);
                int changedFlags = ((Number) obj3).intValue();
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DecimalFormat decimalFormat = ComposeWidgets.DECIMAL_FORMAT;
                    String value = (String) primaryState.getValue();
                    composer.startReplaceGroup(1482008530);
                    boolean primaryChanged = composer.changed(primaryState);
                    Object onPrimaryChange = composer.rememberedValue();
                    if (primaryChanged || onPrimaryChange == empty) {
                        // Unlike section 0, the callbacks here are ValueSetterAction instances,
                        // numbered 5 to 7.
                        onPrimaryChange = new ValueSetterAction(primaryState, 5);
                        composer.updateRememberedValue(onPrimaryChange);
                    }
                    Callback primaryCallback = (Callback) onPrimaryChange;
                    composer.endReplaceGroup(false);
                    ComposeWidgets.TitledField("位置", value, primaryCallback, false, false, false, false, composer, 6, 120);
                    String value1 = (String) secondaryState.getValue();
                    composer.startReplaceGroup(1482010643);
                    boolean secondaryChanged = composer.changed(secondaryState);
                    Object onSecondaryChange = composer.rememberedValue();
                    if (secondaryChanged || onSecondaryChange == empty) {
                        onSecondaryChange = new ValueSetterAction(secondaryState, 6);
                        composer.updateRememberedValue(onSecondaryChange);
                    }
                    Callback secondaryCallback = (Callback) onSecondaryChange;
                    composer.endReplaceGroup(false);
                    ComposeWidgets.TitledField("批次", value1, secondaryCallback, false, false, false, false, composer, 6, 120);
                    String value2 = (String) tertiaryState.getValue();
                    composer.startReplaceGroup(1482012721);
                    boolean tertiaryChanged = composer.changed(tertiaryState);
                    Object onTertiaryChange = composer.rememberedValue();
                    if (tertiaryChanged || onTertiaryChange == empty) {
                        onTertiaryChange = new ValueSetterAction(tertiaryState, 7);
                        composer.updateRememberedValue(onTertiaryChange);
                    }
                    Callback tertiaryCallback = (Callback) onTertiaryChange;
                    composer.endReplaceGroup(false);
                    // The last field passes different trailing ints from the first two: 1572870
                    // and 56 instead of 6 and 120.
                    ComposeWidgets.TitledField("备注", value2, tertiaryCallback, false, false, false, false, composer, 1572870, 56);
                }
                return unit;
            }
            // Any section value other than 0 or 1, negatives included, lands here and shows the
            // name, external ID and empty-spool weight fields.
            default: {
                UiComposer composer = UiComposer.of(obj2);
                int changedFlags = ((Number) obj3).intValue();
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DecimalFormat decimalFormat = ComposeWidgets.DECIMAL_FORMAT;
                    String value = (String) primaryState.getValue();
                    composer.startReplaceGroup(-999871713);
                    boolean primaryChanged = composer.changed(primaryState);
                    Object onPrimaryChange = composer.rememberedValue();
                    if (primaryChanged || onPrimaryChange == empty) {
                        onPrimaryChange = new ValueSetterAction(primaryState, 12);
                        composer.updateRememberedValue(onPrimaryChange);
                    }
                    Callback primaryCallback = (Callback) onPrimaryChange;
                    composer.endReplaceGroup(false);
                    // The name field is the only field in this class that passes true as the first
                    // boolean.
                    ComposeWidgets.TitledField("名称", value, primaryCallback, true, false, false, false, composer, 3078, 112);
                    String value1 = (String) secondaryState.getValue();
                    composer.startReplaceGroup(-999869051);
                    boolean secondaryChanged = composer.changed(secondaryState);
                    Object onSecondaryChange = composer.rememberedValue();
                    if (secondaryChanged || onSecondaryChange == empty) {
                        onSecondaryChange = new ValueSetterAction(secondaryState, 13);
                        composer.updateRememberedValue(onSecondaryChange);
                    }
                    Callback secondaryCallback = (Callback) onSecondaryChange;
                    composer.endReplaceGroup(false);
                    ComposeWidgets.TitledField("外部 ID", value1, secondaryCallback, false, false, false, false, composer, 6, 120);
                    String value2 = (String) tertiaryState.getValue();
                    composer.startReplaceGroup(-999866618);
                    boolean tertiaryChanged = composer.changed(tertiaryState);
                    Object onTertiaryChange = composer.rememberedValue();
                    if (tertiaryChanged || onTertiaryChange == empty) {
                        onTertiaryChange = new ValueSetterAction(tertiaryState, 14);
                        composer.updateRememberedValue(onTertiaryChange);
                    }
                    Callback tertiaryCallback = (Callback) onTertiaryChange;
                    composer.endReplaceGroup(false);
                    // The weight field is the only field that passes true as the second boolean,
                    // and its text is still stored as a String.
                    ComposeWidgets.TitledField("空盘重量 (g)", value2, tertiaryCallback, false, true, false, false, composer, 24582, 104);
                }
                // Every branch returns Unit, whether it drew or skipped.
                return unit;
            }
        }
    }
}
