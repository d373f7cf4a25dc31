package app.core;

public final class SerializerProvider {
    public final m10 serializer() {
        // Every call reads the same lazy holder, so the serializer is created once.
        return (m10) ((H20) Request2.serializerLazy).getValue();
    }
}
