/*
 * Mutable record of layout progress: direction flags, available space, the current position, start
 * and end lines and a validity flag, with a debug string.
 */
package app.core;

public final class LayoutState {
	public boolean stackFromEnd;
	public boolean reverse;
	public int layoutDirection;
	public int itemDirection;
	public int available;
	public boolean valid;
	public int currentPosition;
	public int startLine;
	public int endLine;

	@Override
	public final String toString() {
		// The string leaves out stackFromEnd, reverse and valid.
		StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
		sb.append(this.available);
		sb.append(", mCurrentPosition=");
		sb.append(this.currentPosition);
		sb.append(", mItemDirection=");
		sb.append(this.itemDirection);
		sb.append(", mLayoutDirection=");
		sb.append(this.layoutDirection);
		sb.append(", mStartLine=");
		sb.append(this.startLine);
		sb.append(", mEndLine=");
		return Checks.finishWith(sb, this.endLine, '}');
	}
}
