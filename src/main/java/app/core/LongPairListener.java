/*
 * Callback contract that receives two long values together in one onPair call.
 */
package app.core;

public interface LongPairListener {
    void onPair(long first, long second);
}
