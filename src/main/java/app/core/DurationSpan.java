package app.core;

import java.time.Duration;

public interface DurationSpan extends SpanBase {
    @Override
    default long toMicros(Duration first, Duration second, Duration third) {
        int minSeconds = getMinSeconds();
        return (getSeconds() + minSeconds) * 1000000L;
    }

    int getMinSeconds();

    int getSeconds();
}
