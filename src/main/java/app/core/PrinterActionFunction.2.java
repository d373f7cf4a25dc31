// The rest of class PrinterActionFunction: the kinds whose names are not joined yet. Each moves back into PrinterActionFunction.java
// once what it uses is in the build.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import kotlin.Unit;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.Result;

/**
 * Each instance pairs a kind with an input. invoke picks the behaviour by kind and casts input to
 * the type that kind expects, so a mismatched pair fails with ClassCastException at the cast.
 */
public final class PrinterActionFunction implements Callback {
    public final Object invoke() {
            switch (this.kind) {
                case 0:
                    {
                        // Reads the range's b and c. appendEnd adds c and the closing parenthesis
                        // after the prefix built here.
                        Km0 range = (Km0) input;
                        // Formats a half-open range, e.g. b=1, c=5 gives "[1, 5)".
                        return Checks.appendEnd(new StringBuilder("[").append(range.b).append(", "), range.c, ')');
                    }
                case 1:
                    {
                        // Builds a new AnimatedSceneKey around the holder on every call.
                        SceneHolder holder = (SceneHolder) input;
                        return new AnimatedSceneKey(holder);
                    }
                case 2:
                    {
                        ForwardingStateProvider provider = (ForwardingStateProvider) input;
                        // Cases 2 and 3 are identical and ignore input, using 700 ms tweens for
                        // both shape and typography.
                        Shape2 shape = AnimationDefaults.createShape(ProfileInstallerUtils.newTweenSpec(700, 0, null, 6), 2);
                        iL typography = AnimationDefaults.createTypography(ProfileInstallerUtils.newTweenSpec(700, 0, null, 6), 2);
                        return new AnimationConfig(shape, typography);
                    }
                case 3:
                    {
                        ForwardingStateProvider provider = (ForwardingStateProvider) input;
                        Shape2 shape = AnimationDefaults.createShape(ProfileInstallerUtils.newTweenSpec(700, 0, null, 6), 2);
                        iL typography = AnimationDefaults.createTypography(ProfileInstallerUtils.newTweenSpec(700, 0, null, 6), 2);
                        return new AnimationConfig(shape, typography);
                    }
                case 5:
                    {
                        // Edits builder in place, declaring "type" as a boolean property and
                        // "value" as a type named Any with no nested elements. This case returns
                        // nothing from inside the case.
                        SchemaBuilder builder = (SchemaBuilder) input;
                        SchemaBuilder.setProperty(builder, "type", BooleanType.INSTANCE);
                        SchemaBuilder.setProperty(builder, "value", SchemaTypes.create("Any", new NamedElement[0]));
                        break;
                    }
                case 9:
                    {
                        EventSource eventSource = (EventSource) input;
                        int flag = OverscrollConfig.flag;
                        NullableValueHolder key = ContextLocals.CONTEXT;
                        eventSource.getClass();
                        // Context, density and the shared pool entry are each read from the same
                        // event source through FlowBuilder.read, each by its own key.
                        Context context = (Context) FlowBuilder.read(eventSource, key);
                        oG density = (oG) FlowBuilder.read(eventSource, PointerIconKey.DENSITY);
                        SharedCacheEntry entry = (SharedCacheEntry) FlowBuilder.read(eventSource, SharedCache.POOL);
                        // Without a pool entry, no factory is built and result is returned
                        // unchanged. With an entry, its colour and theme join the context and
                        // density in the new factory.
                        if (entry != null) {
                            long color = entry.color;
                            Theme theme = entry.theme;
                            result = new EdgeOverscrollFactory(context, density, color, theme);
                        }
                        return result;
                    }
                case 23:
                    {
                        // Stores ScaleContent.INSTANCE under ScaleKeys.SCALE in the scope derived
                        // from input, and answers with unit instead of a value.
                        ScaleScope scope = ScaleScope.of(input);
                        ScaleContent content = ScaleContent.INSTANCE;
                        MarkerCallback[] markers = SemanticsHelper.markers;
                        ScaleKey scaleKey = ScaleKeys.SCALE;
                        MarkerCallback marker = SemanticsHelper.markers[1];
                        scope.set(scaleKey, content);
                        return unit;
                    }
                case 26:
                    {
                        // Casts input to a raw Map and hands it to a new MapWrapper.
                        Map map = (Map) input;
                        return new MapWrapper(map);
                    }
            }
    }
}
