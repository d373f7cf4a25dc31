// The component a service takes its dependencies from (BaseMonitorService casts its component to it).
package app.core;

public interface ServiceComponent {
}
