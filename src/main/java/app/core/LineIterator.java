/*
 * Splits a string into lines lazily. "\n", "\r" and "\r\n" are all recognised as separators, and
 * none of them is included in a line. hasNext locates the next separator and caches the line
 * bounds, and next returns that slice and moves start past the separator. A text ending in a
 * separator yields a final empty line, and an empty text yields one empty line.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator, ReadOnlyMarker {
    /**
     * 0 means the next line is not located yet, 1 means it is ready, and 2 means iteration has
     * ended. Only state 0 triggers a scan.
     */
    public int state;
    public int start;
    public int end;
    /**
     * Length of the separator after the current line, or -1 when none follows; -1 makes the next
     * hasNext return false.
     */
    public int separatorLength;
    public final String text;

    public LineIterator(String str) {
        ProfileInstallerUtils.checkNotNullParameter(str, "string");
        this.text = str;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i = this.state;
        if (i != 0) {
            return i == 1;
        }
        int i2 = this.separatorLength;
        int i3 = -1;
        if (i2 >= 0) {
            int i4 = this.start;
            this.end = this.text.length();
            while (true) {
                if (i4 >= this.text.length()) {
                    break;
                }
                char charAt = this.text.charAt(i4);
                if (charAt == '\n' || charAt == '\r') {
                    this.end = i4;
                    i2 = 1;
                    int i5 = i4 + 1;
                    // Trace for "a\r\nb": the '\r' at index 1 is followed by '\n', so end becomes
                    // 1, the length becomes 2, and next moves start to 3.
                    if (charAt != '\r' || i5 >= this.text.length() || this.text.charAt(i5) != '\n') {
                        i3 = i2;
                        break;
                    }
                    i3 = 2;
                    break;
                } else {
                    i4++;
                }
            }
            this.state = 1;
            this.separatorLength = i3;
            return true;
        }
        this.state = 2;
        return false;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        int i = this.end;
        String str = this.text;
        int i2 = this.start;
        String substring = str.substring(i2, i);
        this.start = this.separatorLength + i;
        return substring;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
