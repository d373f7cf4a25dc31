package app.core;

import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;

/**
 * compose-ui's MotionDurationScale as the files declare it (getScale = scaleFactor). Every
 * implementation shares MotionDurationScale's key unless it overrides getKey.
 */
public interface ScaleProvider extends Element {
    float getScale();

    @Override
    default CoroutineContext.Key getKey() {
        return MotionDurationScale.Key;
    }
}
