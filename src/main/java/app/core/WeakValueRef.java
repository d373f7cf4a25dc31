/*
 * Weak reference wrapper; the referent can be collected while only this refers to it.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class WeakValueRef extends WeakReference {
	public WeakValueRef(Object ref) {
		super(ref);
	}
}
