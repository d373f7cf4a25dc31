// The restart-scope type some compiled bodies name for endRestartGroup's result: RestartScope's base (through RestartObserver), holding the restart block fields.
package app.core;

public abstract class ScopeUpdate {
    /** The restart lambda the body stores; RestartScope runs it on recomposition. */
    public Object block;
    /** The same slot under the name other bodies use. */
    public Object d;
    /** The same slot under a third name (scope.updateBlock = ...). */
    public Object updateBlock;
}
