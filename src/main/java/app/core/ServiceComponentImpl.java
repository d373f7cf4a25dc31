// A service's component: what it is injected with comes from the process-wide singleton component.
package app.core;

public final class ServiceComponentImpl implements ServiceComponent {
    public final SingletonComponent singletonComponent;

    public ServiceComponentImpl(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
