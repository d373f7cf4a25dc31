/*
 * Reads and writes field-framed Parcel data, where each field starts with an int length, counted
 * from the start of its header, and an int field id. hasField scans headers forward from position,
 * and createChild opens a nested reader at the current data position that shares the three caches.
 * beginField backpatches the previous field's length through the offsets map, so position, the two
 * field ids and offsets are state shared across calls.
 */
package app.core;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelReader extends ParcelSerializer {

  public final Parcel parcel;
  public final int startPosition;
  public final int endPosition;
  public int position;
  public final String prefix;

  public final SparseIntArray offsets = new SparseIntArray();

  /**
   * -1 means no field has been begun or read yet, which also skips the backpatch in beginField.
   */
  public int lastFieldId = -1;
  public int currentFieldId = -1;

  public ParcelReader(Parcel parcel) {
    this(
        parcel,
        parcel.dataPosition(),
        parcel.dataSize(),
        "",
        new SimpleMap(),
        new SimpleMap(),
        new SimpleMap());
  }

  public ParcelReader(
          Parcel parcel,
          int startPosition,
          int endPosition,
          String prefix,
          SimpleMap readCache,
          SimpleMap writeCache,
          SimpleMap parcelizerCache) {
    super(readCache, writeCache, parcelizerCache);
    this.parcel = parcel;
    this.startPosition = startPosition;
    this.endPosition = endPosition;
    position = startPosition;
    this.prefix = prefix;
  }

  @Override
  public final boolean hasField(int desiredFieldId) {
    while (position < endPosition) {
      if (currentFieldId == desiredFieldId) {
        return true;
      } else if (String.valueOf(currentFieldId).compareTo(String.valueOf(desiredFieldId)) > 0) {
        return false;
      }
      parcel.setDataPosition(position);
      int length = parcel.readInt();
      currentFieldId = parcel.readInt();
      // The length covers the 8-byte header as well, so position lands on the next field's header.
      position += length;
    }

    return currentFieldId == desiredFieldId;
  }

  @Override
  public final ParcelReader createChild() {
    Parcel parcel = this.parcel;

    int startPosition = parcel.dataPosition();
    // If no header has been read yet, the child may run to this reader's end; otherwise it stops
    // at the next field's header.
    int endPosition = this.position == this.startPosition ? this.endPosition : this.position;

    return new ParcelReader(
            parcel,
            startPosition,
            endPosition,
            StringConcat.appendTwoStrings(new StringBuilder(), this.prefix, "  "),
            this.readCache,
            this.writeCache,
            this.parcelizerCache);
  }

  // Writes the length of the previous field into its header, then starts a new field header.
  @Override
  public final void beginField(int fieldId) {
    SparseIntArray offsets = this.offsets;
    Parcel parcel = this.parcel;

    if (lastFieldId >= 0) {
      int start = offsets.get(lastFieldId);
      int position = parcel.dataPosition();

      parcel.setDataPosition(start);
      // Example: a header at 100 followed by 12 payload bytes leaves the data position at 120, so
      // 20 is written at 100.
      parcel.writeInt(position - start);
      parcel.setDataPosition(position);
    }

    lastFieldId = fieldId;
    offsets.put(lastFieldId, parcel.dataPosition());
    // The placeholder length is patched only when the next beginField call runs.
    parcel.writeInt(0);
    parcel.writeInt(lastFieldId);
  }
}
