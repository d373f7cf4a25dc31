/*
 * An IOException that always carries one fixed message, set in its constructor.
 */
package app.core;

import java.io.IOException;

public final class DeviceInstallException extends IOException {
    public DeviceInstallException() {
        super("当前设备已无权安装此更新");
    }
}
