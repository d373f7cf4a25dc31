package app.core;

import android.view.View;

/**
 * bind returns a BoundView for the given view and oG value.
 */
public interface ViewBinder {

   BoundView bind(final View view, final oG density);

   boolean isSupported();
}
