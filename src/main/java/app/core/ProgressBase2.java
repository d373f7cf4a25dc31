/*
 * An abstract subtype of AgentChecks that adds nothing, so subclasses get AgentChecks behaviour
 * unchanged.
 */
package app.core;

public abstract class ProgressBase2 extends AgentChecks {
}
