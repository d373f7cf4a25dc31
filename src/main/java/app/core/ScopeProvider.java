/*
 * Exposes a ViewModelProvider.Factory through its single getScope method.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;

public interface ScopeProvider {
    ViewModelProvider.Factory getScope();
}
