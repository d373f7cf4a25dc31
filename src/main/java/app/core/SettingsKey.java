package app.core;

@IK0
public final class SettingsKey implements KeyMarker {
    public static final SettingsKey INSTANCE = new SettingsKey();
    public static final Object serializerDelegate = mL0.Y(o40.PUBLICATION, new DefaultKeyStoreProvider(25));

    @Override
    public final boolean equals(Object obj) {
        // Any SettingsKey instance equals this one, which keeps equality consistent with the
        // constant hashCode.
        if (this != obj && !(obj instanceof SettingsKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1218811690;
    }

    public final m10 serializer() {
        // The serializer is created through the delegate on first use and then reused.
        return (m10) ((H20) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "Settings";
    }
}
