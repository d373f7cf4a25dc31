package app.core;

import android.view.View;
import androidx.compose.foundation.PlatformMagnifier;
import androidx.compose.ui.unit.Density;

/**
 * bind returns a PlatformMagnifier for the given view and Density.
 */
public interface ViewBinder {

   PlatformMagnifier bind(final View view, final Density density);

   boolean isSupported();
}
