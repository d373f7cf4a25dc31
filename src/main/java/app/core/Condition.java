/*
 * Single-method readiness check; each implementation decides what ready means.
 */
package app.core;

public interface Condition {
  boolean isReady();
}
