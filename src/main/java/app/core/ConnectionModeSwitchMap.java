/*
 * Builds a table sized to ConnectionRoute's constants, giving slot 1 case 1 and slot 0 case 2.
 */
package app.core;

public abstract class ConnectionModeSwitchMap {
    public static final int[] $SwitchMap$x$ConnectionMode;

    static {
        int[] mapping = new int[ConnectionRoute.values().length];
        // A NoSuchFieldError from the constant lookup leaves that slot 0, which matches no case.
        try {
            ConnectionRoute mode = ConnectionRoute.REMOTE_AGENT;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionRoute mode = ConnectionRoute.REMOTE_AGENT;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$x$ConnectionMode = mapping;
    }
}
