/*
 * Holds the inputs of one of three button rows and draws that row when i is called. Each
 * constructor fixes variant to 0, 1 or 2 and stores its arguments in the same seven fields, so a
 * field's real type depends on the variant, and i casts it back in the matching branch. Variant 0
 * draws one confirm control whose enabled flag depends on checks of the text. Variant 1 draws
 * close, reload and apply buttons, and apply's enabled flag depends on checks of the pending
 * edits. Variant 2 draws one clickable icon. Each branch reuses the action object from
 * composer.as() unless a tracked input changed or nothing was stored yet.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.text.StringsKt;

public final class ActionButtonsContent implements FR {
    /**
     * Selects the branch of i: 0 and 1 have their own cases, and 2, set by the third constructor,
     * takes the default branch.
     */
    public final int variant;
    /**
     * The shared fields are typed loosely because each constructor stores different types in them,
     * so read a field only with the cast its variant's branch uses.
     */
    public final Object errorState;
    public final MutableState textState;
    public final Object store;
    public final Object options;
    public final boolean isEnabled;
    public final Object valueState;
    public final Object settings;

    /**
     * Variant 0: store, errorState and valueState are MutableState, settings is a SettingsSource
     * and options is a CameraControlState. Case 0 casts to exactly these types, so any other type
     * fails there with ClassCastException.
     */
    public ActionButtonsContent(MutableState store, MutableState textState, SettingsSource settings, CameraControlState options,
            MutableState errorState, MutableState valueState, boolean isEnabled) {
        this.variant = 0;
        this.store = store;
        this.textState = textState;
        this.settings = settings;
        this.options = options;
        this.errorState = errorState;
        this.valueState = valueState;
        this.isEnabled = isEnabled;
    }

    /**
     * Variant 1: errorState is the AR the first button runs, valueState supplies the parameters
     * that pending edits are checked against, and settings is the LinkedHashMap handed to
     * ApplyAction.
     */
    public ActionButtonsContent(AR errorState, MutableState textState, MutableState store, CameraControlState options,
            boolean isEnabled, OnvifImagingState valueState, LinkedHashMap settings) {
        this.variant = 1;
        this.errorState = errorState;
        this.textState = textState;
        this.store = store;
        this.options = options;
        this.isEnabled = isEnabled;
        this.valueState = valueState;
        this.settings = settings;
    }

    /**
     * Variant 2: store is the FilesUiState that gates the click, errorState the LayoutDimens that
     * sizes the icon, valueState the FileItem and options the ThemeColors.
     */
    public ActionButtonsContent(boolean isEnabled, FilesUiState store, LayoutDimens errorState, FileItem valueState,
            SettingsProvider settings, MutableState textState, ThemeColors options) {
        this.variant = 2;
        this.isEnabled = isEnabled;
        this.store = store;
        this.errorState = errorState;
        this.valueState = valueState;
        this.settings = settings;
        this.textState = textState;
        this.options = options;
    }

    /**
     * Draws the row for the current variant and always returns `Unit.INSTANCE`. In every branch, when the
     * low two bits of the second argument equal 2 and `composer.ag()` is true, only `composer.A()`
     * runs and nothing is drawn.
     */
    @Override
    public final Object i(Object o, Object o1) {
        MutableState textState = this.textState;
        Unit unit = Unit.INSTANCE;
        Object options = this.options;
        // Compared by identity with the object from composer.as(). A match means nothing is stored
        // yet, which forces an action to be built even when no input changed.
        Object empty = Composer.Companion.getEmpty();
        Object errorState = this.errorState;
        boolean isEnabled = this.isEnabled;
        Object settings = this.settings;
        Object valueState = this.valueState;
        Object store = this.store;
        switch (this.variant) {
            case 0: {
                UiComposer composer = UiComposer.of(o);
                if ((((Number) o1).intValue() & 3) == 2 && composer.ag()) {
                    composer.A();
                } else {
                    composer.G(563360614);
                    // The checks are joined with the non-short-circuit |, so every composer.i or
                    // composer.g call runs on every pass. With ||, the later calls would be
                    // skipped once an earlier one returned true.
                    boolean changed = composer.i((MutableState) store) | composer.g(textState);
                    SettingsSource source = (SettingsSource) settings;
                    changed |= composer.g(source);
                    CameraControlState control = (CameraControlState) options;
                    changed |= composer.i(control);
                    MutableState errorValue = (MutableState) errorState;
                    changed |= composer.g(errorValue);
                    MutableState value = (MutableState) valueState;
                    changed |= composer.g(value);
                    Object remembered = composer.as();
                    if (changed || remembered == empty) {
                        MutableState currentText = this.textState;
                        MutableState holder = (MutableState) store;
                        SettingsSource currentSource = (SettingsSource) settings;
                        // The new ConfirmAction captures all six tracked inputs, so any change
                        // among them replaces the stored action.
                        remembered = new ConfirmAction(holder, currentSource, control, currentText, errorValue, value, 1);
                        composer.Q(remembered);
                    }
                    AR onConfirm = (AR) remembered;
                    composer.r(false);
                    // The text must be 1..64 characters after trimming and contain no control characters
                    boolean valid;
                    // The labeled block assigns valid once on each path: only finishing the scan
                    // sets true, and every other exit falls through to valid = false. The length
                    // is measured on the trimmed text, but the scan reads the untrimmed text. So
                    // "ab " passes with length 2, while "ab\n" fails, because trim drops the
                    // newline for the length check but the scan still finds it as an ISO control
                    // character. A trimmed length of 0 or 65 also fails.
                    check: {
                        // A busy control or isEnabled false makes valid false before the text is
                        // read.
                        if (isEnabled && !control.busy) {
                            int length = StringsKt.trim((String) textState.getValue()).toString().length();
                            if (1 <= length && length < 65) {
                                String text = (String) textState.getValue();
                                int index = 0;
                                while (true) {
                                    if (index >= text.length()) {
                                        valid = true;
                                        break check;
                                    }
                                    if (Character.isISOControl(text.charAt(index))) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }
                        valid = false;
                    }
                    bl0.l(onConfirm, null, valid, null, null, null,
                            Mo.as(-917469632, new LabelContent(5, source), composer), composer, 805306368, 506);
                }
                return unit;
            }
            case 1: {
                UiComposer composer = UiComposer.of(o);
                if ((((Number) o1).intValue() & 3) == 2 && composer.ag()) {
                    composer.A();
                } else {
                    ButtonStyle ghost = ButtonStyle.GHOST;
                    AppButtons.button("\u5173\u95ed", (AR) errorState, null, false, ghost, false, composer, 24582, 44);
                    composer.G(-419251719);
                    MutableState values = this.textState;
                    // Only values, holder and control are tracked for ReloadAction.
                    boolean changed = composer.g(values);
                    MutableState holder = (MutableState) store;
                    changed |= composer.i(holder);
                    CameraControlState control = (CameraControlState) options;
                    changed |= composer.i(control);
                    Object remembered = composer.as();
                    if (changed || remembered == empty) {
                        remembered = new ReloadAction(holder, control, values, 1);
                        composer.Q(remembered);
                    }
                    AR onReload = (AR) remembered;
                    composer.r(false);
                    ButtonStyle secondary = ButtonStyle.SECONDARY;
                    AppButtons.button("\u91cd\u65b0\u8bfb\u53d6", onReload, null, this.isEnabled, secondary, false, composer,
                            24582, 36);
                    // pending maps a parameter key to its entered text. An empty map counts as
                    // valid, but apply stays disabled because its enabled test also needs a
                    // non-empty map.
                    Map pending = (Map) values.getValue();
                    boolean noChanges = pending.isEmpty();
                    OnvifImagingState imaging = (OnvifImagingState) valueState;
                    // Every pending value must fall in its parameter's range or be one of its options
                    boolean allValid;
                    // For each entry, the inner loop takes the first parameter whose key matches
                    // under q00.n, and candidate stays null when none matches. An entry passes if
                    // its parameter's range contains the parsed number or its options contain the
                    // raw text, and a key with no parameter fails. The first failing entry sets
                    // allValid false and leaves the block, so later entries are not checked.
                    validation: {
                        if (!noChanges) {
                            for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
                                String key = (String) entry.getKey();
                                String text = (String) entry.getValue();
                                Iterator iterator = imaging.parameters.iterator();
                                Object candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                } while (!q00.n(((ImagingParameter) candidate).key, key));
                                ImagingParameter parameter = (ImagingParameter) candidate;
                                if (parameter != null) {
                                    ValueRange range = parameter.range;
                                    if (range != null) {
                                        // A null from aT0.s becomes NaN before the range test. A
                                        // failed range test still falls through to the options
                                        // check, so a listed option passes even when it is outside
                                        // the range.
                                        Double number = aT0.s(text);
                                        if (range.contains(number != null ? number.doubleValue() : Double.NaN)) {
                                            continue;
                                        }
                                    }
                                    if (parameter.options.contains(text)) {
                                        continue;
                                    }
                                }
                                allValid = false;
                                break validation;
                            }
                            allValid = true;
                        } else {
                            allValid = true;
                        }
                    }
                    composer.G(-419238243);
                    // ApplyAction tracks five inputs: holder, values, imaging, edits and control.
                    boolean applyChanged = composer.i(holder) | composer.g(values) | composer.i(imaging);
                    LinkedHashMap edits = (LinkedHashMap) settings;
                    applyChanged |= composer.i(edits) | composer.i(control);
                    Object rememberedApply = composer.as();
                    vS0 state;
                    if (!applyChanged && rememberedApply != empty) {
                        state = values;
                    } else {
                        MutableState currentHolder = (MutableState) store;
                        OnvifImagingState currentImaging = (OnvifImagingState) valueState;
                        state = values;
                        ApplyAction action = new ApplyAction(currentHolder, control, state, currentImaging, edits, 0);
                        composer.Q(action);
                        rememberedApply = action;
                    }
                    AR onApply = (AR) rememberedApply;
                    composer.r(false);
                    // Apply is enabled only when isEnabled is true, the pending map is non-empty
                    // and allValid holds. control.busy is passed as a separate argument rather
                    // than joined into that condition.
                    AppButtons.button("\u5e94\u7528", onApply, null,
                            isEnabled && !((Map) state.getValue()).isEmpty() && allValid, null, control.busy, composer,
                            6, 20);
                }
                return unit;
            }
            default: {
                UiComposer composer = UiComposer.of(o);
                if ((((Number) o1).intValue() & 3) == 2 && composer.ag()) {
                    composer.A();
                } else if (isEnabled) {
                    FilesUiState uiState = (FilesUiState) store;
                    // The click is enabled only when details are available and nothing is loading.
                    // isEnabled has already decided whether the icon is drawn at all.
                    boolean enabled = uiState.details.available && !uiState.loading;
                    Modifier modifierCompanion = Modifier.Companion;
                    LayoutDimens dimens = (LayoutDimens) errorState;
                    androidx.compose.runtime.ProvidableCompositionLocal shape = wt.e;
                    Modifier modifier = androidx.compose.foundation.layout.b.n(modifierCompanion, wt.t(dimens.iconSize));
                    composer.G(-644633459);
                    FileItem item = (FileItem) valueState;
                    // Only item and provider are tracked. textState goes into ItemClickAction but
                    // is not checked, so replacing only textState keeps the stored action.
                    boolean changed = composer.i(item);
                    SettingsProvider provider = (SettingsProvider) settings;
                    changed |= composer.i(provider);
                    Object remembered = composer.as();
                    if (changed || remembered == empty) {
                        remembered = new ItemClickAction(item, provider, textState, 1);
                        composer.Q(remembered);
                    }
                    AR onClick = (AR) remembered;
                    composer.r(false);
                    ThemeColors colors = (ThemeColors) options;
                    lb0.c(onClick, modifier, enabled, null, Mo.as(-304991145, new IconContent(5, uiState, colors), composer),
                            composer, 196608, 24);
                }
                return unit;
            }
        }
    }
}
