// recyclerview's RecyclerView.ViewHolder as the app's holders extend it; a is itemView.
package app.core;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View a;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
