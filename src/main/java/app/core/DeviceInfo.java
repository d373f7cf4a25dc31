// The QQ open SDK's device information under the name the app's files use.
package app.core;

public final class DeviceInfo extends com.tencent.open.utils.DeviceInfoUtils {
}
