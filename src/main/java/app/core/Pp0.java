package app.core;

public final class Pp0 extends qR {
    /**
     * One VY0 is made per instance and passed to m on every call.
     */
    public final VY0 c = new VY0();

    public Pp0(WY0 timeline) {
        super(timeline);
    }

    @Override
    public final UY0 f(int index, UY0 period, boolean includeIds) {
        WY0 timeline = this.b;
        UY0 result = timeline.f(index, period, includeIds);
        // When the check on window result.c holds, period's fields are copied into result and g is
        // reset to R3.c.
        if (timeline.m(result.c, this.c, 0L).a()) {
            Integer id = period.a;
            Object uid = period.b;
            int windowIndex = period.c;
            long duration = period.d;
            long position = period.e;
            R3 none = R3.c;
            result.a = id;
            result.b = uid;
            result.c = windowIndex;
            result.d = duration;
            result.e = position;
            result.g = none;
            result.f = true;
            return result;
        }
        // Either way, f on the returned period is always set to true.
        result.f = true;
        return result;
    }
}
