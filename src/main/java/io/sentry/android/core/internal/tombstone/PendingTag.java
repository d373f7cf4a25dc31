// The app's own holder for an Ogg stream's pending comment header (under this package name): the setup, the tag data and its positions.
package io.sentry.android.core.internal.tombstone;

public final class PendingTag {
    public Object tags;
    public Object tagsData;
    public long tagsDataPosition;
    public long iLen;
}
