/*
 * Watches configuration changes and reports the parent group's background color to a shared
 * ColorHolder. It updates cachedColor and notifies the holder's listeners only when the color read
 * differs from the cached one.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public final class BackgroundColorView extends View {

    public final ColorHolder holder;
    public final ViewGroup parentGroup;

    public BackgroundColorView(ColorHolder colorHolder, Context context, ViewGroup viewGroup) {
        super(context);
        this.holder = colorHolder;
        this.parentGroup = viewGroup;
    }

    @Override // android.view.View
    public final void onConfigurationChanged(Configuration configuration) {
        Drawable background = this.parentGroup.getBackground();
        // A null background, or one that is not a ColorDrawable, counts as color 0.
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        ColorHolder colorHolder = this.holder;
        // An unchanged color updates nothing and notifies no one.
        if (colorHolder.cachedColor != color) {
            colorHolder.cachedColor = color;
            // Listeners are called from the last list entry down to the first.
            for (int size = colorHolder.listeners.size() - 1; size >= 0; size--) {
                ((SideListener) colorHolder.listeners.get(size)).onColorChanged(color);
            }
        }
    }
}
