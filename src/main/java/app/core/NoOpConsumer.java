/*
 * Callback3 that receives a value, casts it to AnalyticsListener and does nothing more. kind is
 * fixed at construction and only picks a switch branch. Each of the 29 numbered cases and the
 * default return at once, so no kind changes the outcome.
 */
package app.core;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import com.google.common.collect.ImmutableList;

/**
 * Merged no-op consumers; {@code kind} tells them apart.
 */
public final class NoOpConsumer implements Callback3 {

  /**
   * Any int is accepted; values outside 0 to 28, negatives included, land in default.
   */
  public final int kind;

  public NoOpConsumer(int kind) {
    this.kind = kind;
  }

  /**
   * Both arguments are ignored, and this form always yields kind 6.
   */
  public NoOpConsumer(AnalyticsListener.EventTime scope, ImmutableList channels) {
    this.kind = 6;
  }

  /**
   * The cast to AnalyticsListener runs before the switch, so for every kind a non-null value of another
   * type throws ClassCastException. null passes.
   */
  @Override
  public void accept(Object value) {
    AnalyticsListener context = (AnalyticsListener) value;
    // Since every branch just returns, work added to one case affects only the kinds routed to it,
    // and the cast above still runs first for all of them.
    switch (kind) {
      case 0:
        {
          return;
        }
      case 1:
        {
          return;
        }
      case 2:
        {
          return;
        }
      case 3:
        {
          return;
        }
      case 4:
        {
          return;
        }
      case 5:
        {
          return;
        }
      case 6:
        {
          return;
        }
      case 7:
        {
          return;
        }
      case 8:
        {
          return;
        }
      case 9:
        {
          return;
        }
      case 10:
        {
          return;
        }
      case 11:
        {
          return;
        }
      case 12:
        {
          return;
        }
      case 13:
        {
          return;
        }
      case 14:
        {
          return;
        }
      case 15:
        {
          return;
        }
      case 16:
        {
          return;
        }
      case 17:
        {
          return;
        }
      case 18:
        {
          return;
        }
      case 19:
        {
          return;
        }
      case 20:
        {
          return;
        }
      case 21:
        {
          return;
        }
      case 22:
        {
          return;
        }
      case 23:
        {
          return;
        }
      case 24:
        {
          return;
        }
      case 25:
        {
          return;
        }
      case 26:
        {
          return;
        }
      case 27:
        {
          return;
        }
      case 28:
        {
          return;
        }
      default:
        {
          return;
        }
    }
  }
}
