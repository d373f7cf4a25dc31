/*
 * Function reference to ViewParent.getParent, shared through PARENT_GETTER. invoke casts its
 * argument to ViewParent and returns that object's parent.
 */
package app.core;

import android.view.ViewParent;

public final class ParentAccessor extends FunctionReference implements Callback {

    /**
     * Passes arity 1, the owner class, the name and the JVM signature of getParent to
     * FunctionReference.
     */
    public static final ParentAccessor PARENT_GETTER = new ParentAccessor(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    @Override
    public final Object invoke(Object obj) {
        // Any non-ViewParent argument throws ClassCastException here.
        return ((ViewParent) obj).getParent();
    }

    public ParentAccessor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
