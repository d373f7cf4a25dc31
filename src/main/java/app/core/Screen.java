// A destination of the app's navigation: an entry of the main scaffold's back stack (a navigation3 NavKey), each mapped to one of the NavDestination tabs.
package app.core;

import androidx.navigation3.runtime.NavKey;

public interface Screen extends NavKey {
}
