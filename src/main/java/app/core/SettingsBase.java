/*
 * Final subclass of SpoolmanSpoolRecord that adds no members or behavior of its own.
 */
package app.core;

public final class SettingsBase extends SpoolmanSpoolRecord {}
