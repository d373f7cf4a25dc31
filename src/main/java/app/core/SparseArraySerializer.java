/*
 * Converts a SparseArray of Parcelable to and from a Bundle entry. Writing stores the array in the
 * FG0's bundle a under key c. Reading requires an EG0 and uses its bundle m and key o. On API 34
 * and above it calls q0.f with the Parcelable class resolved through mL0.N; below that it uses
 * getSparseParcelableArray. A decoder of another type raises IllegalArgumentException with a
 * p00.ac message. INSTANCE is a shared instance, and descriptor names the serialized type.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import kotlin.jvm.internal.Reflection;

public final class SparseArraySerializer implements m10 {
    public static final SparseArraySerializer INSTANCE = new SparseArraySerializer();
    public static final GK0 descriptor = pE0.d("android.util.SparseArray<android.os.Parcelable>", new EK0[0]);

    @Override
    public final void d(FG0 encoderLike, Object obj) {
        // obj is cast to SparseArray, so any other type throws ClassCastException.
        writeSparseArray(encoderLike, (SparseArray) obj);
    }

    @Override
    public final EK0 e() {
        return descriptor;
    }

    @Override
    public final SparseArray a(p00 decoderLike) {
        if (!(decoderLike instanceof EG0)) {
            String message = p00.ac(descriptor.a, decoderLike);
            throw new IllegalArgumentException(message.toString());
        }
        EG0 decoderRecord = (EG0) decoderLike;
        Bundle bundle = decoderRecord.m;
        q00.t(bundle, "source");
        String str = decoderRecord.o;
        qp kClass = Reflection.getOrCreateKotlinClass(Parcelable.class);
        q00.t(str, "key");
        Class c = mL0.N(kClass);
        SparseArray sparseArray;
        if (Build.VERSION.SDK_INT >= 34) {
            sparseArray = q0.f(bundle, str, c);
        } else {
            sparseArray = bundle.getSparseParcelableArray(str);
        }
        // A missing entry is passed to MG0.h with the key. Should that return, throw null raises
        // NullPointerException, so null is never returned.
        if (sparseArray == null) {
            MG0.h(str);
            throw null;
        }
        return sparseArray;
    }

    public final void writeSparseArray(FG0 encoderLike, SparseArray sparseArray) {
        q00.t(sparseArray, "value");
        if (!(encoderLike instanceof FG0)) {
            String message = p00.ag(descriptor.a, encoderLike);
            throw new IllegalArgumentException(message.toString());
        }
        Bundle bundle = encoderLike.a;
        String str = encoderLike.c;
        q00.t(str, "key");
        bundle.putSparseParcelableArray(str, sparseArray);
    }
}
