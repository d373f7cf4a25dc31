package app.core;

/**
 * Takes the pair of ints that a PairSetter forwards.
 */
public interface PairTarget {
    void setPair(int first, int second);
}
