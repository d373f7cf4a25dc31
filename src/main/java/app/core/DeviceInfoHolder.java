// The QQ open SDK's one DeviceInfo (its build-model cache), as LoginManager reads it before a QQ login.
package app.core;

public final class DeviceInfoHolder {
    public static final DeviceInfo deviceInfo = new DeviceInfo();

    private DeviceInfoHolder() {
    }
}
