package app.core;

// Provides the shared serializer instance.
public final class SerializerProvider2 {
    /**
     * Returns the same shared instance on every call.
     */
    public final ValueProvider3 serializer() {
        return SerializerDefaults.INSTANCE;
    }
}
