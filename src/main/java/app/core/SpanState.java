/*
 * Extends SliceConsumer with two byte buffers, one sized by SharedDefs.PREFIX_BYTES and one of
 * four bytes, plus bold, wrapped, state and span count fields.
 */
package app.core;

import androidx.media3.common.util.ParsableByteArray;
public final class SpanState extends SliceConsumer {
	public final ParsableByteArray widthCache = new ParsableByteArray(SharedDefs.PREFIX_BYTES);
	public final ParsableByteArray heightCache = new ParsableByteArray(4);
	public boolean bold;
	public boolean wrapped;
	public int state;
	public int spanCount;

	public SpanState(Slice slice) {
		super(slice);
	}
}
