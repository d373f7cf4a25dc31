// What the Java files get back from endRestartGroup: the runtime's ScopeUpdateScope with the restart block as a field.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The compiled bodies store their restart lambda in a field ({@code scope.block = new X(...)},
 * in some files {@code scope.d = ...}) instead of calling updateScope. The runtime's scope is given
 * a block at once that, on recomposition, runs whichever of the two fields was set, with the
 * composer the runtime hands in.
 */
public final class RestartScope extends RestartObserver implements ScopeUpdateScope {
    private final ScopeUpdateScope scope;

    RestartScope(ScopeUpdateScope scope) {
        this.scope = scope;
        scope.updateScope((composer, changed) -> {
            Object restart = block != null ? block : d != null ? d : updateBlock;
            if (restart instanceof Function2) {
                ((Function2<Object, Object, ?>) restart).invoke(composer, changed);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void updateScope(Function2<? super Composer, ? super Integer, Unit> block) {
        this.block = block;
    }
}
