// The rest of class ViewHierarchyIterator: mode 0 (a mapped sequence's iterator), whose MappedSequence (Kotlin's
// TransformingSequence, its fields private) is not joined yet. It moves back into ViewHierarchyIterator.java once it is.
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.sequences.Sequence;

public final class ViewHierarchyIterator implements Iterator, ReadOnlyMarker {
    public final int mode;
    public final Object pending;
    public Iterator current;

    public ViewHierarchyIterator(MappedSequence mappedSequence) {
        this.mode = 0;
        this.pending = mappedSequence;
        this.current = ((Sequence) mappedSequence.source).iterator();
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return ((Callback) ((MappedSequence) this.pending).transform).invoke(this.current.next());
            default:
                throw new IllegalStateException("ViewHierarchyIterator mode " + this.mode);
        }
    }
}
