/*
 * Provides composition helpers: one reads a view's composition context from its tag, and the other
 * keeps one state holder per `Context` that follows the system animator duration scale. The holder
 * cache is a shared static map guarded by its own monitor. The first call for a context builds a
 * change observer feeding a channel, a scope on the default and main dispatchers, and a holder
 * seeded with the current setting. Later calls return that same holder.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.evdavia.R;

import java.util.LinkedHashMap;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;

public abstract class RecomposerUtils {
    /**
     * Entries are keyed by `Context` and added by `getAnimatorScale`; nothing in this class
     * removes them.
     */
    public static final LinkedHashMap contextCache = new LinkedHashMap();

    public static final Controller getCompositionContext(View view) {
        // The result is null when the tag is absent or holds some other type.
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        if (tag instanceof Controller) {
            return (Controller) tag;
        }
        return null;
    }

    public static final ValueHolder5 getAnimatorScale(final Context context) {
        ValueHolder5 valueHolder5;
        LinkedHashMap linkedHashMap = contextCache;
        // Get and put happen under one lock, so concurrent calls for the same context build a
        // single holder.
        synchronized (linkedHashMap) {
            Object obj = linkedHashMap.get(context);
            if (obj == null) {
                ContentResolver contentResolver = context.getContentResolver();
                Uri ANIMATOR_DURATION_SCALE_URI = Settings.Global.getUriFor("animator_duration_scale");
                BufferedChannel bufferedChannel = FlowBuilder.create(-1, 6, null);
                // The handler uses the main looper, so the observer's change callbacks arrive on
                // the main thread.
                Handler createAsync = MapUtils.createHandler(Looper.getMainLooper());
                ChangeObserver changeObserver = new ChangeObserver(bufferedChannel, createAsync);
                AnimatorScaleObserver animatorScaleObserver = new AnimatorScaleObserver(contentResolver, ANIMATOR_DURATION_SCALE_URI, changeObserver, bufferedChannel, context, null);
                ObjectHolder callbackFlow = new ObjectHolder(animatorScaleObserver);
                NoOpExceptionHandler defaultDispatcher = DispatcherSource.getDefaultDispatcher();
                Job emptyCoroutineContext = Defaults6.defaultValue;
                CoroutineContext coroutineContext = CommonUtils.plusContext(defaultDispatcher, MainDispatchers.main);
                ContextScope contextScope = new ContextScope(coroutineContext);
                ScaleFallback converter = new ScaleFallback();
                ContentResolver ContentResolver = context.getContentResolver();
                float f = 1.0f;
                // The starting value is read directly and defaults to 1.0f when the setting is
                // missing; with the scale set to 0.5, the holder starts at 0.5 before any change
                // event arrives.
                float initial = Settings.Global.getFloat(ContentResolver, "animator_duration_scale", f);
                obj = FlowBuilder.createStateHolder(callbackFlow, contextScope, converter, initial);
                linkedHashMap.put(context, obj);
            }
            valueHolder5 = (ValueHolder5) obj;
        }
        return valueHolder5;
    }
}
