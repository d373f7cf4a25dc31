// The rest of class MenuItemClickHandler: kind 0 (a text context menu item's action), whose TextContextMenuItem and
// PayloadHolder are not joined yet. It moves back into MenuItemClickHandler.java once they are.
package app.core;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object context;
    public final Object payload;

    public MenuItemClickHandler(int kind, Object context, Object payload) {
        this.kind = kind; this.context = context; this.payload = payload;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
            switch (kind) {
                case 0: {
                    ((TextContextMenuItem) context)
                        .action.invoke(((PayloadHolder) payload).value);
                    return true;
                }
                default:
                    throw new IllegalStateException("MenuItemClickHandler kind " + kind);
            }
    }
}
