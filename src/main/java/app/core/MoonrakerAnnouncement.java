/*
 * Immutable value type for one announcement entry, with equality, hashing and text form built from
 * all eleven fields. url, description, source and feed go through the not-null check; entryId,
 * title, priority and the three Double timestamps may be null.
 */
package app.core;

public final class MoonrakerAnnouncement {
    public final Double dateDismissedSeconds;
    public final Double dateSeconds;
    public final String description;
    public final String entryId;
    public final String feed;
    public final boolean dismissed;
    public final AnnouncementPriority priority;
    public final String source;
    public final String title;
    public final String url;
    public final Double dismissWakeSeconds;

    /**
     * The four checks run before any field is assigned.
     */
    public MoonrakerAnnouncement(String entryId, String url, String title, String description, AnnouncementPriority priority, Double dateSeconds, boolean dismissed, Double dateDismissedSeconds, Double dismissWakeSeconds, String source, String feed) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(feed, "feed");
        this.entryId = entryId;
        this.url = url;
        this.title = title;
        this.description = description;
        this.priority = priority;
        this.dateSeconds = dateSeconds;
        this.dismissed = dismissed;
        this.dateDismissedSeconds = dateDismissedSeconds;
        this.dismissWakeSeconds = dismissWakeSeconds;
        this.source = source;
        this.feed = feed;
    }

    /**
     * Equal only when every field matches; priority is compared by reference with ==, and the
     * other object fields go through Intrinsics.areEqual.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof would admit subclasses, but the class is final, so only other announcements
        // pass.
        if (!(obj instanceof MoonrakerAnnouncement)) {
            return false;
        }
        MoonrakerAnnouncement other = (MoonrakerAnnouncement) obj;
        return Intrinsics.areEqual(this.entryId, other.entryId) && Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.description, other.description) && this.priority == other.priority && Intrinsics.areEqual(this.dateSeconds, other.dateSeconds) && this.dismissed == other.dismissed && Intrinsics.areEqual(this.dateDismissedSeconds, other.dateDismissedSeconds) && Intrinsics.areEqual(this.dismissWakeSeconds, other.dismissWakeSeconds) && Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.feed, other.feed);
    }

    /**
     * Folds the fields in constructor order, multiplying by 31 between steps, so equal
     * announcements hash the same and field order changes the result. feed is added last with no
     * null test because the constructor checks it.
     */
    public int hashCode() {
        // A null entryId contributes 0, since the constructor allows it.
        int result = HashCodes.withString(HashCodes.withString(HashCodes.withString((this.entryId == null ? 0 : this.entryId.hashCode()) * 31, this.url, 31), this.title, 31), this.description, 31);
        // A null priority contributes 0 as well.
        result = ((this.priority == null ? 0 : this.priority.hashCode()) + result) * 31;
        // dateSeconds adds 0 when null before dismissed is folded in by HashCodes.withBoolean.
        result = HashCodes.withBoolean((result + (this.dateSeconds == null ? 0 : this.dateSeconds.hashCode())) * 31, 31, this.dismissed);
        result = (result + (this.dateDismissedSeconds == null ? 0 : this.dateDismissedSeconds.hashCode())) * 31;
        result = HashCodes.withString((result + (this.dismissWakeSeconds != null ? this.dismissWakeSeconds.hashCode() : 0)) * 31, this.source, 31);
        return this.feed.hashCode() + result;
    }

    /**
     * Prints the fields in constructor order as name=value pairs; null fields appear as "null",
     * and feed and the closing parenthesis are joined by Utils.appendTwoStrings.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("MoonrakerAnnouncement(entryId=");
        sb.append(this.entryId);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", dateSeconds=");
        sb.append(this.dateSeconds);
        sb.append(", dismissed=");
        sb.append(this.dismissed);
        sb.append(", dateDismissedSeconds=");
        sb.append(this.dateDismissedSeconds);
        sb.append(", dismissWakeSeconds=");
        sb.append(this.dismissWakeSeconds);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", feed=");
        return Utils.appendTwoStrings(sb, this.feed, ")");
    }
}
