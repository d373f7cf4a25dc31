// The rest of class ServiceFactory2: the agent-permission cases, whose names are not joined yet. Each moves back
// into ServiceFactory2.java once what it uses is in the build.
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.ArrayList;
import java.util.Set;

import app.core.AR;
import app.core.Nr;
import app.core.Or;
import app.core.RM;
import app.core.US0;
import app.core.a21;
import app.core.aE0;
import app.core.q00;
import kotlin.Unit;
import kotlin.Result;

public abstract class ServiceFactory2 {
    public final Object b() {
        String string;
        switch (this.index) {
            case 1:
                GrantAuthorizer value2 = (GrantAuthorizer) this.module.instanceLazy.getValue();
                return new AgentClient(value2);
            case 2:
                CloudInstanceManager cloudInstanceManager = this.module;
                SecureSettings value3 = (SecureSettings) cloudInstanceManager.statusService.getValue();
                SessionStore value4 = (SessionStore) cloudInstanceManager.secureStoreLazy.getValue();
                AgentClient value5 = (AgentClient) cloudInstanceManager.deviceState.getValue();
                // Passes AgentClient.invalidateSession to the provider as a callback by reference.
                ActionHandler2 k1 = new ActionHandler2(1, value5, AgentClient.class, "invalidateSession", "invalidateSession(Ljava/lang/String;)V", 0, 14);
                return new AgentSessionProvider(value3, value4, k1);
            case 13:
                Context context8 = this.module.context;
                q00.s(context8, "applicationContext");
                return new SecureSettings(context8);
            default:
                CloudInstanceManager cloudInstanceManager5 = this.module;
                SecureSettings value8 = (SecureSettings) cloudInstanceManager5.statusService.getValue();
                SessionStore value9 = (SessionStore) cloudInstanceManager5.secureStoreLazy.getValue();
                // GrantAuthorizer receives factory 4, not the database itself.
                ServiceFactory2 serviceFactory22 = new ServiceFactory2(cloudInstanceManager5, 4);
                return new GrantAuthorizer(value8, value9, serviceFactory22);
        }
    }
}
