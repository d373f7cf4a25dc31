/*
 * Abstract, empty subclass of AgentChecks that adds no members of its own.
 */
package app.core;

public abstract class SharedBase extends AgentChecks {
}
