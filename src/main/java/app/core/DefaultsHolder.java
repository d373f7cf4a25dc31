package app.core;

public interface DefaultsHolder {
    /**
     * Interface fields are implicitly static and final, so every implementer shares this one
     * instance.
     */
    PrinterDefaults defaults = PrinterDefaults.INSTANCE;
}
