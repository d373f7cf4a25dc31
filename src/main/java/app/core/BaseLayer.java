/*
 * Abstract base that adds no members of its own to AgentChecks.
 */
package app.core;

public abstract class BaseLayer extends AgentChecks {
}
