// The rest of class DeckPanelLambda: kind 1 (the exclude-object side panel, whose toggle handler SemanticsLambda
// kind 29 is not in the build), whose names are not joined yet. It moves back into DeckPanelLambda.java once what it uses
// is in the build.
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
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.SpacerKt;

/**
 * Kind 1 of DeckPanelLambda draws the exclude-object side panel's body: the constructor fixes the
 * kind and the captured values, and h draws one row per printable object in the snapshot, each row
 * with a status marker, the object's name and status, and an exclude button for objects not yet
 * excluded.
 */
public abstract class DeckPanelLambda {

    /**
     * Going by what h reads: excludedNames is read as the state holding the name whose toggle is
     * pending, onToggleExcluded supplies the disabled button colours, isToggling is handed to each
     * row's click handler, and content is the exclude button's shape. The snapshot's own
     * excludedNames set is what marks a row as excluded.
     */
    public DeckPanelLambda(ExcludeObjectSnapshot snapshot, ThemeColors theme,
                           mh0 excludedNames, boolean canToggle,
                           boolean canExcluded, Palette onToggleExcluded,
                           mh0 isToggling, RoundedCornerShape content) {
        this.kind = 1;
        this.primary = snapshot;
        this.secondary = theme;
        this.items = excludedNames;
        this.enabled = canToggle;
        this.dismissable = canExcluded;
        this.callback = onToggleExcluded;
        this.actions = isToggling;
        this.contentSlot = content;
    }

    /**
     * The receiver is the side panel's ColumnScope, and changedArg carries the caller's change
     * bits. Only kind 1 is handled; any other kind falls through to return Unit.
     */
    public final Object h(Object receiver, Object composerArg, Object changedArg) {
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        switch (this.kind) {
            case 1:
                androidx.compose.foundation.layout.ColumnScope column2 = (androidx.compose.foundation.layout.ColumnScope) receiver;
                q00.t(column2, "$this$DeckSidePanelScrollableBody");
                // When changed has bit 16 set and bit 1 clear and composer.ag() holds, control
                // goes to composer.A() and no rows are drawn.
                if ((changed & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    ExcludeObjectSnapshot snapshot = (ExcludeObjectSnapshot) this.primary;
                    ThemeColors theme = (ThemeColors) this.secondary;
                    // An empty object list gets one message in the title colour at size 14 instead
                    // of rows. The message says the sliced file gives no excludable objects, so no
                    // buttons or dividers appear.
                    if (snapshot.objects.isEmpty()) {
                        // The two branches open groups under different keys, so switching between
                        // the empty message and the list does not reuse each other's slots.
                        composer.G(-1706752756);
                        ZX0.b("切片文件没有提供可排除的对象信息。",
                                df.ak(Modifier.Companion, 0.0f, 20, 1),
                                theme.titleColor, aF0.m(14), null, null, 0L, null,
                                0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                        composer.r(false);
                    } else {
                        composer.G(-1706403076);
                        List objects = snapshot.objects;
                        Iterator iterator = objects.iterator();
                        int index = 0;
                        // index is the row's position in objects; position is the next one, stored
                        // back into index at the end of each pass.
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int position = index + 1;
                            if (index < 0) {
                                KotlinListHelpers.u0();
                                throw null;
                            }
                            PrintableObject objectName = (PrintableObject) item;
                            String name = objectName.name;
                            // isCurrentObject is false whenever snapshot.currentObject is null or
                            // names another object, so at most one row can be the current one.
                            boolean isExcluded = snapshot.excludedNames.contains(name);
                            boolean isCurrentObject = name.equals(snapshot.currentObject);
                            vS0 pendingName = (mh0) this.items;
                            // A null pending value matches no name, so no row counts as pending
                            // while nothing is waiting.
                            boolean isPending = name.equals((String) pendingName.getValue());
                            Modifier fillMax = androidx.compose.foundation.layout.b.g(
                                    androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f), 62);
                            androidx.compose.ui.Alignment.Vertical centerVertical = W61.t;
                            androidx.compose.ui.layout.MeasurePolicy rowMeasure = dF0.a(he.a, centerVertical, composer, 48);
                            int hash = Long.hashCode(composer.at);
                            CompositionLocalMap locals = composer.m();
                            Modifier rowModifier = p00.au(composer, fillMax);
                            ComposeUiNode.Companion.getClass();
                            kotlin.jvm.functions.Function0 defaultNode = ComposeUiNode.Companion.getConstructor();
                            composer.J();
                            if (composer.as) {
                                composer.l(defaultNode);
                            } else {
                                composer.T();
                            }
                            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            zF0.l(rowMeasure, composer, setMeasurePolicy);
                            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            zF0.l(locals, composer, setLocals);
                            Integer boxedHash = hash;
                            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            zF0.e(composer, boxedHash, setHash);
                            Function1 initHash = PrinterDefaults.defaultTypography;
                            zF0.k(composer, initHash);
                            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                            zF0.l(rowModifier, composer, setModifier);
                            // Excluded is checked first, so an excluded current object still shows
                            // the faded overlay colour. Of the rest, only the current object keeps
                            // containerColor and every other row takes iconColor.
                            long statusColor = theme.containerColor;
                            if (isExcluded) {
                                statusColor = Ur.b(0.45f, theme.overlayColor);
                            } else if (!isCurrentObject) {
                                statusColor = theme.iconColor;
                            }
                            Shape card = bl0.d;
                            BoxPolicies.a(lb0.h(ClipKt.clip(androidx.compose.foundation.layout.b.n(Modifier.Companion, 10), XE0.a(2)), statusColor, card), composer, 0);
                            SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(Modifier.Companion, 12), composer, 0);
                            if (!(1.0f > 0.0)) {
                                iZ.a("invalid weight; must be greater than zero");
                            }
                            // The weighted column takes the width left beside the marker, the
                            // spacer and the button, so long names shrink it rather than pushing
                            // the button off.
                            LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                            androidx.compose.ui.layout.MeasurePolicy columnMeasure = ks.a(he.c, W61.v, composer, 0);
                            int columnHash = Long.hashCode(composer.at);
                            CompositionLocalMap columnLocals = composer.m();
                            Modifier columnModifier = p00.au(composer, weight);
                            composer.J();
                            if (composer.as) {
                                composer.l(defaultNode);
                            } else {
                                composer.T();
                            }
                            zF0.l(columnMeasure, composer, setMeasurePolicy);
                            zF0.l(columnLocals, composer, setLocals);
                            Utils.setSlotHash(columnHash, composer, setHash, composer, initHash);
                            zF0.l(columnModifier, composer, setModifier);
                            long nameColor = theme.titleColor;
                            long labelColor = theme.textColor;
                            // An excluded row shows its name in titleColor instead of textColor.
                            // The current object's name is semibold.
                            if (isExcluded) {
                                labelColor = nameColor;
                            }
                            ZX0.b(name, null, labelColor, aF0.m(14),
                                    isCurrentObject ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), null, 0L, null, 0L, 2, false,
                                    1, 0, null, composer, 3072, 3120, 120786);
                            // The first true case wins: excluded, then pending, then current, then
                            // waiting to print. For example, a row that is both excluded and
                            // pending reads 已排除 (excluded), and a current row with nothing pending
                            // reads 当前正在打印 (currently printing).
                            String statusText = isExcluded ? "已排除"
                                    : (isPending ? "等待状态确认"
                                    : (isCurrentObject ? "当前正在打印" : "等待打印"));
                            // The status line uses the same containerColor as the current object's
                            // marker; every other row uses titleColor.
                            ZX0.b(statusText, null,
                                    isCurrentObject ? theme.containerColor : nameColor,
                                    aF0.m(12), null, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, composer, 3072, 0, 131058);
                            composer.r(true);
                            composer.G(-1290125270);
                            // Excluded rows get no button, so an object cannot be brought back
                            // from this panel. The group is opened either way, which keeps the
                            // following slots in place.
                            if (!isExcluded) {
                                // Four conditions must all hold: canToggle is set, canExcluded is
                                // not, no name is pending, and this row is the current object.
                                // While any toggle waits, every row's button is disabled, so only
                                // one exclusion is in flight at a time.
                                boolean enabled = this.enabled
                                        && !this.dismissable
                                        && (String) pendingName.getValue() == null
                                        && isCurrentObject;
                                PaddingValues padding = MaterialButtonDefaults.a;
                                Palette palette = (Palette) this.callback;
                                long disabledContent = palette.disabledContentColor;
                                // Enabled buttons use the theme's accent and secondary colours;
                                // disabled ones take both disabled colours from the palette passed
                                // as onToggleExcluded.
                                ButtonColors colors = MaterialButtonDefaults.a(theme.accentColor, theme.secondaryColor,
                                        palette.disabledContainerColor, disabledContent, composer, 0);
                                Modifier toggleModifier = androidx.compose.foundation.layout.b.r(
                                        androidx.compose.foundation.layout.b.g(Modifier.Companion, 48), 92);
                                composer.G(-1290123178);
                                mh0 toggling = (mh0) this.actions;
                                // The click handler is rebuilt only when the toggling state or
                                // this row's object changes; otherwise the remembered one is
                                // reused, keeping the button's callback stable across
                                // recompositions.
                                boolean needsSync = composer.g(toggling) | composer.i(objectName);
                                Object rememberedValue = composer.as();
                                if (needsSync || rememberedValue == Composer.Companion.getEmpty()) {
                                    rememberedValue = new SemanticsLambda(29, objectName, toggling);
                                    composer.Q(rememberedValue);
                                }
                                AR callback = (AR) rememberedValue;
                                composer.r(false);
                                ComposableContent2 toggleButton = ExcludeObjectComposables.excludeButtonContent;
                                // The button gets the remembered handler, the fixed-size modifier,
                                // the shape passed to the constructor, and
                                // ExcludeObjectComposables.excludeButtonContent as its label.
                                bl0.e(callback, toggleModifier, enabled, (RoundedCornerShape) this.contentSlot,
                                        colors, null, null, null, toggleButton, composer,
                                        805306416, 480);
                            }
                            composer.r(false);
                            composer.r(true);
                            composer.G(-1578967118);
                            // The divider goes only under rows whose index differs from
                            // KotlinListHelpers.o0(objects), and it uses the theme's divider
                            // colour.
                            if (index != KotlinListHelpers.o0(objects)) {
                                h11.z(null, 0.0f, theme.dividerColor, composer, 0, 3);
                            }
                            composer.r(false);
                            // Advancing here, after the divider check, keeps index equal to the
                            // row just drawn during that check.
                            index = position;
                        }
                        composer.r(false);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
