/*
 * Marker interface that adds no members to BaseStateHolder.
 */
package app.core;

public interface StateHolder6 extends BaseStateHolder {
}
