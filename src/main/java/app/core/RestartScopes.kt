// Kotlin form of the compiled restart plumbing: `scope.updateBlock = X(...)` on the runtime's ScopeUpdateScope.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/**
 * The restart block a compiled body hands to the scope endRestartGroup returned: a
 * (composer, changed) function that calls the body again. On a RestartScope it is the block field;
 * on the runtime's own scope it is given through updateScope.
 */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.updateBlock: Any?
    get() = (this as? RestartScope)?.block
    set(value) {
        if (this is RestartScope) {
            block = value
        } else {
            updateScope { composer: Composer, changed: Int -> (value as Function2<Any?, Any?, Any?>).invoke(composer, changed) }
        }
    }
