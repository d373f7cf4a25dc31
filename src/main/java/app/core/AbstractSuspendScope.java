/*
 * Empty abstract subclass of AgentChecks that declares no members of its own.
 */
package app.core;

public abstract class AbstractSuspendScope extends AgentChecks {}
