/*
 * Listener interface with two callbacks, each receiving a PlaybackControl.
 */
package app.core;

public interface ItemListener {
   void onAdded(PlaybackControl var1);

   void onRemoved(PlaybackControl var1);
}
