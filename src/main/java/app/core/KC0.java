// recyclerview's RecyclerView.ViewHolder under its obfuscated name; a is itemView.
package app.core;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class KC0 extends RecyclerView.ViewHolder {
    public final View a;

    public KC0(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
