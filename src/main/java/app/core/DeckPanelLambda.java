/*
 * Renders one of two composable bodies chosen by kind. The JobsResult constructor sets kind 0, and
 * h() hands all of its stored values to LazyUtils.renderSidePanel. The RoundedCornerShape
 * constructor sets kind 2, which reaches the default branch and builds a dialog column holding a
 * title, a body text and a row of two buttons. The Object and boolean fields are shared slots
 * whose meaning depends on kind, so h() casts each one back to the type that kind's constructor
 * stored. Both branches skip their work under the same test on the changed bits.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.material3.ButtonColors;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.Iterator;
import java.util.List;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.SpacerKt;

/**
 * Composable bodies for the jobs side panel (kind 0), the exclude-object side panel (kind 1)
 * and the delete-files dialog (kind 2).
 */
public final class DeckPanelLambda implements GR {
    /**
     * Set only by the constructors, to 0 or 2, and read in h() to pick the branch; any other value
     * falls into the dialog branch.
     */
    public final int kind;
    /**
     * Kind 0: the JobsResult. Kind 2: the shape that clips the dialog and outlines its border.
     */
    public final Object primary;
    /**
     * Kind 0: the status label. Kind 2: the ThemeColors that supply the background, divider, text
     * and error colors.
     */
    public final Object secondary;
    /**
     * Kind 0: the BR passed through to the panel. Kind 2: the file list, of which only size() is
     * read.
     */
    public final Object items;
    /**
     * Kind 0: the dismiss callback. Kind 2: the click handler of the first dialog button.
     */
    public final Object callback;
    /**
     * Kind 0: the last AR argument of the panel. Kind 2: the click handler of the second,
     * error-colored button.
     */
    public final Object actions;
    /**
     * Kind 0: the PanelContent. Kind 2: the shape given to both buttons.
     */
    public final Object contentSlot;
    /**
     * Kind 0: the isPrinting flag. Kind 2: chooses between the two title texts and the two body
     * texts.
     */
    public final boolean enabled;
    /**
     * Kind 0: the isPaused flag. Kind 2: when true, both buttons are disabled.
     */
    public final boolean dismissable;

    /**
     * The fields are filled so that h() can read them back in renderSidePanel's argument order:
     * the actions parameter goes to items and the modifier parameter goes to actions, matching the
     * parameter order.
     */
    public DeckPanelLambda(JobsResult jobsResult, String statusLabel, boolean isPrinting,
                           boolean isPaused, BR actions, AR onDismiss,
                           PanelContent content, AR modifier) {
        this.kind = 0;
        this.primary = jobsResult;
        this.secondary = statusLabel;
        this.enabled = isPrinting;
        this.dismissable = isPaused;
        this.items = actions;
        this.callback = onDismiss;
        this.contentSlot = content;
        this.actions = modifier;
    }

    /**
     * In h(), modifier becomes the dialog's clip and border shape, title becomes the first
     * button's click handler, body becomes the button shape and selectedPath becomes the second
     * button's click handler.
     */
    public DeckPanelLambda(RoundedCornerShape modifier, ThemeColors theme, boolean emphasized,
                           List items, AR title, boolean destructive,
                           RoundedCornerShape body, AR selectedPath) {
        this.kind = 2;
        this.primary = modifier;
        this.secondary = theme;
        this.enabled = emphasized;
        this.items = items;
        this.callback = title;
        this.dismissable = destructive;
        this.contentSlot = body;
        this.actions = selectedPath;
    }

    @Override
    public final Object h(Object receiver, Object composerArg, Object changedArg) {
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.layout.ColumnScope column = (androidx.compose.foundation.layout.ColumnScope) receiver;
                q00.t(column, "$this$DeckSidePanelScrollableBody");
                // The body is skipped only when changed masked with 17 equals 16 and composer.ag()
                // returns true. For example, changed 16 passes the mask test, while 17 or 0 do
                // not.
                if ((changed & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // The value passed on is the negation of CompactLayoutLocal, so
                    // renderSidePanel receives true when that local is false.
                    boolean compactLayout = !((Boolean) composer.k(ComposeComponents.CompactLayoutLocal)).booleanValue();
                    LazyUtils.renderSidePanel((JobsResult) this.primary, (String) this.secondary,
                            this.enabled, this.dismissable, (BR) this.items,
                            (AR) this.callback, compactLayout,
                            (PanelContent) this.contentSlot, (AR) this.actions,
                            composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                // Kind 1 (the exclude-object side panel) is in DeckPanelLambda.2.java until its names are joined.
                throw new UnsupportedOperationException("DeckPanelLambda kind " + this.kind);
            default:
                DeckDialogScope deckDialog = (DeckDialogScope) receiver;
                q00.t(deckDialog, "$this$DeckDialog");
                // This is the same skip test as in kind 0: changed masked with 17 must equal 16.
                if ((changed & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    ThemeColors theme2 = (ThemeColors) this.secondary;
                    Modifier contentModifier = androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.t(Modifier.Companion, 0.0f, 420, 1), 1.0f);
                    RoundedCornerShape content = (RoundedCornerShape) this.primary;
                    // The content modifier is clipped to the stored shape, then given the theme
                    // background, then a width-1 border in dividerColor using the same shape, and
                    // finally passed to df.ai with 20.
                    Modifier dialogModifier = df.ai(DelayUtils.p(lb0.h(ClipKt.clip(contentModifier, content), theme2.backgroundColor, bl0.d), 1, theme2.dividerColor, content), 20);
                    androidx.compose.ui.layout.MeasurePolicy columnMeasure = ks.a(he.g(16), W61.v, composer, 6);
                    // The hash, the locals and the modifier are captured first and then applied to
                    // the column through the ComposeUiNode setters, in the order measure policy,
                    // locals, hash, modifier.
                    int hash2 = Long.hashCode(composer.at);
                    CompositionLocalMap columnLocals2 = composer.m();
                    Modifier columnModifier = p00.au(composer, dialogModifier);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 defaultNode = ComposeUiNode.Companion.getConstructor();
                    composer.J();
                    // composer.as decides between passing the ComposeUiNode constructor to
                    // composer.l and calling composer.T; the button row repeats the same test.
                    if (composer.as) {
                        composer.l(defaultNode);
                    } else {
                        composer.T();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    zF0.l(columnMeasure, composer, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    zF0.l(columnLocals2, composer, setLocals);
                    Integer boxedHash = hash2;
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    zF0.e(composer, boxedHash, setHash);
                    Function1 initHash = PrinterDefaults.defaultTypography;
                    zF0.k(composer, initHash);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    zF0.l(columnModifier, composer, setModifier);
                    // The title text depends on enabled and is drawn at size 18, semi-bold, in the
                    // theme textColor.
                    String title = this.enabled ? "删除空目录" : "删除文件";
                    long titleSize = aF0.m(18);
                    androidx.compose.ui.text.font.FontWeight titleStyle = FontWeight.Companion.getSemiBold();
                    ZX0.b(title, null, theme2.textColor, titleSize, titleStyle, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    // When enabled is false, the body inserts the size of the items list; for
                    // example, 3 paths give a count of 3. When enabled is true, the fixed text is
                    // used and items is not read.
                    String body = this.enabled ? "仅空目录可删除。删除后无法恢复。"
                            : Checks.concat("将删除 ", ((List) this.items).size(), " 个 G-code 文件，删除后无法恢复。");
                    long bodySize = aF0.m(13);
                    long bodyColor = aF0.m(19);
                    ZX0.b(body, null, theme2.secondaryColor, bodySize, null, null, 0L, null, bodyColor, 0, false, 0, 0, null, composer, 3072, 6, 130034);
                    Modifier buttonRowModifier = androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f);
                    androidx.compose.ui.layout.MeasurePolicy buttonRow = dF0.a(he.b, W61.s, composer, 6);
                    int hash3 = Long.hashCode(composer.at);
                    CompositionLocalMap buttonLocals = composer.m();
                    Modifier rowModifier = p00.au(composer, buttonRowModifier);
                    composer.J();
                    if (composer.as) {
                        composer.l(defaultNode);
                    } else {
                        composer.T();
                    }
                    zF0.l(buttonRow, composer, setMeasurePolicy);
                    zF0.l(buttonLocals, composer, setLocals);
                    // Utils.setAndUpdate takes the place of the separate hash and initHash calls
                    // that the column makes.
                    Utils.setAndUpdate(hash3, composer, setHash, composer, initHash);
                    zF0.l(rowModifier, composer, setModifier);
                    // Both buttons share this one flag, so they are enabled together and only when
                    // dismissable is false.
                    boolean canDelete = !this.dismissable;
                    ComposableContent2 cancelContent = ThemeTokens.overlineStyle;
                    RoundedCornerShape contentModifierSlot = (RoundedCornerShape) this.contentSlot;
                    // The first button uses callback as its click handler, contentSlot as its
                    // shape and ThemeTokens.overlineStyle as its content.
                    bl0.e((AR) this.callback, null, canDelete, contentModifierSlot, null, null, null, null, cancelContent, composer, 805306368, 498);
                    // Adds a width-10 spacer between the two buttons.
                    SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(Modifier.Companion, 10), composer, 0);
                    PaddingValues dialogPadding = MaterialButtonDefaults.a;
                    long onErrorColor = theme2.onErrorColor;
                    // The second button's colors are built from the theme errorColor and
                    // onErrorColor; its click goes to the actions handler.
                    ButtonColors destructiveStyle = MaterialButtonDefaults.a(theme2.errorColor, onErrorColor, 0L, 0L, composer, 12);
                    ComposableContent2 deleteContent = ThemeTokens.displayStyle;
                    bl0.e((AR) this.actions, null, canDelete, contentModifierSlot, destructiveStyle, null, null, null, deleteContent, composer, 805306368, 482);
                    composer.r(true);
                    composer.r(true);
                }
                return Unit.INSTANCE;
        }
    }
}
