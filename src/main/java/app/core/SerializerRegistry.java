/*
 * Static table of serializers, each resolved once when the class loads and shared through public
 * fields. The boolean and string-list entries are both built from the same BooleanType instance;
 * the others come from the INSTANCE singletons of their serializer classes.
 */
package app.core;

public abstract class SerializerRegistry {
    /**
     * Field initialisers and the static block run in textual order, so this field is set before
     * the block below runs.
     */
    public static final Serializer typeHolderSerializer = Intrinsics.setSerializer(TypeHolder.INSTANCE).serializer;
    public static final Serializer booleanSerializer;
    public static final LazySerializer booleanArraySerializer;
    public static final LazySerializer longSerializer;
    public static final LazySerializer doubleArraySerializer;
    public static final LazySerializer floatArraySerializer;
    public static final LazySerializer charSerializer;
    public static final LazySerializer listSerializer;
    public static final Serializer stringListSerializer;

    static {
        BooleanType booleanType = BooleanType.INSTANCE;
        booleanSerializer = Intrinsics.setSerializer(booleanType).serializer;
        booleanArraySerializer = BooleanArraySerializer.INSTANCE.serializer;
        longSerializer = LongSerializers.INSTANCE.serializer;
        doubleArraySerializer = DoubleArraySerializer.INSTANCE.serializer;
        floatArraySerializer = FloatArraySerializer.INSTANCE.serializer;
        charSerializer = CharSerializers.INSTANCE.serializer;
        listSerializer = ListSerializers.INSTANCE.serializer;
        // Builds the list serializer from String's class with the same BooleanType used for
        // booleanSerializer.
        stringListSerializer = Intrinsics.listSerializer(Reflection.classOf(String.class), booleanType).serializer;
    }
}
