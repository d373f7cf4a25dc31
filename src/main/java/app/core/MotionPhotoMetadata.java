/*
 * Immutable media metadata entry of five long values giving the start and size of a photo part and
 * a video part plus a photo presentation timestamp in microseconds; equality, hashing and text
 * output each use all five.
 */
package app.core;

import androidx.media3.common.Metadata;

public final class MotionPhotoMetadata implements Metadata.Entry {
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares classes exactly instead of using instanceof, so only MotionPhotoMetadata
        // objects can be equal, and null is rejected.
        if (obj != null && MotionPhotoMetadata.class == obj.getClass()) {
            MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
            return this.photoStartPosition == other.photoStartPosition && this.photoSize == other.photoSize && this.photoPresentationTimestampUs == other.photoPresentationTimestampUs && this.videoStartPosition == other.videoStartPosition && this.videoSize == other.videoSize;
        }
        return false;
    }

    /**
     * Starts from 527 (0x20F) plus the hash of photoStartPosition, then for each later field in
     * declaration order multiplies the total by 31 and adds DecoderLike.hashLong of that field, so
     * equal objects hash alike and field order matters.
     */
    @Override
    public int hashCode() {
        return DecoderLike.hashLong(this.videoSize) + ((DecoderLike.hashLong(this.videoStartPosition) + ((DecoderLike.hashLong(this.photoPresentationTimestampUs) + ((DecoderLike.hashLong(this.photoSize) + ((DecoderLike.hashLong(this.photoStartPosition) + 0x20F) * 0x1F)) * 0x1F)) * 0x1F)) * 0x1F);
    }

    /**
     * Gives the five fields on one line in constructor order, with no closing bracket.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Motion photo metadata: photoStartPosition=");
        sb.append(this.photoStartPosition);
        sb.append(", photoSize=");
        sb.append(this.photoSize);
        sb.append(", photoPresentationTimestampUs=");
        sb.append(this.photoPresentationTimestampUs);
        sb.append(", videoStartPosition=");
        sb.append(this.videoStartPosition);
        sb.append(", videoSize=");
        sb.append(this.videoSize);
        return sb.toString();
    }
}
