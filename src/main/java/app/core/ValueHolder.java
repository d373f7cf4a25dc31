/*
 * Abstract subclass of AgentChecks that declares no members of its own.
 */
package app.core;

public abstract class ValueHolder extends AgentChecks {
}
