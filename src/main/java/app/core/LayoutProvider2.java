/*
 * Lets a type expose its Lifecycle through getLayoutSpec, which the default getLifecycle forwards
 * to, so implementers need only supply getLayoutSpec.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface LayoutProvider2 extends LifecycleOwner {
    Lifecycle getLayoutSpec();

    /** LifecycleOwner.getLifecycle under the files' name getLayoutSpec. */
    @Override
    default Lifecycle getLifecycle() {
        return getLayoutSpec();
    }
}
