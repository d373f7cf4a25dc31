/*
 * Wraps an okio Timeout and forwards every overridden timeout and deadline operation to the
 * delegate, returning the delegate's results. The constructor and timeout(long, TimeUnit) check
 * their arguments with checkNotNullParameter before use.
 */
package app.core;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import okio.Timeout;

public final class ForwardingTimeout extends Timeout {
  /**
   * Public and mutable, so assigning a new delegate redirects all later calls.
   */
  public Timeout delegate;
  
  public ForwardingTimeout(Timeout delegate) {
    super();
    ProfileInstallerUtils.checkNotNullParameter(delegate, "delegate");
    this.delegate = delegate;
  }

  @Override
  public Timeout clearTimeout() {
    return this.delegate.clearTimeout();
  }

  @Override
  public Timeout clearDeadline() {
    return this.delegate.clearDeadline();
  }

  @Override
  public long timeoutNanos() {
    return this.delegate.timeoutNanos();
  }

  public Timeout setTimeoutNanos(long timeoutNanos) {
    // Converts through timeout with NANOSECONDS, so 5_000_000 sets 5 ms. The return value is the
    // delegate's, so chained calls continue on the delegate and not on this wrapper.
    return this.delegate.timeout(timeoutNanos, TimeUnit.NANOSECONDS);
  }

  @Override
  public boolean hasDeadline() {
    return this.delegate.hasDeadline();
  }

  @Override
  public void throwIfReached() throws java.io.IOException {
    this.delegate.throwIfReached();
  }

  @Override
  public Timeout timeout(long timeout, TimeUnit unit) {
    ProfileInstallerUtils.checkNotNullParameter(unit, "unit");
    return this.delegate.timeout(timeout, unit);
  }

  @Override
  public long deadlineNanoTime() {
    return this.delegate.deadlineNanoTime();
  }
}
