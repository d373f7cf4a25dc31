/*
 * Computes one of three values from the captured Sp0 when b() is called, with $r8$classId choosing
 * which. Cases 0 and 1 read the optional field b and fall back when it is null. Any other id
 * passes the array held by the Lazy in sp.j to r8.ao.
 */
package app.core;

import java.util.ArrayList;

import app.core.AR;
import app.core.EK0;
import app.core.Sp0;
import app.core.ZC;
import app.core.aS;
import app.core.m10;
import app.core.r8;
import app.core.sz;
import kotlin.Lazy;

public final class LazyDeviceInfoProvider implements AR {
    public final int $r8$classId;
    public final Sp0 this$0;

    public LazyDeviceInfoProvider(Sp0 sp, int i) {
        this.$r8$classId = i;
        this.this$0 = sp;
    }

    @Override
    public final Object b() {
        switch (this.$r8$classId) {
            case 0:
                aS b = this.this$0.b;
                return b != null ? b.b() : ZC.k;
            case 1:
                aS b2 = this.this$0.b;
                ArrayList arrayList;
                if (b2 != null) {
                    // Collects the EK0 returned by e() of each m10 from b2.c(), in array order.
                    // When b is null, sz.H receives null instead of a list.
                    m10[] serializers = b2.c();
                    arrayList = new ArrayList(serializers.length);
                    for (m10 serializer : serializers) {
                        arrayList.add(serializer.e());
                    }
                } else {
                    arrayList = null;
                }
                return sz.H(arrayList);
            default:
                Sp0 sp = this.this$0;
                return r8.ao(sp, (EK0[]) ((Lazy) sp.j).getValue());
        }
    }
}
