// The tone of a section header or benefit line: muted when there is nothing to show, info otherwise.
package app.core;

public enum Tone {
    MUTED,
    INFO
}
