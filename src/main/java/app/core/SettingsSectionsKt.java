/*
 * Composable pieces of a settings screen, from sidebar rows for each settings section to cards and
 * rows that host caller-supplied content and action buttons. Each composable opens a restart group
 * and uses change probes plus the caller's changed bits to decide whether it may skip to the group
 * end. When it cannot skip, it gives any omitted parameters, flagged in a defaults bitmask, their
 * concrete values, then emits layout nodes through one repeated create-or-reuse sequence. It ends
 * by storing a restart block that calls it again with the same arguments. Colors, shapes and
 * typography come from theme composition locals, and SettingsSection ordinals 0 to 3 map to labels
 * through sectionTitle and to icons through a matching switch in WorkbenchSectionRow.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.b;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public abstract class SettingsSectionsKt {

    public static final float MaxContentWidth = 840;
    public static final float ItemHeight = 144;
    public static final float SidebarWidth = 320;
    public static final float PanelWidth = 380;

    /**
     * Hosts one section entry inside DrawPaddedRow, which applies only the modifier. Every other
     * input, plus a remembered NavigatorHost, is captured into a single PrinterScreenContent
     * lambda that the row draws as its body. The section, modifier and both callbacks are rejected
     * when null before the restart group opens; content is passed through unchecked.
     */
    public static final void SectionItem(final SettingsSection selectedSection, final float accentColor, final float mutedColor, final Modifier modifier, final Callback sectionSupportingText, final Callback onSelect, final boolean compact, final boolean showDetail, final boolean enabled, final ComposableContent2 content, UiComposer composer, final int changed) {
        Intrinsics.checkNotNullParameter(selectedSection, "selectedSection");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(sectionSupportingText, "sectionSupportingText");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(-1167728424);
        // Each parameter owns a three-bit slot: a probe writes the slot's higher value when the
        // composer reports a change and the lower one when it does not. For example, an unchanged
        // accentColor adds 16 and a changed one adds 32. The caller's changed bits are ORed in as
        // well, and the slot for content is never probed here, so it comes only from changed.
        int dirty = (composer.changed(selectedSection) ? 4 : 2) | changed | (composer.changedFloat(accentColor) ? 32 : 16) | (composer.changedFloat(mutedColor) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024) | (composer.changedInstance(sectionSupportingText) ? 16384 : 8192) | (composer.changedInstance(onSelect) ? 131072 : 65536) | (composer.changedBoolean(compact) ? 1048576 : 524288) | (composer.changedBoolean(showDetail) ? 8388608 : 4194304) | (composer.changedBoolean(enabled) ? 67108864 : 33554432);
        // 306783378 sets the value-2 bit of each of ten slots, and the mask adds bit 0 of changed.
        // The body is skipped only when bit 0 is clear, every slot reads unchanged or static, and
        // the composer allows skipping. If enabled flips, its probe adds 67108864 instead of
        // 33554432, bit 25 is missing, and the body runs.
        if ((dirty & 306783379) != 306783378 || !composer.getSkipping()) {
            // Remembered at this position, so the same NavigatorHost instance survives
            // recompositions and reaches the content lambda as its list state.
            NavigatorHost listState = NavigatorHost.remember(composer, 0);
            // ((dirty >> 9) & 14) moves the modifier's slot from bits 10 to 12 down to bits 1 to
            // 3, the slot of DrawPaddedRow's first argument, so the row receives the modifier's
            // change state. The value 3072 marks a further slot as static. The retained-handle key
            // ties the wrapped lambda to this call site so it is not recreated as a new instance
            // on each pass.
            CommonUtilsKt.DrawPaddedRow(modifier, null, false, CommonUtilsKt.rememberRetainedHandle(-556940606, new PrinterScreenContent(mutedColor, compact, selectedSection, accentColor, showDetail, enabled, listState, sectionSupportingText, onSelect, content), composer), composer, ((dirty >> 9) & 14) | 3072, 6);
        } else {
            // Nothing that matters changed: the row emitted last time stays as is and no lambda is
            // rebuilt.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to restart. Otherwise the update
        // block lets the runtime recompose only this item by replaying the original arguments and
        // changed bits.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SectionItemRestart(selectedSection, accentColor, mutedColor, modifier, sectionSupportingText, onSelect, compact, showDetail, enabled, content, changed);
        }
    }

    /**
     * Card with a header row (title, icon, optional trailing content), an 8-unit gap and then
     * content, drawn either inside a bordered surface or bare. With contentOnly set, the header,
     * gap and border are all dropped and content goes straight into a column. In defaults, value 4
     * flags an omitted modifier, 16 bordered, 32 contentOnly and 64 trailing; their concrete
     * values are filled in only after the skip check.
     */
    public static final void SettingsCard(final String title, final ImageVector filamentSpec, final Modifier modifier, boolean bordered, boolean contentOnly, final ComposableContent2 trailing, final ComposableContent2 content, UiComposer composer, final int changed, final int defaults) {
        composer.startRestartGroup(-1618852296);
        // The icon is probed without consulting changed, while title and content are never probed,
        // so their slots rely entirely on the caller's changed bits.
        int dirty = (composer.changed(filamentSpec) ? 32 : 16) | changed;
        int modifierDefault = defaults & 4;
        Modifier modifier2;
        // An omitted parameter is not probed. Instead 384 sets both bits of its slot, which reads
        // as static and can never force the body to run.
        if (modifierDefault != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            // Probed only when the caller left this slot empty in changed; a slot the caller
            // already filled is taken as is.
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // 3072 marks the slot between modifier and bordered as static without any probe.
        int dirty2 = dirty | 3072;
        int borderedDefault = defaults & 16;
        if (borderedDefault != 0) {
            // Built from dirty rather than dirty2, but 27648 is 3072 plus 24576, so the static
            // mark from the line above is kept.
            dirty2 = dirty | 27648;
        } else if ((changed & 24576) == 0) {
            dirty2 |= composer.changedBoolean(bordered) ? 16384 : 8192;
        }
        int contentOnlyDefault = defaults & 32;
        int dirty3;
        if (contentOnlyDefault != 0) {
            dirty3 = dirty2 | 196608;
        } else {
            dirty3 = dirty2 | (composer.changedBoolean(contentOnly) ? 131072 : 65536);
        }
        int trailingDefault = defaults & 64;
        int dirty4;
        ComposableContent2 trailing2;
        if (trailingDefault != 0) {
            dirty4 = dirty3 | 1572864;
            trailing2 = trailing;
        } else {
            trailing2 = trailing;
            dirty4 = dirty3 | (composer.changedInstance(trailing) ? 1048576 : 524288);
        }
        // 4793490 covers the value-2 bits of eight slots. Skipping needs all eight unchanged or
        // static, bit 0 clear, and a composer that allows skipping.
        if ((dirty4 & 4793491) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are substituted only on this path. On skip, the raw arguments are left in
            // place so the restart block, which also receives defaults, resolves them again on its
            // next run.
            Modifier empty = Modifier.Companion;
            if (modifierDefault != 0) {
                modifier2 = empty;
            }
            if (borderedDefault != 0) {
                bordered = true;
            }
            if (contentOnlyDefault != 0) {
                contentOnly = false;
            }
            if (trailingDefault != 0) {
                trailing2 = null;
            }
            // Replace group around the contentOnly choice. The card path closes it at once, while
            // the contentOnly path closes it after its column node.
            composer.startReplaceGroup(-1463789119);
            androidx.compose.ui.Alignment.Horizontal start = Alignments.start;
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            if (contentOnly) {
                ColumnMeasurePolicy measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, start, composer, 0);
                // The compound key hash identifies this position in the composition and is written
                // onto the node by the key-hash setter below.
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentCompositionLocalMap();
                // Resolves composed modifier elements against the current composer before the node
                // is started, so the resulting chain is ready for the modifier setter.
                Modifier materialized = ModifierMaterializer.materialize(composer, modifier2);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = NodeSetters.constructor;
                // Node sequence used for every layout node in this class: startReusableNode, then
                // createNode while the composer is inserting or useNode to reuse the existing
                // node, then the setters, and finally end(true) to close the node.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // Measure policy, composition locals, key hash, deferred apply and modifier are
                // set in this order here, and every node below uses the same order.
                ComposeSupport.set(measurePolicy, composer, NodeSetters.setMeasurePolicy);
                ComposeSupport.set(locals, composer, NodeSetters.setCompositionLocals);
                ComposeSupport.setKeyHash(composer, keyHash, NodeSetters.setCompositeKeyHash);
                ComposeSupport.apply(composer, NodeSetters.applyDeferred);
                ComposeSupport.set(materialized, composer, NodeSetters.setModifier);
                // 54 marks the first two argument slots of the content call as static; the column
                // scope passed in is a single shared instance.
                content.invoke(columnScope, composer, 54);
                // end(true) closes the column node and end(false) closes the replace group opened
                // before the branch.
                composer.end(true);
                composer.end(false);
                // The early return skips the restart registration at the end of the method, so
                // this path registers its own block with the same captured arguments.
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new ConfirmDialogInvoker(title, filamentSpec, modifier2, bordered, contentOnly, trailing2, content, changed, defaults, 0);
                    return;
                }
                return;
            }
            // Card path: the replace group is closed before anything is emitted, so the card's
            // nodes sit directly inside the restart group.
            composer.end(false);
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens);
            ThemeColors colors = tokens.colors;
            // The corner size comes from the theme tokens, so card corners follow the theme rather
            // than a fixed radius.
            RoundedCornerShape shape = CornerShapes.rounded(tokens.shapes.cornerSize);
            androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangements.top;
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier2);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeSupport.set(measurePolicy, composer, setMeasurePolicy);
            Function2 setLocals = NodeSetters.setCompositionLocals;
            ComposeSupport.set(locals, composer, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            ComposeSupport.setKeyHash(composer, keyHashValue, setKeyHash);
            Function1 applyDeferred = NodeSetters.applyDeferred;
            ComposeSupport.apply(composer, applyDeferred);
            Function2 setModifier = NodeSetters.setModifier;
            ComposeSupport.set(materialized, composer, setModifier);
            // 3078 is 6 plus 3072: the header row's first slot and one more slot are marked
            // static. The header lambda captures trailing, which is null when the caller omitted
            // it.
            CommonUtilsKt.DrawPaddedRow(b.e(empty, 1.0f), null, false, CommonUtilsKt.rememberRetainedHandle(81375236, new SettingsCardHeader(trailing2, colors, filamentSpec, title, 9), composer), composer, 3078, 6);
            Spacers.spacer(composer, b.g(empty, 8));
            // Each branch gets its own replace-group key, so switching bordered on or off replaces
            // the subtree instead of trying to reuse nodes of the other shape.
            if (bordered) {
                composer.startReplaceGroup(693597117);
                // The fill in colors.surface and the 1-unit outline border use the same rounded
                // shape, so the border follows the fill's corners.
                Modifier borderedModifier = Borders.border(Backgrounds.background(b.e(empty, 1.0f), colors.surface, shape), 1, colors.outline, shape);
                ColumnMeasurePolicy innerPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0);
                int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap innerLocals = composer.currentCompositionLocalMap();
                Modifier innerMaterialized = ModifierMaterializer.materialize(composer, borderedModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeSupport.set(innerPolicy, composer, setMeasurePolicy);
                ComposeSupport.set(innerLocals, composer, setLocals);
                // Combines the key-hash and deferred-apply steps that the outer node performs as
                // two separate calls.
                NodeHelpers.setKeyHashAndApply(innerKeyHash, composer, setKeyHash, composer, applyDeferred);
                ComposeSupport.set(innerMaterialized, composer, setModifier);
                content.invoke(columnScope, composer, 54);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(693870289);
                content.invoke(columnScope, composer, 54);
                composer.end(false);
            }
            // Closes the outer column node that holds the header, gap and content.
            composer.end(true);
        }
        // The restart block receives defaults together with values that may already be resolved,
        // so a replay sees the same omitted-parameter flags.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ConfirmDialogInvoker(title, filamentSpec, modifier2, bordered, contentOnly, trailing2, content, changed, defaults, 1);
        }
    }

    /**
     * Draws a single divider in the theme's outline color. The body runs whenever changed is
     * non-zero; otherwise it skips when the composer allows.
     */
    public static final void SettingsPreview(final int changed, UiComposer composer) {
        composer.startRestartGroup(-1909138324);
        if (changed != 0 || !composer.getSkipping()) {
            ComposeWidgets.divider(null, 0.0f, ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors.outline, composer, 0, 3);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Replays through IntRestartLambda, which keeps only the original changed value.
            scope.updateBlock = new IntRestartLambda(changed, 8);
        }
    }

    /**
     * Scrollable column that applies the given elevation to the caller's modifier, pads it by 1.15
     * times the elevation, and places content inside.
     */
    public static final void RaisedPlaceholder(final float elevation, final int changed, final ComposableContent2 content, UiComposer composer, final Modifier modifier) {
        composer.startRestartGroup(280517595);
        // Only two slots are probed here, elevation (2 or 4) and modifier (16 or 32). 146 requires
        // both to read unchanged and bit 0 of changed to be clear.
        if ((((composer.changedFloat(elevation) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16)) & 147) != 146 || !composer.getSkipping()) {
            // The elevation is applied first, then the padding, then vertical scrolling, so the
            // padding and the scrolling area sit inside the elevated modifier. For elevation 8 the
            // padding is 9.2. The scroll state is remembered, so the scroll position survives
            // recomposition.
            Modifier scrollModifier = AppUtils.verticalScroll(SizeModifiers.padding(Elevations.elevate(modifier, elevation, 0L, ElevationStyle.RAISED, null, null, 54), 1.15f * elevation), AppUtils.rememberScrollState(composer), false, 14);
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, scrollModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(measurePolicy, composer, NodeSetters.setMeasurePolicy);
            ComposeSupport.set(locals, composer, NodeSetters.setCompositionLocals);
            ComposeSupport.setKeyHash(composer, keyHash, NodeSetters.setCompositeKeyHash);
            ComposeSupport.apply(composer, NodeSetters.applyDeferred);
            ComposeSupport.set(materialized, composer, NodeSetters.setModifier);
            // 54 marks both argument slots as static, since the scope is the shared column scope
            // instance.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, 54);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RaisedPlaceholderRestart(elevation, modifier, content, changed, 1);
        }
    }

    /**
     * Sidebar row for one settings section: an indicator bar, an icon, the section title and, when
     * compact is false, a second line taken from compactName. Selection drives four colors that
     * animate over 120 ms.
     */
    public static final void WorkbenchSectionRow(final SettingsSection section, final String compactName, final boolean selected, final boolean compact, final ValueProvider onClick, UiComposer composer, final int changed) {
        composer.startRestartGroup(-118508097);
        int dirty = changed | (composer.changed(section) ? 4 : 2) | (composer.changed(compactName) ? 32 : 16) | (composer.changedBoolean(selected) ? 256 : 128) | (composer.changedBoolean(compact) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192);
        // 9362 covers the value-2 bits of the five probed slots: section, compactName, selected,
        // compact and onClick.
        if ((dirty & 9363) != 9362 || !composer.getSkipping()) {
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens);
            ThemeColors colors = tokens.colors;
            RoundedCornerShape shape = CornerShapes.rounded(tokens.shapes.cornerSize);
            long accent = colors.accent;
            // Each animated color has its own label for tooling. Selecting a row fades the
            // background from transparent to accent at 8% alpha while the indicator, icon and
            // title colors move in step.
            androidx.compose.runtime.State background = ColorAnimations.animateColor(selected ? ColorValue.withAlpha(0.08f, accent) : ColorValue.TRANSPARENT, CoreUtils.tween(120, 0, null, 6), "settings-section-background", composer, 432, 8);
            androidx.compose.runtime.State indicator = ColorAnimations.animateColor(selected ? accent : ColorValue.TRANSPARENT, CoreUtils.tween(120, 0, null, 6), "settings-section-indicator", composer, 432, 8);
            androidx.compose.runtime.State iconColor = ColorAnimations.animateColor(selected ? accent : colors.textSecondary, CoreUtils.tween(120, 0, null, 6), "settings-section-icon", composer, 432, 8);
            long textPrimary = colors.textPrimary;
            // An unselected title is drawn at 82% of textPrimary's alpha and a selected one at
            // full strength, so the selected row stands out even without the indicator.
            androidx.compose.runtime.State titleColor = ColorAnimations.animateColor(!selected ? ColorValue.withAlpha(0.82f, textPrimary) : textPrimary, CoreUtils.tween(120, 0, null, 6), "settings-section-title", composer, 432, 8);
            Modifier empty = Modifier.Companion;
            // The background reads the animated value on each pass, so the fill changes frame by
            // frame during the tween. The click label is a fixed prefix followed by
            // sectionTitle(section), and compact passes 48 instead of 56 as the size argument.
            Modifier clickable = Clickables.clickable(Backgrounds.background(b.i(b.e(empty, 1.0f), compact ? (float) 48 : 56, 0.0f, 2), ColorValue.unbox(background.getValue()), shape), false, "打开" + sectionTitle(section), Clickables.role(4), onClick, 9);
            composer.startReplaceGroup(-225724289);
            // True only when the selected slot reads "different" (256). The BooleanSemantics block
            // is therefore rebuilt when selection flips or on first composition, and reused
            // otherwise.
            boolean selectedChanged = (dirty & 896) == 256;
            Object remembered = composer.rememberedValue();
            if (selectedChanged || remembered == Composers.EMPTY) {
                remembered = new BooleanSemantics(18, selected);
                composer.updateRememberedValue(remembered);
            }
            Callback semanticsBlock = (Callback) remembered;
            composer.end(false);
            // The test tag uses the enum constant's name, so renaming a SettingsSection constant
            // changes the tag that UI tests look up.
            Modifier tagged = Controls.testTag(SemanticsModifiers.semantics(clickable, false, semanticsBlock), "settings-workbench-section-" + section.name());
            // The same 12 units serve as the row's end padding and as the gap after the icon.
            float endPadding = 12;
            Modifier padded = SizeModifiers.paddingEdges(tagged, 0.0f, 0.0f, endPadding, 0.0f, 11);
            androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeSupport.set(rowPolicy, composer, setMeasurePolicy);
            Function2 setLocals = NodeSetters.setCompositionLocals;
            ComposeSupport.set(locals, composer, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            ComposeSupport.setKeyHash(composer, keyHashValue, setKeyHash);
            Function1 applyDeferred = NodeSetters.applyDeferred;
            ComposeSupport.apply(composer, applyDeferred);
            Function2 setModifier = NodeSetters.setModifier;
            ComposeSupport.set(materialized, composer, setModifier);
            // Leading indicator box whose fill animates between accent and transparent, so only
            // the selected row shows it.
            BoxPolicies.box(Backgrounds.background(b.g(b.r(empty, 2), 28), ColorValue.unbox(indicator.getValue()), shape), composer, 0);
            Spacers.spacer(composer, b.r(empty, 10));
            // The ordinal switch follows the same order as sectionTitle. Any ordinal beyond 3
            // throws RetryException, so adding a section constant requires a new branch in both
            // places.
            int ordinal = section.ordinal();
            ImageVector filamentSpec;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new RetryException(0);
                        }
                        filamentSpec = ComposeSupport.settingsIcon();
                    } else {
                        filamentSpec = SecurityIcons.shield();
                    }
                } else {
                    filamentSpec = UiHelpers.agentIcon();
                }
            } else {
                filamentSpec = PrinterIcons.printer();
            }
            long iconTint = ColorValue.unbox(iconColor.getValue());
            // Icon at size 22, tinted with the animated icon color.
            TintedVectorIcon.icon(filamentSpec, null, b.n(empty, 22), iconTint, composer, 432, 0);
            Spacers.spacer(composer, b.r(empty, endPadding));
            if (1.0f <= 0.0f) {
                Requirements.illegalArgument("invalid weight; must be greater than zero");
            }
            WeightModifier weight = new WeightModifier(1.0f, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(columnPolicy, composer, setMeasurePolicy);
            ComposeSupport.set(columnLocals, composer, setLocals);
            NodeHelpers.setKeyHashAndApply(columnKeyHash, composer, setKeyHash, composer, applyDeferred);
            ComposeSupport.set(columnMaterialized, composer, setModifier);
            String title = sectionTitle(section);
            long titleTint = ColorValue.unbox(titleColor.getValue());
            CompositionLocal typographyLocal = TypographyLocals.local;
            TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).body;
            // A selected title is drawn in semiBold and any other title in normal weight, so
            // selection changes both the weight and the animated color.
            AppButton.text(title, null, titleTint, 0L, selected ? FontWeights.semiBold : FontWeights.normal, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 0, 3120, 55258);
            composer.startReplaceGroup(788839195);
            // The second line appears only when compact is false. (dirty >> 3) & 14 moves
            // compactName's slot from bits 4 to 6 into the text call's first slot.
            if (!compact) {
                TextStyle captionStyle = ((Typography) composer.consume(typographyLocal)).caption;
                AppButton.text(compactName, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, composer, (dirty >> 3) & 14, 3120, 55290);
            }
            // Closes the caption replace group, the text column node and the row node opened
            // above.
            GroupHelpers.endNodeGroups(composer, false, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Replays with the original arguments and changed bits.
            scope.updateBlock = new DialogLambda(section, compactName, selected, compact, onClick, changed);
        }
    }

    /**
     * Generic setting row: a leading slot inside a square box sized iconSize, a weighted column
     * with the title and an optional subtitle, and a trailing row. The whole row is clickable only
     * when onClick is supplied. In defaults, value 16 flags enabled, 32 onClickLabel, 64 onClick,
     * 128 titleColor, 256 subtitleColor and 512 iconSize.
     */
    public static final void SettingItem(final String title, final String subtitle, final ComposableContent2 leading, final Modifier modifier, boolean enabled, final String onClickLabel, final ValueProvider onClick, long titleColor, long subtitleColor, float iconSize, final ComposableContent2 trailing, UiComposer composer, final int changed, final int defaults) {
        composer.startRestartGroup(-1785815983);
        int dirty;
        // The first four slots are probed only when the caller left them empty in changed;
        // otherwise the caller's value is trusted.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(leading) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 16;
        if (enabledDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 16384 : 8192;
        }
        int labelDefault = defaults & 32;
        String label;
        if (labelDefault != 0) {
            dirty |= 196608;
            label = onClickLabel;
        } else if ((changed & 196608) == 0) {
            label = onClickLabel;
            dirty |= composer.changed(onClickLabel) ? 131072 : 65536;
        } else {
            label = onClickLabel;
        }
        int onClickDefault = defaults & 64;
        ValueProvider action;
        if (onClickDefault != 0) {
            dirty |= 1572864;
            action = onClick;
        } else if ((changed & 1572864) == 0) {
            action = onClick;
            dirty |= composer.changedInstance(onClick) ? 1048576 : 524288;
        } else {
            action = onClick;
        }
        int dirty2 = dirty;
        if ((defaults & 128) != 0) {
            dirty2 |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty2 |= composer.changedLong(titleColor) ? 8388608 : 4194304;
        }
        int subtitleColorDefault = defaults & 256;
        if (subtitleColorDefault != 0) {
            dirty2 |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty2 |= composer.changedLong(subtitleColor) ? 67108864 : 33554432;
        }
        int iconSizeDefault = defaults & 512;
        if (iconSizeDefault != 0) {
            dirty2 |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty2 |= composer.changedFloat(iconSize) ? 536870912 : 268435456;
        }
        // The skip test covers ten slots, from title through iconSize; trailing has no slot in
        // this mask.
        if ((dirty2 & 306783379) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Concrete defaults: enabled is true, the label is null, there is no click action,
            // both colors are unspecified, and iconSize is 32.
            if (enabledDefault != 0) {
                enabled = true;
            }
            // Stays null unless the caller actually passed onClick, which later decides whether
            // the row gets clickable and semantics modifiers at all.
            ValueProvider clickAction = null;
            if (labelDefault != 0) {
                label = null;
            }
            if (onClickDefault == 0) {
                clickAction = action;
            }
            long unspecified = ColorValue.UNSPECIFIED;
            if ((defaults & 128) != 0) {
                titleColor = unspecified;
            }
            if (subtitleColorDefault != 0) {
                subtitleColor = unspecified;
            }
            if (iconSizeDefault != 0) {
                iconSize = 32;
            }
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            // The unspecified sentinel stands for "use the theme". For example, an omitted
            // titleColor resolves to colors.textPrimary, and an omitted subtitleColor resolves to
            // colors.textSecondary.
            long resolvedTitleColor = ColorValue.sameColor(titleColor, unspecified) ? colors.textPrimary : titleColor;
            boolean subtitleUnspecified = ColorValue.sameColor(subtitleColor, unspecified);
            long textSecondary = colors.textSecondary;
            long resolvedSubtitleColor = subtitleUnspecified ? textSecondary : subtitleColor;
            composer.startReplaceGroup(-359655180);
            Modifier clickModifier = Modifier.Companion;
            Modifier empty;
            // Without a click action the row stays a plain modifier, with no click handling and no
            // extra semantics.
            if (clickAction != null) {
                Modifier clickable = Clickables.clickable(clickModifier, enabled, label, Clickables.role(0), clickAction, 8);
                empty = clickModifier;
                composer.startReplaceGroup(-359647404);
                // True only when the enabled slot reads "different" (16384), so the
                // BooleanSemantics block is rebuilt only when enabled flips or on first
                // composition.
                boolean enabledChanged = (dirty2 & 57344) == 16384;
                Object remembered = composer.rememberedValue();
                if (enabledChanged || remembered == Composers.EMPTY) {
                    remembered = new BooleanSemantics(19, enabled);
                    composer.updateRememberedValue(remembered);
                }
                Callback semanticsBlock = (Callback) remembered;
                composer.end(false);
                clickModifier = SemanticsModifiers.semantics(clickable, false, semanticsBlock);
            } else {
                empty = clickModifier;
            }
            composer.end(false);
            // The caller's modifier comes first and the click modifier last, so the click area
            // covers the full row before the padding is applied.
            Modifier rowModifier = b.i(b.e(modifier, 1.0f), 64, 0.0f, 2).then(clickModifier);
            float horizontalPadding = 12;
            // 12 units of horizontal and 8 of vertical padding. The 12 is reused as the gap
            // between the icon box and the text column.
            Modifier padded = SizeModifiers.paddingSymmetric(rowModifier, horizontalPadding, 8);
            androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.centerVertically;
            androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = Arrangements.start;
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(startArrangement, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeSupport.set(rowPolicy, composer, setMeasurePolicy);
            Function2 setLocals = NodeSetters.setCompositionLocals;
            ComposeSupport.set(locals, composer, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            ComposeSupport.setKeyHash(composer, keyHashValue, setKeyHash);
            Function1 applyDeferred = NodeSetters.applyDeferred;
            ComposeSupport.apply(composer, applyDeferred);
            Function2 setModifier = NodeSetters.setModifier;
            ComposeSupport.set(materialized, composer, setModifier);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            // The leading content is centered in a box sized iconSize, 32 by default, so leading
            // content of different sizes lines up.
            Modifier iconBox = b.r(empty, iconSize);
            MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, iconBox);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(boxPolicy, composer, setMeasurePolicy);
            ComposeSupport.set(boxLocals, composer, setLocals);
            NodeHelpers.setKeyHashAndApply(boxKeyHash, composer, setKeyHash, composer, applyDeferred);
            ComposeSupport.set(boxMaterialized, composer, setModifier);
            // (dirty2 >> 6) & 14 moves leading's slot from bits 7 to 9 into the call's first slot.
            leading.invoke(composer, (dirty2 >> 6) & 14);
            composer.end(true);
            Spacers.spacer(composer, b.r(empty, horizontalPadding));
            Modifier weighted = rowScope.weight(1.0f, empty, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, weighted);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(columnPolicy, composer, setMeasurePolicy);
            ComposeSupport.set(columnLocals, composer, setLocals);
            NodeHelpers.setKeyHashAndApply(columnKeyHash, composer, setKeyHash, composer, applyDeferred);
            ComposeSupport.set(columnMaterialized, composer, setModifier);
            // A disabled row draws its title in textSecondary, whatever titleColor was passed.
            long titleTint = enabled ? resolvedTitleColor : textSecondary;
            CompositionLocal typographyLocal = TypographyLocals.local;
            TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).body;
            AppButton.text(title, null, titleTint, 0L, FontWeights.medium, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, (dirty2 & 14) | 196608, 3120, 55258);
            composer.startReplaceGroup(612063491);
            // A null subtitle emits no second line. Otherwise it is drawn as a caption in the
            // resolved subtitle color.
            if (subtitle != null) {
                AppButton.text(subtitle, null, resolvedSubtitleColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, ((Typography) composer.consume(typographyLocal)).caption, composer, (dirty2 >> 3) & 14, 3120, 55290);
            }
            composer.end(false);
            composer.end(true);
            RowMeasurePolicy trailingPolicy = RowPolicies.measurePolicy(startArrangement, centerVertically, composer, 48);
            int trailingKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap trailingLocals = composer.currentCompositionLocalMap();
            Modifier trailingMaterialized = ModifierMaterializer.materialize(composer, empty);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(trailingPolicy, composer, setMeasurePolicy);
            ComposeSupport.set(trailingLocals, composer, setLocals);
            NodeHelpers.setKeyHashAndApply(trailingKeyHash, composer, setKeyHash, composer, applyDeferred);
            ComposeSupport.set(trailingMaterialized, composer, setModifier);
            // trailing is invoked on every pass inside its own row and has no default, so callers
            // have to supply it.
            trailing.invoke(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE, composer, 54);
            composer.end(true);
            composer.end(true);
            // The restart block gets the resolved click action, which is null when onClick was
            // omitted, together with the defaults flags.
            action = clickAction;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingItemRestart(title, subtitle, leading, modifier, enabled, label, action, titleColor, subtitleColor, iconSize, trailing, changed, defaults);
        }
    }

    /**
     * Detail card with a status icon, or a spinner while loading, then title and supporting text,
     * and an optional right-aligned row of up to three buttons. Parameters past the tenth slot are
     * tracked in a second changed word, changed1. In defaults, the values 16 to 4096 flag loading,
     * critical, actionsEnabled and each action label and action in turn.
     */
    public static final void SettingsDetailItem(final String title, final String supportingText, final ImageVector filamentSpec, final Modifier modifier, boolean loading, boolean critical, boolean actionsEnabled, final String primaryActionLabel, final ValueProvider onPrimaryAction, final String secondaryActionLabel, final ValueProvider onSecondaryAction, final String tertiaryActionLabel, final ValueProvider onTertiaryAction, UiComposer composer, final int changed, final int changed1, final int defaults) {
        Intrinsics.checkNotNullParameter(supportingText, "supportingText");
        composer.startRestartGroup(-83901259);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The icon is always probed, even when the caller already filled its slot.
        int dirty2 = ((changed & 48) == 0 ? dirty | (composer.changed(supportingText) ? 32 : 16) : dirty) | (composer.changed(filamentSpec) ? 256 : 128);
        int dirty3 = (changed & 3072) == 0 ? dirty2 | (composer.changed(modifier) ? 2048 : 1024) : dirty2;
        int loadingDefault = defaults & 16;
        if (loadingDefault != 0) {
            dirty3 |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty3 |= composer.changedBoolean(loading) ? 16384 : 8192;
        }
        int criticalDefault = defaults & 32;
        if (criticalDefault != 0) {
            dirty3 |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty3 |= composer.changedBoolean(critical) ? 131072 : 65536;
        }
        int enabledDefault = defaults & 64;
        int dirty4;
        if (enabledDefault != 0) {
            dirty4 = dirty3 | 1572864;
        } else {
            dirty4 = dirty3 | (composer.changedBoolean(actionsEnabled) ? 1048576 : 524288);
        }
        int primaryLabelDefault = defaults & 128;
        String primaryLabel;
        if (primaryLabelDefault != 0) {
            dirty4 |= 12582912;
            primaryLabel = primaryActionLabel;
        } else {
            primaryLabel = primaryActionLabel;
            if ((changed & 12582912) == 0) {
                dirty4 |= composer.changed(primaryActionLabel) ? 8388608 : 4194304;
            }
        }
        int primaryActionDefault = defaults & 256;
        int dirty5;
        ValueProvider primaryAction;
        if (primaryActionDefault != 0) {
            dirty5 = dirty4 | 100663296;
            primaryAction = onPrimaryAction;
        } else {
            primaryAction = onPrimaryAction;
            dirty5 = dirty4 | (composer.changedInstance(onPrimaryAction) ? 67108864 : 33554432);
        }
        int secondaryLabelDefault = defaults & 512;
        if (secondaryLabelDefault != 0) {
            dirty5 |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty5 |= composer.changed(secondaryActionLabel) ? 536870912 : 268435456;
        }
        int secondaryActionDefault = 1024 & defaults;
        int dirtyActions;
        if (secondaryActionDefault != 0) {
            // The secondary action, tertiary label and tertiary action live in a separate word, in
            // slots 0 to 2, because the first word has no room beyond ten slots.
            dirtyActions = changed1 | 6;
        } else {
            dirtyActions = changed1 | (composer.changedInstance(onSecondaryAction) ? 4 : 2);
        }
        int tertiaryLabelDefault = 2048 & defaults;
        if (tertiaryLabelDefault != 0) {
            dirtyActions |= 48;
        } else if ((changed1 & 48) == 0) {
            dirtyActions |= composer.changed(tertiaryActionLabel) ? 32 : 16;
        }
        int tertiaryActionDefault = defaults & 4096;
        int dirtyActions2;
        if (tertiaryActionDefault != 0) {
            dirtyActions2 = dirtyActions | 384;
        } else {
            dirtyActions2 = dirtyActions | (composer.changedInstance(onTertiaryAction) ? 256 : 128);
        }
        String secondaryLabel;
        String tertiaryLabel;
        ValueProvider tertiaryAction;
        ValueProvider secondaryAction;
        // Skipping requires both words to read unchanged: all ten slots in dirty5 and all three
        // slots in dirtyActions2.
        if ((dirty5 & 306783379) == 306783378 && (dirtyActions2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            secondaryLabel = secondaryActionLabel;
            tertiaryLabel = tertiaryActionLabel;
            tertiaryAction = onTertiaryAction;
            secondaryAction = onSecondaryAction;
        } else {
            if (loadingDefault != 0) {
                loading = false;
            }
            if (criticalDefault != 0) {
                critical = false;
            }
            if (enabledDefault != 0) {
                actionsEnabled = true;
            }
            // The tertiary label starts out null and is set only when the caller supplied it.
            tertiaryLabel = null;
            if (primaryLabelDefault != 0) {
                primaryLabel = null;
            }
            Object empty = Composers.EMPTY;
            if (primaryActionDefault != 0) {
                // Each omitted action is replaced by an EmptyAction remembered in its own replace
                // group, so the same instance is reused across passes instead of a new object
                // being created each time.
                composer.startReplaceGroup(-1488105629);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new EmptyAction(6);
                    composer.updateRememberedValue(remembered);
                }
                primaryAction = (ValueProvider) remembered;
                composer.end(false);
            }
            secondaryLabel = secondaryLabelDefault != 0 ? null : secondaryActionLabel;
            if (secondaryActionDefault != 0) {
                composer.startReplaceGroup(-1488103005);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new EmptyAction(6);
                    composer.updateRememberedValue(remembered);
                }
                secondaryAction = (ValueProvider) remembered;
                composer.end(false);
            } else {
                secondaryAction = onSecondaryAction;
            }
            if (tertiaryLabelDefault == 0) {
                tertiaryLabel = tertiaryActionLabel;
            }
            if (tertiaryActionDefault != 0) {
                composer.startReplaceGroup(-1488100445);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new EmptyAction(6);
                    composer.updateRememberedValue(remembered);
                }
                tertiaryAction = (ValueProvider) remembered;
                composer.end(false);
            } else {
                tertiaryAction = onTertiaryAction;
            }
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens);
            ThemeColors colors = tokens.colors;
            RoundedCornerShape shape = CornerShapes.rounded(tokens.shapes.cornerSize);
            long iconTint;
            // critical takes precedence over loading. With both set, the spinner is drawn in
            // colors.danger; loading alone uses colors.active, and neither uses textSecondary.
            if (critical) {
                iconTint = colors.danger;
            } else {
                iconTint = loading ? colors.active : colors.textSecondary;
            }
            // Surface fill and a 1-unit outline border share the theme's rounded shape.
            Modifier card = Borders.border(Backgrounds.background(b.e(modifier, 1.0f), colors.surface, shape), 1, colors.outline, shape);
            composer.startReplaceGroup(-1488084153);
            // The semantics block has no inputs, so it is created once and reused for the life of
            // this call site.
            Object semanticsValue = composer.rememberedValue();
            if (semanticsValue == empty) {
                semanticsValue = new IndexedSemantics(22);
                composer.updateRememberedValue(semanticsValue);
            }
            Callback semanticsBlock = (Callback) semanticsValue;
            composer.end(false);
            // 16 units of padding on every side, applied after the semantics modifier so it sits
            // inside the card.
            Modifier padded = SizeModifiers.padding(SemanticsModifiers.semantics(card, false, semanticsBlock), 16);
            androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangements.top;
            androidx.compose.ui.Alignment.Horizontal start = Alignments.start;
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeSupport.set(measurePolicy, composer, setMeasurePolicy);
            Function2 setLocals = NodeSetters.setCompositionLocals;
            ComposeSupport.set(locals, composer, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            ComposeSupport.setKeyHash(composer, keyHashValue, setKeyHash);
            Function1 applyDeferred = NodeSetters.applyDeferred;
            ComposeSupport.apply(composer, applyDeferred);
            Function2 setModifier = NodeSetters.setModifier;
            ComposeSupport.set(materialized, composer, setModifier);
            androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.centerVertically;
            Modifier emptyModifier = Modifier.Companion;
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(rowPolicy, composer, setMeasurePolicy);
            ComposeSupport.set(rowLocals, composer, setLocals);
            NodeHelpers.setKeyHashAndApply(rowKeyHash, composer, setKeyHash, composer, applyDeferred);
            ComposeSupport.set(rowMaterialized, composer, setModifier);
            // A fixed 32-unit box holds either the spinner or the icon, so switching between them
            // does not shift the text.
            Modifier iconBox = b.n(emptyModifier, 32);
            MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.iconCenter, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, iconBox);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(boxPolicy, composer, setMeasurePolicy);
            ComposeSupport.set(boxLocals, composer, setLocals);
            NodeHelpers.setKeyHashAndApply(boxKeyHash, composer, setKeyHash, composer, applyDeferred);
            ComposeSupport.set(boxMaterialized, composer, setModifier);
            if (loading) {
                composer.startReplaceGroup(-1557643950);
                Modifier indicatorModifier = b.n(emptyModifier, 22);
                composer.startReplaceGroup(-1020074468);
                // True only when the title slot reads "different" (4). The spinner's semantics
                // then pick up a new title, while an unchanged title reuses the existing block.
                boolean titleChanged = (dirty5 & 14) == 4;
                Object remembered = composer.rememberedValue();
                if (titleChanged || remembered == empty) {
                    remembered = new StringSemantics(title, 21);
                    composer.updateRememberedValue(remembered);
                }
                Callback indicatorSemantics = (Callback) remembered;
                composer.end(false);
                ProgressIndicators.circular(2, 0, 384, 24, iconTint, 0L, composer, SemanticsModifiers.semantics(indicatorModifier, false, indicatorSemantics));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1557366562);
                // ((dirty5 >> 6) & 14) moves the icon's slot from bits 7 to 9 into the icon call's
                // first slot, and 432 marks the remaining slots static.
                TintedVectorIcon.icon(filamentSpec, null, b.n(emptyModifier, 22), iconTint, composer, ((dirty5 >> 6) & 14) | 432, 0);
                composer.end(false);
            }
            composer.end(true);
            // The same 12 units serve as the horizontal gap after the icon and the vertical gap
            // above the actions row.
            float spacing = 12;
            Spacers.spacer(composer, b.r(emptyModifier, spacing));
            if (1.0f <= 0.0f) {
                Requirements.illegalArgument("invalid weight; must be greater than zero");
            }
            WeightModifier weight = new WeightModifier(1.0f, true);
            ColumnMeasurePolicy textPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap textLocals = composer.currentCompositionLocalMap();
            Modifier textMaterialized = ModifierMaterializer.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(textPolicy, composer, setMeasurePolicy);
            ComposeSupport.set(textLocals, composer, setLocals);
            NodeHelpers.setKeyHashAndApply(textKeyHash, composer, setKeyHash, composer, applyDeferred);
            ComposeSupport.set(textMaterialized, composer, setModifier);
            CompositionLocal typographyLocal = TypographyLocals.local;
            TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).title;
            AppButton.text(title, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, dirty5 & 14, 3120, 55290);
            TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).body;
            // (dirty5 >> 3) & 14 moves supportingText's slot into the text call's first slot.
            AppButton.text(supportingText, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, bodyStyle, composer, (dirty5 >> 3) & 14, 3120, 55290);
            composer.end(true);
            composer.end(true);
            composer.startReplaceGroup(-539190346);
            // The actions row, and the gap above it, appear only when at least one label is set.
            // For example, with only primaryLabel set, a single filled button is drawn at the
            // right edge.
            if (primaryLabel != null || secondaryLabel != null || tertiaryLabel != null) {
                Spacers.spacer(composer, b.g(emptyModifier, spacing));
                Modifier actionsModifier = b.e(emptyModifier, 1.0f);
                // Buttons are spaced 8 units apart and packed toward the end, so the last one
                // emitted, the primary button, ends up rightmost.
                RowMeasurePolicy actionsPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(8, Alignments.end), centerVertically, composer, 54);
                int actionsKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap actionsLocals = composer.currentCompositionLocalMap();
                Modifier actionsMaterialized = ModifierMaterializer.materialize(composer, actionsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeSupport.set(actionsPolicy, composer, setMeasurePolicy);
                ComposeSupport.set(actionsLocals, composer, setLocals);
                NodeHelpers.setKeyHashAndApply(actionsKeyHash, composer, setKeyHash, composer, applyDeferred);
                ComposeSupport.set(actionsMaterialized, composer, setModifier);
                composer.startReplaceGroup(-1344850127);
                // Tertiary comes first (leftmost) and secondary second, both outlined. Each
                // button's enabled state comes only from actionsEnabled, so loading does not
                // disable them.
                if (tertiaryLabel != null) {
                    // (dirtyActions2 >> 6) & 14 moves the tertiary action's slot into the button's
                    // first slot, and (dirty5 >> 12) & 896 moves actionsEnabled's slot from bits
                    // 19 to 21 into the button's third slot.
                    Controls.outlinedButton(tertiaryAction, b.i(emptyModifier, 48, 0.0f, 2), actionsEnabled, shape, null, null, CommonUtilsKt.rememberRetainedHandle(-740217534, new LabelContent(tertiaryLabel, 11), composer), composer, ((dirtyActions2 >> 6) & 14) | 805306416 | ((dirty5 >> 12) & 896), 496);
                }
                composer.end(false);
                composer.startReplaceGroup(-1344836716);
                if (secondaryLabel != null) {
                    Controls.outlinedButton(secondaryAction, b.i(emptyModifier, 48, 0.0f, 2), actionsEnabled, shape, null, null, CommonUtilsKt.rememberRetainedHandle(1252872313, new LabelContent(secondaryLabel, 12), composer), composer, ((dirty5 >> 12) & 896) | ((dirtyActions2 & 14) | 805306416), 496);
                }
                composer.end(false);
                composer.startReplaceGroup(-1344823013);
                if (primaryLabel != null) {
                    PaddingValues contentPadding = ButtonStyles.contentPadding;
                    androidx.compose.material3.ButtonColors buttonColors = ButtonStyles.colors(colors.accent, colors.onAccent, 0L, 0L, composer, 12);
                    // Filled button in accent and onAccent. (dirty5 >> 24) & 14 moves the primary
                    // action's slot from bits 25 to 27 into the button's first slot.
                    Controls.filledButton(primaryAction, b.i(emptyModifier, 48, 0.0f, 2), actionsEnabled, shape, buttonColors, null, null, null, CommonUtilsKt.rememberRetainedHandle(-463684627, new LabelContent(primaryLabel, 13), composer), composer, ((dirty5 >> 24) & 14) | 805306416 | ((dirty5 >> 12) & 896), 480);
                }
                composer.end(false);
                // Closes the actions row node, then the surrounding replace group and the card
                // column.
                composer.end(true);
            }
            composer.end(false);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block carries the resolved labels, actions and flags along with both
            // changed words and defaults.
            scope.updateBlock = new ComposableLambda5(title, supportingText, filamentSpec, modifier, loading, critical, actionsEnabled, primaryLabel, primaryAction, secondaryLabel, secondaryAction, tertiaryLabel, tertiaryAction, changed, changed1, defaults);
        }
    }

    /**
     * Maps ordinals 0 to 3 to fixed display labels, in the same order as the icon switch in
     * WorkbenchSectionRow. Any other ordinal throws RetryException, and the result feeds both the
     * row title and its click label.
     */
    public static final String sectionTitle(SettingsSection settingsSection) {
        int ordinal = settingsSection.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new RetryException(0);
                    }
                    return "应用设置";
                }
                return "账户与安全";
            }
            return "Agent 与备份";
        }
        return "打印机";
    }
}
