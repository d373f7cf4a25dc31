package app.core;

public final class EasingProvider implements ScaleProvider {
    public static final EasingProvider INSTANCE = new EasingProvider(0);
    public final int inst;

    public EasingProvider(int tid) { inst = tid; }

    @Override
    public final KeyedSource transformIn(StateKey key) {
        switch (inst)
        {
            case 0: return q00.ae(this, key);
            default: return q00.ae(this, key);
        }
    }

    @Override
    public final yB transformOut(yB context) {
        switch (inst)
        {
            case 0: return q00.E(this, context);
            default: return q00.E(this, context);
        }
    }

    @Override
    public final yB transformInverse(StateKey key) {
        switch (inst)
        {
            case 0: return q00.at(this, key);
            default: return q00.at(this, key);
        }
    }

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

    @Override
    public final Object fold(Object initial, FR operation) {
        switch (inst)
        {
            case 0: return operation.i(initial, this);
            default: return operation.i(initial, this);
        }
    }
}
