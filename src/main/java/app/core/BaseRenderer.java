/*
 * Abstract renderer base that holds the shared state of one track: the sample queue it reads from,
 * the formats and time offset handed over by enable, and the furthest position read so far. enable
 * stores the stream, formats and offset, then calls onStreamChanged. start resets the positions,
 * may ask the queue to skip ahead, and then calls onPositionReset. readSource is the path samples
 * take: it reads from the queue, shifts buffer times and format subsample offsets by the stream
 * offset, and tracks end of stream. createRendererException queries supportsFormat under a
 * reentrancy guard to fill in the error.
 */
package app.core;

import androidx.media3.decoder.DecoderInputBuffer;

import androidx.media3.exoplayer.source.SampleStream;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import androidx.media3.common.Format;

/**
 * 渲染器的抽象基类。
 */
public abstract class BaseRenderer implements IntObjectCallback {
	public long streamOffset;
	public CachePolicy bufferPool;
	public int rendererState;
	public BufferContext listener;
	public boolean streamIsFinal;
	public Format[] formats;
	public Timeline playbackParams;
	public boolean inErrorCheck;
	public SampleStream mediaClock;
	public final Object lock = new Object();
	public int trackState;
	public SampleQueue sampleStream;
	public StreamHolder stream;
	public final VariantHolder formatHolder;
	public final int trackType;
	public long lastResetPosition;
	public long readingPositionUs;
	public MediaPeriodId mediaPeriodId;

	public BaseRenderer(int trackType) {
		this.trackType = trackType;
		this.formatHolder = new VariantHolder(14, false);
		// Long.MIN_VALUE is the end-of-stream sentinel that hasReadStreamToEnd checks; enable
		// replaces it with the start position only while it still holds this value.
		this.readingPositionUs = Long.MIN_VALUE;
		this.playbackParams = Timeline.EMPTY;
	}

	public static boolean isAdaptiveSupported(int formatSupport, boolean allowPartial) {
		// The low three bits hold the support level, so 0x84 & 7 = 4 passes, and a level of 3
		// passes only when allowPartial is true.
		int format = formatSupport & 7;
		return (format == 4) || (allowPartial && (format == 3));
	}

	public static int combineFormatFlags(int format, int tunneling, int decoderSupport, int errorRecovery) {
		// 0x80 is always set alongside the OR of the other flags, so the arguments 4, 0, 0, 0 give
		// 0x84.
		return format | tunneling | decoderSupport | 0x80 | errorRecovery;
	}

	public final void enable(Format[] formats, SampleQueue sampleStream, long positionUs, long offsetUs, MediaPeriodId mediaPeriodId) {
		// Enabling is refused once streamIsFinal is set.
		ComposeHelpers.checkState(!this.streamIsFinal);
		this.sampleStream = sampleStream;
		this.mediaPeriodId = mediaPeriodId;
		if(this.readingPositionUs == Long.MIN_VALUE) {
			this.readingPositionUs = positionUs;
		}

		this.formats = formats;
		// readSource adds this offset to every buffer time it reads.
		this.streamOffset = offsetUs;
		this.onStreamChanged(formats, positionUs, offsetUs, mediaPeriodId);
	}

	public final void start(long positionUs, boolean joining, boolean mayRenderStartOfStream) {
		this.streamIsFinal = false;
		this.lastResetPosition = positionUs;
		this.readingPositionUs = positionUs;
		// The flag becomes true only if skipTo returns a nonzero value, and the skip target is
		// given on the stream's own timeline (position minus offset).
		if(!mayRenderStartOfStream) {
			SampleQueue stream = sampleStream;
			stream.getClass();
			mayRenderStartOfStream = true;

            if ( stream.skipTo( positionUs - this.streamOffset) != 0 )
            {} else {
			mayRenderStartOfStream = false;
			}
		}

		this.onPositionReset(positionUs, joining, mayRenderStartOfStream);
	}

	public void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) {
	}

	public abstract int supportsFormat(Format format);

	public int getCapabilities() {
		return 0;
	}

	public boolean isSourceReady(long positionUs) {
		return false;
	}

	@Override
	public void onResult(int messageType, Object payload) {
	}

	public final RendererException createRendererException(Exception cause, Format rendererFormat, boolean isRecoverable, int rendererFormatSupport) {
		int formatSupport = 4;
		// inErrorCheck stops a nested supportsFormat query if that query itself builds an
		// exception, and the finally block clears it even when the query throws.
		if((rendererFormat != null) && !this.inErrorCheck) {
			this.inErrorCheck = true;
			try {
				formatSupport = this.supportsFormat(rendererFormat) & 7;
			} catch(RendererException ignored) {
				// 查询格式支持失败时保持默认值 4
			} finally {
				this.inErrorCheck = false;
			}
		}

		String name = getName();
		int trackState = this.trackState;
		MediaPeriodId mediaPeriodId = this.mediaPeriodId;
		// A null format always reports support level 4.
		if(rendererFormat == null) {
			formatSupport = 4;
		}
		return new RendererException(1, cause, rendererFormatSupport, name, trackState, rendererFormat, formatSupport, mediaPeriodId, isRecoverable);
	}

	public void reset() {
	}

	public long getDurationToProgressUs(long positionUs, long elapsedRealtimeUs) {
		// In state 1, a renderer that is ended or ready asks to be polled again after one second,
		// and in every other case after 10 ms.
		if((this.rendererState == 1) && (this.isEnded() || this.isReady())) {
			return 1000000L;
		}

		return 10000L;
	}

	public PlaybackClock getMediaClock() {
		return null;
	}

	public abstract String getName();

	public abstract void render(long positionUs, long elapsedRealtimeUs);

	public final boolean hasReadStreamToEnd() {
		if(this.readingPositionUs == Long.MIN_VALUE) {
			return true;
		}

		return false;
	}

	public abstract boolean isReady();

	public abstract boolean isEnded();

	public abstract void disable();

	public void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
	}

	public abstract void onPositionReset(long positionUs, boolean joining, boolean mayRenderStartOfStream);

	public void onStarted() {
	}

	public void onStopped() {
	}

	public void onReleased() {
	}

	public void onReadyChanged() {
	}

	public void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaPeriodId mediaPeriodId) {
	}

	public void onPause() {
	}

	public final int readSource(VariantHolder holder, DecoderInputBuffer buffer, int readFlags) {
		SampleQueue stream = sampleStream;
		stream.getClass();

		int readStatus = stream.read(holder, buffer, readFlags);
		// -4：读取到缓冲区
		if(readStatus == -4) {
			// Flag 4 marks end of stream: the reading position becomes the sentinel, and the
			// status stays -4 only when the stream is final, otherwise -3 is returned.
			if(buffer.hasFlag(4)) {
				this.readingPositionUs = Long.MIN_VALUE;
				if(this.streamIsFinal) {
					return -4;
				}
				return -3;
			}
			// Times move from the stream's timeline to the renderer's; 500 us with an offset of
			// 1000 becomes 1500, and readingPositionUs keeps the largest value seen.
			long timeUs = buffer.timeUs + this.streamOffset;
			buffer.timeUs = timeUs;
			this.readingPositionUs = Math.max(this.readingPositionUs, timeUs);
		// -5：读取到格式
		} else if(readStatus == -5) {
			Format format = (Format)holder.secondary;
			format.getClass();
			long subsampleOffsetUs = format.subsampleOffsetUs;
			// Long.MAX_VALUE means no subsample offset; otherwise the format is rebuilt, with that
			// value plus the stream offset stored in the builder's deadlineMillis field.
			if(subsampleOffsetUs != Long.MAX_VALUE) {
				RequestBuilder2 formatBuilder = format.buildUpon();
				formatBuilder.deadlineMillis = subsampleOffsetUs + this.streamOffset;
				holder.secondary = new Format(formatBuilder);
			}
		}
		return readStatus;
	}
}
