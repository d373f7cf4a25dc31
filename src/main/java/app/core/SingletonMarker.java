/*
 * A marker type with one shared instance. equals treats any two SingletonMarker objects as equal,
 * and hashCode returns the same constant for all of them, so the two stay consistent.
 */
package app.core;

public final class SingletonMarker {

    public static final SingletonMarker INSTANCE = new SingletonMarker();

    static {
        ChannelCount.checkCount(1);
        ChannelCount.checkCount(2);
        ChannelCount.checkCount(3);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        // No fields are compared, so a matching class alone decides equality.
        if (obj != null && SingletonMarker.class == obj.getClass()) {
            SingletonMarker singletonMarker = (SingletonMarker) obj;
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return 29791;
    }
}
