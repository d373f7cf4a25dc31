// The orientation setting's names, as the orientation dialog (OrientationDialogContent) and the appearance card's orientation row show
// them: plain ones that match the subtitles the dialog gives each constant.
package app.core;

public final class ScreenOrientationLabels {
    private ScreenOrientationLabels() {
    }

    public static String labelOf(ScreenOrientation orientation) {
        switch (orientation.ordinal()) {
            case 0:
                return "\u8ddf\u968f\u7cfb\u7edf";
            case 1:
                return "\u81ea\u52a8\u65cb\u8f6c";
            case 2:
                return "\u7ad6\u5c4f";
            default:
                return "\u6a2a\u5c4f";
        }
    }
}
