/*
 * Row holder that finds its title TextView and check View once in the constructor, so binding code
 * reuses them instead of searching the view each time.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.evdavia.R;

import app.core.ItemViewHolder;

public final class TrackItemViewHolder extends ItemViewHolder {
    public final TextView titleView;
    public final View checkView;

    public TrackItemViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.exo_text);
        this.checkView = view.findViewById(R.id.exo_check);
    }
}
