/*
 * Adapts the first len characters of a CharSequence to java.text.CharacterIterator. position runs
 * from 0 to len inclusive, and position len is the end, which reads as DONE.
 */
package app.core;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {

    public final CharSequence string;

    public final int len;

    public int position;

    /**
     * len is not checked against s.length(); a len beyond it makes charAt throw once the iterator
     * reaches those positions.
     */
    public CharSequenceIterator(CharSequence s, int len) {
        this.string = s;
        this.len = len;
        this.position = 0;
    }

    @Override
    public Object clone() {
        try {
            // CharacterIterator extends Cloneable, so the catch is unreachable; the copy shares
            // the sequence and carries its own position.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public char current() {
        return this.position == this.len ? CharacterIterator.DONE : this.string.charAt(this.position);
    }

    @Override
    public char first() {
        this.position = 0;
        return this.current();
    }

    @Override
    public int getBeginIndex() {
        return 0;
    }

    @Override
    public int getEndIndex() {
        return this.len;
    }

    @Override
    public int getIndex() {
        return this.position;
    }

    @Override
    public char last() {
        // For empty text, position becomes 0 and DONE is returned.
        if (this.len == 0) {
            this.position = this.len;
            return CharacterIterator.DONE;
        }
        this.position = this.len - 1;
        return this.string.charAt(this.position);
    }

    @Override
    public char next() {
        this.position++;
        // Stepping past the last character clamps position to len, so repeated next calls keep
        // returning DONE. With "abc" and len 3, next from index 2 returns DONE at position 3, and
        // previous then returns 'c'.
        if (this.position >= this.len) {
            this.position = this.len;
            return CharacterIterator.DONE;
        }
        return this.string.charAt(this.position);
    }

    @Override
    public char previous() {
        // At the start, previous returns DONE and leaves position at 0.
        if (this.position <= 0) {
            return CharacterIterator.DONE;
        }
        this.position--;
        return this.string.charAt(this.position);
    }

    @Override
    public char setIndex(int position) {
        // len itself is accepted, as the end position.
        if (position > this.len || position < 0) {
            throw new IllegalArgumentException("invalid position");
        }
        this.position = position;
        return this.current();
    }
}
