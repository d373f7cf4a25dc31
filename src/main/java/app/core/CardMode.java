// How a workbench card takes input: INTERACTIVE cards are clickable buttons (the open-file and open-timelapse cards).
package app.core;

public enum CardMode {
    INTERACTIVE
}
