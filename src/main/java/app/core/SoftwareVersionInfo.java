// One software component's version record from Moonraker's update status (read by JsonMapper).
package app.core;

import java.util.List;

/**
 * Every field is final and set once by the constructor. With no equals override, two records
 * holding the same values are still unequal.
 */
public final class SoftwareVersionInfo {
    public final String name;
    public final String version;
    public final String remoteVersion;
    public final boolean updateAvailable;
    public final boolean dirty;
    public final String channel;
    public final boolean valid;
    public final boolean corrupt;
    /**
     * Boxed, unlike updateAvailable, dirty, valid and corrupt, so this field and commitsBehind can
     * hold null.
     */
    public final Boolean pristine;
    public final Integer commitsBehind;
    /**
     * Raw List type: nothing here checks what the warnings and anomalies lists contain, and the
     * constructor stores the given references.
     */
    public final List warnings;
    public final List anomalies;

    public SoftwareVersionInfo(String name, String version, String remoteVersion, boolean updateAvailable, boolean dirty, String channel, boolean valid, boolean corrupt, Boolean pristine, Integer commitsBehind, List warnings, List anomalies) {
        this.name = name;
        this.version = version;
        this.remoteVersion = remoteVersion;
        this.updateAvailable = updateAvailable;
        this.dirty = dirty;
        this.channel = channel;
        this.valid = valid;
        this.corrupt = corrupt;
        this.pristine = pristine;
        this.commitsBehind = commitsBehind;
        this.warnings = warnings;
        this.anomalies = anomalies;
    }
}
