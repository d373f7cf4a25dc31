package app.core;

public interface ScopeProvider {
    /**
     * A single abstract method, so a lambda can implement it.
     */
    e41 getScope();
}
