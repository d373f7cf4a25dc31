/*
 * A SeekMap that adds a start value, a position offset and a count.
 */
package app.core;

import androidx.media3.extractor.SeekMap;

public interface Clock extends SeekMap {
   long getStart();

   long offset(long position);

   int getCount();
}
