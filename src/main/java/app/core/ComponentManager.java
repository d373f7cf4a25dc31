// Makes a service's component from the process-wide singleton component of its application.
package app.core;

import android.app.Service;

public final class ComponentManager {
    public final Service service;
    private ServiceComponentImpl component;

    public ComponentManager(Service service) {
        this.service = service;
    }

    public synchronized Object getComponent() {
        if (component == null) {
            component = new ServiceComponentImpl(SingletonComponent.of(service.getApplicationContext()));
        }
        return component;
    }
}
