/*
 * Shared instances, told apart by an int kind, that serve several unrelated interfaces. They
 * provide an equality test in matches, a toString label, an SSL socket test and adapter factory, a
 * hook that empties a SlotIdsSet, and two composable helpers that draw an Icon or a Drawable. Only
 * matches and toString read kind, so every instance gives the same result from the other instance
 * methods. createDashPathEffect is a static helper.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import javax.net.ssl.SSLSocket;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy.SlotIdsSet;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class SingletonKind implements EventFilter, PrinterMarker, SslSocketPolicy {
    public final int kind;
    public static final SingletonKind brandNone = new SingletonKind(0);
    public static final SingletonKind equalityDefault = new SingletonKind(1);
    public static final SingletonKind equalityReferential = new SingletonKind(2);
    public static final SingletonKind equalityStructural = new SingletonKind(4);
    public static final SingletonKind arrangementLeft = new SingletonKind(5);
    /**
     * This is the only constant whose matches compares by reference; all the others delegate to
     * ProfileInstallerUtils.safeEquals.
     */
    public static final SingletonKind referentialPolicy = new SingletonKind(6);
    public static final SingletonKind structuralPolicy = new SingletonKind(7);
    public static final SingletonKind alignmentCenter = new SingletonKind(8);
    public static final SingletonKind alignmentEnd = new SingletonKind(9);
    public static final SingletonKind structuralEqualityPolicy = new SingletonKind(11);
    public static final SingletonKind dimensionsSmall = new SingletonKind(12);
    public static final SingletonKind sizeMedium = new SingletonKind(15);
    public static final SingletonKind sizeLarge = new SingletonKind(16);
    /**
     * Unlike its neighbours, this is an EmptyHolder2, not a SingletonKind.
     */
    public static final EmptyHolder2 cornerHelper = new EmptyHolder2();
    public static final SingletonKind sizeXLarge = new SingletonKind(19);

    public SingletonKind(int kind) {
        this.kind = kind;
    }

    public static PathEffect createDashPathEffect(float[] intervals) {
        // Phase 0 starts the dash pattern at the beginning of the path. The intervals array is
        // passed to Android's DashPathEffect unchanged.
        return AndroidPathEffect_androidKt.toComposePathEffect(new DashPathEffect(intervals, 0.0F));
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        // A socket matches when its runtime class name begins with the conscrypt package prefix
        // shown.
        return TextUtils2.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException {
        Class<?> current = socket.getClass();
        Class<?> socketClass = current;
        // Walks up the superclass chain by simple name, so an OpenSSLSocketImpl in any package
        // ends the search. Example: a socket class two subclasses below it stops after two steps.
        while (!socketClass.getSimpleName().equals("OpenSSLSocketImpl")) {
            socketClass = socketClass.getSuperclass();
            if (socketClass == null) {
                // Reaching Object's null superclass without a match throws. The message names the
                // socket's starting class.
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + current);
            }
        }
        return new AndroidSocketAdapter((Class<? super SSLSocket>) socketClass);
    }

    @Override
    public boolean matches(Object left, Object right) {
        switch (this.kind) {
            case 6:
                // Kind 6 compares identity, so two equal but distinct objects do not match.
                return left == right;
            default:
                return ProfileInstallerUtils.safeEquals(left, right);
        }
    }

    @Override
    public void accept(SlotIdsSet event) {
        // Every call empties the given set, whatever it holds.
        event.clear();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "NoDeclaredBrand";
            case 6:
                return "ReferentialEqualityPolicy";
            case 11:
                return "StructuralEqualityPolicy";
            case 29:
                return "AbsoluteArrangement#Left";
            default:
                return super.toString();
        }
    }

    public void drawIcon(Icon icon, UiComposer composer, int n) {
        composer.H(2116504409);
        // Bit 4 is added when composer.i(icon) returns true, otherwise bit 2. Example: n of 0 with
        // a true result gives 4, and 4 & 19 is not 18, so the second argument to ax is true.
        int composerChanged = n | (composer.i(icon) ? 4 : 2);
        if (composer.ax(composerChanged & 1, (composerChanged & 19) != 18)) {
            Context context = (Context) composer.k(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            boolean changed = composer.g(icon) | composer.g(context);
            Object value = composer.as();
            // loadDrawable runs only when the icon or context check reports a change or as()
            // returns DefaultLayoutSpec.DEFAULT. Its result, possibly null, is passed to Q.
            if (changed || value == DefaultLayoutSpec.DEFAULT) {
                value = icon.loadDrawable(context);
                composer.Q(value);
            }
            Drawable drawable = (Drawable) value;
            // When loadDrawable returns null, an IconContent with kind 0 is attached and the
            // method returns early. The kind-1 block below is then never set.
            if (drawable == null) {
                RestartScope observerNode = composer.v();
                if (observerNode != null) {
                    observerNode.block = new IconContent(this, icon, n, 0);
                }
                return;
            }
            this.drawDrawable(drawable, composer, 48);
        } else {
            composer.A();
        }
        // The kind-1 IconContent is attached after a drawn icon and after the A() branch alike.
        RestartScope observerNode = composer.v();
        if (observerNode != null) {
            observerNode.block = new IconContent(this, icon, n, 1);
        }
    }

    public void drawDrawable(Drawable drawable, UiComposer composer, int n) {
        composer.H(257732500);
        int composerChanged = n | (composer.i(drawable) ? 4 : 2);
        if (composer.ax(composerChanged & 1, (3 & composerChanged) != 2)) {
            Modifier composeModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, IconLayout.spec);
            boolean changed = composer.i(drawable);
            Object value = composer.as();
            // A new DrawableBlock is built only when the drawable check reports a change or
            // nothing has been remembered yet.
            if (changed || value == DefaultLayoutSpec.DEFAULT) {
                value = new DrawableBlock(9, drawable);
                composer.Q(value);
            }
            IconRenderer.render(DecoderLike.withBlock(composeModifier, (Callback) value), composer, 0);
        } else {
            composer.A();
        }
        RestartScope observerNode = composer.v();
        if (observerNode != null) {
            // The DispatchLambda keeps this, the drawable and the original n.
            observerNode.block = new DispatchLambda(this, drawable, n, 25);
        }
    }
}
