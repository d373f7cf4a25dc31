/*
 * Base dialog drawn with the platform translucent, title-less theme. An OwnerRegistry bound to the
 * dialog is created at construction, and a new Store is created on every onCreate.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public abstract class TranslucentDialog extends Dialog {
    public final OwnerRegistry registry;
    /**
     * Null until onCreate runs, and replaced if onCreate runs again.
     */
    public Store store;

    public TranslucentDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.registry = new OwnerRegistry(this);
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        // The platform setup runs first, then the store is created.
        super.onCreate(savedInstanceState);
        this.store = new Store(7);
    }
}
