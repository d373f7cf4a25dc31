/*
 * Value provider whose kind picks the work: kind 0 asks a GradientPaintCache for a shader built
 * from value, and any other kind returns a Boolean telling whether value equals a
 * TimestampHolder2's timestamp.
 */
package app.core;

public final class LongMatcher implements ValueProvider {

    // Selects which kind of target invoke() works on.
    public final int kind;

    public final Object target;

    public final long value;

    public LongMatcher(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((GradientPaintCache) this.target).createShader(this.value);

            default: {
                long timestamp = ((TimestampHolder2) this.target).timestamp;
                return this.value == timestamp;
            }
        }
    }
}
