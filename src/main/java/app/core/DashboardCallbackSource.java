/*
 * Marker interface that joins ValueHolder5 and DataSource into one type without adding members.
 */
package app.core;

public interface DashboardCallbackSource extends ValueHolder5, DataSource {
}
