/*
 * Lazily splits a character sequence into strings, either at any char a CharFilter matches (mode
 * 0) or at each occurrence of a separator string (any other mode). hasNext finds the next part and
 * buffers it in nextPart; next hands it out and resets state, so the following hasNext searches
 * again. A limit counter makes the last allowed part take the rest of the input, and searchStart
 * becomes -1 once the input is used up.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator {
    /**
     * Part found by hasNext and not yet returned.
     */
    public String nextPart;
    public final int mode;
    public final SplitStrategy delimiter;
    /**
     * 1 means a part is buffered, 2 that the next part must be searched, 3 that the input is
     * exhausted, and 4 that a search is running or threw.
     */
    public int state;
    public int searchStart;
    public final SplitListener listener;
    /**
     * Parts still allowed before the rest of the input is returned whole.
     */
    public int remaining;
    public final CharSequence input;

    public SplitIterator(SplitStrategy splitStrategy, SplitConfig splitConfig, CharSequence charSequence, int mode) {
        this.mode = mode;
        this.delimiter = splitStrategy;
        this.state = 2;
        this.searchStart = 0;
        this.listener = (SplitListener) splitConfig.trimmer;
        this.remaining = splitConfig.limit;
        this.input = charSequence;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Refuses to continue while a search is running or after one threw.
        ComposeHelpers.checkState(this.state != 4);
        int ordinal = Utils.checkedDecrement(this.state);
        // Ordinal 0 means a part is already buffered and ordinal 2 that the input is exhausted;
        // any other ordinal runs the search.
        if (ordinal != 0) {
            if (ordinal != 2) {
                this.state = 4;
                int start = this.searchStart;
                String str;
                while (true) {
                    int end = this.searchStart;
                    if (end == -1) {
                        this.state = 3;
                        str = null;
                        break;
                    }
                    // Find where the next separator begins, or -1 if there is none
                    search:
                    switch (this.mode) {
                        case 0: {
                            CharFilter matcher = (CharFilter) ((CharacterStrategy) this.delimiter).matcher;
                            CharSequence charSequence = this.input;
                            int length = charSequence.length();
                            ComposeHelpers.checkPositionIndex(end, length);
                            for (; end < length; end++) {
                                if (matcher.matches(charSequence.charAt(end))) {
                                    break search;
                                }
                            }
                            end = -1;
                            break;
                        }
                        default: {
                            ReuseState separatorStrategy = (ReuseState) this.delimiter;
                            int length = separatorStrategy.separator.length();
                            CharSequence charSequence = this.input;
                            int lastStart = charSequence.length() - length;
                            candidates:
                            while (end <= lastStart) {
                                for (int offset = 0; offset < length; offset++) {
                                    // A mismatch moves the candidate start one char right and
                                    // restarts the comparison.
                                    if (charSequence.charAt(offset + end) != separatorStrategy.separator.charAt(offset)) {
                                        end++;
                                        continue candidates;
                                    }
                                }
                                break search;
                            }
                            end = -1;
                            break;
                        }
                    }
                    CharSequence charSequence = this.input;
                    if (end == -1) {
                        // With no separator left, the part runs to the end and -1 stops further
                        // parts: "a,b" yields "b" here, and a trailing separator as in "a," yields
                        // a final empty part.
                        end = charSequence.length();
                        this.searchStart = -1;
                    } else {
                        int nextStart;
                        switch (this.mode) {
                            case 0:
                                nextStart = end + 1;
                                break;
                            default:
                                nextStart = ((ReuseState) this.delimiter).separator.length() + end;
                                break;
                        }
                        this.searchStart = nextStart;
                    }
                    int next = this.searchStart;
                    // Only an empty separator can leave searchStart equal to start; for "ab" the
                    // search moves from 0 to 1 and then yields "a".
                    if (next == start) {
                        // Empty match at the start: advance by one and search again
                        next++;
                        this.searchStart = next;
                        if (next > charSequence.length()) {
                            this.searchStart = -1;
                        }
                        continue;
                    }
                    SplitListener splitListener = this.listener;
                    if (start < end) {
                        charSequence.charAt(start);
                        splitListener.getClass();
                    }
                    if (end > start) {
                        charSequence.charAt(end - 1);
                        splitListener.getClass();
                    }
                    int left = this.remaining;
                    // On the last allowed part the rest of the input is returned whole: a limit of
                    // 2 on "a,b,c" gives "a" and then "b,c".
                    if (left == 1) {
                        end = charSequence.length();
                        this.searchStart = -1;
                        if (end > start) {
                            charSequence.charAt(end - 1);
                            splitListener.getClass();
                        }
                    } else {
                        this.remaining = left - 1;
                    }
                    str = charSequence.subSequence(start, end).toString();
                    break;
                }
                this.nextPart = str;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting to 2 makes the next hasNext search for a new part; nextPart is cleared once
        // taken.
        this.state = 2;
        String str = this.nextPart;
        this.nextPart = null;
        return str;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Parts cannot be removed through this iterator.
        throw new UnsupportedOperationException();
    }
}
