// A class that holds its component manager (the monitor service: BaseMonitorService).
package app.core;

public interface ComponentProvider {
    /** The component, made on first use. */
    Object getComponentManager();
}
