/*
 * Binds parallel arrays of titles, subtitles and icons into settings rows for a host's list. Each
 * bind first checks the host player's capabilities. Unsupported rows stay in the list but get
 * zero-size layout params, so positions never shift. Null subtitles and null icons are hidden
 * rather than left empty.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdavia.R;

public final class SettingsListAdapter extends ItemAdapter {
    public final SettingsHost host;
    public final String[] titles;
    public final String[] subtitles;
    public final Drawable[] icons;

    public SettingsListAdapter(SettingsHost settingsHost, String[] strArr, Drawable[] drawableArr) {
        this.host = settingsHost;
        this.titles = strArr;
        // Subtitles start as a new array the length of titles with every entry null, so each
        // subtitle view is hidden until its entry is filled in.
        this.subtitles = new String[strArr.length];
        this.icons = drawableArr;
    }

    @Override
    public final int getItemCount() {
        // The row count comes from titles alone, so icons must have at least as many entries or
        // binding a later row throws ArrayIndexOutOfBoundsException.
        return this.titles.length;
    }

    // Item 0 needs capability 13, item 1 needs capabilities 30 and 29; other items are always shown.
    public final boolean supportsItem(int i) {
        SettingsHost settingsHost = this.host;
        HostPlayer hostPlayer = settingsHost.player;
        // Without a player no row is supported, so every row collapses.
        if (hostPlayer == null) {
            return false;
        }
        if (i == 0) {
            return ((HostCapabilities) hostPlayer).supports(13);
        }
        if (i != 1) {
            return true;
        }
        // Reads settingsHost.player a second time for capability 29; both capabilities must be
        // supported.
        return ((HostCapabilities) hostPlayer).supports(30) && ((HostCapabilities) settingsHost.player).supports(29);
    }

    @Override
    public final void onBindViewHolder(ItemHolder itemHolder, int i) {
        SettingsItemHolder settingsItemHolder = (SettingsItemHolder) itemHolder;
        // Supported rows get (-1, -2) params; unsupported rows get (0, 0), which hides them
        // without removing their position.
        if (supportsItem(i)) {
            settingsItemHolder.itemView.setLayoutParams(new ItemLayoutParams(-1, -2));
        } else {
            settingsItemHolder.itemView.setLayoutParams(new ItemLayoutParams(0, 0));
        }
        settingsItemHolder.titleView.setText(this.titles[i]);
        String str = this.subtitles[i];
        TextView textView = settingsItemHolder.subtitleView;
        // Visibility 8 hides the subtitle and frees its space; 0 shows it again, which matters
        // because holders are reused across rows.
        if (str == null) {
            textView.setVisibility(8);
        } else {
            textView.setText(str);
            textView.setVisibility(0);
        }
        Drawable drawable = this.icons[i];
        ImageView imageView = settingsItemHolder.iconView;
        if (drawable == null) {
            imageView.setVisibility(8);
        } else {
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(0);
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup viewGroup) {
        SettingsHost settingsHost = this.host;
        // Inflates with attachToRoot false, so the parent only supplies layout params and the view
        // is returned unattached.
        return new SettingsItemHolder(settingsHost, LayoutInflater.from(settingsHost.getContext()).inflate(R.layout.exo_styled_settings_list_item, viewGroup, false));
    }
}
