/*
 * Mutable state for one media window: ids, media item, error, positions, flags and indices. A new
 * instance starts with UNSET_TOKEN as periodId and DEFAULT_MEDIA_ITEM as media item. reset puts
 * every field back to a known state from the supplied values. equals and hashCode cover every
 * instance field except manifest.
 */
package app.core;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PlaybackInfo {

    /**
     * A sentinel object compared by identity, since Object.equals is identity.
     */
    public static final Object UNSET_TOKEN = new Object();

    /**
     * Built once in the static block and used whenever no media item is supplied.
     */
    public static final MediaEntry DEFAULT_MEDIA_ITEM;

    public long bufferedUs;

    public long contentPositionUs;

    public int currentIndex;

    public long durationUs;

    public ErrorInfo errorInfo;

    public boolean isLive;

    public boolean isLoading;

    public boolean isPlaceholder;

    public MediaEntry mediaItem;

    public Object manifest;

    public Object periodId;

    public long positionUs;

    public int playlistIndex;

    public long windowStartUs;

    static {
        TimelineBuffer timelineBuffer = new TimelineBuffer(24);
        ChannelSetBuilder channelSetBuilder = ChannelSet.DEFAULT;
        EmptyChannels emptyChannels = EmptyChannels.EMPTY;
        List list = Collections.EMPTY_LIST;
        MediaDetails mediaDetails = MediaDetails.EMPTY;
        Uri uri = Uri.EMPTY;
        // Uri.EMPTY is non-null, so the default item gets a LocalConfig.
        LocalConfig localConfig = uri != null ? new LocalConfig(uri, emptyChannels) : null;
        DEFAULT_MEDIA_ITEM = new MediaEntry("x.WY0", new TimelineSource(timelineBuffer), localConfig, new ErrorInfo(), PlaceholderFlags.NONE, mediaDetails);
        IndexChecks.checkAll(1, 2, 3, 4, 5);
        IndexChecks.checkAll(6, 7, 8, 9, 10);
        ChannelCount.checkCount(11);
        ChannelCount.checkCount(12);
        ChannelCount.checkCount(13);
    }

    public PlaybackInfo() {
        Object obj = UNSET_TOKEN;
        this.periodId = obj;
        // periodId and mediaItem start non-null. hashCode depends on this because it dereferences
        // both without a null check.
        this.mediaItem = DEFAULT_MEDIA_ITEM;
    }

    public final boolean hasError() {
        // A null errorInfo means no error.
        return this.errorInfo != null;
    }

    public final void reset(MediaEntry mediaItem, boolean isLive, boolean isPlaceholder, ErrorInfo errorInfo, long bufferedUs, long contentPositionUs) {
        this.periodId = UNSET_TOKEN;
        // A null mediaItem falls back to the default, which keeps hashCode free of null
        // dereferences.
        this.mediaItem = mediaItem != null ? mediaItem : DEFAULT_MEDIA_ITEM;
        if (mediaItem != null) {
            LocalConfig localConfig = mediaItem.localConfig;
        }
        this.manifest = null;
        // Position, duration and window start all become Long.MIN_VALUE + 1, which
        // TimeRange2.UNSET also uses and which is distinct from a real zero.
        this.positionUs = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.windowStartUs = -9223372036854775807L;
        this.isLive = isLive;
        this.isPlaceholder = isPlaceholder;
        this.errorInfo = errorInfo;
        this.bufferedUs = bufferedUs;
        this.contentPositionUs = contentPositionUs;
        this.currentIndex = 0;
        this.playlistIndex = 0;
        // currentIndex, playlistIndex and isLoading are cleared rather than taken from arguments,
        // and manifest is set to null.
        this.isLoading = false;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (obj != null && PlaybackInfo.class.equals(obj.getClass())) {
            PlaybackInfo other = (PlaybackInfo) obj;
            if (Objects.equals(this.periodId, other.periodId) && Objects.equals(this.mediaItem, other.mediaItem) && Objects.equals(this.errorInfo, other.errorInfo) && this.positionUs == other.positionUs && this.durationUs == other.durationUs && this.windowStartUs == other.windowStartUs && this.isLive == other.isLive && this.isPlaceholder == other.isPlaceholder && this.isLoading == other.isLoading && this.bufferedUs == other.bufferedUs && this.contentPositionUs == other.contentPositionUs && this.currentIndex == other.currentIndex && this.playlistIndex == other.playlistIndex) {
                z = true;
                return z;
            }
        }
        z = false;
        return z;
    }

    @Override
    public final int hashCode() {
        // The 961 multiplier (31 × 31) on the media item term leaves one empty 31 step. The final
        // (int) 0L term adds nothing to the result.
        int hashCode = (this.periodId.hashCode() + 217) * 31;
        int hashCode2 = (this.mediaItem.hashCode() + hashCode) * 961;
        ErrorInfo errorInfo = this.errorInfo;
        int hashCode3 = (hashCode2 + (errorInfo == null ? 0 : errorInfo.hashCode())) * 31;
        long j = this.positionUs;
        long j2 = this.durationUs;
        long j3 = this.windowStartUs;
        int hashCode4 = ((((((hashCode3 + (int) (j ^ j >>> 32)) * 31 + (int) (j2 ^ j2 >>> 32)) * 31 + (int) (j3 ^ j3 >>> 32)) * 31
                + (this.isLive ? 1 : 0)) * 31 + (this.isPlaceholder ? 1 : 0)) * 31 + (this.isLoading ? 1 : 0)) * 31;
        long j4 = this.bufferedUs;
        long j5 = this.contentPositionUs;
        return ((((hashCode4 + (int) (j4 ^ j4 >>> 32)) * 31 + (int) (j5 ^ j5 >>> 32)) * 31 + this.currentIndex) * 31 + this.playlistIndex) * 31 + (int) 0L;
    }
}
