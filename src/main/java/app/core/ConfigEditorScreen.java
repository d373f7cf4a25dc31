/*
 * Two composable bodies are packed into one two-argument function object and chosen by kind, with
 * the nine shared fields holding different types for each kind. Kind 0 finds a ViewModelStoreOwner
 * and obtains an AuthStateViewModel from it, through a HiltViewModelFactory when the owner has a
 * default factory. It then passes that view model with the constructor's nine values to r10.p.
 * Kind 1 emits a full-size pane that shows a fixed prompt text when no file is selected, or
 * otherwise an editor over the selected file's content titled with its path and a revision number.
 * While the busy flag is set, kind 1 also draws an overlay with a progress indicator. Both bodies
 * take the composer as the first argument and an int of change flags as the second, and return
 * Unit.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import kotlin.reflect.KClass;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import kotlin.jvm.internal.Reflection;
import java.util.Collections;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

/**
 * Field names fit only kind 0. In kind 1, config holds LayoutDimens, editState ThemeColors, state
 * EditorThemeBridge, onSave the selected-file state, onSelectFile a Counter2 revision and
 * onStatusPublishRequest the busy state, so read each field's type from the constructor that set
 * kind.
 */
public final class ConfigEditorScreen implements FR {
    // Selects which of the two composable bodies i() runs.
    public final int kind;
    public final Object config;
    public final Object editState;
    public final Object onCloseRequest;
    public final Object onOpenRequest;
    public final Object onPathChange;
    public final Object onSave;
    public final Object onSelectFile;
    public final Object onStatusPublishRequest;
    public final Object state;

    /**
     * Builds the kind-0 body; r10.p later receives these values in this same parameter order, with
     * the resolved AuthStateViewModel inserted right after channelProvider.
     */
    public ConfigEditorScreen(
        LoginManager channelProvider,
        ValueHolder5 valueHolder,
        AR openAction,
        ValueHolder5 secondHolder,
        AR pathAction,
        ThemeMode themeMode,
        BR saveCallback,
        ScreenOrientation screenOrientation,
        BR selectCallback
    ) {
        this.kind = 0;
        this.config = channelProvider;
        this.editState = valueHolder;
        this.onOpenRequest = openAction;
        this.state = secondHolder;
        this.onPathChange = pathAction;
        this.onCloseRequest = themeMode;
        this.onSave = saveCallback;
        this.onStatusPublishRequest = screenOrientation;
        this.onSelectFile = selectCallback;
    }

    /**
     * Builds the kind-1 body: openState and pathState back the two editor actions, closeState
     * backs the setter passed as the third action, fileState holds a FileInfo or null, revision
     * supplies the number after the colon in the title, and busyState drives both the editable
     * flag and the overlay.
     */
    public ConfigEditorScreen(LayoutDimens layoutDimens, ThemeColors colorTokens, EditorThemeBridge editorThemeBridge, MutableState openState, MutableState pathState, MutableState closeState, MutableState fileState, Counter2 revision, MutableState busyState) {
        this.kind = 1;
        this.config = layoutDimens;
        this.editState = colorTokens;
        this.state = editorThemeBridge;
        this.onOpenRequest = openState;
        this.onPathChange = pathState;
        this.onCloseRequest = closeState;
        this.onSave = fileState;
        this.onSelectFile = revision;
        this.onStatusPublishRequest = busyState;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        CreationExtras extras;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.ag()) {
                    composer.B(null, 1890788296, null, 0);
                    // The owner comes from the composition local b80.a and falls back to the view
                    // tree owner of LocalView only when that is null; the two G keys record which
                    // branch ran, and the following r(false) ends that group.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.k(b80.a);
                    if (owner != null) {
                        composer.G(1260196492);
                    } else {
                        composer.G(1260197608);
                        owner = ViewTreeViewModelStoreOwner.get((View) composer.k(AndroidCompositionLocals_androidKt.getLocalView()));
                    }
                    composer.r(false);
                    if (owner != null) {
                        composer.B(null, 1770922558, null, 0);
                        boolean z = owner instanceof HasDefaultViewModelProviderFactory;
                        HiltViewModelFactory hiltFactory = null;
                        // Only HasDefaultViewModelProviderFactory owners get a factory built from the
                        // hosting activity; any other owner uses the CreationExtras.Empty.INSTANCE extras and the JS0.m provider.
                        if (z) {
                            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
                            ViewModelProvider.Factory delegateFactory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                            q00.t(context, "context");
                            q00.t(delegateFactory, "delegateFactory");
                            // Walk the wrapped contexts until the hosting activity is found.
                            while (true) {
                                // Reaching a context that is not a wrapper before any ComponentActivity
                                // means there is no activity in the chain, so this throws instead of
                                // looping.
                                if (!(context instanceof ContextWrapper)) {
                                    throw new IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: " + context);
                                } else if (context instanceof ComponentActivity) {
                                    // The casts to ActivityComponentImpl assume the entry point
                                    // returned by h11.G is that class, since its a and b fields
                                    // supply the singleton and activity-retained components handed
                                    // to ZF0.
                                    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint entryPoint = (HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint) h11.G((ComponentActivity) context, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint.class);
                                    Object factoryDefault = HiltViewModelFactory.CREATION_CALLBACK_KEY;
                                    // A one-entry map marks only
                                    // ViewModelComponent.AUTH_STATE_VIEW_MODEL as true; it goes to
                                    // HiltViewModelFactory along with the owner's default factory
                                    // as the delegate.
                                    Map<Class<?>, Boolean> le = LazyClassKeyMap.of(Collections.singletonMap(ViewModelComponent.AUTH_STATE_VIEW_MODEL, Boolean.TRUE));
                                    SingletonComponent singletonComponent = ((ActivityComponentImpl) entryPoint).a;
                                    ActivityRetainedComponentImpl retainedComponent = ((ActivityComponentImpl) entryPoint).b;
                                    hiltFactory = new HiltViewModelFactory(le, delegateFactory, new ZF0(singletonComponent, retainedComponent));
                                    break;
                                } else {
                                    // Unwraps one layer per pass. The loop ends only at a
                                    // ComponentActivity (break) or at a context that is not a wrapper
                                    // (throw).
                                    context = ((ContextWrapper) context).getBaseContext();
                                    q00.s(context, "ctx.baseContext");
                                }
                            }
                        }
                        composer.r(false);
                        composer.B(null, 1729797275, null, 0);
                        // When z is true the owner is cast to ComponentActivity for its default
                        // creation extras, so an owner that has a default factory but is not a
                        // ComponentActivity throws ClassCastException here.
                        extras = z ? ((ComponentActivity) (HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                        KClass modelClass = Reflection.getOrCreateKotlinClass(AuthStateViewModel.class);
                        // A non-null hiltFactory takes precedence, the owner's own default factory
                        // comes next, and only owners without one go through JS0.m.
                        ViewModelProvider provider = hiltFactory != null ? new ViewModelProvider(((ComponentActivity) owner).getViewModelStore(), hiltFactory, extras) : z ? new ViewModelProvider(((ComponentActivity) owner).getViewModelStore(), ((ComponentActivity) owner).getDefaultViewModelProviderFactory(), extras) : JS0.m(owner, null, 6);
                        // ViewModelProvider.get returns the instance already held in the owner's
                        // store for this class and creates one only when none is stored.
                        ViewModel viewModel = provider.get(modelClass);
                        composer.r(false);
                        // This close matches the group opened with key 1890788296; the close just
                        // before it ends the group opened with key 1729797275.
                        composer.r(false);
                        r10.p((LoginManager) this.config, (AuthStateViewModel) viewModel, (ValueHolder5) this.editState, (AR) this.onOpenRequest, (ValueHolder5) this.state, (AR) this.onPathChange, (ThemeMode) this.onCloseRequest, (BR) this.onSave, (ScreenOrientation) this.onStatusPublishRequest, (BR) this.onSelectFile, composer, 0);
                    } else {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                } else {
                    composer.A();
                }
                return unit;
            default:
                UiComposer composer2 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.ag()) {
                    // One fill-size modifier is the base for the pane, is passed to the editor and
                    // is the base of the overlay, so all three cover the same area.
                    Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
                    Modifier paneModifier = bl0.av(wt.v(fillMaxSize, ((LayoutDimens) this.config).cornerRadius, 0L, null, null, null, 62), "config-editor-pane");
                    androidx.compose.ui.Alignment alignment = W61.n;
                    MeasurePolicy measurePolicy = BoxPolicies.d(alignment, false);
                    // The key hash folds the 64-bit composer2.at into an int by xoring its halves;
                    // for at = 0x100000002 it gives 1 ^ 2 = 3.
                    int compositeKey = Long.hashCode(composer2.at);
                    CompositionLocalMap localMap = composer2.m();
                    Modifier materialized = p00.au(composer2, paneModifier);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // J() starts the pane node. When composer2.as is true a node is built from
                    // nodeFactory, otherwise T() is called, and the setters that follow apply
                    // measure policy, locals, key hash and modifier; the final r(true) of this
                    // branch closes it.
                    composer2.J();
                    if (composer2.as) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.T();
                    }
                    zF0.l(measurePolicy, composer2, ComposeUiNode.Companion.getSetMeasurePolicy());
                    zF0.l(localMap, composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    zF0.e(composer2, Integer.valueOf(compositeKey), ComposeUiNode.Companion.getSetCompositeKeyHash());
                    zF0.k(composer2, PrinterDefaults.defaultTypography);
                    zF0.l(materialized, composer2, ComposeUiNode.Companion.getSetModifier());
                    // onSave holds the selected FileInfo; null shows only the prompt text, drawn
                    // in ThemeColors.k at size aF0.m(14).
                    FileInfo selected = (FileInfo) ((MutableState) this.onSave).getValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (selected == null) {
                        composer2.G(110414793);
                        ZX0.b("\u4ece\u5de6\u4fa7\u9009\u62e9 .cfg \u6587\u4ef6", null, ((ThemeColors) this.editState).k, aF0.m(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3078, 0, 131058);
                        composer2.r(false);
                    } else {
                        composer2.G(-883139906);
                        // The group key combines the file path with the revision from
                        // Counter2.g(), so choosing another file or a new revision gives the
                        // editor a different group.
                        composer2.E(110419005, composer2.aj(selected.path, (Integer) ((Counter2) this.onSelectFile).g()));
                        String fileName = selected.path;
                        String suffix = ":" + ((Counter2) this.onSelectFile).g();
                        // For path "a.cfg" and revision 3 the title is "a.cfg:3".
                        String title = fileName + suffix;
                        // Editing is turned off while the busy flag is set, which is the same flag
                        // that shows the overlay.
                        boolean editable = !ControlCardUi.readFlag((MutableState) this.onStatusPublishRequest);
                        composer2.G(110432756);
                        // Each action is rebuilt only when g() reports its state object changed or
                        // the slot is still empty; Q stores it so later passes reuse the same
                        // instance.
                        boolean changed = composer2.g((MutableState) this.onOpenRequest);
                        Object cached = composer2.as();
                        if (changed || cached == empty) {
                            cached = new ConfigEditorSignalAction((MutableState) this.onOpenRequest, 15);
                            composer2.Q(cached);
                        }
                        AR firstAction = (AR) cached;
                        composer2.r(false);
                        composer2.G(110434938);
                        boolean changed2 = composer2.g((MutableState) this.onPathChange);
                        Object cached2 = composer2.as();
                        if (changed2 || cached2 == empty) {
                            cached2 = new ConfigEditorSignalAction((MutableState) this.onPathChange, 16);
                            composer2.Q(cached2);
                        }
                        AR secondAction = (AR) cached2;
                        composer2.r(false);
                        composer2.G(110437364);
                        boolean changed3 = composer2.g((MutableState) this.onCloseRequest);
                        Object cached3 = composer2.as();
                        if (changed3 || cached3 == empty) {
                            // The third action is a StateValueSetter over closeState with kind 6,
                            // cached the same way as the two before it.
                            cached3 = new StateValueSetter((MutableState) this.onCloseRequest, 6);
                            composer2.Q(cached3);
                        }
                        composer2.r(false);
                        // ZC.g gets the title, the file content, the theme bridge, the three
                        // cached actions, the fill-size modifier and the editable flag.
                        ZC.g(title, selected.content, (EditorThemeBridge) this.state, firstAction, secondAction, (BR) cached3, fillMaxSize, editable, composer2, 1572864);
                        composer2.r(false);
                        // These two closes end the keyed group and then the group opened with key
                        // -883139906.
                        composer2.r(false);
                    }
                    // This group is opened whether or not a file is selected and is closed just
                    // before the pane node ends.
                    composer2.G(110444962);
                    // While busy, a full-size clickable box is drawn over the editor, so clicks
                    // land on it instead of the editor, and ProgressIndicators.circular draws in ColorTokens.m.
                    if (ControlCardUi.readFlag((MutableState) this.onStatusPublishRequest)) {
                        composer2.G(110449259);
                        // The interaction source is created only when the slot is empty and is
                        // reused on every later pass, since no input is checked to rebuild it.
                        Object cachedSource = composer2.as();
                        if (cachedSource == empty) {
                            cachedSource = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                            composer2.Q(cachedSource);
                        }
                        androidx.compose.foundation.interaction.MutableInteractionSource source = (androidx.compose.foundation.interaction.MutableInteractionSource) cachedSource;
                        // Reads the remembered click handler under key 110453766; a
                        // DefaultKeyStoreProvider(11) is stored there only while the slot is still
                        // empty.
                        Object cachedClick = OutlinedUpdater.f(110453766, composer2, false);
                        if (cachedClick == empty) {
                            cachedClick = new DefaultKeyStoreProvider(11);
                            composer2.Q(cachedClick);
                        }
                        ValueProvider onClick = (ValueProvider) cachedClick;
                        composer2.r(false);
                        Modifier overlay = h11.au(fillMaxSize, source, null, false, null, null, onClick, 28);
                        MeasurePolicy overlayPolicy = BoxPolicies.d(alignment, false);
                        int overlayKey = Long.hashCode(composer2.at);
                        CompositionLocalMap overlayLocals = composer2.m();
                        Modifier overlayMaterialized = p00.au(composer2, overlay);
                        composer2.J();
                        if (composer2.as) {
                            composer2.l(nodeFactory);
                        } else {
                            composer2.T();
                        }
                        zF0.l(overlayPolicy, composer2, ComposeUiNode.Companion.getSetMeasurePolicy());
                        zF0.l(overlayLocals, composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        // The overlay's key hash and PrinterDefaults.defaultTypography go through
                        // one OutlinedUpdater.h call, where the pane node used two separate calls.
                        OutlinedUpdater.h(overlayKey, composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, PrinterDefaults.defaultTypography);
                        zF0.l(overlayMaterialized, composer2, ComposeUiNode.Companion.getSetModifier());
                        ProgressIndicators.circular(0.0f, 0, 0, 29, ((ThemeColors) this.editState).m, 0L, composer2, null);
                        // Closes the overlay node; the next close ends the 110444962 group and the
                        // one after it closes the pane node.
                        composer2.r(true);
                    }
                    composer2.r(false);
                    composer2.r(true);
                } else {
                    composer2.A();
                }
                return unit;
        }
    }
}
