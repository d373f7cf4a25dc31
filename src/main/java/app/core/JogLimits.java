package app.core;

/**
 * Limits on a single jog move where large steps are not allowed (away from the local network):
 * at most 10 mm on X and Y and 1 mm on Z.
 */
public final class JogLimits {
    private JogLimits() {
    }

    /** Null when the move is allowed, otherwise why it is blocked. */
    public static String validateJogDistance(double distance, String axis) {
        double limit = "Z".equalsIgnoreCase(axis) ? 1.0 : 10.0;
        if (Math.abs(distance) > limit) {
            return "大步距仅局域网可用";
        }
        return null;
    }
}
