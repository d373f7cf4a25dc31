/*
 * Produces the cloud and authorization services of a CloudInstanceManager, one per index: b()
 * switches on the index fixed at construction and either builds a new object from the manager's
 * application context, returns a value the manager already holds, or runs an offline-access
 * revocation step. Several branches read other services through the manager's getValue() holders,
 * so building one can create others first. Instances of this class are also handed to services as
 * Function0 suppliers (indexes 3, 4, 5 and 6), so those services call back into b() later.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.ArrayList;
import java.util.Set;

import app.core.AR;
import app.core.KotlinListHelpers;
import app.core.RM;
import app.core.aE0;
import app.core.q00;
import kotlin.Unit;
import kotlin.Result;
import kotlin.text.StringsKt;

public final class ServiceFactory2 implements AR {
    public final int index;
    public final CloudInstanceManager module;

    public ServiceFactory2(CloudInstanceManager cloudInstanceManager, int i) {
        this.index = i;
        this.module = cloudInstanceManager;
    }

    @Override
    public final Object b() {
        String string;
        switch (this.index) {
            // Each call builds a new AttestedAliasManager from the application context.
            case 0:
                Object obj = AttestedAliasManager.v2Aliases;
                Context context = this.module.context;
                q00.s(context, "applicationContext");
                return new AttestedAliasManager(context);
            // Indexes 3 and 4 both return getCloudDatabase(), which lets the index-3 and index-4
            // suppliers built below defer that call.
            case 3:
                return this.module.getCloudDatabase();
            case 4:
                return this.module.getCloudDatabase();
            case 5:
                CloudInstanceManager cloudInstanceManager2 = this.module;
                Context context2 = cloudInstanceManager2.context;
                q00.s(context2, "applicationContext");
                // Two separate stores are opened: one holding the offline_access entry and one
                // holding the revocation marker.
                SecureStore secureStore = new SecureStore(context2, "printdeck-app-access-lease-v1");
                SecureStore secureStore2 = new SecureStore(context2, "printdeck-app-access-lease-revocation-v1");
                Unit unit = Unit.INSTANCE;
                Object revokeResult;
                try {
                    // The marker is written before offline_access is removed, and each step's
                    // Throwable is caught and turned into a result instead of propagating.
                    secureStore2.putString("offline_access_revoked", "1");
                    revokeResult = unit;
                } catch (Throwable th) {
                    revokeResult = aE0.h(th);
                }
                boolean z = revokeResult instanceof Result.Failure;
                Object clearResult;
                try {
                    secureStore.remove("offline_access");
                    clearResult = unit;
                } catch (Throwable th2) {
                    clearResult = aE0.h(th2);
                }
                boolean z2 = clearResult instanceof Result.Failure;
                // Only a double failure throws; if only the removal fails the marker stays
                // written, and if only the marker write fails the entry is still gone.
                if (z && z2) {
                    throw new IllegalStateException("无法持久化离线授权失效状态");
                }
                // When both steps succeed the marker is deleted again, and any error from that
                // delete is caught and passed to aE0.h rather than thrown.
                if (!z && !z2) {
                    try {
                        secureStore2.delete("offline_access_revoked");
                    } catch (Throwable th3) {
                        aE0.h(th3);
                    }
                }
                return unit;
            case 6:
                return this.module.instanceId;
            case 7:
                Context context3 = this.module.context;
                q00.s(context3, "applicationContext");
                // Indexes 7, 8, 9 and 13 build a new store from the application context on every
                // call.
                return new PrintNotificationPrefs(context3);
            case 8:
                Context context4 = this.module.context;
                q00.s(context4, "applicationContext");
                return new AppearancePreferences(context4);
            case 9:
                Context context5 = this.module.context;
                q00.s(context5, "applicationContext");
                return new DeviceStore(context5);
            case 10:
                // When StringsKt.isBlank accepts the base URL, no session manager is built and this returns
                // null; cases 11 and 12 handle that null.
                String baseUrl = CloudConfig.defaultBaseUrl();
                if (StringsKt.isBlank(baseUrl)) {
                    baseUrl = null;
                }
                if (baseUrl != null) {
                    CloudInstanceManager cloudInstanceManager3 = this.module;
                    Context context6 = cloudInstanceManager3.context;
                    q00.s(context6, "applicationContext");
                    // Example: manufacturer "Maker" with a blank model leaves deviceNames as
                    // ["Maker"], joined to "Maker"; with model "X1" it becomes "Maker X1".
                    Iterable deviceParts = KotlinListHelpers.p0(new String[]{Build.MANUFACTURER, Build.MODEL});
                    ArrayList deviceNames = new ArrayList<>();
                    // Skips blank manufacturer or model values
                    for (Object part : deviceParts) {
                        if (!StringsKt.isBlank((String) part)) {
                            deviceNames.add(part);
                        }
                    }
                    // The config carries the base URL, the space-joined device name and "Android "
                    // plus the release string.
                    CloudConfig cloudConfig = new CloudConfig(baseUrl, ListUtils.joinToString(deviceNames, " ", null, null, null, 62), Checks.concat("Android ", Build.VERSION.RELEASE));
                    // Suppliers for indexes 5 and 6 let the session manager run the revocation
                    // step and read instanceId whenever it calls them.
                    CloudSessionManager cloudSessionManager = new CloudSessionManager(context6, cloudConfig, cloudInstanceManager3.getCloudDatabase(), (kotlin.jvm.functions.Function0) new ServiceFactory2(cloudInstanceManager3, 5), (kotlin.jvm.functions.Function0) new ServiceFactory2(cloudInstanceManager3, 6));
                    CloudPingContinuation cloudPingContinuation = new CloudPingContinuation(cloudSessionManager, null);
                    // A CloudPingContinuation for the new manager is handed to RM.F with the
                    // manager's scope before the manager is returned.
                    RM.F(cloudInstanceManager3.scope, null, null, cloudPingContinuation, 3);
                    return cloudSessionManager;
                }
                return null;
            case 11:
                CloudInstanceManager cloudInstanceManager4 = this.module;
                CloudSessionManager value6 = (CloudSessionManager) cloudInstanceManager4.sessionManager.getValue();
                AttestedAliasManager cloudDatabase = cloudInstanceManager4.getCloudDatabase();
                Set obj2 = AttestedAliasManager.v2Aliases;
                // When the alias store reports needsReattestation(0, null), resolveInstanceId runs
                // first, before any instance id is read.
                if (cloudDatabase.needsReattestation(0, null)) {
                    cloudInstanceManager4.resolveInstanceId();
                }
                Context context7 = cloudInstanceManager4.context;
                q00.s(context7, "applicationContext");
                // The id comes from the session manager when one exists and has an id; otherwise
                // from the cloud shared preferences.
                if (value6 == null || (string = value6.getInstanceId()) == null) {
                    SharedPreferences sharedPreferences = context7.getSharedPreferences("printdeck_cloud", 0);
                    // A pending instance_rotation_target_v1 entry sends the lookup to
                    // resolveInstanceId instead of the stored id.
                    if (sharedPreferences.getString("instance_rotation_target_v1", null) != null) {
                        string = cloudInstanceManager4.resolveInstanceId();
                    } else {
                        String string2 = sharedPreferences.getString("instance_id", null);
                        if (string2 == null) {
                            // First use creates a random id and saves it with apply(), which
                            // updates memory at once and writes to disk asynchronously, so later
                            // calls read the same id.
                            string2 = Utils.randomId("toString(...)");
                            sharedPreferences.edit().putString("instance_id", string2).apply();
                        }
                        string = string2;
                    }
                }
                // The index-3 supplier gives ModelSource deferred access to getCloudDatabase.
                ServiceFactory2 serviceFactory2 = new ServiceFactory2(cloudInstanceManager4, 3);
                DeviceStore value7 = (DeviceStore) cloudInstanceManager4.catalogService.getValue();
                // ActionHandler2 and TaskRunnable2 refer to the manager's
                // updateAppAccessAssertion(String) and recoverLostInstallationKey() by name and
                // JVM signature.
                ActionHandler2 actionHandler2 = new ActionHandler2(1, cloudInstanceManager4, CloudInstanceManager.class, "updateAppAccessAssertion", "updateAppAccessAssertion$app_release(Ljava/lang/String;)V", 0, 13);
                StepLambda stepLambda = new StepLambda(cloudInstanceManager4, null, 4);
                TaskRunnable2 taskRunnable2 = new TaskRunnable2(0, cloudInstanceManager4, CloudInstanceManager.class, "recoverLostInstallationKey", "recoverLostInstallationKey()Ljava/lang/String;", 0, 20);
                kotlinx.coroutines.CoroutineScope contextScope = cloudInstanceManager4.scope;
                ModelSource modelSource = new ModelSource(context7, contextScope, string, serviceFactory2, value7, actionHandler2, stepLambda, taskRunnable2);
                // Only when a session manager exists is an InstanceIdReplaceJob for it and the new
                // ModelSource handed to RM.F.
                if (value6 != null) {
                    RM.F(contextScope, null, null, new InstanceIdReplaceJob(value6, modelSource, null), 3);
                }
                return modelSource;
            case 12:
                CloudSessionManager value10 = (CloudSessionManager) this.module.sessionManager.getValue();
                // A CloudClient exists only when sessionManager holds a value; otherwise this
                // returns null.
                return value10 != null ? new CloudClient(value10) : null;
            case 1:
                // The value of instanceLazy is cast to GrantAuthorizer and wrapped in a new
                // AgentClient.
                GrantAuthorizer value2 = (GrantAuthorizer) this.module.instanceLazy.getValue();
                return new AgentClient(value2);
            case 2:
                CloudInstanceManager cloudInstanceManager = this.module;
                GrantStore value3 = (GrantStore) cloudInstanceManager.statusService.getValue();
                AuthorizationStore value4 = (AuthorizationStore) cloudInstanceManager.secureStoreLazy.getValue();
                AgentClient value5 = (AgentClient) cloudInstanceManager.deviceState.getValue();
                // The ActionHandler2 names invalidateSession(String) on the AgentClient from
                // deviceState and is passed as AgentSessionProvider's third argument.
                ActionHandler2 k1 = new ActionHandler2(1, value5, AgentClient.class, "invalidateSession", "invalidateSession(Ljava/lang/String;)V", 0, 14);
                return new AgentSessionProvider(value3, value4, k1);
            case 13:
                Context context8 = this.module.context;
                q00.s(context8, "applicationContext");
                return new GrantStore(context8);
            default:
                CloudInstanceManager cloudInstanceManager5 = this.module;
                GrantStore value8 = (GrantStore) cloudInstanceManager5.statusService.getValue();
                AuthorizationStore value9 = (AuthorizationStore) cloudInstanceManager5.secureStoreLazy.getValue();
                // Any index without a case lands here; the index-4 supplier gives GrantAuthorizer
                // deferred access to getCloudDatabase.
                ServiceFactory2 serviceFactory22 = new ServiceFactory2(cloudInstanceManager5, 4);
                return new GrantAuthorizer(value8, value9, (kotlin.jvm.functions.Function0) serviceFactory22);
        }
    }
}
