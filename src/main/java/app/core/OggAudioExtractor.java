/*
 * Ogg audio stream reader that tells header, metadata and audio packets apart by their first byte.
 * processPacket builds the stream setup and output format from the first packet. It folds a later
 * type-3 packet's tags into a rebuilt setup and a PendingTag, and on the first audio packet hands
 * that tag to the caller. readTimeUs derives a packet's block size. reset with header data drops
 * both fields, so the next stream starts from the first-packet branch again.
 */
package app.core;

import androidx.media3.common.util.ParsableByteArray;
import io.sentry.android.core.internal.tombstone.PendingTag;

import java.util.Arrays;
import java.util.Objects;

public final class OggAudioExtractor extends SampleExtractor {

    public OggSetup setup;
    public PendingTag pendingTag;

    @Override
    public final long readTimeUs(ParsableByteArray buffer) {
        // Only audio packets (first byte 0xFF) carry a block size
        if (buffer.getData()[0] != -1) {
            return -1;
        }
        // The high nibble of byte 2 selects the block-size mode. For example, byte 0x6C gives 108
        // >> 4 = 6, which takes the skip branch below.
        int packetMode = buffer.getData()[2] & 0xFF;
        int mode = packetMode >> 4;
        // Modes 6 and 7 move the read position past 4 bytes and a UTF-8 coded long before the
        // block size is computed.
        if (mode == 0b110 || mode == 0b111) {
            buffer.skipBytes(4);
            buffer.readUtf8EncodedLong();
        }
        int packetBlockSize = Checks.blockSize(mode, buffer);
        // Rewinds so the caller sees the packet from its start again.
        buffer.setPosition(0);
        return packetBlockSize;
    }

    @Override
    public final boolean processPacket(ParsableByteArray packet, long granule, PlaybackLocks setup) {
        byte[] data = packet.getData();
        // Any packet that arrives while setup is null is treated as the first header. The format
        // comes from bytes 9 up to the packet limit.
        if (this.setup == null) {
            this.setup = new OggSetup(17, data);
            FormatBuilder format =
                this.setup.getFormat(Arrays.copyOfRange(data, 9, packet.limit()), null).buildUpon();
            format.mimeType = MimeTypeUtils.fromName("audio/ogg");
            setup.payload = new OggPayload(format);
            return true;
        } else if ((data[0] & 0x7F) == 0b11) {
            SecureStore tags = ProfileTranscoder.readProfileTable(packet);
            long totalSamples = this.setup.granule;
            TrackMetadata tags2 = this.setup.tags;
            int channelCount = this.setup.channelCount;
            int sampleRate = this.setup.sampleRate;
            int bitrateMax = this.setup.bitrateMax;
            int bitrateNominal = this.setup.bitrateNominal;
            int bitrateMin = this.setup.bitrateMin;
            int blockSize0 = this.setup.blockSize0;
            int blockSize1 = this.setup.blockSize1;
            // The setup is rebuilt with the same stream parameters but now carries the newly read
            // tags alongside the earlier ones.
            this.setup = new OggSetup(channelCount, sampleRate, bitrateMax, bitrateNominal, bitrateMin, blockSize0, blockSize1, totalSamples, tags, tags2);
            this.pendingTag = new PendingTag();
            PendingTag pendingTag2 = this.pendingTag;
            pendingTag2.tags = this.setup;
            pendingTag2.tagsData = tags;
            // Both positions stay -1 until the first audio packet supplies a granule.
            pendingTag2.tagsDataPosition = -1L;
            pendingTag2.iLen = -1L;
            return true;
        } else if (data[0] != -1) {
            return true;
        } else {
            if (this.pendingTag != null) {
                this.pendingTag.tagsDataPosition = granule;
                setup.state = this.pendingTag;
            }
            // The payload on the setup argument must already have been set by the first branch;
            // reaching audio without it throws.
            Objects.requireNonNull((OggPayload) setup.payload);
            return false;
        }
    }

    @Override
    public final void reset(boolean headerData) {
        super.reset(headerData);
        // A reset without header data keeps setup and tags, so reading can continue within the
        // same stream.
        if (headerData) {
            this.setup = null;
            this.pendingTag = null;
        }
    }
}
