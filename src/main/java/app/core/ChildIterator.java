// One iterator class for several sources, chosen by kind: a descriptor's element names, an unsigned byte, long or short array's values, a ViewGroup's child views.
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Kind 4 walks a byte[] and hands out each value as an UnsignedByte, kind 6 a long[] as
 * UnsignedLong values, kind 7 a short[] as UnsignedShort values, kind 8 the children of a
 * ViewGroup (remove takes the last one returned out of the group), and a descriptor gives its
 * element names in index order.
 */
public final class ChildIterator implements Iterator {
    private static final int ELEMENT_NAMES = 0;

    public final int kind;
    public final Object source;
    public int index;

    public ChildIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public ChildIterator(SerialDescriptor descriptor) {
        this(ELEMENT_NAMES, descriptor);
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 4:
                return this.index < ((byte[]) this.source).length;
            case 6:
                return this.index < ((long[]) this.source).length;
            case 7:
                return this.index < ((short[]) this.source).length;
            case 8:
                return this.index < ((ViewGroup) this.source).getChildCount();
            default:
                return this.index < ((SerialDescriptor) this.source).getElementsCount();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 4: {
                byte[] values = (byte[]) this.source;
                if (this.index >= values.length) {
                    throw new NoSuchElementException(String.valueOf(this.index));
                }
                return new UnsignedByte(values[this.index++]);
            }
            case 6: {
                long[] values = (long[]) this.source;
                if (this.index >= values.length) {
                    throw new NoSuchElementException(String.valueOf(this.index));
                }
                return new UnsignedLong(values[this.index++]);
            }
            case 7: {
                short[] values = (short[]) this.source;
                if (this.index >= values.length) {
                    throw new NoSuchElementException(String.valueOf(this.index));
                }
                return new UnsignedShort(values[this.index++]);
            }
            case 8: {
                View child = ((ViewGroup) this.source).getChildAt(this.index++);
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                return child;
            }
            default: {
                SerialDescriptor descriptor = (SerialDescriptor) this.source;
                int position = this.index;
                this.index = position + 1;
                return descriptor.getElementName(position);
            }
        }
    }

    @Override
    public final void remove() {
        if (this.kind != 8) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
        ViewGroup group = (ViewGroup) this.source;
        this.index--;
        group.removeViewAt(this.index);
    }
}
