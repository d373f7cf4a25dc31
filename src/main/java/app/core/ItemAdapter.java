/*
 * A base class for list adapters. Subclasses report the item count, create a holder for a parent
 * ViewGroup and bind a holder to a position. Each adapter owns its own observers instance.
 */
package app.core;

import android.view.ViewGroup;

public abstract class ItemAdapter {

	public final AdapterObservers observers = new AdapterObservers();
	public final int stableIdCount = 1;

	public abstract int getItemCount ();

	public abstract void onBindViewHolder (final ItemViewHolder holder, final int position);

	public abstract ItemViewHolder onCreateViewHolder (final ViewGroup viewGroup);
}
