/*
 * Lists the given labels, one row each, and marks only the row at selectedIndex as selected with a
 * visible check. Rows are inflated from the sub-settings list item layout. Each bound row gets an
 * rp0 click listener that carries this adapter and that row's position. The values array is stored
 * next to items.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdavia.R;

public final class SubSettingsAdapter extends ItemAdapter {
    /**
     * Defaults to 0, so the first row shows as checked until the index changes.
     */
    public int selectedIndex;
    public final Ap0 parent;
    public final String[] items;
    public final float[] values;

    public SubSettingsAdapter(Ap0 parent, String[] items, float[] values) {
        this.parent = parent;
        this.items = items;
        this.values = values;
    }

    @Override
    public final int getItemCount() {
        return this.items.length;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        TrackItemViewHolder trackItemViewHolder = (TrackItemViewHolder) holder;
        if (position < this.items.length) {
            trackItemViewHolder.titleView.setText(this.items[position]);
        }
        // The selected row gets View.VISIBLE (0). Other rows get View.INVISIBLE (4), which hides
        // the check but keeps its space, so titles stay aligned.
        if (position == this.selectedIndex) {
            trackItemViewHolder.a.setSelected(true);
            trackItemViewHolder.checkView.setVisibility(0);
        } else {
            trackItemViewHolder.a.setSelected(false);
            trackItemViewHolder.checkView.setVisibility(4);
        }
        // A new listener is set on every bind, so a recycled row always carries its current
        // position.
        holder.a.setOnClickListener(new rp0(this, position));
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Inflated with attachToRoot false; the list attaches the row itself.
        View view = LayoutInflater.from(this.parent.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false);
        return new TrackItemViewHolder(view);
    }
}
