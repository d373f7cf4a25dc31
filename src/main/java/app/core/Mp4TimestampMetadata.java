/*
 * A metadata entry holding three longs: a creation time, a modification time and a timescale.
 * Equality and hashing cover all three, so two entries built from the same numbers compare equal
 * and hash alike.
 */
package app.core;

import androidx.media3.common.Metadata;
/**
 * A metadata entry holding Mp4 timestamp information.
 */
public final class Mp4TimestampMetadata implements Metadata.Entry {

  /** The creation time. */
  public final long creationTime;

  /** The modification time. */
  public final long modificationTime;

  /** The timescale. */
  public final long timescale;

  public Mp4TimestampMetadata(long creationTime, long modificationTime, long timescale) {
    this.creationTime = creationTime;
    this.modificationTime = modificationTime;
    this.timescale = timescale;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Mp4TimestampMetadata)) {
      return false;
    }
    Mp4TimestampMetadata other = (Mp4TimestampMetadata) obj;
    return creationTime == other.creationTime
        && modificationTime == other.modificationTime
        && timescale == other.timescale;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Starts from 17 and folds in each field with a factor of 31. With field hashes a, b and c the
    // result is ((17 * 31 + a) * 31 + b) * 31 + c, so the field order matters.
    result = 31 * result + DecoderLike.hashLong(creationTime);
    result = 31 * result + DecoderLike.hashLong(modificationTime);
    result = 31 * result + DecoderLike.hashLong(timescale);
    return result;
  }

  @Override
  public String toString() {
    return "Mp4Timestamp: creation time="
        + creationTime
        + ", modification time="
        + modificationTime
        + ", timescale="
        + timescale;
  }
}
