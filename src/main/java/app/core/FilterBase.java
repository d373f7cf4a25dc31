/*
 * Abstract subclass of AgentChecks that declares nothing of its own.
 */
package app.core;

public abstract class FilterBase extends AgentChecks {
}
