/*
 * Holds twelve long values, a to l, with value equality. equals compares each pair through Ur.c
 * and stops at the first mismatch. hashCode folds the fields in the same order with multiplier 31,
 * so the two methods must keep the same field set.
 */
package app.core;

public final class Po {
    public final long a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;
    public final long f;
    public final long g;
    public final long h;
    public final long i;
    public final long j;
    public final long k;
    public final long l;

    public Po(long a, long b, long c, long d, long e, long f, long g, long h, long i, long j, long k, long l) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Po)) {
            return false;
        }
        Po po = (Po) obj;
        // All twelve fields must pass Ur.c; the comparison does not use == on the raw longs.
        return Ur.c(this.a, po.a) && Ur.c(this.b, po.b) && Ur.c(this.c, po.c) && Ur.c(this.d, po.d) && Ur.c(this.e, po.e) && Ur.c(this.f, po.f) && Ur.c(this.g, po.g) && Ur.c(this.h, po.h) && Ur.c(this.i, po.i) && Ur.c(this.j, po.j) && Ur.c(this.k, po.k) && Ur.c(this.l, po.l);
    }

    @Override
    public final int hashCode() {
        int marker = Ur.l;
        // a starts the chain as Long.hashCode(a) times 31, b through k are mixed in order, and l
        // is added last with no extra multiply.
        return Long.hashCode(this.l) + HashMixerInt.mixLong(HashMixerInt.mixLong(HashMixerInt.mixLong(HashMixerInt.mixLong(HashMixerInt.mixLong(HashMixerInt.mixLong(HashMixerInt.mixLong(HashMixerInt.mixLong(HashMixerInt.mixLong(HashMixerInt.mixLong(Long.hashCode(this.a) * 31, 31, this.b), 31, this.c), 31, this.d), 31, this.e), 31, this.f), 31, this.g), 31, this.h), 31, this.i), 31, this.j), 31, this.k);
    }
}
