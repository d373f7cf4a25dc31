package x;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ObjectSerializer;
import app.core.ProfileInstallerUtils;
import app.core.ValueProvider3;
import kotlin.Unit;

/**
 * Serializer for the single Unit.INSTANCE value. It delegates to a descriptor built with that value and
 * the name "x.a21".
 */
public final class b21 implements ValueProvider3 {
    public static final b21 b = new b21();
    public final ObjectSerializer a = new ObjectSerializer("x.a21", Unit.INSTANCE);

    /**
     * The descriptor consumes the input first; the result is then always the same Unit.INSTANCE instance.
     */
    @Override
    public final Object deserialize(Decoder decoderLike) {
        a.deserialize(decoderLike);
        return Unit.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return a.getDescriptor();
    }

    /**
     * A null value is rejected before the call is delegated.
     */
    @Override
    public final void serialize(Encoder encoderLike, Object obj) {
        Unit value = (Unit) obj;
        ProfileInstallerUtils.checkNotNullParameter(value, "value");
        this.a.serialize(encoderLike, value);
    }
}
