/*
 * Serializer singleton that moves a list of Parcelable objects into and out of an Android Bundle,
 * under a key held by the encoder or decoder. Writing converts the list with VG0.l and stores it
 * with putParcelableArrayList. Reading picks the Bundle API by SDK level and ends in MG0.h plus
 * throw null when the key yields no list, so a read never returns null.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.core.EG0;
import app.core.EK0;
import app.core.FG0;
import app.core.GK0;
import app.core.MG0;
import app.core.VG0;
import app.core.m10;
import app.core.mL0;
import app.core.p00;
import app.core.pE0;
import app.core.q0;
import app.core.q00;
import kotlin.jvm.internal.Reflection;

public final class ParcelableListSerializer implements m10 {
    public static final ParcelableListSerializer INSTANCE = new ParcelableListSerializer();
    public static final GK0 DESCRIPTOR = pE0.d("kotlin.collections.List<android.os.Parcelable>", new EK0[0]);

    @Override
    public final void d(FG0 encoder, Object value) {
        write(encoder, (List) value);
    }

    @Override
    public final EK0 e() {
        return DESCRIPTOR;
    }

    public final void write(FG0 encoder, List list) {
        q00.t(list, "value");
        // The parameter is already typed FG0, so only a null encoder reaches this branch.
        if (!(encoder instanceof FG0)) {
            throw new IllegalArgumentException(p00.ag(DESCRIPTOR.a, encoder).toString());
        }
        Bundle bundle = encoder.a;
        String str = encoder.c;
        q00.t(str, "key");
        bundle.putParcelableArrayList(str, VG0.l(list));
    }

    @Override
    public final ArrayList a(p00 decoder) {
        if (!(decoder instanceof EG0)) {
            throw new IllegalArgumentException(p00.ac(DESCRIPTOR.a, decoder).toString());
        }
        EG0 bundleDecoder = (EG0) decoder;
        final Bundle bundle = bundleDecoder.m;
        q00.t(bundle, "source");
        final String str = bundleDecoder.o;
        Class clsN = mL0.N(Reflection.getOrCreateKotlinClass(Parcelable.class));
        q00.t(str, "key");
        // Below API 34 the untyped getParcelableArrayList is used. From API 34 on, q0.d is given
        // the Parcelable class obtained through mL0.N.
        if (!(Build.VERSION.SDK_INT >= 34)) {
            ArrayList<? extends Parcelable> parcelableArrayList = bundle.getParcelableArrayList(str);
            if (parcelableArrayList == null) {
                MG0.h(str);
                // If MG0.h returns normally, throw null raises a NullPointerException.
                throw null;
            }
            return parcelableArrayList;
        }
        ArrayList arrayListD = q0.d(bundle, str, clsN);
        if (arrayListD == null) {
            MG0.h(str);
            throw null;
        }
        return arrayListD;
    }
}
