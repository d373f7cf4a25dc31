/*
 * Holds a Host built once from the given Context when the holder is constructed.
 */
package app.core;

import android.content.Context;

public final class ContextHolder {
    public final Host service;

    public ContextHolder(Context context) {
        this.service = new Host(context, 0);
    }
}
