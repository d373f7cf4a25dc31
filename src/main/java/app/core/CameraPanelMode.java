// The camera management panel's step: the camera list, the edit form, the ONVIF search, the ONVIF login, the stream choice (in this order: the panel and its footer branch on the ordinal).
package app.core;

public enum CameraPanelMode {
    LIST,
    EDIT,
    DISCOVER,
    CONNECT,
    STREAMS
}
