/*
 * Mutable box for one TargetItem reference, null until assigned.
 */
package app.core;

public final class TargetHolder {
	public TargetItem target;
}
