// The rest of class LogPickerContent: kind 0 (the camera options of a dropdown menu), whose names are not joined yet.
// It moves back into LogPickerContent.java once what it uses is in the build.
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// kind 0: camera options of a dropdown menu; kind 1: log file browser.
public final class LogPickerContent implements BodyContent {
    /**
     * Selects which constructor's meaning the shared fields carry: 0 for the camera menu, 1 for
     * the log browser; invoke switches on it.
     */
    public final int kind;
    /**
     * Kind 0: the ArrayList of PrinterWebcam options the menu lists; kind 1: the Function0 header
     * action.
     */
    public final Object optionsOrAction;
    /**
     * Kind 0: the camera now shown, or null; kind 1: the pending export's file state.
     */
    public final Object currentOrState;
    /**
     * Kind 0: the uid of the default camera; kind 1: the Repository the export uses.
     */
    public final Object defaultIdOrScope;
    public final MutableState selectionState;
    public final Object onSelectOrHost;
    /**
     * Kind 0: the option labels, read by position, so they must line up with the options list;
     * kind 1: the load state.
     */
    public final Object labelsOrLoadState;
    public final ThemeColors colors;
    /**
     * Kind 0: the callback that makes the current camera the default; kind 1: the message state.
     */
    public final Object onSetDefaultOrMessage;

    /**
     * Builds kind 0; the caller owns the options list, which invoke iterates on each composition
     * without copying it.
     */
    public LogPickerContent(ArrayList options, PrinterWebcam current, String defaultId, MutableState selectionState, Callback onSelect, List labels, ThemeColors colors, Callback onSetDefault) {
        kind = 0;
        this.optionsOrAction = options;
        this.currentOrState = current;
        this.defaultIdOrScope = defaultId;
        this.selectionState = selectionState;
        this.onSelectOrHost = onSelect;
        this.labelsOrLoadState = labels;
        this.colors = colors;
        this.onSetDefaultOrMessage = onSetDefault;
    }

    /**
     * Kind 1. Stores the header action, the pending export's state, the repository and the document
     * launcher the export (StateTask kind 12) takes, the message state and the load state.
     */
    public LogPickerContent(MutableState selectedLog, ThemeColors colors, Function0 onAction, MutableState fileState, Repository taskScope, ManagedActivityResultLauncher host, MutableState message, MutableState loadState) {
        // Kind 1 leaves nothing unset: each of the nine fields gets one of its arguments.
        kind = 1;
        this.selectionState = selectedLog;
        this.colors = colors;
        this.optionsOrAction = onAction;
        this.currentOrState = fileState;
        this.defaultIdOrScope = taskScope;
        this.onSelectOrHost = host;
        this.onSetDefaultOrMessage = message;
        this.labelsOrLoadState = loadState;
    }

    /**
     * Called as the DropdownMenu body: obj is the menu's column scope, obj2 the composer and obj3
     * the changed flags.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                MenuColumnScope scope = (MenuColumnScope) obj;
                UiComposer ov = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$DropdownMenu");
                // When the flags under mask 17 read 16 and the composer is skipping, the whole
                // menu body is skipped and keeps what it last drew.
                if ((intValue & 17) == 16 && ov.isSkipping()) {
                    ov.skipToGroupEnd();
                } else {
                    ov.startReplaceGroup(-1841952644);
                    Iterator it = ((ArrayList) optionsOrAction).iterator();
                    int index = 0;
                    Object empty;
                    ThemeColors themeColors;
                    MutableState state;
                    Modifier modifier;
                    String defaultId;
                    PrinterWebcam current;
                    // The shared locals are reassigned before the hasNext check on every pass, so
                    // they hold their values after the break for the set-default item below.
                    while (true) {
                        boolean hasNext = it.hasNext();
                        empty = DefaultLayoutSpec.DEFAULT;
                        themeColors = colors;
                        state = selectionState;
                        modifier = Modifier.Companion;
                        defaultId = (String) defaultIdOrScope;
                        current = (PrinterWebcam) currentOrState;
                        if (!hasNext) {
                            break;
                        }
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // Guards the int counter: a list longer than Integer.MAX_VALUE would wrap
                        // index negative, and the loop stops with an index overflow instead.
                        if (index < 0) {
                            IndexChecks.throwIndexOverflow();
                            throw null;
                        }
                        PrinterWebcam option = (PrinterWebcam) next;
                        // With no current camera the option's uid is compared with null.
                        boolean isCurrent = ProfileInstallerUtils.safeEquals(option.uid, current != null ? current.uid : null);
                        String uid = option.uid;
                        boolean isDefault = ProfileInstallerUtils.safeEquals(uid, defaultId);
                        // The camera already shown is listed but disabled, since selecting it
                        // would change nothing.
                        boolean enabled = !isCurrent;
                        Modifier itemModifier = androidx.compose.foundation.layout.b.i(modifier, 48, 0.0f, 2);
                        ov.startReplaceGroup(1541886919);
                        boolean changed = ov.changedFlag(isCurrent);
                        Object remembered = ov.rememberedValue();
                        // The semantics callback is rebuilt only when isCurrent changed or no
                        // value was stored yet (the DEFAULT marker), so unchanged rows reuse it.
                        if (changed || remembered == empty) {
                            remembered = new SemanticsLambda(4, isCurrent);
                            ov.updateRememberedValue(remembered);
                        }
                        Callback semantics = (Callback) remembered;
                        ov.end(false);
                        // The test tag carries uid.hashCode(), so two uids with equal hash codes
                        // give two rows the same tag.
                        Modifier tagged = TagModifiers.withTag(SemanticsModifiers.withSemantics(itemModifier, false, semantics), "camera-option-" + uid.hashCode());
                        // The label is built from the labels list at this option's index, so a
                        // labels list shorter than the options list fails here.
                        ComposableContent2 label = CommonUtilsKt.rememberRetainedHandle(825758804, new CameraOptionLabel((List) labelsOrLoadState, index, isCurrent, themeColors), ov);
                        ov.startReplaceGroup(1541879271);
                        boolean changedState = ov.changed(state);
                        Callback onSelect = (Callback) onSelectOrHost;
                        // The non-short-circuit | runs all three change checks on every pass, so
                        // state, callback and option are each compared even when an earlier one
                        // changed.
                        boolean changedAny = changedState | ov.changed(onSelect) | ov.changedInstance(option);
                        Object remembered2 = ov.rememberedValue();
                        if (changedAny || remembered2 == empty) {
                            remembered2 = new ClearFlagAction(onSelect, option, state, 0);
                            ov.updateRememberedValue(remembered2);
                        }
                        Function0 onClick = (Function0) remembered2;
                        ov.end(false);
                        PanelUi.ShowNoticeBar(label, onClick, tagged, null, CommonUtilsKt.rememberRetainedHandle(2104628944, new CameraOptionIcon(isDefault, themeColors, isCurrent), ov), enabled, null, null, ov, 24582, 456);
                        // Only after this row is fully emitted does index advance, so each row
                        // uses its own position for its label.
                        index = nextIndex;
                    }
                    ov.end(false);
                    // The set-default row appears only while a camera is current, below a divider
                    // that separates it from the options.
                    if (current != null) {
                        boolean isDefault = ProfileInstallerUtils.safeEquals(current.uid, defaultId);
                        CommonWidgets.horizontalDivider(null, 0.0f, themeColors.divider, ov, 0, 3);
                        // Disabled when the current camera is already the default; e.g. with
                        // current uid "a" and default "a", isDefault is true and the row cannot be
                        // clicked.
                        boolean enabled = !isDefault;
                        Modifier itemModifier = androidx.compose.foundation.layout.b.i(modifier, 48, 0.0f, 2);
                        ov.startReplaceGroup(1541936019);
                        boolean changed = ov.changedFlag(isDefault);
                        Object remembered = ov.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new SemanticsLambda(5, isDefault);
                            ov.updateRememberedValue(remembered);
                        }
                        Callback semantics = (Callback) remembered;
                        ov.end(false);
                        Modifier tagged = TagModifiers.withTag(SemanticsModifiers.withSemantics(itemModifier, false, semantics), "camera-set-default-action");
                        ComposableContent2 label = CommonUtilsKt.rememberRetainedHandle(-1954573806, new SetDefaultItemContent(isDefault, themeColors, 0), ov);
                        ov.startReplaceGroup(1541928662);
                        Callback onSetDefault = (Callback) onSetDefaultOrMessage;
                        // The click action is rebuilt when the callback, the current camera
                        // instance or the selection state changes, so it never acts on a stale
                        // camera.
                        boolean changedAny = ov.changed(onSetDefault) | ov.changedInstance(current) | ov.changed(state);
                        Object remembered2 = ov.rememberedValue();
                        if (changedAny || remembered2 == empty) {
                            remembered2 = new ClearFlagAction(onSetDefault, current, state, 1);
                            ov.updateRememberedValue(remembered2);
                        }
                        Function0 onClick = (Function0) remembered2;
                        ov.end(false);
                        // Unlike the option rows, this row passes its second SetDefaultItemContent
                        // as the leading content and leaves the trailing slot null.
                        PanelUi.ShowNoticeBar(label, onClick, tagged, CommonUtilsKt.rememberRetainedHandle(-1858627051, new SetDefaultItemContent(isDefault, themeColors, 1), ov), null, enabled, null, null, ov, 3078, 464);
                    }
                }
                return UnitValue.INSTANCE;
            }
            default:
                throw new UnsupportedOperationException("LogPickerContent kind " + kind);
        }
    }
}
