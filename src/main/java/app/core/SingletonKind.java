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

/**
 * One class serves many small policy interfaces, and each method's behaviour depends on kind. The
 * Listener and DimensionSpec constants are different types.
 */
public final class SingletonKind implements EventFilter, PrinterMarker, SslSocketPolicy {
    public final int kind;
    public static final SingletonKind brandNone = new SingletonKind(0);
    public static final SingletonKind equalityDefault = new SingletonKind(1);
    public static final SingletonKind equalityReferential = new SingletonKind(2);
    public static final SingletonKind equalityStructural = new SingletonKind(4);
    public static final SingletonKind arrangementLeft = new SingletonKind(5);
    public static final SingletonKind referentialPolicy = new SingletonKind(6);
    public static final SingletonKind structuralPolicy = new SingletonKind(7);
    public static final SingletonKind alignmentCenter = new SingletonKind(8);
    public static final SingletonKind alignmentEnd = new SingletonKind(9);
    public static final SingletonKind stopSocket = new SingletonKind(11);
    public static final SingletonKind dimensionsSmall = new SingletonKind(12);
    public static final SingletonKind sizeMedium = new SingletonKind(15);
    public static final SingletonKind sizeLarge = new SingletonKind(16);
    public static final EmptyHolder2 cornerHelper = new EmptyHolder2();
    public static final SingletonKind sizeXLarge = new SingletonKind(19);

    public SingletonKind(int kind) {
        this.kind = kind;
    }

    /**
     * The dash pattern always starts at phase 0.
     */
    public static PathEffect createDashPathEffect(float[] intervals) {
        return AndroidPathEffect_androidKt.toComposePathEffect(new DashPathEffect(intervals, 0.0F));
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        // Matches only sockets whose runtime class name starts with the Play services Conscrypt
        // package prefix.
        return TextUtils2.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException {
        Class<?> current = socket.getClass();
        Class<?> socketClass = current;
        while (!socketClass.getSimpleName().equals("OpenSSLSocketImpl")) {
            socketClass = socketClass.getSuperclass();
            if (socketClass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + current);
            }
        }
        return new AndroidSocketAdapter((Class<? super SSLSocket>) socketClass);
    }

    @Override
    public boolean matches(Object left, Object right) {
        // Kind 6 compares by identity. Every other kind compares values through safeEquals.
        switch (this.kind) {
            case 6:
                return left == right;
            default:
                return ProfileInstallerUtils.safeEquals(left, right);
        }
    }

    @Override
    public void accept(SlotIdsSet event) {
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
}
