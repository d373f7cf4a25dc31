/*
 * Guava Ordering that inverts another ordering by swapping the arguments it passes on.
 */
package app.core;

import com.google.common.collect.Ordering;
import java.io.Serializable;

public final class ReversedComparator extends Ordering implements Serializable {
  public final Ordering original;

  public ReversedComparator(Ordering original) {
    super();
    this.original = original;
  }

  @Override
  public Ordering reverse() {
    // Reversing again hands back the wrapped ordering instead of nesting a second wrapper.
    return this.original;
  }

  @Override
  public int compare(Object a, Object b) {
    return this.original.compare(b, a);
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ReversedComparator) {
      ReversedComparator e = (ReversedComparator) object;
      return this.original.equals(e.original);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Negated so it differs from the wrapped ordering's hash while staying equal for wrappers of
    // equal orderings.
    return -this.original.hashCode();
  }

  @Override
  public String toString() {
    return this.original + ".reverse()";
  }
}
