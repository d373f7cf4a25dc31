/*
 * Builds the app's adaptive navigation shell as a composable lambda, and the value of switching
 * picks which branch runs. The non-zero branch composes a box whose content is a copy of this
 * object with switching 0. Branch 0 reads that box's constraints and turns width and height into
 * an AdaptiveLayoutInfo. It then decides whether the bar or rail is shown and emits a top-start
 * box holding the bar, a NavigationHost and an OverlayHost. NavigationHost gets an EntryResolver
 * over a registry that maps each destination key class to remembered content built from the
 * captured fields. The back stack drives both bar navigation and back handling through remembered
 * actions. All captured state comes from the constructor and is final.
 */
package app.core;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

/**
 * Implements the three-argument invoke of BodyContent; both branches read the same captured
 * fields, so the outer branch can rebuild this object unchanged except for switching.
 */
public final class AdaptiveLayoutLambda implements BodyContent {
    /**
     * Captured values, set once by the constructor. Several names differ from the argument they
     * hold: $sheetState holds the CoroutineScope passed as taskScope, $dragState the
     * PrinterSession and $transition the CloudClient. Match fields by constructor position, not by
     * name.
     */
    public final MutableState $animationSpec;
    public final AuthStateViewModel $appViewModel$delegate;
    public final ThemeMode $colorScheme;
    public final NavigationSpec $content;
    public final PrinterSession $dragState;
    public final MutableState $easing;
    public final KeyMarker $effectiveDeckType;
    public final PrintController $printController;
    public final MutableState $printerData;
    public final ScreenOrientation $screenOrientation;
    public final Callback $onNavigate;
    public final PrinterController $printerController;
    public final CloudClient $transition;
    public final CloudSessionManager $transitionTarget;
    public final LoginManager $transitionTargetModel;
    public final MutexGate $messageGate;
    public final MutableState $navigationItems;
    public final Repository $repository;
    public final OverlayState $overlayState;
    public final boolean $useCutoutPadding;
    public final Callback $value;
    /**
     * Selects the branch of invoke: 0 runs the layout body, any other value runs the cutout-safe
     * wrapper.
     */
    public final int switching;
    public final MutableState $isLandscape$delegate;
    public final boolean $isExpanded;
    public final BackStack $scaffoldState;
    public final boolean $showNavigation;
    public final MutableState $selectedState;
    public final CoroutineScope $sheetState;
    public final MutableState $hiddenState;
    public final StateHolderWrapper $stateHolder;
    public final MutableState $titleState;
    public final MutableState $gestureState;
    public final boolean $isSwipeEnabled;
    public final MutableState $offsetState;
    public final MutableState $transitionState;
    public final MutableState $dialogState;

    /**
     * Argument order must match the call in the wrapper branch of invoke, which passes every field
     * back in this order with switching 0; the MutableState parameters are told apart only by
     * position, so reordering them swaps which state each field holds.
     */
    public AdaptiveLayoutLambda(KeyMarker keyMarker, boolean useCutoutPadding, MutableState mutableState, NavigationSpec navigationSpec, boolean isExpanded, BackStack backStack, MutexGate mutexGate, MutableState mutableState2, PrintController printController, AuthStateViewModel authStateViewModel, boolean showNavigation, MutableState mutableState3, CoroutineScope taskScope, MutableState mutableState4, StateHolderWrapper stateHolderWrapper, MutableState mutableState5, PrinterController printerController, MutableState mutableState6, Repository repository, MutableState mutableState7, boolean isSwipeEnabled, PrinterSession printerSession, MutableState mutableState8, LoginManager loginManager, CloudSessionManager cloudSessionManager, CloudClient cloudClient, ThemeMode themeMode, Callback value, ScreenOrientation screenOrientation, Callback onNavigate, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, OverlayState overlayState, MutableState mutableState12, int switching) {
        this.switching = switching;
        this.$effectiveDeckType = keyMarker;
        this.$useCutoutPadding = useCutoutPadding;
        this.$isLandscape$delegate = mutableState;
        this.$content = navigationSpec;
        this.$isExpanded = isExpanded;
        this.$scaffoldState = backStack;
        this.$messageGate = mutexGate;
        this.$navigationItems = mutableState2;
        this.$printController = printController;
        this.$appViewModel$delegate = authStateViewModel;
        this.$showNavigation = showNavigation;
        this.$selectedState = mutableState3;
        this.$sheetState = taskScope;
        this.$hiddenState = mutableState4;
        this.$stateHolder = stateHolderWrapper;
        this.$titleState = mutableState5;
        this.$printerController = printerController;
        this.$printerData = mutableState6;
        this.$repository = repository;
        this.$gestureState = mutableState7;
        this.$isSwipeEnabled = isSwipeEnabled;
        this.$dragState = printerSession;
        this.$offsetState = mutableState8;
        this.$transitionTargetModel = loginManager;
        this.$transitionTarget = cloudSessionManager;
        this.$transition = cloudClient;
        this.$colorScheme = themeMode;
        this.$value = value;
        this.$screenOrientation = screenOrientation;
        this.$onNavigate = onNavigate;
        this.$animationSpec = mutableState9;
        this.$easing = mutableState10;
        this.$transitionState = mutableState11;
        this.$overlayState = overlayState;
        this.$dialogState = mutableState12;
    }

    /**
     * Each branch returns Unit and skips its work when the changed flags show nothing new while
     * the composer is skipping.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.switching) {
            case 0: {
                // obj is the BoxWithConstraints scope, obj2 the composer and obj3 the
                // changed-flags int.
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int changedFlags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                // When both bits of mask 6 are clear, the scope is checked with composer.changed
                // and 4 (changed) or 2 (unchanged) is ORed in. The body is skipped only when the
                // flags masked with 0x13 equal 18 and the composer is skipping. Example:
                // changedFlags 16 with an unchanged scope becomes 18, 18 & 0x13 is 18, so it skips
                // to the group end.
                if ((((changedFlags & 6) == 0 ? changedFlags | (composer.changed(boxWithConstraintsScope) ? 4 : 2) : changedFlags) & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // width and height classes from the available constraints
                    float maxWidth = ConstraintsScope.maxWidth(boxWithConstraintsScope);
                    float maxHeight = ConstraintsScope.maxHeight(boxWithConstraintsScope);
                    // Orientation comes from a composition local and is stored in layoutInfo; it
                    // is not derived from the constraints.
                    Orientation orientation = (Orientation) composer.consume(OrientationLocals.localOrientation);
                    androidx.compose.runtime.ProvidableCompositionLocal staticLocal = PlatformLocals.staticLocal;
                    Intrinsics.checkNotNullParameter(orientation, "orientation");
                    WidthClass widthClass;
                    // Width thresholds in dp: below 600 is COMPACT, below 840 MEDIUM, below 1200
                    // EXPANDED, otherwise LARGE. For example, a maxWidth of 700 is not below 600
                    // but is below 840, so it is MEDIUM.
                    if (DpMath.compare(maxWidth, 600) < 0) {
                        widthClass = WidthClass.COMPACT;
                    } else if (DpMath.compare(maxWidth, 840) < 0) {
                        widthClass = WidthClass.MEDIUM;
                    } else if (DpMath.compare(maxWidth, 1200) < 0) {
                        widthClass = WidthClass.EXPANDED;
                    } else {
                        widthClass = WidthClass.LARGE;
                    }
                    // Height is SHORT below 480, MEDIUM below 900 and TALL otherwise; the
                    // comparisons are strict, so exactly 480 is MEDIUM and exactly 900 is TALL.
                    HeightClass heightClass = DpMath.compare(maxHeight, 480) < 0 ? HeightClass.SHORT : DpMath.compare(maxHeight, 900) < 0 ? HeightClass.MEDIUM : HeightClass.TALL;
                    float railWidth;
                    // Rail width follows the ordinal of widthClass: 0 gives no rail, 1 gives 68, 2
                    // gives 82, 3 gives 92, and any other ordinal throws RetryException.
                    switch (widthClass.ordinal()) {
                        case 0:
                            railWidth = 0;
                            break;
                        case 1:
                            railWidth = 68;
                            break;
                        case 2:
                            railWidth = 82;
                            break;
                        case 3:
                            railWidth = 92;
                            break;
                        default:
                            throw new RetryException(0);
                    }
                    WidthClass compact = WidthClass.COMPACT;
                    // Only COMPACT gets a bottom bar height, 76; every other width class gets 0
                    // and uses the rail width instead.
                    float bottomBarHeight = widthClass != compact ? (float) 0 : 76;
                    AdaptiveLayoutInfo layoutInfo = new AdaptiveLayoutInfo(widthClass, heightClass, railWidth, bottomBarHeight, orientation);
                    // Reading the landscape state during composition makes a change to it
                    // recompose this body, which can flip whether Settings counts as full screen.
                    boolean isLandscape = ((Boolean) this.$isLandscape$delegate.getValue()).booleanValue();
                    KeyMarker keyMarker = this.$effectiveDeckType;
                    // Main, Deck, Session and Overlay keys always count as full screen; the
                    // Settings key counts only while isLandscape is false.
                    boolean isFullScreenKey = keyMarker.equals(MainKey.INSTANCE) || keyMarker.equals(DeckKey.INSTANCE) || keyMarker.equals(SessionKey.INSTANCE) || keyMarker.equals(OverlayKey.INSTANCE) || (keyMarker.equals(SettingsKey.INSTANCE) && !isLandscape);
                    WeakHashMap insetsCache = InsetsHolder.cache;
                    InsetsHolder insets = InsetsAccess.current(composer);
                    Density density = Density.of(composer.consume(UiLocals.density));
                    int bottomInset = insets.systemInsets.currentInsets().bottom;
                    boolean useCutoutPadding = this.$useCutoutPadding;
                    // showBars is 0, hiding the bar, only when cutout padding is on, the width is
                    // COMPACT, and either the key is not full screen or the bottom system inset is
                    // above 0. Example: cutout on, COMPACT, MainKey and a bottom inset of 0 give
                    // 1, while the same with PrinterKey gives 0.
                    int showBars = useCutoutPadding && widthClass == compact && (!isFullScreenKey || bottomInset > 0) ? 0 : 1;
                    Modifier modifier = Modifier.Companion;
                    // This same modifier serves as the outer box, the base of the content padding
                    // and the wrapper box in the other branch.
                    Modifier fillElement = androidx.compose.foundation.layout.b.c;
                    MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localValues = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(composer, fillElement);
                    NodeFactory nodeFactory = NodeSetters.factory;
                    // Emits the outer box node: a new node is created while the composer is
                    // inserting and the existing one is reused on recomposition. Measure policy,
                    // local values, key hash and modifier are then set on it. endGroup(true)
                    // further down closes the node, so everything composed in between becomes its
                    // children.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(measurePolicy, composer, NodeSetters.setMeasurePolicy);
                    NodeUpdater.set(localValues, composer, NodeSetters.setLocalValues);
                    NodeUpdater.setKeyHash(composer, keyHash, NodeSetters.setKeyHash);
                    NodeUpdater.reconcile(composer, NodeSetters.afterInsert);
                    NodeUpdater.set(materialized, composer, NodeSetters.setModifier);
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    // Wraps the optional bar in its own replace group, so adding or removing the
                    // bar does not shift the groups composed after it.
                    composer.startReplaceGroup(962315569);
                    // This sentinel marks a slot that has never stored a remembered value.
                    Object empty = Composer.Companion.getEmpty();
                    androidx.compose.ui.Alignment bottomCenter = Alignments.bottomCenter;
                    MutableState navigationItems = this.$navigationItems;
                    boolean isExpanded = this.$isExpanded;
                    BackStack backStack = this.$scaffoldState;
                    if (showBars != 0) {
                        List primaryItems = ((NavigationItems) navigationItems.getValue()).primaryItems;
                        List secondaryItems = ((NavigationItems) navigationItems.getValue()).secondaryItems;
                        androidx.compose.ui.Alignment barAlignment;
                        // COMPACT pins the bar to the bottom center, and wider classes pin it to
                        // the center start as a rail. A z-index of 1 draws it above the
                        // NavigationHost composed later in the same box.
                        if (widthClass == compact) {
                            barAlignment = bottomCenter;
                        } else {
                            barAlignment = Alignments.centerStart;
                        }
                        Modifier barModifier = boxScope.align(modifier, barAlignment).then(new ZIndexElement(1.0F));
                        composer.startReplaceGroup(962331317);
                        boolean backStackChanged = composer.changedInstance(backStack);
                        Object navigateAction = composer.rememberedValue();
                        // The NavigateAction is rebuilt only when the backStack instance changes
                        // or nothing is remembered yet, so the bar keeps one callback across
                        // recompositions.
                        if (backStackChanged || navigateAction == empty) {
                            navigateAction = new NavigateAction(backStack, 0);
                            composer.updateRememberedValue(navigateAction);
                        }
                        Callback onNavigateItem = (Callback) navigateAction;
                        composer.endGroup(false);
                        NavigationChrome.navigationBar(this.$content, isExpanded, primaryItems, secondaryItems, layoutInfo, barModifier, onNavigateItem, composer, 0);
                    }
                    composer.endGroup(false);
                    // Content is padded at the start by railWidth except in COMPACT, and at the
                    // bottom by bottomBarHeight only while bars show. For example, COMPACT with
                    // bars shown gives start 0 and bottom 76, while a wider class with railWidth
                    // 82 gives start 82 and bottom 0.
                    Modifier contentModifier = SizeModifiers.paddingDefaults(fillElement, widthClass == compact ? 0 : railWidth, 0.0F, 0.0F, showBars != 0 ? bottomBarHeight : 0, 6);
                    composer.startReplaceGroup(962366786);
                    // A new registry is filled on each pass through this body. Each destination
                    // below pairs a key class with metadata and with content remembered by
                    // rememberLambda under its own fixed key.
                    EntryRegistry registry = new EntryRegistry(0);
                    AuthStateViewModel authState = this.$appViewModel$delegate;
                    MutableState hiddenState = this.$hiddenState;
                    PrintController printController = this.$printController;
                    boolean showNavigation = this.$showNavigation;
                    MutableState selectedState = this.$selectedState;
                    CoroutineScope sheetState = this.$sheetState;
                    MutexGate messageGate = this.$messageGate;
                    // The MainKey content receives the registry itself along with the navigation
                    // items, back stack and selection state.
                    ComposableContent mainContent = ComposeHelpers.rememberLambda(797342656, new MainContent(printController, authState, showNavigation, isExpanded, navigationItems, backStack, selectedState, registry, sheetState, hiddenState, messageGate), composer);
                    EntryMetadata mainMetadata = EntryMetadata.MAIN;
                    registry.register(ClassRefs.of(MainKey.class), mainMetadata, new EntryMetadata(23), mainContent);
                    StateHolderWrapper stateHolder = this.$stateHolder;
                    MutableState titleState = this.$titleState;
                    ComposableContent stateHolderContent = ComposeHelpers.rememberLambda(-1094026073, new KeyedEntryContent(stateHolder, backStack, titleState, 3), composer);
                    EntryMetadata stateHolderMetadata = EntryMetadata.STATE_HOLDER;
                    registry.register(ClassRefs.of(StateHolderKey.class), stateHolderMetadata, new EntryMetadata(24), stateHolderContent);
                    PrinterController printerController = this.$printerController;
                    MutableState printerData = this.$printerData;
                    ComposableContent printerContent = ComposeHelpers.rememberLambda(404495874, new ControllerContent(printerController, printerData, backStack, authState, keyMarker), composer);
                    EntryMetadata printerMetadata = EntryMetadata.PRINTER;
                    registry.register(ClassRefs.of(PrinterKey.class), printerMetadata, new EntryMetadata(25), printerContent);
                    ComposableContent printerDetailContent = ComposeHelpers.rememberLambda(1309783854, new PrinterDetailContent(printerController, backStack, keyMarker, printerData, 5), composer);
                    EntryMetadata printerDetailMetadata = EntryMetadata.PRINTER_DETAIL;
                    registry.register(ClassRefs.of(PrinterDetailKey.class), printerDetailMetadata, new EntryMetadata(26), printerDetailContent);
                    // PrinterPageContent serves both the status and settings pages; only its last
                    // argument, 0 or 1, differs, as KeyedEntryContent differs by 3 or 4 between
                    // the state-holder and repository pages.
                    ComposableContent printerStatusContent = ComposeHelpers.rememberLambda(1084114703, new PrinterPageContent(printerController, backStack, printerData, 0), composer);
                    EntryMetadata printerStatusMetadata = EntryMetadata.PRINTER_STATUS;
                    registry.register(ClassRefs.of(PrinterStatusKey.class), printerStatusMetadata, new EntryMetadata(14), printerStatusContent);
                    ComposableContent printerSettingsContent = ComposeHelpers.rememberLambda(-1878610301, new PrinterPageContent(printerController, backStack, printerData, 1), composer);
                    EntryMetadata printerSettingsMetadata = EntryMetadata.PRINTER_SETTINGS;
                    registry.register(ClassRefs.of(PrinterSettingsKey.class), printerSettingsMetadata, new EntryMetadata(15), printerSettingsContent);
                    Repository repository = this.$repository;
                    MutableState gestureState = this.$gestureState;
                    ComposableContent repositoryContent = ComposeHelpers.rememberLambda(939627604, new KeyedEntryContent(repository, backStack, gestureState, 4), composer);
                    EntryMetadata repositoryMetadata = EntryMetadata.REPOSITORY;
                    registry.register(ClassRefs.of(RepositoryKey.class), repositoryMetadata, new EntryMetadata(16), repositoryContent);
                    boolean isSwipeEnabled = this.$isSwipeEnabled;
                    ComposableContent repositoryDetailContent = ComposeHelpers.rememberLambda(75425279, new RepositoryDetailContent(2, repository, backStack, authState, gestureState, isSwipeEnabled), composer);
                    EntryMetadata repositoryDetailMetadata = EntryMetadata.REPOSITORY_DETAIL;
                    registry.register(ClassRefs.of(RepositoryDetailKey.class), repositoryDetailMetadata, new EntryMetadata(17), repositoryDetailContent);
                    ComposableContent deckContent = ComposeHelpers.rememberLambda(335457882, new DeckContent(keyMarker, printerController, navigationItems, backStack, showNavigation, printerData), composer);
                    EntryMetadata deckMetadata = EntryMetadata.DECK;
                    registry.register(ClassRefs.of(DeckKey.class), deckMetadata, new EntryMetadata(18), deckContent);
                    PrinterSession dragState = this.$dragState;
                    MutableState offsetState = this.$offsetState;
                    ComposableContent sessionContent = ComposeHelpers.rememberLambda(-1257533174, new SessionContent(dragState, showNavigation, backStack, offsetState, 2), composer);
                    EntryMetadata sessionMetadata = EntryMetadata.SESSION;
                    registry.register(ClassRefs.of(SessionKey.class), sessionMetadata, new EntryMetadata(19), sessionContent);
                    LoginManager loginManager = this.$transitionTargetModel;
                    CloudSessionManager cloudSessionManager = this.$transitionTarget;
                    ComposableContent cloudLoginContent = ComposeHelpers.rememberLambda(-1925330107, new ControllerContent(authState, loginManager, cloudSessionManager, backStack, messageGate, 2), composer);
                    EntryMetadata cloudLoginMetadata = EntryMetadata.CLOUD_LOGIN;
                    registry.register(ClassRefs.of(CloudLoginKey.class), cloudLoginMetadata, new EntryMetadata(20), cloudLoginContent);
                    MutableState animationSpec = this.$animationSpec;
                    MutableState easing = this.$easing;
                    CloudClient cloudClient = this.$transition;
                    ThemeMode colorScheme = this.$colorScheme;
                    Callback value = this.$value;
                    ScreenOrientation screenOrientation = this.$screenOrientation;
                    Callback onNavigate = this.$onNavigate;
                    MutableState transitionState = this.$transitionState;
                    MutableState landscapeState = this.$isLandscape$delegate;
                    // Settings content captures the most state, including the landscape state that
                    // also decides above whether Settings is full screen.
                    ComposableContent settingsContent = ComposeHelpers.rememberLambda(347513584,
                            new SettingsContent(repository, loginManager, cloudSessionManager, cloudClient, authState, backStack, isSwipeEnabled, colorScheme, value, screenOrientation, onNavigate, gestureState, hiddenState, animationSpec, easing, messageGate, transitionState, landscapeState), composer);
                    EntryMetadata settingsMetadata = EntryMetadata.SETTINGS;
                    registry.register(ClassRefs.of(SettingsKey.class), settingsMetadata, new EntryMetadata(21), settingsContent);
                    OverlayState overlayState = this.$overlayState;
                    MutableState dialogState = this.$dialogState;
                    ComposableContent overlayContent = ComposeHelpers.rememberLambda(1251991800, new OverlayContent(overlayState, showNavigation, dialogState, 2), composer);
                    EntryMetadata overlayMetadata = EntryMetadata.OVERLAY;
                    registry.register(ClassRefs.of(OverlayKey.class), overlayMetadata, new EntryMetadata(22), overlayContent);
                    // Built after every destination is registered and passed to NavigationHost as
                    // its entry lookup.
                    EntryResolver entryResolver = new EntryResolver(16, registry);
                    composer.endGroup(false);
                    composer.startReplaceGroup(962349206);
                    boolean backStackChanged2 = composer.changedInstance(backStack);
                    Object popBackAction = composer.rememberedValue();
                    // Same remember rule as the bar's NavigateAction: a new PopBackAction only
                    // when the backStack instance changes or the slot is empty.
                    if (backStackChanged2 || popBackAction == empty) {
                        popBackAction = new PopBackAction(backStack, 9);
                        composer.updateRememberedValue(popBackAction);
                    }
                    Function0 onBack = (Function0) popBackAction;
                    composer.endGroup(false);
                    // The back stack is rendered inside the padded content area with onBack as its
                    // back action; the null arguments leave its other options unset.
                    NavigationHost.display(backStack, contentModifier, null, (OptionalAction) onBack, null, null, null, null, null, null, entryResolver, composer, 0);
                    Modifier hostModifier = boxScope.align(modifier, bottomCenter);
                    composer.startReplaceGroup(962867161);
                    // modifier is still Modifier.Companion here, because the bar built its own
                    // barModifier; it gains cutout padding only when useCutoutPadding is true.
                    if (useCutoutPadding) {
                        InsetsValue cutoutInsets = InsetsAccess.current(composer).cutoutInsets;
                        modifier = modifier.then(new InsetsPaddingElement(cutoutInsets, 32));
                    }
                    composer.endGroup(false);
                    // The overlay host sits at the bottom center. Its bottom padding equals the
                    // bar height stored in layoutInfo while bars show, and it then gets an
                    // all-round padding of 24.
                    OverlayHost.show(messageGate, SizeModifiers.padding(SizeModifiers.paddingDefaults(ComposeHelpers.withInsets(hostModifier.then(modifier)), 0.0F, 0.0F, 0.0F, showBars != 0 ? layoutInfo.bottomBarHeight : 0, 7), 24), null, composer,
                            6);
                    // Closes the outer box node opened by startReusableNode.
                    composer.endGroup(true);
                }
                return unit;
            }
            default: {
                // Wrapper branch: obj is the DeckCutoutSafeContent scope, and the flags come in
                // obj3 as in branch 0.
                DeckCutoutSafeScope cutoutSafeScope = (DeckCutoutSafeScope) obj;
                UiComposer composer2 = UiComposer.of(obj2);
                int changedFlags2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cutoutSafeScope, "$this$DeckCutoutSafeContent");
                // Skips only when bit 16 is set, bit 1 is clear and the composer is skipping; for
                // example, changedFlags 16 gives 16 & 0x11 = 16.
                if ((changedFlags2 & 0x11) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The box's content is a copy of this lambda with every captured value and
                    // switching 0, so the layout body runs as that box's content and reads the
                    // box's constraints.
                    ComposeHelpers.box(androidx.compose.foundation.layout.b.c, null, false, ComposeHelpers.rememberLambda(-937107301, new AdaptiveLayoutLambda(this.$effectiveDeckType, this.$useCutoutPadding, this.$isLandscape$delegate, this.$content, this.$isExpanded, this.$scaffoldState, this.$messageGate, this.$navigationItems, this.$printController, this.$appViewModel$delegate, this.$showNavigation, this.$selectedState, this.$sheetState, this.$hiddenState, this.$stateHolder, this.$titleState, this.$printerController, this.$printerData, this.$repository, this.$gestureState, this.$isSwipeEnabled, this.$dragState, this.$offsetState, this.$transitionTargetModel, this.$transitionTarget, this.$transition, this.$colorScheme, this.$value, this.$screenOrientation, this.$onNavigate, this.$animationSpec, this.$easing, this.$transitionState, this.$overlayState, this.$dialogState, 0), composer2), composer2, 3078, 6);
                }
                return unit;
            }
        }
    }
}
