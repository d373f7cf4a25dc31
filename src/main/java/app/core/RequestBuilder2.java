/*
 * Mutable builder whose public fields are set directly and then handed whole to the TrackFormat
 * constructor by build. The no-argument constructor marks unset numeric fields with -1, sets
 * deadlineMillis to Long.MAX_VALUE, scale and level to 1 and priority to EmptyChannels.EMPTY; the
 * int constructor skips all of this, leaving zeros, false and nulls.
 */
package app.core;

import okhttp3.CacheControl;

import java.util.List;

public final class RequestBuilder2 {
    public String id;
    public byte[] payload;
    public ExtraInfo extraInfo;
    public int maxRetries;
    public int connectTimeout;
    public String label;
    public String token;
    public int flags;
    public int mask;
    public String encoding;
    public TrackMetadata metadata;
    public String containerType;
    public String contentType;
    public String variant;
    public List headers;
    public CacheControl cacheControl;
    public boolean followRedirects;
    public int position;
    public ChannelSet priority;
    public int sequenceId;
    public int windowSize;
    public int minWindow;
    public int maxWindow;
    public long deadlineMillis;
    public int rangeStart;
    public int rangeEnd;
    public int chunkSize;
    public int lastIndex;
    public float threshold;
    public float scale;
    public int limit;
    public int offset;
    public int revision;
    public int generation;
    public int version;
    public int depth;
    public int level;
    public int slot;
    public int group;
    public int mode;
    public int kind;

    public final TrackFormat build() {
        // Nothing is checked here; whatever the fields hold at this moment goes to TrackFormat.
        return new TrackFormat(this);
    }

    public RequestBuilder2() {
        ChannelSetBuilder channelSetBuilder = ChannelSet.BUILDER;
        this.priority = EmptyChannels.EMPTY;
        // Code reading these fields must allow for -1, since this constructor starts most ints
        // there, while a builder from the int constructor starts them at 0 instead.
        this.sequenceId = -1;
        this.windowSize = -1;
        this.minWindow = -1;
        this.maxWindow = -1;
        this.deadlineMillis = Long.MAX_VALUE;
        this.rangeStart = -1;
        this.rangeEnd = -1;
        this.chunkSize = -1;
        this.lastIndex = -1;
        this.threshold = -1.0f;
        this.scale = 1.0f;
        this.limit = -1;
        this.offset = -1;
        this.revision = -1;
        this.generation = -1;
        this.version = -1;
        this.depth = -1;
        this.level = 1;
        this.slot = -1;
        this.group = -1;
        this.mode = 0;
        this.kind = 0;
    }

    // Leaves every field at its Java default value.
    public RequestBuilder2(int kind) {}
}
