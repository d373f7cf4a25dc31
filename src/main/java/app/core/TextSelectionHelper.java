/*
 * Connects Compose text selection with Android TextClassification results. rememberClassifier
 * builds and remembers a Po0 from the current context and the SERIALIZER composition local, or
 * returns null below API 28. applyClassification uses that Po0's cached result to add
 * classification entries around the callback. It falls back to the callback alone when no matching
 * cached result exists.
 */
package app.core;

import android.app.RemoteAction;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import java.util.List;

import app.core.BR;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.core.NW0;
import app.core.Po0;
import app.core.Qo0;
import app.core.d80;
import app.core.iK;
import app.core.mJ0;
import app.core.oY0;
import app.core.q00;
import app.core.uW0;
import app.core.wW0;
import app.core.yB;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class TextSelectionHelper {
    public static final androidx.compose.runtime.ProvidableCompositionLocal SERIALIZER = new androidx.compose.runtime.StaticProvidableCompositionLocal(new iK(21));
    public static final Qo0 CACHE = new Qo0();

    public static final void applyClassification(wW0 pair, Context context, boolean z, CharSequence charSequence, oY0 textRange, Po0 textClassifierHelper, BR callback) {
        TextClassification textClassification;
        // Fallback: below API 28 or with any null input, the callback runs alone. q00.j still runs
        // when both text and range are present, for example when only the helper is null.
        if (Build.VERSION.SDK_INT < 28 || charSequence == null || textRange == null || textClassifierHelper == null || !(textClassifierHelper instanceof Po0)) {
            callback.a(pair);
            if (charSequence == null || textRange == null) {
                return;
            }
            q00.j(pair, context, z, charSequence, textRange.a);
            return;
        }
        Po0 textClassifierHelper2 = (Po0) textClassifierHelper;
        // The cached result is read only when textClassifierHelper2.e.e() returns true. e.f(null)
        // is then called whether or not the result matched.
        if (textClassifierHelper2.e.e()) {
            // Reuse the cached classification only if it belongs to the same range and text.
            uW0 textClassificationResult = (uW0) textClassifierHelper2.g.getValue();
            if (textClassificationResult == null || !oY0.b(textRange.a, textClassificationResult.b) || !q00.n(charSequence, textClassificationResult.a)) {
                textClassification = null;
            } else {
                textClassification = textClassificationResult.c;
            }
            textClassifierHelper2.e.f(null);
        } else {
            textClassification = null;
        }
        if (textClassification == null) {
            callback.a(pair);
        } else {
            // With actions present, NW0 index 0 is passed to pair.a.a before the callback, and
            // indexes 1 and up after it. Without actions, a single NW0 with -1 is passed when the
            // result has an icon or label and also an intent or click listener. For example, three
            // actions give 0, then the callback, then 1 and 2.
            if (true ^ textClassification.getActions().isEmpty()) {
                pair.a.a(new NW0(textClassifierHelper2.h, textClassification, 0));
            } else if ((textClassification.getIcon() != null || !TextUtils.isEmpty(textClassification.getLabel())) && (textClassification.getIntent() != null || textClassification.getOnClickListener() != null)) {
                pair.a.a(new NW0(textClassifierHelper2.h, textClassification, -1));
            }
            callback.a(pair);
            List<RemoteAction> actions = textClassification.getActions();
            int size = actions.size();
            for (int i = 0; i < size; i++) {
                RemoteAction remoteAction = actions.get(i);
                if (i > 0) {
                    pair.a.a(new NW0(textClassifierHelper2.h, textClassification, i));
                }
            }
        }
        // Every path past the fallback ends here, including those where no cached result matched
        // and only the callback ran.
        q00.j(pair, context, z, charSequence, textRange.a);
    }

    public static final Po0 rememberClassifier(mJ0 target, d80 source, UiComposer composer, int i) {
        composer.G(430530635);
        // Below API 28 the G call is still matched by r(false) before null is returned.
        if (Build.VERSION.SDK_INT < 28) {
            composer.r(false);
            return null;
        }
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
        yB coroutineContext = (yB) composer.k(SERIALIZER);
        boolean zG = composer.g(coroutineContext) | composer.g(context);
        // Example: i = 32 gives (32 & 112) ^ 48 = 16, so the first test is false without calling
        // composer.g(source), but (i & 48) == 32 makes z true. With i = 0 the value 48 > 32 holds,
        // so z depends on composer.g(source).
        boolean z = (((i & 112) ^ 48) > 32 && composer.g(source)) || (i & 48) == 32;
        Object objAs = composer.as();
        // A new Po0 is built only when z or a composer.g check is true, or when the slot still
        // holds Composer.Companion.getEmpty(). Otherwise the remembered one is returned.
        if ((z | zG) || objAs == Composer.Companion.getEmpty()) {
            objAs = new Po0(coroutineContext, context, target, source);
            composer.Q(objAs);
        }
        Po0 textClassifierHelper = (Po0) objAs;
        composer.r(false);
        return textClassifierHelper;
    }
}
