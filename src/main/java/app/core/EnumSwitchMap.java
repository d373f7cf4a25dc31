package app.core;

// Ordinal lookup tables built for switches over enums (the tables over enums not joined yet wait in EnumSwitchMap.2.java).
public abstract class EnumSwitchMap {
    /**
     * Maps SubscriptionStatus ordinals (x.vt0) to case numbers; a slot left 0 matches no case.
     */
    public static final int[] $SwitchMap$x$vt0;

    static {
        // Each table is sized by values().length so every ordinal has a slot. Each store sits in
        // its own try, so a NoSuchFieldError leaves that slot 0 instead of failing class
        // initialization.
        int[] activityStates = new int[SubscriptionStatus.values().length];
        try {
            // The case order differs from the ordinal order: ordinal 1 maps to 1, ordinal 2 to 2,
            // and ordinal 0 to 3.
            activityStates[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SubscriptionStatus inactive = SubscriptionStatus.INACTIVE;
            activityStates[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SubscriptionStatus inactive = SubscriptionStatus.INACTIVE;
            activityStates[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$x$vt0 = activityStates;
    }
}
