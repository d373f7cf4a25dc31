/*
 * Base for polymorphic serializers that write a value as two indexed elements. Index 0 holds the
 * concrete type's serial name and index 1 holds the value, encoded by that type's serializer.
 * Subclasses supply baseClass. Lookups go through the decoder's or encoder's module: first its
 * per-base-class table, then a per-base-class default factory. A failed lookup ends in
 * throwSerializerNotFound.
 */
package app.core;

import java.util.Map;

public abstract class PolymorphicSerializerBase implements ValueProvider3 {
    public abstract KClass baseClass();

    @Override
    public Object deserialize(DecoderLike decoder) {
        Object value = null;
        String str = null;
        DecoderLike reader = decoder.beginRead(getDescriptor());
        // Reads elements until nextIndex returns -1; the type name must come before the value, and
        // a value is required by the end.
        while (true) {
            int index = reader.nextIndex(getDescriptor());
            if (index == -1) {
                // Ending without index 1, for example a payload holding only the type name, is
                // rejected.
                if (value == null) {
                    throw new IllegalArgumentException(Checks.buildMessage("Polymorphic value has not been read for class ", str));
                }
                return value;
            }
            if (index != 0) {
                if (index != 1) {
                    throw new ArgumentCheckException("Invalid index in polymorphic deserialization of " + (str != null ? str : "unknown class") + "\n Expected 0, 1 or DECODE_DONE(-1), but found " + index, 0);
                }
                if (str == null) {
                    throw new IllegalArgumentException("Cannot read polymorphic value before its type token");
                }
                ValueProvider3 deserializer = findPolymorphicDeserializer(str, reader);
                if (deserializer == null) {
                    ProfileTranscoder.throwSerializerNotFound(str, baseClass());
                    // If throwSerializerNotFound returned, throw null would raise a
                    // NullPointerException, so this branch cannot fall through.
                    throw null;
                }
                value = reader.readValue(getDescriptor(), deserializer);
            } else {
                ProfileInstallerUtils.checkNotNullParameter(getDescriptor(), "descriptor");
                // A later index 0 overwrites the name, so the last name read before index 1 picks
                // the deserializer.
                str = reader.readTypeName();
            }
        }
    }

    public ValueProvider3 findPolymorphicDeserializer(String className, DecoderLike decoderLike) {
        // Exact lookup by base class, then serial name; an entry that is not a ValueProvider3
        // counts as missing.
        RequestBuilder module = decoderLike.getModule();
        KClass baseClass = baseClass();
        module.getClass();
        ProfileInstallerUtils.checkNotNullParameter(baseClass, "baseClass");
        Map map = (Map) ((Map) module.deserializers).get(baseClass);
        Object obj = map != null ? map.get(className) : null;
        if (!(obj instanceof ValueProvider3)) {
            obj = null;
        }
        if (obj != null) {
            return (ValueProvider3) obj;
        }
        Object factory = ((Map) module.defaultDeserializers).get(baseClass);
        // The default factory is used only when it is a one-argument function, and it receives the
        // unknown name.
        Callback callback = CollectionsKt.isFunctionOfArity(1, factory) ? (Callback) factory : null;
        if (callback != null) {
            return (ValueProvider3) callback.invoke(className);
        }
        return null;
    }

    @Override
    public void serialize(EncoderLike encoder, Object obj) {
        ProfileInstallerUtils.checkNotNullParameter(obj, "value");
        ValueProvider3 serializer = findPolymorphicSerializer(encoder, obj);
        if (serializer == null) {
            KClassImpl valueClass = KClassLookup.toKClassImpl(obj.getClass());
            KClass baseClass = baseClass();
            ProfileInstallerUtils.checkNotNullParameter(baseClass, "baseClass");
            String simpleName = valueClass.simpleName();
            if (simpleName == null) {
                simpleName = String.valueOf(valueClass);
            }
            ProfileTranscoder.throwSerializerNotFound(simpleName, baseClass);
            throw null;
        }
        EncoderLike writer = encoder.beginWrite(getDescriptor());
        NamedElement descriptor = getDescriptor();
        // The name written is the concrete serializer's serial name, which deserialize later
        // passes to findPolymorphicDeserializer.
        String serialName = serializer.getDescriptor().serialName();
        ProfileInstallerUtils.checkNotNullParameter(descriptor, "descriptor");
        ProfileInstallerUtils.checkNotNullParameter(serialName, "value");
        // Index 0 with the type name goes first, so a reader has it before index 1.
        writer.writeIndex(descriptor, 0);
        writer.writeTypeName(serialName);
        writer.writeValue(getDescriptor(), 1, serializer, obj);
    }

    public ValueProvider3 findPolymorphicSerializer(EncoderLike encoderLike, Object obj) {
        ProfileInstallerUtils.checkNotNullParameter(obj, "value");
        RequestBuilder module = encoderLike.context.module;
        KClass baseClass = baseClass();
        module.getClass();
        ProfileInstallerUtils.checkNotNullParameter(baseClass, "baseClass");
        // A value outside the base class gets null, and so fails in serialize even when a default
        // factory exists.
        if (((KClassImpl) baseClass).isInstance(obj)) {
            Map map = (Map) ((Map) module.serializers).get(baseClass);
            // Keyed by the value's exact runtime class, so a subclass of a registered class falls
            // through to the default factory.
            Object obj2 = map != null ? map.get(KClassLookup.toKClassImpl(obj.getClass())) : null;
            if (!(obj2 instanceof ValueProvider3)) {
                obj2 = null;
            }
            ValueProvider3 valueProvider3 = (ValueProvider3) obj2;
            if (valueProvider3 != null) {
                return valueProvider3;
            }
            Object factory = ((Map) module.defaultSerializers).get(baseClass);
            Callback callback = CollectionsKt.isFunctionOfArity(1, factory) ? (Callback) factory : null;
            if (callback != null) {
                return (ValueProvider3) callback.invoke(obj);
            }
        }
        return null;
    }
}
