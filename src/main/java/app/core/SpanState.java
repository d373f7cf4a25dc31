package app.core;

public final class SpanState extends SliceConsumer {
	/**
	 * widthCache takes SharedDefs.PREFIX_BYTES bytes; heightCache is a fixed 4.
	 */
	public final ParsableBuffer widthCache = new ParsableBuffer(SharedDefs.PREFIX_BYTES);
	public final ParsableBuffer heightCache = new ParsableBuffer(4);
	public boolean bold;
	public boolean wrapped;
	public int state;
	public int spanCount;

	public SpanState(Slice slice) {
		super(slice);
	}
}
