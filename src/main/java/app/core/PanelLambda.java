/*
 * Renders one of several column-scoped form bodies for spool and vendor records, chosen by the
 * kind value fixed at construction. Each constructor stores up to five arguments in the generic
 * slots first to fifth, and invoke reads them back with casts matching that kind's layout, so a
 * slot holding the wrong type fails with ClassCastException at render time. For kinds 5 and 6,
 * invoke emits a run of titled text fields, each bound to a MutableState and to an edit callback
 * cached in the composer. The default branch instead nests two titled panels and a read-only list
 * of extra fields.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class PanelLambda implements BodyContent {
    // Selects which composable body this instance renders.
    public final int kind;
    /**
     * Generic argument slots whose meaning and type depend on kind and on the constructor used, so
     * changing one constructor's mapping must be matched in the case of invoke that reads it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Stores the five values positionally with an explicit kind; none of the typed constructors
     * sets kind 5, so that body needs this one, with first to fifth holding the diameter, density,
     * net weight, empty spool weight and price states.
     */
    public PanelLambda(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixes kind 4 and places arguments out of parameter order: theme mode in fourth, orientation
     * in fifth, and the orientation, pending orientation and theme states in first to third.
     */
    public PanelLambda(ThemeMode themeMode, ScreenOrientation orientation, MutableState orientationState,
            MutableState orientationPendingState, MutableState themeState) {
        kind = 4;
        this.fourth = themeMode;
        this.fifth = orientation;
        this.first = orientationState;
        this.second = orientationPendingState;
        this.third = themeState;
    }

    /**
     * Fixes kind 0: name state in first, description state in second, error state in third,
     * placeholder text in fourth and the macro in fifth.
     */
    public PanelLambda(MutableState nameState, String namePlaceholder, MutableState descriptionState, MacroList macro,
            MutableState errorState) {
        kind = 0;
        this.first = nameState;
        this.fourth = namePlaceholder;
        this.second = descriptionState;
        this.fifth = macro;
        this.third = errorState;
    }

    /**
     * Fixes kind 6; the spool record goes to fourth and may be null, which invoke uses to decide
     * whether remaining weight is editable, while the four weight and price states fill first,
     * second, third and fifth.
     */
    public PanelLambda(MutableState initialWeightState, SpoolmanSpoolRecord spool, MutableState remainingWeightState,
            MutableState emptySpoolWeightState, MutableState priceState) {
        kind = 6;
        this.first = initialWeightState;
        this.fourth = spool;
        this.second = remainingWeightState;
        this.third = emptySpoolWeightState;
        this.fifth = priceState;
    }

    /**
     * Fixes kind 7 with the expanded state in first, resource in second, sort callback in third,
     * current sort text in fourth and colors in fifth.
     */
    public PanelLambda(RelationResource resource, Callback onSortSelected, ThemeColors colors,
            MutableState expandedState, String currentSort) {
        kind = 7;
        this.second = resource;
        this.third = onSortSelected;
        this.fifth = colors;
        this.first = expandedState;
        this.fourth = currentSort;
    }

    /**
     * Fixes kind 8, which invoke handles in its default branch; the vendor in fourth may be null,
     * the three info states fill first to third and the notes state fifth.
     */
    public PanelLambda(SpoolmanVendorRecord vendor, MutableState primaryInfoState, MutableState secondaryInfoState,
            MutableState tertiaryInfoState, MutableState notesState) {
        kind = 8;
        this.fourth = vendor;
        this.first = primaryInfoState;
        this.second = secondaryInfoState;
        this.third = tertiaryInfoState;
        this.fifth = notesState;
    }

    /**
     * Composable body called with a ColumnScope receiver, the composer object and a changed-bits
     * number; it returns Unit after either rendering or skipping.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        int sameBits = 2;
        // Compared with each remembered value: a match means no callback is stored in that slot
        // yet, so one is built and stored.
        Object empty = DefaultLayoutSpec.DEFAULT;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object third = this.third;
        Object first = this.first;
        Object fourth = this.fourth;
        Object second = this.second;
        switch (this.kind) {
            case 0: case 1: case 2: case 3: case 4: case 7:
                // Kinds 0 to 4 and 7 are in PanelLambda.2.java until the names they use are joined.
                throw new UnsupportedOperationException("PanelLambda kind " + this.kind);
            case 5:
                {
                    ColumnScope columnScope = (ColumnScope) receiver;
                    UiComposer composer = UiComposer.of(composerObject);
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$SpoolmanPanelSection");
                    // Skips only when the masked bits equal 16 and the composer reports it may
                    // skip; for example changed 16 gives 16 & 0x11 = 16 and may skip, while
                    // changed 17 gives 17 and 0 gives 0, and both always render.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        DecimalFormat decimalFormat = ComposeWidgets.decimalFormat;
                        MutableState diameterState = (MutableState) first;
                        // Reading the state value during composition lets later writes to that
                        // state bring this body back for recomposition.
                        String diameter = (String) diameterState.getValue();
                        // Each field wraps its callback lookup in its own replace group, closed by
                        // end(false) right after the lookup, so one field's remembered slot never
                        // lines up with another's; every start must stay paired with an end.
                        composer.startReplaceGroup(1690545557);
                        boolean diameterChanged = composer.changed(diameterState);
                        Object diameterSetter = composer.rememberedValue();
                        // The callback is rebuilt only when the composer reports the state as
                        // changed or nothing is stored yet; otherwise the same TextChangeAction
                        // instance is reused, keeping the callback identity stable across
                        // recompositions.
                        if (diameterChanged || diameterSetter == empty) {
                            diameterSetter = new TextChangeAction(diameterState, 20);
                            composer.updateRememberedValue(diameterSetter);
                        }
                        Callback onDiameterChange = (Callback) diameterSetter;
                        composer.end(false);
                        // The trailing booleans and two ints are the same for every field in this
                        // body, so the fields differ only in label, value and callback.
                        ComposeWidgets.TitledField("直径 (mm)", diameter, onDiameterChange, false, true, false, false,
                                composer, 24582, 104);
                        // Density repeats the lookup pattern with its own group key and its own
                        // action code.
                        MutableState densityState = (MutableState) second;
                        String density = (String) densityState.getValue();
                        composer.startReplaceGroup(1690548372);
                        boolean densityChanged = composer.changed(densityState);
                        Object densitySetter = composer.rememberedValue();
                        if (densityChanged || densitySetter == empty) {
                            densitySetter = new TextChangeAction(densityState, 21);
                            composer.updateRememberedValue(densitySetter);
                        }
                        Callback onDensityChange = (Callback) densitySetter;
                        composer.end(false);
                        ComposeWidgets.TitledField("密度 (g/cm3)", density, onDensityChange, false, true, false, false,
                                composer, 24582, 104);
                        // Net weight in grams, read from third.
                        MutableState netWeightState = (MutableState) third;
                        String netWeight = (String) netWeightState.getValue();
                        composer.startReplaceGroup(1690550995);
                        boolean netWeightChanged = composer.changed(netWeightState);
                        Object netWeightSetter = composer.rememberedValue();
                        if (netWeightChanged || netWeightSetter == empty) {
                            netWeightSetter = new TextChangeAction(netWeightState, 22);
                            composer.updateRememberedValue(netWeightSetter);
                        }
                        Callback onNetWeightChange = (Callback) netWeightSetter;
                        composer.end(false);
                        ComposeWidgets.TitledField("净重 (g)", netWeight, onNetWeightChange, false, true, false, false,
                                composer, 24582, 104);
                        // In this kind fourth holds the empty spool weight state, unlike kind 6
                        // where fourth is the spool record.
                        MutableState spoolWeightState = (MutableState) fourth;
                        String spoolWeight = (String) spoolWeightState.getValue();
                        composer.startReplaceGroup(1690553816);
                        boolean spoolWeightChanged = composer.changed(spoolWeightState);
                        Object spoolWeightSetter = composer.rememberedValue();
                        if (spoolWeightChanged || spoolWeightSetter == empty) {
                            spoolWeightSetter = new TextChangeAction(spoolWeightState, 23);
                            composer.updateRememberedValue(spoolWeightSetter);
                        }
                        Callback onSpoolWeightChange = (Callback) spoolWeightSetter;
                        composer.end(false);
                        ComposeWidgets.TitledField("空盘重量 (g)", spoolWeight, onSpoolWeightChange, false, true, false,
                                false, composer, 24582, 104);
                        // Price is the only field here whose label carries no unit.
                        MutableState priceState = (MutableState) fifth;
                        String price = (String) priceState.getValue();
                        composer.startReplaceGroup(1690556402);
                        boolean priceChanged = composer.changed(priceState);
                        Object priceSetter = composer.rememberedValue();
                        if (priceChanged || priceSetter == empty) {
                            priceSetter = new TextChangeAction(priceState, 24);
                            composer.updateRememberedValue(priceSetter);
                        }
                        Callback onPriceChange = (Callback) priceSetter;
                        composer.end(false);
                        ComposeWidgets.TitledField("价格", price, onPriceChange, false, true, false, false, composer,
                                24582, 104);
                    }
                    return unit;
                }
            case 6:
                {
                    // Same field pattern as kind 5, but callbacks are ValueSetterAction instances
                    // and the fields are initial weight, an optional remaining weight, empty spool
                    // weight and price.
                    ColumnScope columnScope = (ColumnScope) receiver;
                    UiComposer composer = UiComposer.of(composerObject);
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$SpoolmanPanelSection");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        DecimalFormat decimalFormat = ComposeWidgets.decimalFormat;
                        MutableState initialWeightState = (MutableState) first;
                        String initialWeight = (String) initialWeightState.getValue();
                        composer.startReplaceGroup(1481993847);
                        boolean initialWeightChanged = composer.changed(initialWeightState);
                        Object initialWeightSetter = composer.rememberedValue();
                        if (initialWeightChanged || initialWeightSetter == empty) {
                            initialWeightSetter = new ValueSetterAction(initialWeightState, 1);
                            composer.updateRememberedValue(initialWeightSetter);
                        }
                        Callback onInitialWeightChange = (Callback) initialWeightSetter;
                        composer.end(false);
                        ComposeWidgets.TitledField("初始重量 (g)", initialWeight, onInitialWeightChange, false, true,
                                false, false, composer, 24582, 104);
                        // The outer group opens and closes whether or not the remaining-weight
                        // field is emitted, so the groups after it keep the same position in both
                        // cases.
                        composer.startReplaceGroup(1481995631);
                        // The remaining weight is only editable when no existing spool is given
                        if ((SpoolmanSpoolRecord) fourth == null) {
                            // With a spool record present, this field and its remembered callback
                            // are left out entirely, so the inner group exists only when fourth is
                            // null.
                            MutableState remainingWeightState = (MutableState) second;
                            String remainingWeight = (String) remainingWeightState.getValue();
                            composer.startReplaceGroup(1481998297);
                            boolean remainingWeightChanged = composer.changed(remainingWeightState);
                            Object remainingWeightSetter = composer.rememberedValue();
                            if (remainingWeightChanged || remainingWeightSetter == empty) {
                                remainingWeightSetter = new ValueSetterAction(remainingWeightState, 2);
                                composer.updateRememberedValue(remainingWeightSetter);
                            }
                            Callback onRemainingWeightChange = (Callback) remainingWeightSetter;
                            composer.end(false);
                            ComposeWidgets.TitledField("剩余重量 (g)", remainingWeight, onRemainingWeightChange, false,
                                    true, false, false, composer, 24582, 104);
                        }
                        composer.end(false);
                        // Here third holds the empty spool weight, since fourth was the spool
                        // record tested above.
                        MutableState spoolWeightState = (MutableState) third;
                        String spoolWeight = (String) spoolWeightState.getValue();
                        composer.startReplaceGroup(1482001845);
                        boolean spoolWeightChanged = composer.changed(spoolWeightState);
                        Object spoolWeightSetter = composer.rememberedValue();
                        if (spoolWeightChanged || spoolWeightSetter == empty) {
                            spoolWeightSetter = new ValueSetterAction(spoolWeightState, 3);
                            composer.updateRememberedValue(spoolWeightSetter);
                        }
                        Callback onSpoolWeightChange = (Callback) spoolWeightSetter;
                        composer.end(false);
                        ComposeWidgets.TitledField("空盘重量 (g)", spoolWeight, onSpoolWeightChange, false, true, false,
                                false, composer, 24582, 104);
                        MutableState priceState = (MutableState) fifth;
                        String price = (String) priceState.getValue();
                        composer.startReplaceGroup(1482004431);
                        boolean priceChanged = composer.changed(priceState);
                        Object priceSetter = composer.rememberedValue();
                        if (priceChanged || priceSetter == empty) {
                            priceSetter = new ValueSetterAction(priceState, 4);
                            composer.updateRememberedValue(priceSetter);
                        }
                        Callback onPriceChange = (Callback) priceSetter;
                        composer.end(false);
                        ComposeWidgets.TitledField("价格", price, onPriceChange, false, true, false, false, composer,
                                24582, 104);
                    }
                    return unit;
                }
            default:
                {
                    // Reached by kind 8 and by any kind not listed in the other cases, negatives
                    // included; the receiver name checked differs from the other bodies.
                    ColumnScope columnScope = (ColumnScope) receiver;
                    UiComposer composer = UiComposer.of(composerObject);
                    int changed = ((Number) changedObject).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$SpoolmanFormPanel");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The basic info panel builds its content from a new SpoolmanFormSection
                        // over the first three states.
                        ComposeWidgets.showPanel("基本信息", CommonUtilsKt.composableLambda(-421575580,
                                new SpoolmanFormSection((MutableState) first, (MutableState) second,
                                        (MutableState) third, 2), composer),
                                composer, 54);
                        // The notes panel wraps only the fifth state.
                        ComposeWidgets.showPanel("备注", CommonUtilsKt.composableLambda(1689779547,
                                new OneStateSection((MutableState) fifth, 4), composer), composer, 54);
                        // A null vendor, or a vendor whose extra is null, feeds
                        // EmptyMapHolder.EMPTY to the extras list instead of null; a non-null
                        // extra must be a Map or the cast fails.
                        SpoolmanVendorRecord vendor = (SpoolmanVendorRecord) fourth;
                        Object extraFields;
                        if (vendor != null) {
                            extraFields = vendor.extra;
                        } else {
                            extraFields = null;
                        }
                        ComposeWidgets.readOnlyExtraFields(extraFields == null ? EmptyMapHolder.EMPTY : (Map) extraFields,
                                composer, 0);
                    }
                    // Unit is returned whether the body was skipped or drawn.
                    return unit;
                }
        }
    }
}
