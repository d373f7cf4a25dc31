/*
 * Shared empty sequence: slicing and copying return the single INSTANCE, and iteration uses a
 * shared empty iterator.
 */
package app.core;

import java.util.Iterator;

public final class EmptyRange implements ItemSequence, Countable {

  public static final EmptyRange INSTANCE = new EmptyRange();

  /**
   * n is ignored, whatever its sign or size.
   */
  @Override
  public ItemSequence slice(int n) {
    return INSTANCE;
  }

  @Override
  public ItemSequence copy() {
    return INSTANCE;
  }

  @Override
  public Iterator iterator() {
    return EmptyIteratorHolder.INSTANCE;
  }
}
