package x;

import app.core.DecoderLike;
import app.core.EncoderLike;
import app.core.LazyObjectDescriptor;
import app.core.NamedElement;
import app.core.ProfileInstallerUtils;
import app.core.ValueProvider3;
import app.core.a21;
import kotlin.Unit;

/**
 * Serializer for the single a21.a value. It delegates to a descriptor built with that value and
 * the name "x.a21".
 */
public final class b21 implements ValueProvider3 {
    public static final b21 b = new b21();
    public final LazyObjectDescriptor a = new LazyObjectDescriptor(a21.a, "x.a21");

    /**
     * The descriptor consumes the input first; the result is then always the same a21.a instance.
     */
    @Override
    public final Object a(DecoderLike decoderLike) {
        a.a(decoderLike);
        return a21.a;
    }

    @Override
    public final NamedElement e() {
        return a.e();
    }

    /**
     * A null value is rejected before the call is delegated.
     */
    @Override
    public final void d(EncoderLike encoderLike, Object obj) {
        Unit value = (Unit) obj;
        ProfileInstallerUtils.checkNotNullParameter(value, "value");
        this.a.d(encoderLike, value);
    }
}
