// What the camera dialog (PrintDeckHelpers.ConfigDialog and its panel, CameraManagementPanel) shows: the printer it is for, the camera configuration version it was opened on, the printer's name, its cameras and a notice (the store's error) or null.
package app.core;

import java.util.List;

public final class CameraDialogState {
    public final String printerKey;
    public final long configVersion;
    public final String printerName;
    public final List cameras;
    public final String cameraNotice;

    public CameraDialogState(String printerKey, long configVersion, String printerName, List cameras, String cameraNotice) {
        Intrinsics.checkNotNullParameter(printerName, "printerName");
        Intrinsics.checkNotNullParameter(cameras, "cameras");
        this.printerKey = printerKey;
        this.configVersion = configVersion;
        this.printerName = printerName;
        this.cameras = cameras;
        this.cameraNotice = cameraNotice;
    }
}
