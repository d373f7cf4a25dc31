/*
 * Track output wrapper. Calls a through e go to the wrapped queue until the atomic state reaches
 * DISCARDING, and from then on to a TG buffer. f ignores its argument, and calls to g always reach
 * the queue.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchableTrackOutput implements SZ0 {
  public final mG0 delegate;
  public final AtomicReference state;
  public final TG buffer;
  public final mG0 passthrough;

  public SwitchableTrackOutput(mG0 sampleQueue) {
    this.delegate = sampleQueue;
    this.passthrough = sampleQueue;
    this.buffer = new TG();
    this.state = new AtomicReference(tA0.PASS_THROUGH);
  }

  @Override
  public final int a(SC sc, int i, boolean z) {
    return currentOutput().a(sc, i, z);
  }

  @Override
  public final int b(SC sc, int i, boolean z) {
    return currentOutput().b(sc, i, z);
  }

  @Override
  public final void c(bn0 bn, int i, int i2) {
    currentOutput().c(bn, i, i2);
  }

  @Override
  public final void d(long j, int i, int i2, int i3, RZ0 rz0) {
    // The metadata is forwarded before the state check, so the sample that triggers the switch
    // still reaches the queue. Only after that is passthrough.t(false) called and the state moved
    // to DISCARDING.
    currentOutput().d(j, i, i2, i3, rz0);
    AtomicReference state = this.state;
    if (state.get() == tA0.DISCARD_AFTER_NEXT_SAMPLE_METADATA) {
      this.passthrough.t(false);
      state.set(tA0.DISCARDING);
    }
  }

  @Override
  public final void e(int i, bn0 bn) {
    currentOutput().e(i, bn);
  }

  public final SZ0 currentOutput() {
    return this.state.get() == tA0.DISCARDING ? this.buffer : this.passthrough;
  }

  @Override
  public final void f(long j) {}

  @Override
  public final void g(oR oRVar) {
    this.delegate.g(oRVar);
  }
}
