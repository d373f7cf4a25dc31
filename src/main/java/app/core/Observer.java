/*
 * Names ObserverBase under this type without adding any members of its own.
 */
package app.core;

public interface Observer extends ObserverBase {
}
