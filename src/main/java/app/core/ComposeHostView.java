/*
 * An Android view that hosts composable content held in a MutableState, so replacing the content
 * recomposes the view. setContent stores the lambda, enables composition on attach and creates it
 * at once when the view is already attached. Content reads the state on each recomposition and
 * invokes the lambda when one is set.
 */
package app.core;

import androidx.compose.ui.platform.AbstractComposeView;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

// compose-ui's ComposeView: a view hosting the composable content set on it.
public final class ComposeHostView extends AbstractComposeView {
    public final MutableState contentState;
    /**
     * Starts false, so attaching before setContent creates no composition; setContent sets it to
     * true.
     */
    public boolean shouldCreateComposition;

    public ComposeHostView(Context context) {
        super(context);
        this.contentState = Async.createState(null);
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {}

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    public final void setContent(ComposeContentAction composeContentAction) {
        this.shouldCreateComposition = true;
        this.contentState.setValue(composeContentAction);
        if (isAttachedToWindow()) {
            if (!isAttachedToWindow()) {
                throw new IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.");
            }
            createComposition();
        }
    }

    @Override
    public void Content(Composer composer, int changed) {
        Content(changed, UiComposer.of(composer));
    }

    public void Content(int i, UiComposer composer) {
        composer.startRestartGroup(420213850);
        // The caller's flags i are merged with 4 when this view instance changed or 2 when not;
        // the second shouldExecute argument is false only when the low two bits equal 2.
        int changedFlags = (composer.changedInstance(this) ? 4 : 2) | i;
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            ComposeContentAction composeContentAction = (ComposeContentAction) this.contentState.getValue();
            if (composeContentAction == null) {
                // Separate group keys for empty and set content keep one branch's groups from
                // being reused by the other.
                composer.startReplaceGroup(-1238823553);
            } else {
                composer.startReplaceGroup(98585282);
                composeContentAction.invoke(composer, 0);
            }
            composer.endReplaceGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The restart block is installed only when a restart scope exists, and it holds i and this
        // view.
        endRestartGroup.block = new DispatchFunction3(i, 2, this);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ComposeHostView.class.getName();
    }
}
