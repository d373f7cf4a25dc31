/*
 * Base for SCTE-35 splice command metadata entries; toString names the concrete subclass.
 */
package app.core;

import androidx.media3.common.Metadata;
public abstract class SpliceCommand implements Metadata.Entry {

    @Override
    public String toString() {
        return "SCTE-35 splice command: type=" + this.getClass().getSimpleName();
    }


}
