// androidx.exifinterface's ExifInterface under the name ImagePreparationTask uses: findAttribute/getIntValue/byteOrder are its private getExifAttribute, ExifAttribute.getIntValue and mExifByteOrder, mapped onto the public getAttribute/getAttributeInt.
package app.core;

import androidx.exifinterface.media.ExifInterface;
import java.io.IOException;

public final class ExifParser {
    public final ExifInterface exif;
    /** The file's byte order is kept inside ExifInterface; getIntValue takes it only to match the callers. */
    public final Object byteOrder = null;

    public ExifParser(String path) throws IOException {
        this.exif = new ExifInterface(path);
    }

    /** The tag's attribute, or null when the file doesn't have it. */
    public Attribute findAttribute(String tag) {
        return this.exif.getAttribute(tag) == null ? null : new Attribute(tag);
    }

    /** One attribute of the file. */
    public final class Attribute {
        public final String tag;

        Attribute(String tag) {
            this.tag = tag;
        }

        /** The value as an int; ExifInterface gives 1 for a malformed one, as the callers do. */
        public int getIntValue(Object byteOrder) {
            return exif.getAttributeInt(this.tag, 1);
        }
    }
}
