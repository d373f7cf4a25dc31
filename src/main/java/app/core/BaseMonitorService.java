/*
 * Lazily creates one component manager per service, and on the first onCreate injects the cloud
 * instance manager from its singleton component into the subclass before the base onCreate runs.
 */
package app.core;

import android.app.Service;

import com.evdavia.PrintMonitorService;

public abstract class BaseMonitorService extends Service implements ComponentProvider {
   public volatile ComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object getComponentManager() {
      // Double-checked locking on componentLock. The volatile field makes a manager built by one
      // thread visible to the others without taking the lock.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }

      return this.componentManager.getComponent();
   }

   @Override
   public void onCreate() {
      // The injected flag stops the injection from running again if onCreate is called a second
      // time.
      if (!this.injected) {
         this.injected = true;
         ServiceComponent component = (ServiceComponent)this.getComponentManager();
         ServiceComponentImpl componentImpl = (ServiceComponentImpl)component;
         ((PrintMonitorService)this).processDependencies = (CloudInstanceManager)componentImpl.singletonComponent.instanceManagerProvider.get();
      }

      super.onCreate();
   }
}
