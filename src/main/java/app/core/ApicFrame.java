/*
 * Holds one ID3 attached-picture frame, always created with the id "APIC", carrying a MIME type, a
 * description, a picture type and the raw image bytes. When Media3 collects metadata, the frame
 * hands those bytes and their picture type to the builder as artwork. Equality and hashing both
 * cover all four fields, and they compare the byte array by content.
 */
package app.core;

import androidx.media3.common.MediaMetadata;
import androidx.media3.extractor.metadata.id3.Id3Frame;
import java.util.Arrays;
import java.util.Objects;

public final class ApicFrame extends Id3Frame {
    public final String mimeType;
    public final String description;
    public final byte[] pictureData;
    public final int pictureType;

    @Override
    public String toString() {
        return this.id + ": mimeType=" + this.mimeType + ", description=" + this.description;
    }

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder id3Output) {
        // The picture type goes along with the bytes, so the builder gets what it needs to choose
        // between this picture and any artwork already set.
        id3Output.maybeSetArtworkData(this.pictureData, this.pictureType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared rather than using instanceof, so a subclass instance never
        // equals an ApicFrame.
        if (obj == null || ApicFrame.class != obj.getClass()) {
            return false;
        }
        ApicFrame apicFrame = (ApicFrame) obj;
        // Arrays.equals compares the image bytes by content, so two frames with separate but
        // identical arrays are equal; this matches Arrays.hashCode in hashCode.
        return this.pictureType == apicFrame.pictureType && Objects.equals(this.mimeType, apicFrame.mimeType) && Objects.equals(this.description, apicFrame.description) && Arrays.equals(this.pictureData, apicFrame.pictureData);
    }

    @Override
    public int hashCode() {
        // The hash starts at 527 (17 * 31) and folds in each field with a multiplier of 31; a null
        // string adds 0.
        int i = (527 + this.pictureType) * 31;
        String mimeType = this.mimeType;
        int hashCode = (i + (mimeType != null ? mimeType.hashCode() : 0)) * 31;
        String description = this.description;
        return ((hashCode + (description != null ? description.hashCode() : 0)) * 31) + Arrays.hashCode(this.pictureData);
    }
}
