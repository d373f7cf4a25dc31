/*
 * Declares access to child views by index and lookup, plus a pending count.
 */
package app.core;

import android.view.View;

public interface ChildViewProvider {

  int getChildCount();

  int indexOfChild(View child);

  View getChildAt(int index);

  int getPendingCount();

  int findChildIndex(View child);
}
