/*
 * Implements cI0 around a BR listener. e passes each float through the listener and returns its
 * numeric result, c runs the given block with its priority inside an sF through bb0.az, and b
 * reports the loading flag. The three flags are Compose snapshot states that start false, so reads
 * made during composition are tracked; nothing in this class sets them.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.compose.runtime.SnapshotStateKt;

public final class ConfigSource implements cI0 {
  public final BR listener;
  public final tF flow;
  public final Ah0 host;
  public final Xm0 loadingFlag;
  public final Xm0 errorFlag;
  public final Xm0 visibleFlag;

  public ConfigSource(BR listener) {
    this.listener = listener;
    this.flow = new tF(this);
    this.host = new Ah0();
    Boolean bool = Boolean.FALSE;
    this.loadingFlag = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
    this.errorFlag = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
    this.visibleFlag = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
  }

  @Override
  public final boolean b() {
    return ((Boolean) this.loadingFlag.getValue()).booleanValue();
  }

  @Override
  public final Object c(
      sh0 priority,
      FR block,
      SuspendContinuationBase coroutineState) {
    Object objAz =
        bb0.az(
            new sF(this, priority, block, null),
            coroutineState);
    // A suspended marker is passed through unchanged. Any other result collapses to Unit.INSTANCE.
    return objAz == CoroutineSingletons.COROUTINE_SUSPENDED
        ? objAz
        : Unit.INSTANCE;
  }

  @Override
  public final float e(float f) {
    // The float is boxed because listener.a takes an Object. The result must be a Number, or the
    // cast throws ClassCastException.
    Float boxed = f;
    return ((Number)
            this.listener.a(
                boxed))
        .floatValue();
  }
}
