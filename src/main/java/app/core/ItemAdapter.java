package app.core;

import android.view.ViewGroup;

/**
 * Subclasses supply the item count, holder creation and binding. Each adapter owns its own
 * observer list.
 */
public abstract class ItemAdapter {

	public final AdapterObservers observers = new AdapterObservers();
	public final int stableIdCount = 1;

	public abstract int getItemCount ();

	public abstract void onBindViewHolder (final KC0 holder, final int position);

	public abstract KC0 onCreateViewHolder (final ViewGroup viewGroup);
}
