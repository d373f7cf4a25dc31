package app.core;

/**
 * Tabs of the print workbench, in display order: gcode models, the job queue, print history and timelapses. Callers pick by ordinal.
 */
public enum WorkbenchTab {
    Models,
    JobQueue,
    PrintHistory,
    Timelapses
}
