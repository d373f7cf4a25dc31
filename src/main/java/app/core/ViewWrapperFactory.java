/*
 * Singleton function reference whose invoke casts its argument to View and wraps it in a new
 * VariantHolder, so it can be passed wherever a Callback is expected.
 */
package app.core;

import android.view.View;

public final class ViewWrapperFactory extends FunctionReference implements Callback {
    public static final ViewWrapperFactory FACTORY = new ViewWrapperFactory(1, VariantHolder.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        return new VariantHolder(p0);
    }

    public ViewWrapperFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
