/*
 * Holds one content-capture event in four final fields: an id, a timestamp, a type and a structure
 * wrapper that may be null. equals, hashCode and toString all read the same four fields, so two
 * events built from equal values compare equal and hash alike.
 */
package app.core;

public final class ContentCaptureEvent {
    public final int eventId;
    public final long eventTimestamp;
    public final ContentCaptureEventType eventType;
    /**
     * hashCode treats a null value here as 0. eventType gets no such check, so a null type makes
     * hashCode throw.
     */
    public final ViewStructureWrapper structureCompat;

    public ContentCaptureEvent(int eventId, long eventTimestamp, ContentCaptureEventType eventType, ViewStructureWrapper structureCompat) {
        this.eventId = eventId;
        this.eventTimestamp = eventTimestamp;
        this.eventType = eventType;
        this.structureCompat = structureCompat;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ContentCaptureEvent)) {
            return false;
        }
        ContentCaptureEvent contentCaptureEvent = (ContentCaptureEvent)object;
        if (this.eventId != contentCaptureEvent.eventId) {
            return false;
        }
        if (this.eventTimestamp != contentCaptureEvent.eventTimestamp) {
            return false;
        }
        // Types are compared by identity with !=, not through equals.
        if (this.eventType != contentCaptureEvent.eventType) {
            return false;
        }
        // Reached only when id, timestamp and type all match, so the structure comparison always
        // runs last.
        return ProfileInstallerUtils.safeEquals(this.structureCompat, contentCaptureEvent.structureCompat);
    }

    @Override
    public final int hashCode() {
        int structureHash;
        int idHash = Integer.hashCode(this.eventId);
        long timestamp = this.eventTimestamp;
        // Example: eventId 5 gives an Integer.hashCode of 5, so 155 goes to Checks.mixLong
        // together with 31 and the timestamp. The type hash is then added, and the sum is
        // multiplied by 31.
        int combined = Checks.mixLong(idHash * 31, 31, timestamp);
        int withType = (this.eventType.hashCode() + combined) * 31;
        ViewStructureWrapper structure = this.structureCompat;
        if (structure == null) {
            structureHash = 0;
        } else {
            structureHash = structure.hashCode();
        }
        return withType + structureHash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ContentCaptureEvent(id=");
        stringBuilder.append(this.eventId);
        stringBuilder.append(", timestamp=");
        // Output reads like ContentCaptureEvent(id=5, timestamp=100, type=...,
        // structureCompat=null). StringBuilder writes a null field as the text null.
        long timestamp = this.eventTimestamp;
        ContentCaptureEventType type = this.eventType;
        ViewStructureWrapper structure = this.structureCompat;
        stringBuilder.append(timestamp);
        stringBuilder.append(", type=");
        stringBuilder.append(type);
        stringBuilder.append(", structureCompat=");
        stringBuilder.append(structure);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
