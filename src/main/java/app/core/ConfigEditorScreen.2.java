// The rest of class ConfigEditorScreen: kind 0 (the app's root content, MainScreen with its Hilt-made view model), whose
// names are not joined yet. It moves back into ConfigEditorScreen.java once what it uses is in the build.
package app.core;

import androidx.lifecycle.ViewModelProvider;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Composable lambda with two bodies chosen by kind. The nine fields are shared slots whose names
 * do not describe what each constructor stores in them, so each body casts every slot back to the
 * type its own constructor put there.
 */
public abstract class ConfigEditorScreen {
    /**
     * Fills the slots for body 0. Body 0 casts each slot to the type stored here, so moving an
     * assignment means changing the matching cast in i().
     */
    public ConfigEditorScreen(
        ChannelProvider channelProvider,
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

    public final Object i(Object obj, Object obj2) {
        NB extras;
        Unit unit = a21.a;
        switch (this.kind) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                // Skips only when the low two flag bits equal 2 and the composer allows skipping;
                // any other combination composes the body.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.ag()) {
                    composer.B(null, 1890788296, null, 0);
                    // Uses the owner from the composition local first and falls back to one looked
                    // up from the current View.
                    g41 owner = (g41) composer.k(b80.a);
                    if (owner != null) {
                        composer.G(1260196492);
                    } else {
                        composer.G(1260197608);
                        owner = kE0.f((View) composer.k(w8.f));
                    }
                    composer.r(false);
                    if (owner != null) {
                        composer.B(null, 1770922558, null, 0);
                        boolean z = owner instanceof fT;
                        zT hiltFactory = null;
                        // Only fT owners get a factory built from the hosting activity; any other
                        // owner uses the MB.b extras and the JS0.m provider.
                        if (z) {
                            Context context = (Context) composer.k(w8.b);
                            ViewModelProvider.Factory delegateFactory = ((fT) owner).e();
                            q00.t(context, "context");
                            q00.t(delegateFactory, "delegateFactory");
                            // Walk the wrapped contexts until the hosting activity is found.
                            while (true) {
                                // Reaching a context that is not a wrapper before any Zt means
                                // there is no activity in the chain, so this throws instead of
                                // looping.
                                if (!(context instanceof ContextWrapper)) {
                                    throw new IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: " + context);
                                } else if (context instanceof Zt) {
                                    xT entryPoint = (xT) h11.G((Zt) context, xT.class);
                                    Object factoryDefault = zT.d;
                                    LE le = new LE(1, eD0.g(Boolean.TRUE, "x.As0"));
                                    mC singletonComponent = ((hC) entryPoint).a;
                                    jC retainedComponent = ((hC) entryPoint).b;
                                    hiltFactory = new zT(le, delegateFactory, new ZF0(singletonComponent, retainedComponent));
                                    break;
                                } else {
                                    // Unwraps one layer per pass. The loop ends only at a Zt
                                    // (break) or at a context that is not a wrapper (throw).
                                    context = ((ContextWrapper) context).getBaseContext();
                                    q00.s(context, "ctx.baseContext");
                                }
                            }
                        }
                        composer.r(false);
                        composer.B(null, 1729797275, null, 0);
                        extras = z ? ((Zt) (fT) owner).h() : MB.b;
                        qp modelClass = TC0.a(As0.class);
                        kW0 provider = hiltFactory != null ? new kW0(((Zt) owner).i(), hiltFactory, extras) : z ? new kW0(((Zt) owner).i(), ((Zt) owner).e(), extras) : JS0.m(owner, null, 6);
                        b41 viewModel = provider.w(modelClass);
                        // Together with the next line, closes the groups opened before the factory
                        // lookup and before the extras lookup.
                        composer.r(false);
                        composer.r(false);
                        // Each cast must match the kind-0 constructor's parameter types, otherwise
                        // composition throws ClassCastException.
                        r10.p((ChannelProvider) this.config, (As0) viewModel, (ValueHolder5) this.editState, (AR) this.onOpenRequest, (ValueHolder5) this.state, (AR) this.onPathChange, (ThemeMode) this.onCloseRequest, (BR) this.onSave, (ScreenOrientation) this.onStatusPublishRequest, (BR) this.onSelectFile, composer, 0);
                    } else {
                        // Without an owner no view model can be created, so composition fails
                        // here.
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                } else {
                    composer.A();
                }
                return unit;
        }
    }
}
