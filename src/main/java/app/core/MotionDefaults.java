package app.core;

public abstract class MotionDefaults {
  public static final SpringSpec STANDARD_SPEC = new SpringSpec(0.4f, 0.2f);
  public static final SpringSpec FAST_SPEC = new SpringSpec(0.0f, 0.2f);
  public static final ObjectPool SHARED_POOL;

  static {
    new SpringSpec(0.4f, 1.0f);
    // Static, so every caller shares this one pool.
    SHARED_POOL = new ObjectPool(16);
  }
}
