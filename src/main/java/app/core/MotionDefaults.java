package app.core;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

// Compose's standard easings (EasingKt): FastOutSlowIn, LinearOutSlowIn, FastOutLinearIn and Linear.
public abstract class MotionDefaults {
  public static final Easing STANDARD_SPEC = EasingKt.getFastOutSlowInEasing();
  public static final Easing FAST_SPEC = EasingKt.getLinearOutSlowInEasing();
  public static final Easing SHARED_POOL;

  static {
    new CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
    // LinearEasing, shared by every caller.
    SHARED_POOL = EasingKt.getLinearEasing();
  }
}
