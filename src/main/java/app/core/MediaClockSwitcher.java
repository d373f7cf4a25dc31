/*
 * Serves timing from either a standalone clock built from the CachePolicy or a clock borrowed from
 * one renderer. setClockSource adopts a renderer's clock and seeds it with the standalone clock's
 * value. getSnapshot and setSnapshot prefer that renderer clock when present, while isClosed and
 * getTimestamp follow useStandalone, which the constructor sets to true.
 */
package app.core;

public final class MediaClockSwitcher implements TimedSource {

  public final Content owner;
  public final io.sentry.android.core.t standaloneClock;
  public boolean useStandalone;
  public TimedSource activeClock;
  public BaseRenderer clockOwner;
  public boolean standaloneEnabled;

  public MediaClockSwitcher(Content target, CachePolicy processor) {
    this.owner = target;
    this.standaloneClock = new io.sentry.android.core.t(processor);
    this.useStandalone = true;
  }

  @Override
  public boolean isClosed() {
    if (useStandalone) {
      this.standaloneClock.getClass();
      return false;
    }
    TimedSource clock = this.activeClock;
    // The discarded getClass() call throws NullPointerException when no renderer clock has been
    // set.
    clock.getClass();
    return clock.isClosed();
  }

  public void setClockSource(BaseRenderer renderer) {
    try {
      TimedSource clock = renderer.getMediaClock();
      if (clock != null) {
        TimedSource current = this.activeClock;
        // A null or already adopted clock is left as is, while a second, different clock throws
        // ClockException.
        if (clock != current) {
          if (current != null) {
            IllegalStateException cause =
                new IllegalStateException("Multiple renderer media clocks enabled.");
            throw new ClockException(2, cause, 1000);
          }

          this.activeClock = clock;
          this.clockOwner = renderer;
          // The new clock is given the value standaloneClock holds, cast to ClockSnapshot.
          ClockSnapshot snapshot = (ClockSnapshot) this.standaloneClock.k;
          ((SnapshotSource) clock).setSnapshot(snapshot);
          return;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public ClockSnapshot getSnapshot() {
    TimedSource clock = this.activeClock;
    if (clock != null) {
      return clock.getSnapshot();
    }
    return (ClockSnapshot) this.standaloneClock.k;
  }

  @Override
  public void setSnapshot(ClockSnapshot snapshot) {
    TimedSource clock = this.activeClock;
    if (clock != null) {
      clock.setSnapshot(snapshot);
      // Reads back what the renderer clock kept, so the standalone clock receives that same value.
      snapshot = this.activeClock.getSnapshot();
    }

    this.standaloneClock.d(snapshot);
  }

  @Override
  public long getTimestamp() {
    if (useStandalone) {
      return this.standaloneClock.e();
    } else {
      TimedSource clock = this.activeClock;
      clock.getClass();
      return clock.getTimestamp();
    }
  }

  // Lets a checked exception pass through without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
