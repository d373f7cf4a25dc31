package app.core;

/**
 * Kinds of control dashboard cards. Order matters: PrinterCard's card body, CardLayoutKt.sizeFor and
 * ControlCardUi.cardTitle pick by ordinal (9 the webcam matched by uid, 12 the printer hero image,
 * 13 the quick-launch macros that open the console). wireName is stored in builtin card ids ("builtin:" + wireName); singleton kinds
 * appear at most once on a dashboard; defaultSize is the landscape size of a new card.
 */
public enum CardKind {
    NOZZLE("喷嘴", "nozzle", true, 1, 1),
    BED("热床", "bed", true, 1, 1),
    CHAMBER("机箱", "chamber", true, 1, 1),
    EXTRA_TEMPERATURE("温度", "extra_temperature", false, 1, 1),
    TEMPERATURE_OVERVIEW("温度总览", "temperature_overview", true, 3, 2),
    FAN("风扇", "fan", false, 1, 1),
    SPEED("速度与流量", "speed", true, 1, 1),
    MOTION("运动控制", "motion", true, 1, 1),
    LIGHTING("灯光", "lighting", false, 1, 1),
    CAMERA("摄像头", "camera", false, 3, 2),
    BED_MESH("热床网格", "bed_mesh", true, 3, 2),
    CUSTOM_MACRO("宏", "custom_macro", false, 2, 1),
    DEVICE_STATUS("设备状态", "device_status", true, 2, 3),
    CONSOLE("控制台", "console", true, 3, 2);

    public final String label;
    public final String wireName;
    public final boolean singleton;
    public final DashboardSize defaultSize;

    CardKind(String label, String wireName, boolean singleton, int columns, int rows) {
        this.label = label;
        this.wireName = wireName;
        this.singleton = singleton;
        this.defaultSize = new DashboardSize(columns, rows);
    }

    /**
     * The size a card of this kind takes when asked for the given one: each span is kept within
     * 1..6 rows and 1..64 columns, and a missing size gives the default.
     */
    public final DashboardSize fitSize(DashboardSize size) {
        if (size == null) {
            return this.defaultSize;
        }
        int columns = Math.max(1, Math.min(64, size.columnSpan));
        int rows = Math.max(1, Math.min(6, size.rowSpan));
        if (columns == size.columnSpan && rows == size.rowSpan) {
            return size;
        }
        return new DashboardSize(columns, rows);
    }
}
