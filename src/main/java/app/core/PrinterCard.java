/*
 * Renders one dashboard card and wires its click and menu actions for the card kind it is given.
 * The instance holds printer configuration, live snapshots, shared MutableState flags, a coroutine
 * scope and optional callbacks, all fixed at construction. Each call to j first resolves the
 * card's heater sensor, reading, fan and light from that data. It then switches on the card's kind
 * to pick a single render call. Along the way it builds action objects only when busyState,
 * readOnly, connection and capability checks allow, and stores them through the composer so they
 * survive recomposition until one of their inputs changes.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import com.evdavia.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.AR;
import app.core.BR;
import app.core.Bg;

import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;
import app.core.HR;
import app.core.IR;

import androidx.compose.runtime.CompositionLocalMap;
import app.core.Vj;
import app.core.W61;
import app.core.dK;
import app.core.lb0;
import app.core.p00;
import app.core.q00;
import app.core.sz;
import app.core.zF0;
import app.core.zH;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * All fields are final and set once by a constructor, so j sees the same references on every call.
 * Only the contents of the MutableState fields and of the referenced snapshot objects can differ
 * between calls.
 */
public final class PrinterCard implements IR {
    public final int extruderIndex;
    public final ControlCardPreferences labelSource;
    /**
     * Despite the name and type, this is the configuration j searches for heater names (extruders
     * keyed by index, bed, chamber), sensors, fans and lights; every such lookup in j goes through
     * this object.
     */
    public final ConnectionSettings temperatures;
    /**
     * Live values j reads on each call: temperature readings, fan percents, speed and extrude
     * factors, lighting states, bed mesh, print job and the connected, available, accessible,
     * listed and active checks per object name.
     */
    public final PrinterSnapshot printerConfig;
    public final String printerId;
    /**
     * Supplies the busy flag, transport capabilities, connection route, webcams, macro catalog and
     * hero image; for large temperature overview cards it is also copied field by field into a new
     * ControlUiState.
     */
    public final ControlUiState printerState;
    /**
     * Passed only to TemperatureOverviewCard in the large overview branch of kind 4.
     */
    public final PrinterController themeColors;
    public final ToolchangerSnapshot nozzleInfo;
    public final float scale;
    /**
     * Handed to the heater, editor, fan and speed actions; j itself never reads or writes it.
     */
    public final MutableState expandedState;
    public final MutableState collapsedState;
    public final DashboardOperationContext callback;
    public final MutableState menuState;
    /**
     * When true, j withholds the menu actions of kinds 0 to 3, 5 and 8 and the edit action of kind
     * 11. For kind 8 it also withholds the panel action when no light is bound to the card.
     */
    public final boolean readOnly;
    public final MutableState dialogState;
    public final MutableState hoverState;
    /**
     * Scope handed to the light toggle, lighting panel and macro run actions; j itself launches
     * nothing.
     */
    public final CoroutineScope actionHandler;
    public final PrinterController printerStatus;
    /**
     * Used only by kind 10 (bed mesh card), and only while busyState is false and the route is not
     * REMOTE_AGENT.
     */
    public final AR primaryAction;
    public final boolean showActions;
    public final MutableState statusState;
    public final String macroId;
    public final MutableState macroState;
    public final MutableState detailState;
    /**
     * Checked before almost every action is built; while it holds true, those actions are null, so
     * the card renders without them.
     */
    public final MutableState busyState;
    /**
     * Used only by kind 7, and only while busyState is false and the transport reports interactive
     * features.
     */
    public final AR paramAction;
    /**
     * Used only by kind 9, where it is bound with the webcam uid into a CallbackAction.
     */
    public final BR commandHandler;
    /**
     * Passed as is to QuickLaunch for kind 13; the list is kept by reference, not copied.
     */
    public final List macros;
    public final AR macroAction;

    /**
     * Stores the arguments without copying and without null checks; any nullable action argument
     * stays null, and j treats null as the action being unavailable.
     */
    public PrinterCard(int extruderIndex, ControlCardPreferences labelSource, ConnectionSettings temperatures,
            PrinterSnapshot printerConfig, String printerId, ControlUiState printerState, PrinterController themeColors,
            ToolchangerSnapshot nozzleInfo, float scale, MutableState expandedState, MutableState collapsedState,
            DashboardOperationContext callback, MutableState menuState, Vj boxScope, boolean readOnly, MutableState dialogState,
            MutableState hoverState, CoroutineScope actionHandler, PrinterController printerStatus, AR primaryAction, boolean showActions,
            MutableState statusState, String macroId, MutableState macroState, MutableState detailState, MutableState busyState, AR paramAction,
            BR commandHandler, List macros, AR macroAction) {
        this.extruderIndex = extruderIndex;
        this.labelSource = labelSource;
        this.temperatures = temperatures;
        this.printerConfig = printerConfig;
        this.printerId = printerId;
        this.printerState = printerState;
        this.themeColors = themeColors;
        this.nozzleInfo = nozzleInfo;
        this.scale = scale;
        this.expandedState = expandedState;
        this.collapsedState = collapsedState;
        this.callback = callback;
        this.menuState = menuState;
        this.readOnly = readOnly;
        this.dialogState = dialogState;
        this.hoverState = hoverState;
        this.actionHandler = actionHandler;
        this.printerStatus = printerStatus;
        this.primaryAction = primaryAction;
        this.showActions = showActions;
        this.statusState = statusState;
        this.macroId = macroId;
        this.macroState = macroState;
        this.detailState = detailState;
        this.busyState = busyState;
        this.paramAction = paramAction;
        this.commandHandler = commandHandler;
        this.macros = macros;
        this.macroAction = macroAction;
    }

    /**
     * As DashboardScreen builds it: the box scope as the BoxWithConstraints scope itself, and the panel's
     * callbacks (settings, motion panel, card action, console), any of them possibly absent, as AR / BR.
     */
    public PrinterCard(int extruderIndex, ControlCardPreferences labelSource, ConnectionSettings temperatures,
            PrinterSnapshot printerConfig, String printerId, ControlUiState printerState, PrinterController themeColors,
            ToolchangerSnapshot nozzleInfo, float scale, MutableState expandedState, MutableState collapsedState,
            DashboardOperationContext callback, MutableState menuState, androidx.compose.foundation.layout.BoxWithConstraintsScope boxScope,
            boolean readOnly, MutableState dialogState, MutableState hoverState, CoroutineScope actionHandler, PrinterController printerStatus,
            ValueProvider primaryAction, boolean showActions, MutableState statusState, String macroId, MutableState macroState,
            MutableState detailState, MutableState busyState, ValueProvider paramAction, Callback commandHandler, List macros,
            ValueProvider macroAction) {
        // Each optional callback is adapted to its field type through a method reference. The null
        // check comes first because creating a bound method reference on a null receiver throws
        // NullPointerException at once. So an absent callback stays null rather than failing here.
        this(extruderIndex, labelSource, temperatures, printerConfig, printerId, printerState, themeColors, nozzleInfo, scale, expandedState,
                collapsedState, callback, menuState, new Vj(boxScope), readOnly, dialogState, hoverState, actionHandler, printerStatus,
                primaryAction == null ? null : (AR) primaryAction::invoke, showActions, statusState, macroId, macroState, detailState, busyState,
                paramAction == null ? null : (AR) paramAction::invoke, commandHandler == null ? null : (BR) commandHandler::invoke, macros,
                macroAction == null ? null : (AR) macroAction::invoke);
    }

    /**
     * Draws one card. The five untyped arguments are cast to a Card, a Modifier, a boxed Dp, the
     * composer and an int of change bits; a wrong type fails with ClassCastException. The card's
     * object name and kind, together with the extruder index, choose the sensor, fan and light.
     * The kind then selects exactly one render branch, and the method returns Unit.INSTANCE. Any
     * kind ordinal outside 0 to 13 ends in the thrown default branch.
     */
    @Override
    public final Object j(Object cardArg, Object modifierArg, Object dpArg, Object composerArg, Object changedArg) {
        Card card = (Card) cardArg;
        Modifier cardModifier = (Modifier) modifierArg;
        // The Dp is unboxed to a raw float once here, and that value is passed to every render
        // call below as cardDp.
        float cardDp = ((androidx.compose.ui.unit.Dp) dpArg).getValue();
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        q00.t(card, "card");
        q00.t(cardModifier, "cardModifier");
        final ControlCardPreferences labelSource = this.labelSource;
        final ConnectionSettings temperatures = this.temperatures;
        int defaultIndex = ControlCardUi.DEFAULT_INDEX;
        final CardKind cardKind = card.kind;
        // Stays null for every kind except 11, where a runnable macro card stores its run action
        // here.
        AR macroRunAction = null;
        final int extruderIndex = this.extruderIndex;
        String targetName = null;
        // First choice of heater name, from configuration and by raw ordinal: 0 uses the extruder
        // for this card's index, 1 the bed and 2 the chamber. Any other kind leaves the name null,
        // and a missing heater config also yields null.
        switch (cardKind.ordinal()) {
            case 0: {
                // The map is keyed by a boxed Integer, so an index without a configured extruder
                // gives null rather than an error.
                HeaterConfig extruder = (HeaterConfig) temperatures.extruders.get(Integer.valueOf(extruderIndex));
                targetName = extruder != null ? extruder.objectName : null;
                break;
            }
            case 1: {
                HeaterConfig bed = temperatures.bed;
                targetName = bed != null ? bed.objectName : null;
                break;
            }
            case 2: {
                HeaterConfig chamber = temperatures.chamber;
                targetName = chamber != null ? chamber.objectName : null;
                break;
            }
            default:
                break;
        }
        String cardObjectName = card.objectName;
        // Second pass that can override the name, keyed through the EnumSwitchMaps table rather
        // than the raw ordinal. When the mapped value is 1, a user label for this nozzle wins if
        // one exists. Otherwise a non-null card objectName wins. For example, a bed card whose
        // objectName is set ends up searching for that name instead of the bed heater's.
        switch (EnumSwitchMaps.cardKindOrdinals[cardKind.ordinal()]) {
            case 1: {
                // The label map is keyed by DelayUtils.formatSensorKey of PrinterInfo.NOZZLE and
                // the extruder index, so a label only applies to the nozzle with the same index.
                String key = (String) labelSource.nozzleLabels.get(DelayUtils.formatSensorKey(PrinterInfo.NOZZLE, extruderIndex));
                if (key != null) {
                    targetName = key;
                }
                break;
            }
            default:
                if (cardObjectName != null) {
                    targetName = cardObjectName;
                }
                break;
        }
        HeaterComponent target = null;
        // The sensor list is scanned in order, and the first entry whose name passes q00.n against
        // targetName becomes target. With no name or no match, target stays null and every reading
        // flag derived below is false.
        if (targetName != null) {
            Iterator iterator = temperatures.sensors.iterator();
            while (iterator.hasNext()) {
                HeaterComponent next = (HeaterComponent) iterator.next();
                if (q00.n(next.objectName, targetName)) {
                    target = next;
                    break;
                }
            }
        }

        final PrinterSnapshot printerConfig = this.printerConfig;
        SyncCallback high = null;
        String key = target != null ? target.objectName : null;
        // A reading is looked up only when the sensor's object is reported available by the
        // snapshot; otherwise high stays null even though target may be set.
        if (target != null && key != null && printerConfig.isObjectAvailable(key)) {
            high = (SyncCallback) printerConfig.temperatureReadings.get(key);

            // Fallback when temperatureReadings has no entry under the sensor name. It applies
            // only to a bed, chamber or nozzle card whose sensor name equals the fixed heater name
            // for that kind. The card then reads the snapshot's dedicated bed, chamber or
            // per-index nozzle value.
            if (high == null) {
                switch (cardKind.ordinal()) {
                    case 1:
                        if (key.equals("heater_bed")) {
                            high = printerConfig.bed;
                        }
                        break;
                    case 2:
                        if (key.equals("heater_generic chamber")) {
                            high = printerConfig.chamber;
                        }
                        break;
                    case 0:
                        // Index 0 compares against the plain "extruder" name. Any other index
                        // compares against Utils.appendInt("extruder", index), so for index 2 the
                        // sensor must be named exactly as that call returns.
                        String target2Key = "extruder";
                        if (extruderIndex != 0) {
                            target2Key = Utils.appendInt("extruder", extruderIndex);
                        }
                        if (key.equals(target2Key)) {
                            // The per-index nozzle reading is tried first; if the map lacks this
                            // index, the single nozzle value is used instead, which may belong to
                            // another extruder.
                            high = (SyncCallback) printerConfig.nozzles.get(Integer.valueOf(extruderIndex));
                            if (high == null) {
                                high = printerConfig.nozzle;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // Render calls get a non-null reading object even when nothing was found: a fresh
        // SyncCallback stands in. hasReading, on the next line, tells them whether it is real.
        SyncCallback state = high == null ? new SyncCallback() : high;
        final boolean hasReading = target != null && high != null;
        // Checked independently of availability: a sensor can be accessible while no reading was
        // found, giving accessible true and hasReading false.
        final boolean accessible = target != null && printerConfig.isObjectAccessible(target.objectName);

        // Fan cards fall back to the default fan when no object is configured.
        Iterable fanConfigs = temperatures.fans;
        String fanName;
        // With no object on the card, the first fan whose isDefaultType() is true is used. If no
        // fan is of that type, fanName is null, the name search below finds nothing and fan stays
        // null.
        if (cardObjectName == null) {
            FanConfig defaultFan = null;
            Iterator fanIterator = fanConfigs.iterator();
            while (fanIterator.hasNext()) {
                FanConfig next = (FanConfig) fanIterator.next();
                if (next.isDefaultType()) {
                    defaultFan = next;
                    break;
                }
            }
            fanName = defaultFan != null ? defaultFan.objectName : null;
        } else {
            fanName = cardObjectName;
        }

        FanConfig fan = null;
        // Searched by exact equals on the fan's objectName. A card naming a fan that is no longer
        // configured therefore gets fan null, a fan level of 0 and no fan action.
        Iterator cfgIterator = fanConfigs.iterator();
        while (cfgIterator.hasNext()) {
            FanConfig next = (FanConfig) cfgIterator.next();
            if (next.objectName.equals(fanName)) {
                fan = next;
                break;
            }
        }
        // True only when a fan was found and the snapshot lists its object; this gates the fan
        // action and is passed to FanCard.
        final boolean printerListed = fan != null && printerConfig.isObjectListed(fan.objectName);

        List lightingComponents = temperatures.lights;
        LightingComponent light = null;
        Iterator lightIterator = lightingComponents.iterator();
        while (lightIterator.hasNext()) {
            LightingComponent next = (LightingComponent) lightIterator.next();
            // Lights are matched against the card's own objectName, with no default fallback, so a
            // light card without an object name has light null.
            if (q00.n(next.objectName, cardObjectName)) {
                light = next;
                break;
            }
        }

        // Emptiness of the whole configured light list, independent of whether this card matched
        // one. It decides whether a light-less card still offers its panel and menu.
        final boolean lightsEmpty = lightingComponents.isEmpty();
        final boolean hasLights = !lightsEmpty;
        final boolean lightActive = light != null && printerConfig.isObjectActive(light.objectName);
        composer.G(127295715);
        Object empty = Composer.Companion.getEmpty();
        final ControlUiState printerState = this.printerState;
        final boolean connected = printerConfig.connected;
        final PrinterController printerStatus = this.printerStatus;
        final CoroutineScope actionHandler = this.actionHandler;
        final MutableState busyState = this.busyState;
        BR lightToggle;
        // The toggle is resolved for every card kind, but only the lighting branch (kind 8) passes
        // it on. It is null unless a light matched and, on the next check, busyState is false, the
        // printer is connected, the light is active and printerState is not busy.
        if (light == null) {
            lightToggle = null;
        } else {
            composer.G(127296786);
            if (!ControlCardUi.readFlag(busyState) && connected && lightActive && !printerState.busy) {
                composer.G(-738114261);
                boolean invalid = composer.i(actionHandler) | composer.i(printerStatus) | composer.i(light);
                Object remembered = composer.as();
                // The toggle is rebuilt only when one of the composer.i checks returns true or the
                // value from composer.as() is the Composer empty marker. Otherwise that earlier
                // value is reused, and a newly built one is handed to composer.Q. The checks are
                // joined with | rather than ||, so every check call runs on each pass; with ||
                // later calls would be skipped once one returned true.
                if (invalid || remembered == empty) {
                    remembered = new LightingToggleAction(actionHandler, printerStatus, light, 2);
                    composer.Q(remembered);
                }
                lightToggle = (BR) remembered;
                composer.r(false);
            } else {
                lightToggle = null;
            }
            composer.r(false);
        }
        composer.r(false);
        // Title is derived from the card and this instance's printerId, and is shared by the
        // heater, fan, lighting and macro branches.
        String title = ControlCardUi.cardTitle(card, this.printerId);
        final DashboardOperationContext callback = this.callback;
        final MutableState collapsedState = this.collapsedState;
        final MutableState expandedState = this.expandedState;
        final MutableState dialogState = this.dialogState;
        final boolean readOnly = this.readOnly;
        // Main dispatch on the raw kind ordinal; each branch computes its own size, readiness and
        // actions and makes exactly one render call.
        switch (cardKind.ordinal()) {
            // Nozzle card: same reading and flags as the other heater cards, but with the nozzle
            // icon and a menu that also carries the extruder index.
            case 0: {
                composer.G(-346709334);
                boolean ready = printerConfig.isConnected();
                DashboardSize size = card.size();
                composer.G(127382854);
                AR openAction;
                // While busyState is set the card has no open action. Otherwise a HeaterAction is
                // reused across passes until the title, target, reading, either flag, printerState
                // or expandedState checks report a change.
                if (ControlCardUi.readFlag(busyState)) {
                    openAction = null;
                } else {
                    composer.G(-738029515);
                    boolean invalid = composer.i(printerConfig) | composer.i(this.printerState) | composer.g(this.expandedState)
                            | composer.g(title) | composer.i(target) | composer.i(state) | composer.h(hasReading)
                            | composer.h(accessible);
                    Object remembered = composer.as();
                    if (invalid || remembered == empty) {
                        // The last argument is 0 here and 1 in the bed, chamber and temperature
                        // branch, so the same action type serves both groups with different
                        // behaviour.
                        remembered = new HeaterAction(title, target, state, hasReading, accessible, printerConfig,
                                this.printerState, this.expandedState, 0);
                        composer.Q(remembered);
                    }
                    openAction = (AR) remembered;
                    composer.u();
                }
                composer.u();
                composer.G(127389686);
                AR menuAction;
                // The menu needs both busyState false and readOnly false. The extruder index is
                // among its checked inputs, so a card moved to another extruder gets a fresh menu
                // action.
                if (!ControlCardUi.readFlag(busyState) && !readOnly) {
                    composer.G(-738022187);
                    boolean invalid = composer.g(collapsedState) | composer.g(callback) | composer.g(this.dialogState)
                            | composer.i(card) | composer.e(this.extruderIndex);
                    Object remembered = composer.as();
                    if (invalid || remembered == empty) {
                        NozzleMenuAction action = new NozzleMenuAction(this.extruderIndex, card, callback, collapsedState,
                                this.dialogState);
                        composer.Q(action);
                        remembered = action;
                    }
                    menuAction = (AR) remembered;
                    composer.u();
                } else {
                    menuAction = null;
                }
                composer.u();
                // The last two arguments move this call's change bits into the callee's layout.
                // Bits 7 to 9 go to bits 25 to 27, and bits 4 to 6 go to bits 1 to 3. For changed
                // = 0x90 this gives 0x2000000 and 0x2.
                CardContents.TemperatureControlCard(title, state, target, R.drawable.pd_control_v2_nozzle, ready, hasReading,
                        accessible, size, cardDp, this.scale, cardModifier, openAction, menuAction, composer,
                        changed << 18 & 0xe000000, changed >> 3 & 0xe);
                composer.u();
                break;
            }
            // Bed, chamber and generic temperature cards share one path and differ only in icon.
            case 1:
            case 2:
            case 3: {
                composer.G(-345518252);
                int kindOrdinal = card.kind.ordinal();
                // Ordinal 1 picks the bed icon, 2 the chamber icon, and any other value (here only
                // 3) the generic temperature icon.
                int icon = kindOrdinal != 1
                        ? kindOrdinal != 2 ? R.drawable.pd_control_v2_temperature : R.drawable.pd_control_v2_chamber
                        : R.drawable.pd_control_v2_bed;
                boolean ready = printerConfig.isConnected();
                DashboardSize size = card.size();
                composer.G(127429286);
                AR openAction;
                if (ControlCardUi.readFlag(busyState)) {
                    openAction = null;
                } else {
                    composer.G(-737983083);
                    boolean invalid = composer.i(printerConfig) | composer.i(this.printerState) | composer.g(this.expandedState)
                            | composer.g(title) | composer.i(target) | composer.i(state) | composer.h(hasReading)
                            | composer.h(accessible);
                    Object remembered = composer.as();
                    if (invalid || remembered == empty) {
                        remembered = new HeaterAction(title, target, state, hasReading, accessible, printerConfig,
                                this.printerState, this.expandedState, 1);
                        composer.Q(remembered);
                    }
                    openAction = (AR) remembered;
                    composer.u();
                }
                composer.u();
                composer.G(127436106);
                AR menuAction;
                if (!ControlCardUi.readFlag(busyState) && !readOnly) {
                    composer.G(-737975767);
                    boolean invalid = composer.g(collapsedState) | composer.g(callback) | composer.g(dialogState)
                            | composer.i(card);
                    Object remembered = composer.as();
                    if (invalid || remembered == empty) {
                        // The first argument differs per card family: 2 for heaters here, 0 for
                        // fans and 1 for lights, each paired with the same card, callback and two
                        // states.
                        remembered = new CardMenuAction(2, card, callback, collapsedState, dialogState);
                        composer.Q(remembered);
                    }
                    menuAction = (AR) remembered;
                    composer.u();
                } else {
                    menuAction = null;
                }
                composer.u();
                CardContents.TemperatureControlCard(title, state, target, icon, ready, hasReading, accessible, size, cardDp,
                        this.scale, cardModifier, openAction, menuAction, composer, changed << 18 & 0xe000000,
                        changed >> 3 & 0xe);
                composer.u();
                break;
            }
            // Temperature overview card, drawn in one of two forms depending on the card's grid
            // size.
            case 4: {
                composer.G(-348280104);
                DashboardSize size = card.size();
                int columnSpan = size.columnSpan;
                ToolchangerSnapshot nozzleInfo = this.nozzleInfo;
                // The full overview needs at least 3 columns and 2 rows. A 3x2 card takes this
                // branch, while a 2x2 or 4x1 card falls to the compact renderTemperatureOverview.
                if (columnSpan >= 3 && size.rowSpan >= 2) {
                    composer.G(-348181710);
                    PrinterSnapshot snapshot = printerState.snapshot;
                    List messages = printerState.messages;
                    ToolchangerSnapshot toolchanger = printerState.toolchanger;
                    ConnectionSettings heaterConfiguration = printerState.heaterConfiguration;
                    TemperatureHistoryState temperatureHistory = printerState.temperatureHistory;
                    MotionControlMode motionControlMode = printerState.motionControlMode;
                    MotionSourceKey localMotionSource = printerState.localMotionSource;
                    String lastCommandError = printerState.lastCommandError;
                    List webcams = printerState.webcams;
                    String activePrinterId = printerState.activePrinterId;
                    String activePrinterDisplayName = printerState.activePrinterDisplayName;
                    ConnectionRoute connectionRoute = printerState.connectionRoute;
                    CoordinatedConnectionState coordinatedConnectionState = printerState.coordinatedConnectionState;
                    TransportCapabilities transportCapabilities = printerState.transportCapabilities;
                    boolean busy = printerState.busy;
                    boolean bedMeshPersistencePending = printerState.bedMeshPersistencePending;
                    Boolean remoteGcodePolicyEnabled = printerState.remoteGcodePolicyEnabled;
                    boolean remoteGcodePolicyBusy = printerState.remoteGcodePolicyBusy;
                    String remoteGcodePolicyError = printerState.remoteGcodePolicyError;
                    List consoleMacros = printerState.consoleMacros;
                    List macroCatalog = printerState.macroCatalog;
                    AgentConfig activePrinter = printerState.activePrinter;
                    PrinterKey printerHeroImage = printerState.printerHeroImage;
                    ControlCardPreferences portraitControlCardPreferences = printerState.portraitControlCardPreferences;
                    long profileSelectionGeneration = printerState.profileSelectionGeneration;
                    printerState.getClass();
                    q00.t(messages, "messages");
                    q00.t(motionControlMode, "motionControlMode");
                    q00.t(webcams, "webcams");
                    q00.t(activePrinterId, "activePrinterId");
                    q00.t(activePrinterDisplayName, "activePrinterDisplayName");
                    q00.t(coordinatedConnectionState, "coordinatedConnectionState");
                    q00.t(consoleMacros, "consoleMacros");
                    q00.t(macroCatalog, "macroCatalog");
                    // Copy of the UI state that uses this card's preferences.
                    ControlUiState controlUiState = new ControlUiState(snapshot, messages, toolchanger,
                            heaterConfiguration, temperatureHistory, labelSource, motionControlMode, localMotionSource,
                            lastCommandError, webcams, activePrinterId, activePrinterDisplayName, connectionRoute,
                            coordinatedConnectionState, transportCapabilities, busy, bedMeshPersistencePending,
                            remoteGcodePolicyEnabled, remoteGcodePolicyBusy, remoteGcodePolicyError, consoleMacros,
                            macroCatalog, activePrinter, printerHeroImage, portraitControlCardPreferences,
                            profileSelectionGeneration);
                    TemperatureHistoryState history = printerState.temperatureHistory;
                    boolean ready = printerConfig.isConnected();
                    boolean locked = ControlCardUi.readFlag(busyState);
                    composer.G(127337861);
                    // The editor function depends only on printerConfig, printerState and
                    // expandedState, so it is rebuilt just when one of those checks reports a
                    // change.
                    boolean editorInvalid = composer.i(printerConfig) | composer.i(printerState) | composer.g(expandedState);
                    Object editorRemembered = composer.as();
                    if (editorInvalid || editorRemembered == empty) {
                        editorRemembered = new OpenEditorFunction(printerConfig, printerState, expandedState);
                        composer.Q(editorRemembered);
                    }
                    HR editor = (HR) editorRemembered;
                    composer.u();
                    HR editorHandler = editor;
                    composer.G(127339795);
                    MutableState menuState = this.menuState;
                    // Unlike the other families, this menu action is built without checking
                    // busyState or readOnly. It is keyed on the card size as well, so resizing the
                    // card produces a new one.
                    boolean menuInvalid = composer.g(collapsedState) | composer.g(callback) | composer.g(menuState)
                            | composer.g(size);
                    Object menuRemembered = composer.as();
                    if (menuInvalid || menuRemembered == empty) {
                        menuRemembered = new StateTask(5, callback, size, collapsedState, menuState);
                        composer.Q(menuRemembered);
                    }
                    AR menuAction = (AR) menuRemembered;
                    composer.u();
                    TemperatureOverviewKt.TemperatureOverviewCard(controlUiState, this.themeColors, printerConfig,
                            temperatures, nozzleInfo, history, size, ready, locked, this.scale, cardModifier,
                            editorHandler, menuAction, composer, 0, changed >> 3 & 0xe);
                    composer.u();
                } else {
                    // The compact overview receives no actions, only data, sizes and the passed
                    // change bits (bits 7 to 9 to 16 to 18, bits 4 to 6 to 22 to 24).
                    composer.G(-347307169);
                    TemperatureOverviewKt.renderTemperatureOverview(printerConfig, temperatures, nozzleInfo, size,
                            printerConfig.isConnected(), cardDp, this.scale, cardModifier, composer,
                            changed << 9 & 0x70000 | changed << 18 & 0x1c00000);
                    composer.u();
                }
                composer.u();
                break;
            }
            // Fan card. The level is a 0-based percentage derived from the snapshot's reported
            // percent and the fan's maxPower.
            case 5: {
                composer.G(-344161568);
                int sesLevel;
                if (fan != null) {
                    String fanObject = fan.objectName;
                    Integer level = (Integer) printerConfig.fanPercents.get(fanObject);
                    int levelValue;
                    if (level != null) {
                        levelValue = level;
                    } else {
                        levelValue = 0;
                    }
                    // A missing entry or a value of 0 or less gives level 0 directly. Only
                    // positive values are divided by sz.a0 of maxPower, passed through lb0.ao, and
                    // then given to Bg.r together with 0 and 100.
                    if (levelValue > 0) {
                        sesLevel = Bg.r(lb0.ao(levelValue / sz.a0(fan.maxPower)), 0, 100);
                    } else {
                        sesLevel = 0;
                    }
                } else {
                    sesLevel = 0;
                }
                boolean ready = printerConfig.isConnected();
                DashboardSize size = card.size();
                composer.G(127464208);
                AR fanAction;
                if (!ControlCardUi.readFlag(busyState) && fan != null) {
                    FanType fanType = fan.type;
                    // Only DEFAULT and GENERIC fans whose object the snapshot lists get a fan
                    // action; every other fan type is shown without one. The level is among the
                    // checked inputs, so each level change builds a new FanAction.
                    if ((fanType == FanType.DEFAULT || fanType == FanType.GENERIC) && printerListed) {
                        composer.G(-737946615);
                        boolean invalid = composer.g(expandedState) | composer.i(fan) | composer.e(sesLevel);
                        Object remembered = composer.as();
                        if (invalid || remembered == empty) {
                            remembered = new FanAction(fan, sesLevel, expandedState, 0);
                            composer.Q(remembered);
                        }
                        fanAction = (AR) remembered;
                        composer.u();
                    } else {
                        fanAction = null;
                    }
                } else {
                    fanAction = null;
                }
                composer.u();
                composer.G(127471474);
                AR menuAction;
                if (!ControlCardUi.readFlag(busyState) && !readOnly) {
                    composer.G(-737940279);
                    boolean invalid = composer.g(collapsedState) | composer.g(callback) | composer.g(dialogState)
                            | composer.i(card);
                    Object remembered = composer.as();
                    if (invalid || remembered == empty) {
                        CardMenuAction action = new CardMenuAction(0, card, callback, collapsedState, dialogState);
                        composer.Q(action);
                        remembered = action;
                    }
                    menuAction = (AR) remembered;
                    composer.u();
                } else {
                    menuAction = null;
                }
                composer.u();
                CardContents.FanCard(title, sesLevel, fan, ready, printerListed, size, cardDp, this.scale, cardModifier,
                        fanAction, menuAction, composer, changed << 12 & 0x380000 | changed << 21 & 0xe000000, 0);
                composer.u();
                break;
            }
            // Speed and flow card; both percentages are shown, but only speed-factor support gates
            // editing.
            case 6: {
                composer.G(-343033819);
                int speedPercent = printerConfig.speedPercent;
                int extrudePercent = printerConfig.extrudePercent;
                boolean ready = printerConfig.isConnected();
                FieldAvailability availability = printerConfig.fieldAvailability;
                boolean speedSupported = availability.hasSpeedFactor;
                boolean extrudeSupported = availability.hasExtrudeFactor;
                DashboardSize size = card.size();
                composer.G(127500346);
                AR editAction;
                // The edit action needs busyState false, a connected printer, a speed factor and
                // no interaction lock. A printer lacking the extrude factor still gets the action
                // as long as it has the speed factor.
                if (!ControlCardUi.readFlag(busyState) && printerConfig.isConnected() && availability.hasSpeedFactor
                        && !printerState.isInteractionLocked()) {
                    composer.G(-737906939);
                    boolean invalid = composer.g(expandedState) | composer.i(printerConfig);
                    Object remembered = composer.as();
                    if (invalid || remembered == empty) {
                        remembered = new SpeedEditAction(printerConfig, expandedState, 2);
                        composer.Q(remembered);
                    }
                    editAction = (AR) remembered;
                    composer.u();
                } else {
                    editAction = null;
                }
                composer.u();
                CardContents.SpeedFlowControlCard(speedPercent, extrudePercent, ready, speedSupported, extrudeSupported,
                        size, cardDp, this.scale, cardModifier, editAction, composer,
                        changed << 12 & 0x380000 | changed << 21 & 0xe000000, 0);
                composer.u();
                break;
            }
            // Motion card. Wide sizes embed the full jog control screen, and narrower ones draw a
            // status card.
            case 7: {
                composer.G(-342010602);
                DashboardSize size = card.size();
                boolean interactive = printerState.transportCapabilities.getFeatures().interactive;
                // The wide test is delegated to CardLayoutKt.isWideEnough on the card's size, and
                // the result also picks which set of change bits is forwarded.
                boolean wide = CardLayoutKt.isWideEnough(size);
                AR paramAction = this.paramAction;
                if (wide) {
                    composer.G(-341826493);
                    // The wide branch builds its own layout node inline. It takes a deck surface
                    // modifier and a measure policy from BoxPolicies.d, and then sets the policy,
                    // resolved composition locals, composite key hash, typography and modifier
                    // through the ComposeUiNode.Companion setters in that sequence.
                    Modifier surface = DeckComponents.deckCardSurface$default(cardModifier, this.scale, 0L, null, null, null, 62);
                    MeasurePolicy measurePolicy = BoxPolicies.d(W61.j, false);
                    int keyHash = Long.hashCode(sz.P(composer));
                    CompositionLocalMap localMap = composer.ab();
                    Modifier materialized = p00.au(composer, surface);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.J();
                    if (composer.af()) {
                        composer.l(factory);
                    } else {
                        composer.T();
                    }
                    zF0.l(measurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    zF0.l(localMap, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    zF0.e(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    zF0.k(composer, PrinterDefaults.defaultTypography);
                    zF0.l(materialized, composer, ComposeUiNode.Companion.getSetModifier());
                    Modifier fillModifier = androidx.compose.foundation.layout.b.d(Modifier.Companion);
                    float dp = cardDp;
                    MotionDashboardHeader header = new MotionDashboardHeader();
                    // The parameter action is given to the jog screen only while busyState is
                    // false and the transport reports interactive features; enabled, on the next
                    // line, follows busyState alone.
                    AR action = !ControlCardUi.readFlag(busyState) && interactive ? paramAction : null;
                    boolean enabled = !ControlCardUi.readFlag(busyState);
                    JogControls.ControlScreen(this.printerState, this.printerStatus, fillModifier, dp, header, size, action,
                            enabled, composer, changed << 3 & 0x1c00 | 0x180180);
                    composer.t();
                    composer.u();
                } else {
                    composer.G(-340906971);
                    // Same gating as the wide form. The narrow card also gets the interactive flag
                    // itself, so it can tell apart a missing action caused by busyState from one
                    // caused by a non-interactive transport.
                    AR action = !ControlCardUi.readFlag(busyState) && interactive ? paramAction : null;
                    int flags = changed & 0x380 | changed << 9 & 0xe000;
                    CardContents.renderStatusCard(printerConfig, size, cardDp, this.scale, cardModifier, action, interactive,
                            composer, flags);
                    composer.u();
                }
                composer.u();
                break;
            }
            // Lighting card. It can carry three actions: the toggle resolved earlier, a panel
            // action and a menu action.
            case 8: {
                composer.G(-340282445);
                composer.G(127570664);
                AR panelAction;
                // Every clause must hold for the panel action to be built. Take no light bound,
                // readOnly false and two lights configured: the panel is offered. Take a bound
                // light that is not active: none. Take a bound output-pin light while
                // disconnected: none. A light that is not an output pin does not need a connection
                // here.
                if (!ControlCardUi.readFlag(busyState) && !printerState.busy && (light != null || !readOnly && !lightsEmpty)
                        && (light == null || lightActive)
                        && (light == null || light.isNotOutputPin() || printerConfig.isConnected())) {
                    composer.G(127581048);
                    boolean invalid = composer.i(light) | composer.g(collapsedState) | composer.g(callback)
                            | composer.g(dialogState) | composer.i(card) | composer.g(this.hoverState)
                            | composer.i(printerConfig) | composer.i(actionHandler) | composer.i(printerStatus);
                    Object remembered = composer.as();
                    if (invalid || remembered == empty) {
                        remembered = new LightingPanelAction(light, callback, card, printerConfig, this.actionHandler,
                                collapsedState, this.dialogState, this.hoverState, this.printerStatus);
                        composer.Q(remembered);
                    }
                    panelAction = (AR) remembered;
                    composer.u();
                } else {
                    panelAction = null;
                }
                composer.u();
                // State comes from lightingStates by the light's object name; with no bound light,
                // or no entry for it, the card gets null.
                LightingState lightingState = light != null ? (LightingState) printerConfig.lightingStates.get(light.objectName)
                        : null;
                boolean ready = printerConfig.isConnected();
                boolean locked = printerState.isInteractionLocked();
                DashboardSize size = card.size();
                composer.G(127626150);
                AR menuAction;
                // The menu requires at least one configured light, besides busyState and readOnly
                // being false, so a printer without lights shows no light menu.
                if (!ControlCardUi.readFlag(busyState) && !readOnly && !lightsEmpty) {
                    composer.G(-737785915);
                    boolean invalid = composer.g(collapsedState) | composer.g(callback) | composer.g(dialogState)
                            | composer.i(card);
                    Object remembered = composer.as();
                    if (invalid || remembered == empty) {
                        CardMenuAction action = new CardMenuAction(1, card, callback, collapsedState, dialogState);
                        composer.Q(action);
                        remembered = action;
                    }
                    menuAction = (AR) remembered;
                    composer.u();
                } else {
                    menuAction = null;
                }
                composer.u();
                CardContents.renderLightingCard(title, light, lightingState, hasLights, ready, lightActive, locked, size,
                        cardDp, this.scale, cardModifier, lightToggle, panelAction, menuAction, composer,
                        changed << 18 & 0xe000000, changed >> 3 & 0xe);
                composer.u();
                break;
            }
            // Webcam card. The webcam is the first entry in printerState.webcams whose uid passes
            // q00.n against the card's objectName.
            case 9: {
                composer.G(-338218868);
                PrinterWebcam webcam = null;
                Iterator webcamIterator = printerState.webcams.iterator();
                while (webcamIterator.hasNext()) {
                    PrinterWebcam next = (PrinterWebcam) webcamIterator.next();
                    if (q00.n(next.uid, cardObjectName)) {
                        webcam = next;
                        break;
                    }
                }
                ConnectionRoute route = printerState.connectionRoute;
                boolean remoteAgent = route == ConnectionRoute.REMOTE_AGENT;
                boolean locked = ControlCardUi.readFlag(busyState);
                DashboardSize size = card.size();
                String id;
                // The open id stays set only when a webcam matched, its uid is non-null, busyState
                // is false and CommonUtilsKt.isAppOrForced accepts the webcam. That call is told
                // the route allows direct access only when connected and not through REMOTE_AGENT.
                if (webcam == null || (id = webcam.uid) == null || (Boolean) busyState.getValue()
                        || !CommonUtilsKt.isAppOrForced(webcam, connected && route != ConnectionRoute.REMOTE_AGENT)) {
                    id = null;
                }
                composer.G(127664285);
                AR openAction;
                if (id == null) {
                    openAction = null;
                } else {
                    composer.G(-737749331);
                    BR commandHandler = this.commandHandler;
                    boolean invalid = composer.g(commandHandler) | composer.g(id);
                    Object remembered = composer.as();
                    if (invalid || remembered == empty) {
                        // The CallbackAction is adapted to the field type through its invoke
                        // method reference; commandHandler may be null here, since the
                        // constructors allow an absent handler.
                        remembered = (AR) new CallbackAction(commandHandler, id, 2)::invoke;
                        composer.Q(remembered);
                    }
                    openAction = (AR) remembered;
                    composer.r(false);
                }
                composer.u();
                float scale = this.scale;
                CommonUtilsKt.DrawCameraStatus(webcam, printerConfig.connected, remoteAgent, locked, size, cardDp, scale,
                        cardModifier, openAction, composer, changed << 9 & 0x70000 | changed << 18 & 0x1c00000);
                composer.u();
                break;
            }
            // Bed mesh card; it reads the snapshot's bed mesh and forwards showActions unchanged.
            case 10: {
                composer.G(127668879);
                ConnectionRoute route = printerState.connectionRoute;
                boolean remoteAgent = route == ConnectionRoute.REMOTE_AGENT;
                boolean locked = ControlCardUi.readFlag(busyState);
                DashboardSize size = card.size();
                // Unlike most branches, busyState is read directly here rather than through
                // ControlCardUi.readFlag; the primary action is also withheld on the REMOTE_AGENT
                // route.
                AR action = !((Boolean) busyState.getValue()).booleanValue()
                        && printerState.connectionRoute != ConnectionRoute.REMOTE_AGENT ? this.primaryAction : null;
                int flags = changed << 9 & 0x70000 | changed << 18 & 0x1c00000;
                float scale = this.scale;
                boolean showActions = this.showActions;
                CommonUtilsKt.DrawBedStatus(printerConfig.bedMeshSnapshot, printerConfig.connected, remoteAgent, locked,
                        size, cardDp, scale, cardModifier, action, showActions, composer, flags);
                composer.r(false);
                break;
            }
            // Macro card. It resolves the configured command, counts its arguments, decides
            // whether it can run, then picks a status text and a description.
            case 11: {
                composer.G(-336403880);
                DashboardMacroCardConfig cardConfig = card.macroConfig;
                MacroList macroEntry = null;
                // Catalog entries are only looked up for MACHINE_MACRO commands, matched by
                // TextUtils2.matchesCommand on the entry name; raw G-code cards always keep
                // macroEntry null.
                if (cardConfig != null && cardConfig.commandKind == CommandType.MACHINE_MACRO) {
                    Iterator macroIterator = printerState.macroCatalog.iterator();
                    while (macroIterator.hasNext()) {
                        MacroList next = (MacroList) macroIterator.next();
                        if (TextUtils2.matchesCommand(next.name, cardConfig.command)) {
                            macroEntry = next;
                            break;
                        }
                    }
                }
                Map defaultArguments;
                if (cardConfig != null) {
                    defaultArguments = cardConfig.defaultArguments;
                } else {
                    defaultArguments = null;
                }
                // The count is the size of the map AppUtils.buildUpperCaseArgs returns. When the
                // card config has no default arguments, dK.g is passed in place of null.
                int arguments = AppUtils.buildUpperCaseArgs(macroEntry, defaultArguments == null ? dK.g : defaultArguments)
                        .size();
                // Arguments only become a blocker on the REMOTE_AGENT route when the transport
                // lacks parameter support. A card with 0 arguments is never blocked by this.
                boolean remoteArgsUnsupported = arguments > 0
                        && (printerState.connectionRoute == ConnectionRoute.REMOTE_AGENT
                                && !printerState.transportCapabilities.features.parametersSupported);
                CommandType type = cardConfig != null ? cardConfig.commandKind : null;
                boolean printing = type == CommandType.RAW_GCODE && printerConfig.printJob.active;
                // The command type is mapped through MacroSwitchMaps. A null type gives -1 and a
                // card that cannot run. Mapped value 1 takes the macro checks and 2 takes the raw
                // G-code checks. Any other mapped value throws NoWhenBranchMatchedException.
                int manual = type == null ? -1 : MacroSwitchMaps.commandTypeOrdinals[type.ordinal()];
                boolean runnable;
                if (manual != -1) {
                    if (manual != 1) {
                        if (manual != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Raw G-code needs a connection, an idle printerState, raw G-code support
                        // in the transport and no active print job.
                        runnable = connected && !printerState.busy
                                && printerState.transportCapabilities.features.rawGcodeSupported && !printing;
                    } else {
                        // A macro needs a connection, an idle printerState, macro support, a
                        // catalog entry and no remote argument block.
                        runnable = connected && !printerState.busy
                                && printerState.transportCapabilities.features.macroSupported && macroEntry != null
                                && !remoteArgsUnsupported;
                    }
                } else {
                    runnable = false;
                }

                // Only the first matching condition sets the text, checked in this order: not
                // connected, printer busy, no config, macro missing from the catalog, remote
                // arguments unsupported, raw G-code disabled, print running, argument count, then
                // a ready text. A disconnected printer therefore shows the first text even if the
                // config is also missing.
                String statusText;
                if (!connected) {
                    statusText = "\u6253\u5370\u673a\u672a\u8fde\u63a5";
                } else if (printerState.busy) {
                    statusText = "\u547d\u4ee4\u5904\u7406\u4e2d";
                } else if (cardConfig == null) {
                    statusText = "\u914d\u7f6e\u65e0\u6548";
                } else if (cardConfig.commandKind == CommandType.MACHINE_MACRO && macroEntry == null) {
                    statusText = "\u5b8f\u4e0d\u53ef\u7528";
                } else if (remoteArgsUnsupported) {
                    statusText = "Agent \u4e0d\u652f\u6301\u53c2\u6570";
                } else if (cardConfig.commandKind == CommandType.RAW_GCODE
                        && !printerState.transportCapabilities.features.rawGcodeSupported) {
                    statusText = "\u539f\u59cb G-code \u5df2\u5173\u95ed";
                } else if (printing) {
                    statusText = "\u6253\u5370\u8fdb\u884c\u4e2d\u4e0d\u53ef\u7528";
                } else if (arguments > 0) {
                    // With arguments present and nothing blocking, the text is built by
                    // Utils.prefixWithInt from the count and a fixed suffix, so 3 arguments put 3
                    // in front of that suffix.
                    statusText = Utils.prefixWithInt(arguments, " \u4e2a\u53c2\u6570");
                } else {
                    statusText = "\u5c31\u7eea";
                }

                composer.G(127768092);
                // The run action exists only while busyState is false, the card is runnable and a
                // config is present. Its checks also include the argument count, macroId,
                // statusState, macroState and the scope, so a change in any of them builds a new
                // MacroRunAction.
                if (!ControlCardUi.readFlag(busyState) && runnable && cardConfig != null) {
                    composer.G(127769796);
                    boolean invalid = composer.i(cardConfig) | composer.i(macroEntry) | composer.e(arguments)
                            | composer.g(this.statusState) | composer.g(this.macroId) | composer.i(actionHandler);
                    boolean allInvalid = composer.i(printerStatus) | invalid | composer.i(printerState)
                            | composer.g(this.macroState);
                    Object remembered = composer.as();
                    if (allInvalid || remembered == empty) {
                        remembered = new MacroRunAction(cardConfig, macroEntry, arguments, this.macroId, this.actionHandler,
                                this.printerState, this.statusState, this.printerStatus, this.macroState);
                        composer.Q(remembered);
                    }
                    macroRunAction = (AR) remembered;
                    composer.r(false);
                }
                composer.r(false);

                String description;
                // Description fallback order: the config's custom description, then the catalog
                // entry's description, then the raw command, then a fixed default text when all
                // three are null.
                if (cardConfig == null || (description = cardConfig.customDescription) == null) {
                    if (macroEntry != null) {
                        description = macroEntry.description;
                    } else {
                        description = null;
                    }
                    if (description == null) {
                        if (cardConfig != null) {
                            description = cardConfig.command;
                        } else {
                            description = null;
                        }
                        if (description == null) {
                            description = "\u81ea\u5b9a\u4e49\u5b8f";
                        }
                    }
                }
                boolean hasArgs = arguments > 0;
                DashboardSize size = card.size();
                composer.G(127829504);
                AR editAction;
                // Editing only needs busyState false, readOnly false and a config; it stays
                // available even when the macro cannot run.
                if (!((Boolean) busyState.getValue()) && !readOnly && cardConfig != null) {
                    composer.G(127831332);
                    boolean invalid = composer.g(collapsedState) | composer.g(callback) | composer.g(this.detailState)
                            | composer.i(card) | composer.i(cardConfig);
                    Object remembered = composer.as();
                    if (invalid || remembered == empty) {
                        CardEditAction action = new CardEditAction(callback, card, cardConfig, collapsedState,
                                this.detailState, 3);
                        composer.Q(action);
                        remembered = action;
                    }
                    editAction = (AR) remembered;
                    composer.r(false);
                } else {
                    editAction = null;
                }
                composer.r(false);
                // Both actions are cast from their field type to ClearCallback. null passes the
                // cast, but a non-null action that is not a ClearCallback would throw
                // ClassCastException here.
                ControlCardUi.MacroEditor(title, description, statusText, hasArgs, runnable, size, cardDp, this.scale,
                        cardModifier, (ClearCallback) macroRunAction, (ClearCallback) editAction, composer,
                        changed << 12 & 0x380000 | changed << 21 & 0xe000000);
                composer.r(false);
                break;
            }
            // Hero image card, drawn from printerState's printerHeroImage with the snapshot and
            // sizes and no action.
            case 12: {
                composer.G(-331524542);
                DashboardSize size = card.size();
                PrinterKey heroImage = printerState.printerHeroImage;
                CardContents.renderWebcamCard(printerConfig, size, cardDp, this.scale, cardModifier, heroImage, composer,
                        changed & 0x380 | changed << 9 & 0xe000);
                composer.r(false);
                break;
            }
            // Quick launch card, drawing the fixed macros list.
            case 13: {
                composer.G(-331963037);
                DashboardSize size = card.size();
                // The quick-launch action is withheld while busyState is set. The console lines are
                // still drawn.
                AR action = !ControlCardUi.readFlag(busyState) ? this.macroAction : null;
                // Bits 7 to 9 of changed are kept in place and bits 4 to 6 move to bits 13 to 15;
                // for changed = 0x90 this gives 0x2080.
                int flags = changed & 0x380 | changed << 9 & 0xe000;
                CardContents.QuickLaunch(this.macros, size, cardDp, this.scale, cardModifier, action, composer, flags);
                composer.r(false);
                break;
            }
            default:
                // Reached only for a kind ordinal outside 0 to 13; the value from
                // Utils.noWhenBranch is thrown, so nothing below runs.
                throw Utils.noWhenBranch(127325882, composer, false);
        }
        // Every branch that does not throw falls through to here, and the method yields
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
