// The rest of class AccountDeletionContent: kind 1 (the deletion body), whose names are not joined yet. Its constructor and
// case of invoke move back into AccountDeletionContent.java once they compile.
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

public final class AccountDeletionContent implements BodyContent {

    /**
     * kind 1 constructor: source holds the JobsResult, detail the deletion state, label the
     * colors, and style the shape.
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

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 1: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Checks.checkParameter(scope, "$this$DeckSidePanelScrollableBody");
                // Skips only when (intValue & 17) == 16 and the composer reports skipping. The
                // scope itself is not tracked for changes.
                if ((intValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // This first notice row is always shown, whatever the subscription state.
                InfoRows.infoRow(Coroutines.noticeIcon(),
                        "\u8d26\u6237\u5c06\u7acb\u5373\u505c\u7528\uff0c\u5168\u90e8\u767b\u5f55\u3001\u8fdc\u7a0b\u6743\u9650\u3001Agent \u7ed1\u5b9a\u548c Cloud \u5907\u4efd\u5c06\u5931\u6548\u3002\u53ef\u8bc6\u522b\u5728\u7ebf\u6570\u636e\u6700\u8fdf 7 \u5929\u5185\u5220\u9664\uff1b\u53bb\u6807\u8bc6\u5316\u5b89\u5168\u5ba1\u8ba1\u6700\u591a\u4fdd\u7559 1 \u5e74\uff0c\u9694\u79bb\u52a0\u5bc6\u7684\u5386\u53f2\u707e\u5907\u6700\u957f\u4fdd\u7559 13 \u4e2a\u6708\u3002",
                        composer, 48);
                // Each conditional row sits in its own fixed-key replace group. The group is
                // opened and closed even when the row is absent, so the group structure is the
                // same on every pass.
                composer.startReplaceGroup(1058826453);
                JobsResult jobs = (JobsResult) source;
                // The entitlement row appears only for an ACTIVE subscription; a null jobs value
                // counts as not active.
                if ((jobs != null ? jobs.status : null) == SubscriptionStatus.ACTIVE) {
                    ImageVector keyIcon = PrintDeckHelpers.keyIcon;
                    if (keyIcon == null) {
                        // Builds the key icon once and caches it.
                        VectorBuilder builder = new VectorBuilder("Filled.Key", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // Path coordinates are in the 24 by 24 viewport given to VectorBuilder.
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        SolidColor fill = ColorValue.solid(ColorValue.DEFAULT_COLOR);
                        iT path = new iT(1);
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
                        // This second subpath traces a radius-3 circle around (7, 12): from (7,
                        // 15) through (4, 12), (7, 9) and (10, 12), then back.
                        path.moveTo(7.0f, 15.0f);
                        path.curveRelative(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f);
                        path.curveRelative(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f);
                        path.smoothCurveRelative(3.0f, 1.35f, 3.0f, 3.0f);
                        path.curveTo(10.0f, 13.65f, 8.65f, 15.0f, 7.0f, 15.0f);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, fill);
                        keyIcon = builder.build();
                        PrintDeckHelpers.keyIcon = keyIcon;
                    }
                    String expiry = jobs.expiresAt;
                    String str;
                    // Falls back to the fixed text when expiresAt is null or when
                    // DateFormatting.format returns null.
                    if (expiry == null || (str = DateFormatting.format(expiry)) == null) {
                        str = "\u672a\u77e5";
                    }
                    InfoRows.infoRow(keyIcon,
                            StringUtils.concat("\u5f53\u524d\u6743\u76ca\u5c06\u7acb\u5373\u7ec8\u6b62\u4e14\u4e0d\u53ef\u6062\u590d\uff0c\u5230\u671f\u65f6\u95f4 ",
                            str, "\u3002\u6ce8\u9500\u4e0d\u4f1a\u81ea\u52a8\u53d1\u8d77\u9000\u6b3e\u3002"), composer,
                            0);
                }
                composer.endGroup(false);
                composer.startReplaceGroup(1058837178);
                // Only a DeletionFailed state adds a row here, showing its message; other states
                // add nothing.
                DeletionState state = (DeletionState) detail;
                if (state instanceof DeletionFailed) {
                    InfoRows.infoRow(AlertIcons.alert(), ((DeletionFailed) state).message, composer, 0);
                }
                composer.endGroup(false);
                Modifier rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(base, 1.0f),
                        56, 0.0f, 2);
                // In kind 1, label holds the theme colors and style the shape, unlike kind 0.
                ThemeColors colors = (ThemeColors) label;
                Shape shape = (Shape) style;
                Modifier backgroundModifier = Backgrounds.withBackground(rowModifier, colors.surfaceColor, shape);
                // While secondFlag is set, the whole row is disabled, including the toggle and the
                // checkbox.
                boolean enabled = !secondFlag;
                androidx.compose.ui.semantics.Role role = Clickables.role(1);
                // firstFlag is the row's toggled value and action its callback.
                Modifier toggleModifier = UiKit.testTag(Clickables.toggleable(backgroundModifier, this.firstFlag, enabled, role, (Callback) action, 8), "account-deletion-acknowledgement");
                composer.startReplaceGroup(1058861227);
                // The semantics callback is rebuilt only when firstFlag changes or when nothing
                // has been stored yet.
                boolean changed = composer.changedBoolean(firstFlag);
                Object remembered = composer.rememberedValue();
                Object empty = Iv.a;
                if (changed || remembered == empty) {
                    remembered = new BooleanAction(1, firstFlag);
                    composer.updateRememberedValue(remembered);
                }
                Callback semanticsAction = (Callback) remembered;
                composer.endGroup(false);
                Modifier semanticsModifier = SemanticsModifiers.semantics(toggleModifier, false, semanticsAction);
                // gap = 4 is reused as the second padding value and as the spacer width after the
                // checkbox.
                float gap = 4;
                Modifier paddedModifier = SizeModifiers.padding(semanticsModifier, 8, gap);
                androidx.compose.ui.Alignment.Vertical alignment = Alignments.CENTER_VERTICAL;
                MeasurePolicy policy = RowPolicies.measurePolicy(Arrangements.START, alignment, composer, 48);
                // Opens the row's layout node: it is created when inserting and reused otherwise.
                // Its measure policy, locals, hash and modifier are then written, and
                // endGroup(true) at the end closes it.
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
                composer.startReplaceGroup(270131060);
                // Created only when nothing has been stored yet, so the same callback is kept
                // across passes.
                Object rememberedCallback = composer.rememberedValue();
                if (rememberedCallback == empty) {
                    rememberedCallback = new PlainCallback(2);
                    composer.updateRememberedValue(rememberedCallback);
                }
                Callback onChange = (Callback) rememberedCallback;
                composer.endGroup(false);
                // The checkbox is given this remembered callback, not action.
                CallbackWrapper wrapper = new CallbackWrapper(onChange);
                androidx.compose.material3.CheckboxColors checkboxStyle = PrintDeckHelpers.checkboxColors(colors.accentColor, 0L, 0L, 0L, 0L, composer, 62);
                Checkboxes.checkbox(this.firstFlag, null, wrapper, enabled, checkboxStyle, composer, 48, 32);
                Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(base, gap));
                TextStyle textStyle = ((Typography) composer.consume(TypographyLocals.LOCAL)).bodyStyle;
                if (!(1.0f > 0.0)) {
                    ArgumentChecks.fail("invalid weight; must be greater than zero");
                }
                // Weight 1 lets the label fill the row width left after the checkbox and spacer.
                AppButton.show("\u6211\u5df2\u4e86\u89e3\u8d26\u6237\u3001\u5269\u4f59\u6743\u76ca\u548c Cloud \u6570\u636e\u65e0\u6cd5\u6062\u590d",
                        new WeightModifier(1.0f, true), colors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0,
                        65528);
                composer.endGroup(true);
                return unit;
            }
        }
    }
}
