/*
 * Renders one of three Compose content blocks, chosen by kind, which each constructor fixes: kind
 * 0 is a submit button, kind 1 is the account-deletion body inside a side-panel column, and kind 2
 * is an Agent availability row in a settings group. The generic fields source, detail, style and
 * label, the two flags and action hold different types per kind. invoke casts them back by kind,
 * so each constructor's assignments must match the casts in its branch. In every branch the three
 * arguments are the receiver, the composer and the caller's change bits, and the branch returns
 * Unit.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class AccountDeletionContent implements BodyContent {

    /**
     * Set to 0, 1 or 2 by the constructors; any other value would take the default branch, which
     * is kind 2's rendering.
     */
    public final int kind;

    /**
     * Kind 0 holds DeckWorkbenchTokens for the corner size, kind 1 the JobsResult behind the
     * subscription notice, and kind 2 the CloudAccount.
     */
    public final Object source;

    /**
     * Kind 0: text whose non-blankness enables the button; kind 1: the DeletionState; kind 2: the
     * default subtitle.
     */
    public final Object detail;

    /**
     * Kind 0: the button Palette; kind 1: the row Shape; kind 2: a JobsResult that is only tested
     * for null.
     */
    public final Object style;

    /**
     * Kind 0: the button label text; kind 1: ThemeColors for the row, checkbox and text; kind 2:
     * the string passed on to SettingsDetailItem.
     */
    public final Object label;

    /**
     * Kind 0: disables the button when true; kind 1: the checked state of the acknowledgement;
     * kind 2: selects the first title and disables the row.
     */
    public final boolean firstFlag;

    /**
     * Kind 0: passed to the button label content; kind 1: disables the row and checkbox when true;
     * kind 2: selects the loading title and subtitle.
     */
    public final boolean secondFlag;

    /**
     * A ValueProvider click handler for kinds 0 and 2, and a Callback toggle handler for kind 1.
     */
    public final kotlin.Function action;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier base = Modifier.Companion;
        Unit unit = UnitValue.INSTANCE;
        kotlin.Function action = this.action;
        Object label = this.label;
        Object style = this.style;
        Object detail = this.detail;
        boolean firstFlag = this.firstFlag;
        Object source = this.source;
        boolean secondFlag = this.secondFlag;
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Checks.checkParameter(modifier, "modifier");
                // If the caller set neither bit of mask 6, the composer is asked whether the
                // modifier changed, adding 4 if it did and 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changedObject(modifier) ? 4 : 2;
                }
                // Drawing is skipped only when the bits under mask 19 equal exactly 18 and the
                // composer is skipping. For example, 16|2 = 18 may skip, while 16|4 = 20 always
                // redraws.
                if ((intValue & 19) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Shape shape = CornerShapes.rounded(((DeckWorkbenchTokens) source).shapes.cornerSize);
                    // For example, firstFlag false with a blank detail leaves the button disabled,
                    // and so does firstFlag true with any detail.
                    boolean enabled = !firstFlag && MapUtils.isNotBlank((String) detail);
                    PaddingValues padding = ButtonStyles.contentPadding;
                    Palette palette = (Palette) style;
                    long disabledBackground = palette.disabledBackground;
                    long disabledForeground = palette.disabledForeground;
                    // The enabled and disabled background and foreground colors all come from the
                    // palette.
                    androidx.compose.material3.ButtonColors colors = ButtonStyles.colors(palette.background, palette.foreground, disabledBackground, disabledForeground, composer, 0);
                    Modifier buttonModifier = UiKit.testTag(androidx.compose.foundation.layout.b.i(modifier, 48, 0.0f, 2),
                            "account-cloud-redemption-submit");
                    ComposableContent2 content = ComposeSupport.composableLambda(-62917545, new ButtonLabelContent(secondFlag, palette, (String) label, 1), composer);
                    AgentChecks.button((ValueProvider) action, buttonModifier, enabled, shape, colors, null, null, null, content, composer, 805306368, 480);
                }
                return unit;
            }
            case 1: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Checks.checkParameter(scope, "$this$DeckSidePanelScrollableBody");
                // Returns before any row is drawn when the bits under mask 17 equal 16 and the
                // composer is skipping.
                if ((intValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Shown unconditionally, with the fixed notice text and the standard notice icon.
                Coroutines.noticeRow("\u8d26\u6237\u5c06\u7acb\u5373\u505c\u7528\uff0c\u5168\u90e8\u767b\u5f55\u3001\u8fdc\u7a0b\u6743\u9650\u3001Agent \u7ed1\u5b9a\u548c Cloud \u5907\u4efd\u5c06\u5931\u6548\u3002\u53ef\u8bc6\u522b\u5728\u7ebf\u6570\u636e\u6700\u8fdf 7 \u5929\u5185\u5220\u9664\uff1b\u53bb\u6807\u8bc6\u5316\u5b89\u5168\u5ba1\u8ba1\u6700\u591a\u4fdd\u7559 1 \u5e74\uff0c\u9694\u79bb\u52a0\u5bc6\u7684\u5386\u53f2\u707e\u5907\u6700\u957f\u4fdd\u7559 13 \u4e2a\u6708\u3002",
                        false, Coroutines.noticeIcon(), composer, 0, 0);
                // The conditional subscription notice sits in its own replace group, so whether it
                // is shown does not shift the groups after it; the matching endGroup follows the
                // if.
                composer.startReplaceGroup(1058826453);
                JobsResult jobs = (JobsResult) source;
                // A null JobsResult gives a null status, so the notice needs a non-null result
                // whose status is ACTIVE.
                if ((jobs != null ? jobs.status : null) == SubscriptionStatus.ACTIVE) {
                    ImageVector keyIcon = PrintDeckHelpers.getKeyIcon();
                    if (keyIcon == null) {
                        // Builds the key icon once and caches it.
                        VectorBuilder builder = new VectorBuilder("Filled.Key", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        SolidColor fill = ColorValue.solid(ColorValue.DEFAULT_COLOR);
                        IconPathBuilder path = new IconPathBuilder(1);
                        // Coordinates are in the 24-unit viewport; this first subpath is the outer
                        // filled shape.
                        path.moveTo(21.0f, 10.0f);
                        path.horizontalLineToRelative(-8.35f);
                        path.curveTo(11.83f, 7.67f, 9.61f, 6.0f, 7.0f, 6.0f);
                        path.curveRelative(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f);
                        path.smoothCurveRelative(2.69f, 6.0f, 6.0f, 6.0f);
                        path.curveRelative(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f);
                        path.horizontalLineTo(13.0f);
                        path.lineRelative(2.0f, 2.0f);
                        path.lineRelative(2.0f, -2.0f);
                        path.lineRelative(2.0f, 2.0f);
                        path.lineRelative(4.0f, -4.04f);
                        path.lineTo(21.0f, 10.0f);
                        path.close();
                        // The second subpath is a radius-3 circle centred at (7, 12), starting
                        // from its bottom point (7, 15).
                        path.moveTo(7.0f, 15.0f);
                        path.curveRelative(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f);
                        path.curveRelative(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f);
                        path.smoothCurveRelative(3.0f, 1.35f, 3.0f, 3.0f);
                        path.curveTo(10.0f, 13.65f, 8.65f, 15.0f, 7.0f, 15.0f);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, fill);
                        keyIcon = builder.build();
                        PrintDeckHelpers.setKeyIcon(keyIcon);
                    }
                    String expiry = jobs.expiresAt;
                    String str;
                    // The placeholder text is used when expiresAt is null or when formatting
                    // returns null; otherwise the assignment inside the condition supplies str.
                    if (expiry == null || (str = DateFormatting.format(expiry)) == null) {
                        str = "\u672a\u77e5";
                    }
                    Coroutines.noticeRow(
                            StringUtils.concat("\u5f53\u524d\u6743\u76ca\u5c06\u7acb\u5373\u7ec8\u6b62\u4e14\u4e0d\u53ef\u6062\u590d\uff0c\u5230\u671f\u65f6\u95f4 ",
                            str, "\u3002\u6ce8\u9500\u4e0d\u4f1a\u81ea\u52a8\u53d1\u8d77\u9000\u6b3e\u3002"), false, keyIcon, composer,
                            0, 0);
                }
                composer.endGroup(false);
                composer.startReplaceGroup(1058837178);
                DeletionState state = (DeletionState) detail;
                // Only a DeletionFailed state adds a notice, showing its message with the alert
                // icon; any other state, including null, adds nothing.
                if (state instanceof DeletionFailed) {
                    Coroutines.noticeRow(((DeletionFailed) state).message, false, AlertIcons.alert(), composer, 0, 0);
                }
                composer.endGroup(false);
                Modifier rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(base, 1.0f),
                        56, 0.0f, 2);
                ThemeColors colors = (ThemeColors) label;
                Shape shape = (Shape) style;
                // The surface color is drawn within the given shape behind the whole row.
                Modifier backgroundModifier = Backgrounds.withBackground(rowModifier, colors.surfaceColor, shape);
                // While secondFlag is true, the row toggle and the checkbox are both disabled,
                // which keeps them in step.
                boolean enabled = !secondFlag;
                androidx.compose.ui.semantics.Role role = Clickables.role(1);
                // The whole row is the toggle target: it reads firstFlag as its state and calls
                // action on change.
                Modifier toggleModifier = UiKit.testTag(Clickables.toggleable(backgroundModifier, this.firstFlag, enabled, role, (Callback) action, 8), "account-deletion-acknowledgement");
                composer.startReplaceGroup(1058861227);
                // The semantics lambda is rebuilt only when firstFlag changed or nothing has been
                // remembered yet, so recompositions with the same flag keep the same instance.
                boolean changed = composer.changedBoolean(firstFlag);
                Object remembered = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (changed || remembered == empty) {
                    remembered = new SemanticsLambda(1, firstFlag);
                    composer.updateRememberedValue(remembered);
                }
                Callback semanticsAction = (Callback) remembered;
                composer.endGroup(false);
                Modifier semanticsModifier = SemanticsModifiers.semantics(toggleModifier, false, semanticsAction);
                float gap = 4;
                // The same gap value 4 is used here for padding and below for the spacer between
                // the checkbox and the text.
                Modifier paddedModifier = SizeModifiers.padding(semanticsModifier, 8, gap);
                androidx.compose.ui.Alignment.Vertical alignment = Alignments.CENTER_VERTICAL;
                MeasurePolicy policy = RowPolicies.measurePolicy(Arrangements.START, alignment, composer, 48);
                // The following steps emit a Row layout node. The node is created on first
                // insertion and reused otherwise, then given its measure policy, locals, composite
                // hash and modifier before its children are composed.
                int hash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentLocals();
                Modifier materialized = Reader.materialize(composer, paddedModifier);
                NodeFactory factory = NodeSetters.FACTORY;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updaters.set(policy, composer, NodeSetters.MEASURE_POLICY);
                Updaters.set(locals, composer, NodeSetters.LOCALS);
                Updaters.setHash(composer, hash, NodeSetters.COMPOSITE_HASH);
                Updaters.run(composer, NodeSetters.APPLY);
                Updaters.set(materialized, composer, NodeSetters.MODIFIER);
                // Remembered with no key, so a single IndexedSemantics instance stays in this slot
                // across recompositions.
                composer.startReplaceGroup(270131060);
                Object rememberedCallback = composer.rememberedValue();
                if (rememberedCallback == empty) {
                    rememberedCallback = new IndexedSemantics(2);
                    composer.updateRememberedValue(rememberedCallback);
                }
                Callback onChange = (Callback) rememberedCallback;
                composer.endGroup(false);
                // clearAndSetSemantics removes the checkbox's own semantics, so the row's toggle
                // semantics describe it.
                Modifier wrapper = androidx.compose.ui.semantics.SemanticsModifierKt.clearAndSetSemantics(base, onChange);
                androidx.compose.material3.CheckboxColors checkboxStyle = MaterialCallsKt.checkboxColors(colors.accentColor, 16L, 16L, composer, 0);
                // No onCheckedChange is given, so the checkbox only mirrors firstFlag; clicks go
                // through the toggleable row.
                androidx.compose.material3.CheckboxKt.Checkbox(this.firstFlag, null, wrapper, enabled, checkboxStyle, null, composer, 48, 32);
                Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(base, gap));
                TextStyle textStyle = ((Typography) composer.consume(TypographyLocals.LOCAL)).bodyStyle;
                if (!(1.0f > 0.0)) {
                    ArgumentChecks.fail("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill makes the text take all the width left after the checkbox and
                // the spacer.
                AppButton.show("\u6211\u5df2\u4e86\u89e3\u8d26\u6237\u3001\u5269\u4f59\u6743\u76ca\u548c Cloud \u6570\u636e\u65e0\u6cd5\u6062\u590d",
                        new WeightModifier(1.0f, true), colors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0,
                        65528);
                // endGroup(true) closes the node started by startReusableNode.
                composer.endGroup(true);
                return unit;
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Checks.checkParameter(scope, "$this$SettingsWorkbenchGroup");
                if ((intValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CloudAccount account = (CloudAccount) source;
                    String title = "Cloud \u6743\u76ca\u4e0d\u53ef\u7528";
                    // Title precedence is offline (firstFlag) first, then a missing account, then
                    // loading (secondFlag), and otherwise the default set above. For example,
                    // firstFlag false, an account present and secondFlag true picks the loading
                    // title.
                    if (firstFlag) {
                        title = "Cloud \u79bb\u7ebf";
                    } else if (account == null) {
                        title = "\u767b\u5f55\u540e\u7ba1\u7406 Agent";
                    } else if (secondFlag) {
                        title = "\u6b63\u5728\u8bfb\u53d6 Cloud \u6743\u76ca";
                    }
                    String subtitle = (String) detail;
                    // While loading, the passed subtitle is replaced by a fixed one.
                    if (secondFlag) {
                        subtitle = "Agent \u4e0e\u5907\u4efd\u72b6\u6001\u5c06\u5728\u540c\u6b65\u5b8c\u6210\u540e\u663e\u793a";
                    }
                    Modifier rowModifier = UiKit.testTag(base, "settings-workbench-row-agent-unavailable");
                    ImageVector icon = Reader.defaultIcon();
                    // For example, an online state with an account but a null JobsResult still
                    // disables the row.
                    boolean enabled = !firstFlag && account != null && (JobsResult) style != null;
                    SettingsSectionsKt.SettingsDetailItem(title, subtitle, icon, rowModifier, this.secondFlag, enabled, false, (String) label, (ValueProvider) action, null, null, null, null, composer, 0, 0, 7744);
                }
                return unit;
            }
        }
    }

    /**
     * Kind 0 constructor; its fields follow the kind 0 layout described on each field.
     */
    public AccountDeletionContent(DeckWorkbenchTokens tokens, boolean firstFlag, String detail, Palette palette, ValueProvider action, boolean secondFlag, String label) {
        this.kind = 0;
        this.source = tokens;
        this.firstFlag = firstFlag;
        this.detail = detail;
        this.style = palette;
        this.action = action;
        this.secondFlag = secondFlag;
        this.label = label;
    }

    /**
     * Kind 1 constructor; label receives the ThemeColors and style receives the Shape.
     */
    public AccountDeletionContent(JobsResult jobs, DeletionState state, ThemeColors colors, Shape shape, boolean firstFlag, boolean secondFlag, Callback action) {
        this.kind = 1;
        this.source = jobs;
        this.detail = state;
        this.label = colors;
        this.style = shape;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = action;
    }

    /**
     * Kind 2 constructor; style carries the JobsResult, which is only checked for null.
     */
    public AccountDeletionContent(boolean firstFlag, CloudAccount account, boolean secondFlag, String detail, JobsResult jobs, String label, ValueProvider action) {
        this.kind = 2;
        this.firstFlag = firstFlag;
        this.source = account;
        this.secondFlag = secondFlag;
        this.detail = detail;
        this.style = jobs;
        this.label = label;
        this.action = action;
    }

}
