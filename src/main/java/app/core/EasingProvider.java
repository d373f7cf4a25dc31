package app.core;

/** compose-ui MotionDurationScale with scaleFactor 0 (inst 0) or 1; the CoroutineContext.Element members are the base's. */
public final class EasingProvider extends MotionScaleBase {
    public static final EasingProvider INSTANCE = new EasingProvider(0);
    public final int inst;

    public EasingProvider(int tid) { inst = tid; }

    @Override
    public final float getScale()
    {
        // getScale is the only member that depends on inst: 0 for inst 0, as in INSTANCE, and 1
        // for any other value. The other overrides ignore inst.
        switch (inst)
        {
            case 0: return 0.0F;
            default: return 1.0F;
        }
    }
}
