/*
 * Immutable value holding a title, count, subtitle and a raw Set of tags; the constructor takes
 * title before count.
 */
package app.core;

import java.util.Set;

public final class Selection2 {

  public final int count;
  public final String title;
  public final String subtitle;
  public final Set tags;

  public Selection2(
      final String title, final int count, final String subtitle, final Set tags) {
    this.count = count;
    this.title = title;
    this.subtitle = subtitle;
    this.tags = tags;
  }
}
