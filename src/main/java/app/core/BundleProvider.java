/*
 * Interface for objects that hand out an Android Bundle when asked, through a single getter.
 */
package app.core;

import android.os.Bundle;

public interface BundleProvider {
  Bundle getBundle();
}
