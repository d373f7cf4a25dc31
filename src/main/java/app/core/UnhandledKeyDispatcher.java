/*
 * Searches a view tree for a view whose tag holds unhandled-key listeners, descending only through
 * views present in tracked.
 */
package app.core;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.evdavia.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public static final ArrayList listeners = new ArrayList();
    public WeakHashMap tracked;
    public SparseArray cache;
    public WeakReference rootRef;

    /**
     * Returns null when tracked is null, the view is not tracked, or no view in its tracked
     * subtree has a non-empty listener list.
     */
    public final View dispatchUnhandledKey(View view) {
        WeakHashMap weakHashMap = this.tracked;
        if (weakHashMap != null && weakHashMap.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Children are visited from last to first. The first non-null result from a child
                // wins before the view's own tag is checked.
                for (int childCount = viewGroup.getChildCount() - 1; -1 < childCount; childCount--) {
                    View child = viewGroup.getChildAt(childCount);
                    View dispatchUnhandledKey = dispatchUnhandledKey(child);
                    if (dispatchUnhandledKey != null) {
                        return dispatchUnhandledKey;
                    }
                }
            }
            ArrayList tagListeners = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
            if (tagListeners != null) {
                int last = tagListeners.size() - 1;
                if (last >= 0) {
                    tagListeners.get(last).getClass();
                    throw new ClassCastException();
                }
            }
        }
        return null;
    }
}
