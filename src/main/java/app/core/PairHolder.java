/*
 * Pairs okhttp3 Headers with a MacroPacket in two final fields, both stored exactly as given.
 */
package app.core;

import okhttp3.Headers;

public final class PairHolder {
    public final Headers first;
    public final MacroPacket second;

    public PairHolder(Headers headers, MacroPacket cookieValue) {
        this.first = headers;
        this.second = cookieValue;
    }

}
