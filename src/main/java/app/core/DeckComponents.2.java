// The rest of class DeckComponents: the members whose names are not joined yet. Each moves back into DeckComponents.java
// once what it uses is in the build.
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.evdavia.R;

import java.util.AbstractList;
import java.util.Locale;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

/**
 * Shared deck widgets for the workbench screens, plus the status texts and size rules they use.
 * Every widget follows one pattern: open a restart group, fold per-parameter change bits into a
 * dirty mask, skip when nothing changed, resolve defaults, emit nodes, then register a restart
 * block with the resolved arguments.
 */
public abstract class DeckComponents {
    /**
     * Detail line for the printer card. Priority runs ready, then Moonraker-only, then offline. A
     * blank message falls back to fixed text rather than showing an empty line.
     */
    public static final String printerStatusDetail(PrinterSnapshot snapshot) {
        if (snapshot.klipperReady) {
            String message = snapshot.statusMessage;
            return TextUtil.isBlank(message) ? "\u6253\u5370\u673a\u72b6\u6001\u5df2\u540c\u6b65" : message;
        }
        // klipperState must not be null on this path, because toLowerCase is called on it once
        // klipperMessage is blank.
        if (snapshot.moonrakerConnected) {
            String klipperMessage = snapshot.klipperMessage;
            if (TextUtil.isBlank(klipperMessage)) {
                // Locale.ROOT keeps the lowercase comparison independent of the device language.
                Locale locale = Locale.ROOT;
                String state = snapshot.klipperState.toLowerCase(locale);
                if (state.equals("startup")) {
                    return "Moonraker \u5df2\u8fde\u63a5\uff0c\u6b63\u5728\u7b49\u5f85 Klipper \u5c31\u7eea";
                }
                if (state.equals("disconnected")) {
                    return "Moonraker \u5df2\u8fde\u63a5\uff0c\u4f46 Klipper \u901a\u4fe1\u5df2\u65ad\u5f00";
                }
                return "Moonraker \u5df2\u8fde\u63a5\uff0cKlipper \u5f53\u524d\u4e0d\u53ef\u63a7\u5236";
            }
            return klipperMessage;
        }
        return "\u7b49\u5f85\u6062\u590d\u8fde\u63a5";
    }

    /**
     * Title counterpart of printerStatusDetail with the same priority. Known Klipper states get
     * their own titles, and any other state falls back to the generic connected title.
     */
    public static final String printerStatusTitle(PrinterSnapshot snapshot) {
        if (snapshot.klipperReady) {
            String stateLabel = snapshot.stateLabel;
            return TextUtil.isBlank(stateLabel) ? "\u5c31\u7eea" : stateLabel;
        }
        if (snapshot.moonrakerConnected) {
            Locale locale = Locale.ROOT;
            // klipperState must not be null whenever Moonraker is connected and Klipper is not
            // ready.
            String state = snapshot.klipperState.toLowerCase(locale);
            switch (state) {
                case "startup":
                    return "Klipper \u542f\u52a8\u4e2d";
                case "disconnected":
                    return "Klipper \u672a\u8fde\u63a5";
                case "shutdown":
                    return "Klipper \u5df2\u505c\u673a";
                case "error":
                    return "Klipper \u542f\u52a8\u9519\u8bef";
                default:
                    break;
            }
            return "Moonraker \u5df2\u8fde\u63a5";
        }
        return "\u79bb\u7ebf";
    }

    /**
     * Builds a modifier that reacts to focus changes with a callback built from a remembered
     * coroutine scope and a remembered requester. The requester and scope are created once per
     * call site. The callback is rebuilt only when either instance changes, so focus handlers keep
     * a stable identity between frames.
     */
    public static final Modifier bringIntoViewOnFocus(UiComposer c) {
        c.startReplaceGroup(307015066);
        c.startReplaceGroup(-94859165);
        Object cached = c.rememberedValue();
        Object empty = Iv.a;
        // Remembered.EMPTY marks a slot that has never been written, so the first composition
        // always creates the value.
        if (cached == empty) {
            cached = new ViewRequester();
            c.updateRememberedValue(cached);
        }
        ViewRequester requester = (ViewRequester) cached;
        c.endGroup(false);
        Object cachedScope = c.rememberedValue();
        if (cachedScope == empty) {
            cachedScope = Effects.rememberScope(c);
            c.updateRememberedValue(cachedScope);
        }
        ScopeHandle scope = (ScopeHandle) cachedScope;
        Modifier withRequester = ModifierExtras.withRequester(Modifier.Companion, requester);
        c.startReplaceGroup(-94853752);
        boolean invalid = c.changedInstance(scope) | c.changedInstance(requester);
        Object cachedCallback = c.rememberedValue();
        if (invalid || cachedCallback == empty) {
            cachedCallback = new IndexedCallback(13, scope, requester);
            c.updateRememberedValue(cachedCallback);
        }
        ValueConsumer onFocus = (ValueConsumer) cachedCallback;
        c.endGroup(false);
        Modifier result = FocusModifiers.onFocusChanged(withRequester, onFocus);
        c.endGroup(false);
        return result;
    }

    /**
     * Card container. In defaults, bit 4 stands for level, 8 for onClick and 0x10 for label. A set
     * bit marks that slot static and replaces the value before use: SECTION, null and null.
     */
    public static final void deckCard(float scale, Modifier modifier, CardLevel level, ValueProvider onClick,
            String label, ComposableContent content, UiComposer c, int changed, int defaults) {
        c.startRestartGroup(-896755208);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (c.changedFloat(scale) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= c.changed(modifier) ? 32 : 16;
        }
        int defaultLevel = defaults & 4;
        CardLevel cardLevel;
        if (defaultLevel != 0) {
            dirty |= 0x180;
            cardLevel = level;
        } else if ((changed & 0x180) == 0) {
            cardLevel = level;
            dirty |= c.changed(level) ? 256 : 128;
        } else {
            cardLevel = level;
        }
        int defaultClick = defaults & 8;
        ValueProvider click;
        if (defaultClick != 0) {
            dirty |= 0xc00;
            click = onClick;
        } else if ((changed & 0xc00) == 0) {
            click = onClick;
            dirty |= c.changedInstance(onClick) ? 2048 : 1024;
        } else {
            click = onClick;
        }
        int defaultLabel = defaults & 0x10;
        String cardLabel;
        if (defaultLabel != 0) {
            dirty |= 0x6000;
            cardLabel = label;
        } else if ((changed & 0x6000) == 0) {
            cardLabel = label;
            dirty |= c.changed(label) ? 16384 : 8192;
        } else {
            cardLabel = label;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= c.changedInstance(content) ? 131072 : 65536;
        }
        // 0x12493 selects bit 0 and the "unchanged" bit of slots 0 to 5, and 74898 is 0x12492. The
        // card is skipped only when all six parameters are unchanged.
        if ((0x12493 & dirty) == 74898 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            if (defaultLevel != 0) {
                cardLevel = CardLevel.SECTION;
            }
            if (defaultClick != 0) {
                click = null;
            }
            if (defaultLabel != 0) {
                cardLabel = null;
            }
            // The last argument, 6, sets bits 2 and 4. deckCardSurface reads bit 2 and replaces
            // the passed 0L color with UNSPECIFIED. Bit 4 is not read there, so level, click and
            // label are kept.
            Modifier surface = deckCardSurface(modifier, scale, 0L, cardLevel, click, cardLabel, 6);
            MeasurePolicy policy = BoxPolicies.boxPolicy(CoroutineNameKey.TOP_START, false);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap locals = c.getCompositionContext();
            Modifier resolved = Materialize.materialize(c, surface);
            Applier factory = PrinterDefaults.defaultWeight;
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(policy, c, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(locals, c, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setInt(c, keyHash, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.init(c, PrinterDefaults.defaultTypography);
            WebSocketListener.set(resolved, c, PrinterDefaults.defaultBodyFont);
            // Moves the content slot (bits 16 to 18, 0x30000) down by 12 into slot 1 (0x30) of the
            // lambda call. Slot 0, the scope receiver, is marked static with 6.
            content.invokeScoped(BoxItems.INSTANCE, c, dirty >> 12 & 0x70 | 6);
            c.endGroup(true);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new DeckCardRestart(scale, modifier, cardLevel, click, cardLabel, content, changed, defaults);
        }
    }

    /**
     * Reapplies system bar settings after every successful composition. Without parameters it can
     * skip only when changed is 0 and the composer allows skipping.
     */
    public static final void systemBarsEffect(int changed, UiComposer c) {
        c.startRestartGroup(-1445077977);
        if (changed == 0 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // A window is found only when the view's parent is a WindowHost, as inside a dialog.
            // Otherwise null is handed to the effect.
            ViewParent parent = ((View) c.consume(AndroidLocals.localView)).getParent();
            boolean isHost = parent instanceof WindowHost;
            Window window = null;
            WindowHost host;
            if (isHost) {
                host = (WindowHost) parent;
            } else {
                host = null;
            }
            if (host != null) {
                // Every WindowHost that reaches this point must be a DialogWrapper, or this cast
                // throws.
                window = ((DialogWrapper) host).window;
            }
            boolean portrait = ((Orientation) c.consume(OrientationLocals.orientation)).isPortrait();
            boolean light = (Boolean) c.consume(ThemeDefaults2.lightThemeLocal);
            c.startReplaceGroup(1013987561);
            // The effect object is rebuilt when the window, orientation or theme changes, so the
            // side effect always sees the current trio.
            boolean invalid = c.changedInstance(window) | c.changedBoolean(portrait) | c.changedBoolean(light);
            Object cached = c.rememberedValue();
            if (invalid || cached == Iv.a) {
                cached = new StatusBarStyler(window, portrait, light);
                c.updateRememberedValue(cached);
            }
            ValueProvider effect = (ValueProvider) cached;
            c.endGroup(false);
            Effects.sideEffect(effect, c);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new IntRestart(changed, 6);
        }
    }

    /**
     * Shared header. In defaults, 4 stands for modifier (Modifier), 0x10 for onBack (null),
     * 0x20 for scrollContent (true), 0x40 for sideContent (false), 0x80 for height
     * (touchTargetSize(scale)), 0x100 for actions (null) and 0x200 for content (null).
     */
    public static final void deckHeader(String title, float scale, Modifier modifier, String subtitle,
            ValueProvider onBack, boolean scrollContent, boolean sideContent, float height, ComposableContent actions,
            ComposableContent content, UiComposer c, int changed, int defaults) {
        c.startRestartGroup(1127254770);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (c.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= c.changedFloat(scale) ? 32 : 16;
        }
        int defaultModifier = defaults & 4;
        Modifier mod;
        if (defaultModifier != 0) {
            dirty |= 0x180;
            mod = modifier;
        } else if ((changed & 0x180) == 0) {
            mod = modifier;
            dirty |= c.changed(modifier) ? 256 : 128;
        } else {
            mod = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= c.changed(subtitle) ? 2048 : 1024;
        }
        int defaultOnBack = defaults & 0x10;
        ValueProvider back;
        if (defaultOnBack != 0) {
            dirty |= 0x6000;
            back = onBack;
        } else if ((changed & 0x6000) == 0) {
            back = onBack;
            dirty |= c.changedInstance(onBack) ? 16384 : 8192;
        } else {
            back = onBack;
        }
        int defaultScroll = defaults & 0x20;
        if (defaultScroll != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= c.changedBoolean(scrollContent) ? 131072 : 65536;
        }
        int defaultSide = defaults & 0x40;
        if (defaultSide != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= c.changedBoolean(sideContent) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            int heightBits;
            // Height is compared only when it is not defaulted. A defaulted height is always
            // reported unchanged here.
            if ((defaults & 0x80) == 0 && c.changedFloat(height)) {
                heightBits = 8388608;
            } else {
                heightBits = 4194304;
            }
            dirty |= heightBits;
        }
        int defaultActions = defaults & 0x100;
        if (defaultActions != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= c.changedInstance(actions) ? 67108864 : 33554432;
        }
        int defaultContent = defaults & 0x200;
        if (defaultContent != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= c.changedInstance(content) ? 536870912 : 268435456;
        }
        ComposableContent actionSlot;
        ComposableContent contentSlot;
        // 0x12492493 selects bit 0 and the "unchanged" bit of all ten slots, and 306783378 is
        // 0x12492492.
        if ((dirty & 0x12492493) == 306783378 && c.getSkipping()) {
            c.skipToGroupEnd();
            actionSlot = actions;
            contentSlot = content;
        } else {
            c.startDefaults();
            Modifier empty = Modifier.Companion;
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                mod = modifier;
                actionSlot = actions;
                // 0xfe3fffff clears bits 22 to 24, the height slot. A height computed from
                // defaults is then treated as unknown by later comparisons, not as
                // caller-supplied.
                dirty = (defaults & 0x80) != 0 ? dirty & 0xfe3fffff : dirty;
                contentSlot = content;
            } else {
                if (defaultModifier != 0) {
                    mod = empty;
                } else {
                    mod = modifier;
                }
                if (defaultOnBack != 0) {
                    back = null;
                }
                if (defaultScroll != 0) {
                    scrollContent = true;
                }
                if (defaultSide != 0) {
                    sideContent = false;
                }
                if ((defaults & 0x80) != 0) {
                    height = touchTargetSize(scale);
                    dirty &= 0xfe3fffff;
                }
                actionSlot = defaultActions != 0 ? null : actions;
                if (defaultContent != 0) {
                    contentSlot = null;
                } else {
                    contentSlot = content;
                }
            }
            c.endDefaults();
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) c.consume(ThemeLocal.tokensLocal);
            c.startReplaceGroup(766205660);
            boolean portrait = ((Orientation) c.consume(OrientationLocals.orientation)).isPortrait();
            androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.CENTER_VERTICALLY;
            androidx.compose.ui.Alignment.Horizontal alignStart = CoroutineNameKey.START;
            // In portrait the row height is fixed at 56, and neither the height parameter nor
            // scrollContent is read. In landscape the row uses the given height.
            if (portrait) {
                Modifier fullWidth = androidx.compose.foundation.layout.b.e(mod, 1.0F);
                androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangements.TOP;
                ColumnMeasurePolicy column = ColumnPolicies.columnPolicy(top, alignStart, c, 0);
                int keyHash = Long.hashCode(c.compoundKeyHash);
                CompositionLocalMap locals = c.getCompositionContext();
                Modifier resolved = Materialize.materialize(c, fullWidth);
                Applier factory = PrinterDefaults.defaultWeight;
                c.startNode();
                if (c.inserting) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                Function2 setPolicy = PrinterDefaults.defaultLabelFont;
                WebSocketListener.set(column, c, setPolicy);
                Function2 setLocals = PrinterDefaults.defaultTitleFont;
                WebSocketListener.set(locals, c, setLocals);
                Integer boxedKeyHash = keyHash;
                Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
                WebSocketListener.setInt(c, boxedKeyHash, setKeyHash);
                Function1 onReuse = PrinterDefaults.defaultTypography;
                WebSocketListener.init(c, onReuse);
                Function2 setModifier = PrinterDefaults.defaultBodyFont;
                WebSocketListener.set(resolved, c, setModifier);
                Modifier rowModifier = androidx.compose.foundation.layout.b.g(
                        androidx.compose.foundation.layout.b.e(empty, 1.0F), 56);
                MeasurePolicy row = RowPolicies.rowPolicy(Arrangements.START, centerVertically, c, 48);
                int rowKeyHash = Long.hashCode(c.compoundKeyHash);
                CompositionLocalMap rowLocals = c.getCompositionContext();
                Modifier rowResolved = Materialize.materialize(c, rowModifier);
                c.startNode();
                if (c.inserting) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                WebSocketListener.set(row, c, setPolicy);
                WebSocketListener.set(rowLocals, c, setLocals);
                ComposeHelpers.applyKeyHash(rowKeyHash, c, setKeyHash, c, onReuse);
                WebSocketListener.set(rowResolved, c, setModifier);
                c.startReplaceGroup(-1707010745);
                if (back != null) {
                    // dirty << 3 & 0x380 moves scale into the third slot and dirty >> 3 & 0x1c00
                    // moves onBack into the fourth. 0x6030 marks the fixed description and
                    // modifier as static. Defaults 992 (0x3e0) make enabled, clickLabel, tint and
                    // size take their defaults, so the false passed here is replaced by true.
                    deckIconButton(MiscUtils.getAutoMirroredArrowBack(), "\u8fd4\u56de", scale, back,
                            ModifierExtras.testTag(empty, "deck-header-back-action"), false, null, 0L, 0L, 0.0F,
                            c, dirty << 3 & 0x380 | 0x6030 | dirty >> 3 & 0x1c00, 992);
                }
                c.endGroup(false);
                if (!(1.0F > 0.0)) {
                    Preconditions.failArgument("invalid weight; must be greater than zero");
                }
                WeightModifier weight = new WeightModifier(1.0F, true);
                ColumnMeasurePolicy titleColumn = ColumnPolicies.columnPolicy(top, alignStart, c, 0);
                int titleKeyHash = Long.hashCode(c.compoundKeyHash);
                CompositionLocalMap titleLocals = c.getCompositionContext();
                Modifier titleResolved = Materialize.materialize(c, weight);
                c.startNode();
                if (c.inserting) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                WebSocketListener.set(titleColumn, c, setPolicy);
                WebSocketListener.set(titleLocals, c, setLocals);
                ComposeHelpers.applyKeyHash(titleKeyHash, c, setKeyHash, c, onReuse);
                WebSocketListener.set(titleResolved, c, setModifier);
                ThemeColors titleColors = tokens.colors;
                TextStyle titleStyle = tokens.typography.title;
                // dirty & 0xe passes the title slot. The subtitle call below uses dirty >> 9 & 0xe
                // to move the subtitle slot (0x1c00) down to slot 0.
                AppButton.text(title, null, titleColors.textPrimary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                        titleStyle, c, dirty & 0xe, 3120, 55290);
                c.startReplaceGroup(-1040801543);
                if (subtitle != null) {
                    ThemeColors subtitleColors = tokens.colors;
                    TextStyle labelStyle = tokens.typography.label;
                    AppButton.text(subtitle, null, subtitleColors.textSecondary, 0L, null, null, 0L, null, 0L, 2,
                            false, 1, 0, labelStyle, c, dirty >> 9 & 0xe, 3120, 55290);
                }
                c.endGroup(false);
                c.endGroup(true);
                c.startReplaceGroup(-1706986081);
                // With non-side content, portrait shows it inside the top row in a horizontally
                // scrolling box. Side content is drawn instead below the row, inside the outer
                // column.
                if (contentSlot != null && !sideContent) {
                    Modifier scrollBox = Scrolling.horizontalScroll(
                            androidx.compose.foundation.layout.b.t(empty, 0.0F, 96, 1),
                            Scrolling.rememberScrollState(c), true, false);
                    MeasurePolicy box = BoxPolicies.boxPolicy(CoroutineNameKey.TOP_START, false);
                    int boxKeyHash = Long.hashCode(c.compoundKeyHash);
                    CompositionLocalMap boxLocals = c.getCompositionContext();
                    Modifier boxResolved = Materialize.materialize(c, scrollBox);
                    c.startNode();
                    if (c.inserting) {
                        c.createNode(factory);
                    } else {
                        c.useNode();
                    }
                    WebSocketListener.set(box, c, setPolicy);
                    WebSocketListener.set(boxLocals, c, setLocals);
                    ComposeHelpers.applyKeyHash(boxKeyHash, c, setKeyHash, c, onReuse);
                    WebSocketListener.set(boxResolved, c, setModifier);
                    // dirty >> 27 & 0xe moves the content slot (bits 28 to 30) down to slot 0.
                    // Actions use dirty >> 24 & 0xe for slot 8.
                    BoxContent.invokeAndEnd(dirty >> 27 & 0xe, contentSlot, c, true);
                }
                c.endGroup(false);
                headerActions(actionSlot, c, dirty >> 24 & 0xe);
                c.endGroup(true);
                c.startReplaceGroup(-950367416);
                if (sideContent && contentSlot != null) {
                    contentSlot.invoke(c, dirty >> 27 & 0xe);
                }
                c.endGroup(false);
                c.endGroup(true);
                // Closes the orientation replace group. The portrait path returns here with its
                // own restart block (last argument 0), so the landscape code below never runs for
                // it.
                c.endGroup(false);
                RestartScope scope = c.getScopeUpdate();
                if (scope != null) {
                    scope.block = new DeckHeaderRestart(title, scale, mod, subtitle, back, scrollContent, sideContent,
                            height, actionSlot, contentSlot, changed, defaults, 0);
                    return;
                }
                return;
            }
            // Landscape closes the orientation replace group at once and builds its row outside
            // it.
            c.endGroup(false);
            Modifier rowModifier = androidx.compose.foundation.layout.b.g(mod, height);
            CommonObject arrangeStart = Arrangements.START;
            MeasurePolicy row = RowPolicies.rowPolicy(arrangeStart, centerVertically, c, 48);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap locals = c.getCompositionContext();
            Modifier resolved = Materialize.materialize(c, rowModifier);
            Applier factory = PrinterDefaults.defaultWeight;
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            Function2 setPolicy = PrinterDefaults.defaultLabelFont;
            WebSocketListener.set(row, c, setPolicy);
            Function2 setLocals = PrinterDefaults.defaultTitleFont;
            WebSocketListener.set(locals, c, setLocals);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
            WebSocketListener.setInt(c, boxedKeyHash, setKeyHash);
            Function1 onReuse = PrinterDefaults.defaultTypography;
            WebSocketListener.init(c, onReuse);
            Function2 setModifier = PrinterDefaults.defaultBodyFont;
            WebSocketListener.set(resolved, c, setModifier);
            RowScopeItems rowScope = RowScopeItems.INSTANCE;
            Modifier leading = rowScope.weight(1.0F, empty, true);
            MeasurePolicy leadingRow = RowPolicies.rowPolicy(arrangeStart, centerVertically, c, 48);
            int leadingKeyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap leadingLocals = c.getCompositionContext();
            Modifier leadingResolved = Materialize.materialize(c, leading);
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(leadingRow, c, setPolicy);
            WebSocketListener.set(leadingLocals, c, setLocals);
            ComposeHelpers.applyKeyHash(leadingKeyHash, c, setKeyHash, c, onReuse);
            WebSocketListener.set(leadingResolved, c, setModifier);
            c.startReplaceGroup(-1706967801);
            if (back != null) {
                ImageVector arrow = MiscUtils.getAutoMirroredArrowBack();
                ThemeColors colors = tokens.colors;
                // dirty << 6 & 0x70000000 moves the height slot (bits 22 to 24) into the button's
                // size slot, so the back button matches the row height. Defaults 352 (0x160) keep
                // the explicit tint and size.
                deckIconButton(arrow, "\u8fd4\u56de", scale, back,
                        ModifierExtras.testTag(empty, "deck-header-back-action"), false, null, colors.textPrimary, 0L,
                        height, c, dirty << 6 & 0x70000000 | (dirty << 3 & 0x380 | 0x6030 | dirty >> 3 & 0x1c00), 352);
                Spacers.spacer(c, androidx.compose.foundation.layout.b.r(empty, 0.022F * scale));
            }
            c.endGroup(false);
            Modifier titleModifier;
            // With side content the title column is sized from 0.42 × scale instead of taking the
            // remaining width, leaving the rest of the row to the content.
            if (sideContent) {
                titleModifier = androidx.compose.foundation.layout.b.t(empty, 0.0F, 0.42F * scale, 1);
            } else {
                titleModifier = rowScope.weight(1.0F, empty, true);
            }
            ColumnMeasurePolicy titleColumn = ColumnPolicies.columnPolicy(Arrangements.TOP, alignStart, c, 0);
            int titleKeyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap titleLocals = c.getCompositionContext();
            Modifier titleResolved = Materialize.materialize(c, titleModifier);
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(titleColumn, c, setPolicy);
            WebSocketListener.set(titleLocals, c, setLocals);
            ComposeHelpers.applyKeyHash(titleKeyHash, c, setKeyHash, c, onReuse);
            WebSocketListener.set(titleResolved, c, setModifier);
            ThemeColors titleColors = tokens.colors;
            TextStyle titleStyle = tokens.typography.title;
            AppButton.text(title, null, titleColors.textPrimary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    titleStyle, c, dirty & 0xe, 3120, 55290);
            c.startReplaceGroup(-1040743913);
            if (subtitle != null) {
                ThemeColors subtitleColors = tokens.colors;
                TextStyle labelStyle = tokens.typography.label;
                AppButton.text(subtitle, null, subtitleColors.textSecondary, 0L, null, null, 0L, null, 0L, 2, false,
                        1, 0, labelStyle, c, dirty >> 9 & 0xe, 3120, 55290);
            }
            c.endGroup(false);
            c.endGroup(true);
            c.startReplaceGroup(-1706923386);
            if (contentSlot != null) {
                c.startReplaceGroup(-1706922593);
                if (sideContent) {
                    Spacers.spacer(c, androidx.compose.foundation.layout.b.r(empty, itemSpacing(scale)));
                }
                c.endGroup(false);
                c.startReplaceGroup(-1706917239);
                // Side content takes the remaining width. Otherwise scrollContent puts it in a
                // horizontal scroller sized from 0.72 × scale, and when both are off it gets no
                // modifier.
                Modifier contentModifier = sideContent ? rowScope.weight(1.0F, empty, true)
                        : scrollContent
                        ? Scrolling.horizontalScroll(androidx.compose.foundation.layout.b.t(empty, 0.0F, 0.72F * scale, 1),
                                Scrolling.rememberScrollState(c), true, false)
                        : empty;
                c.endGroup(false);
                MeasurePolicy box = BoxPolicies.boxPolicy(CoroutineNameKey.TOP_START, false);
                int boxKeyHash = Long.hashCode(c.compoundKeyHash);
                CompositionLocalMap boxLocals = c.getCompositionContext();
                Modifier boxResolved = Materialize.materialize(c, contentModifier);
                c.startNode();
                if (c.inserting) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                WebSocketListener.set(box, c, setPolicy);
                WebSocketListener.set(boxLocals, c, setLocals);
                ComposeHelpers.applyKeyHash(boxKeyHash, c, setKeyHash, c, onReuse);
                WebSocketListener.set(boxResolved, c, setModifier);
                BoxContent.invokeAndEnd(dirty >> 27 & 0xe, contentSlot, c, true);
            }
            c.endGroup(false);
            c.endGroup(true);
            c.startReplaceGroup(-950293933);
            // In landscape, actionSlot is not drawn. Only the trailing slot is, after an 8 spacer,
            // and only when the trailing local is enabled.
            if (((TrailingConfig) c.consume(TrailingSlot.local)).enabled) {
                Spacers.spacer(c, androidx.compose.foundation.layout.b.r(empty, 8));
                TrailingSlot.render(0, c);
            }
            c.endGroup(false);
            c.endGroup(true);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new DeckHeaderRestart(title, scale, mod, subtitle, back, scrollContent, sideContent, height,
                    actionSlot, contentSlot, changed, defaults, 1);
        }
    }

    /**
     * Status chip. In defaults, 0x20 stands for description, which falls back to the label, and
     * 0x100 for icon, which becomes null. The modifier slot is always marked 0xc00.
     */
    public static final void connectionStatus(boolean ready, String label, float scale, Modifier modifier,
            float height, String description, boolean degraded, boolean connecting, ImageVector icon, UiComposer c,
            int changed, int defaults) {
        c.startRestartGroup(-787269856);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (c.changedBoolean(ready) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        String labelText;
        if ((changed & 0x30) == 0) {
            labelText = label;
            dirty |= c.changed(label) ? 32 : 16;
        } else {
            labelText = label;
        }
        int flags = ((changed & 0x180) == 0 ? dirty | (c.changedFloat(scale) ? 256 : 128) : dirty) | 0xc00;
        if ((changed & 0x6000) == 0) {
            flags |= c.changedFloat(height) ? 16384 : 8192;
        }
        String desc;
        if ((changed & 0x30000) == 0) {
            int descBits;
            if ((defaults & 0x20) == 0) {
                desc = description;
                if (c.changed(description)) {
                    descBits = 131072;
                } else {
                    descBits = 65536;
                }
            } else {
                desc = description;
                descBits = 65536;
            }
            flags |= descBits;
        } else {
            desc = description;
        }
        if ((0x180000 & changed) == 0) {
            flags |= c.changedBoolean(degraded) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            flags |= c.changedBoolean(connecting) ? 8388608 : 4194304;
        }
        int defaultIcon = defaults & 0x100;
        ImageVector statusIcon;
        if (defaultIcon != 0) {
            flags |= 0x6000000;
            statusIcon = icon;
        } else {
            statusIcon = icon;
            if ((changed & 0x6000000) == 0) {
                flags |= c.changed(icon) ? 67108864 : 33554432;
            }
        }
        Modifier mod;
        if ((flags & 0x2492493) == 38347922 && c.getSkipping()) {
            c.skipToGroupEnd();
            mod = modifier;
        } else {
            c.startDefaults();
            Modifier empty = Modifier.Companion;
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                statusIcon = icon;
                // ~0x70000 clears the description slot. A description taken from the label is then
                // compared again later rather than trusted as caller-supplied.
                flags = (defaults & 0x20) != 0 ? flags & ~0x70000 : flags;
                mod = modifier;
            } else {
                if ((defaults & 0x20) != 0) {
                    flags &= ~0x70000;
                    desc = labelText;
                }
                if (defaultIcon != 0) {
                    mod = empty;
                    statusIcon = null;
                } else {
                    statusIcon = icon;
                    mod = empty;
                }
            }
            c.endDefaults();
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) c.consume(ThemeLocal.tokensLocal);
            boolean light = (Boolean) c.consume(ThemeDefaults2.lightThemeLocal);
            // Connecting shows INFO only with a custom icon or in the dark theme. In the light
            // theme with the default wifi image, the tone follows ready, then degraded, then
            // OFFLINE.
            StatusTone tone = connecting && (statusIcon != null || !light) ? StatusTone.INFO
                    : ready ? StatusTone.SUCCESS : degraded ? StatusTone.WARNING : StatusTone.OFFLINE;
            long toneColor = tokens.colors.statusColor(tone);
            Modifier tagged = ModifierExtras.testTag(androidx.compose.foundation.layout.b.g(mod, height),
                    "deck-header-connection-status");
            c.startReplaceGroup(-1099215579);
            // The semantics block is rebuilt when ready or degraded is reported changed, or when
            // the description changed. A description slot of 0 gives 0x30000 ^ 0x30000 = 0, not
            // above 131072, so... the XOR turns an unknown slot (0) into 0x30000 = 196608, which
            // is above 131072, so the value is compared now. A slot of 0x20000 means it is already
            // known to have changed.
            int invalid = ((flags & 0xe) == 4 ? 1 : 0)
                    | ((flags & 0x70000 ^ 0x30000) > 131072 && c.changed(desc) || (flags & 0x30000) == 131072 ? 1 : 0)
                    | ((flags & 0x380000) == 1048576 ? 1 : 0);
            Object cached = c.rememberedValue();
            if (invalid != 0 || cached == Iv.a) {
                cached = new StatusSemantics(desc, ready, degraded);
                c.updateRememberedValue(cached);
            }
            ValueConsumer semanticsBlock = (ValueConsumer) cached;
            c.endGroup(false);
            Modifier withSemantics = SemanticsModifiers.semantics(tagged, false, semanticsBlock);
            androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.CENTER_VERTICALLY;
            MeasurePolicy row = RowPolicies.rowPolicy(Arrangements.START, centerVertically, c, 48);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap locals = c.getCompositionContext();
            Modifier resolved = Materialize.materialize(c, withSemantics);
            Applier factory = PrinterDefaults.defaultWeight;
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(row, c, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(locals, c, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setInt(c, keyHash, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.init(c, PrinterDefaults.defaultTypography);
            WebSocketListener.set(resolved, c, PrinterDefaults.defaultBodyFont);
            // With a custom icon only the icon is drawn, and the label appears only through the
            // semantics description. Without one, the wifi image, a spacer and the label text are
            // shown.
            if (statusIcon != null) {
                c.startReplaceGroup(1526037586);
                // Icons are 2.6% of scale, kept between 16 and 20: scale 1000 gives 26, clamped to
                // 20, and 700 gives 18.2.
                TintedVectorIcon.TintedVectorIcon(statusIcon, null,
                        androidx.compose.foundation.layout.b.n(empty,
                                ((Dp) ComposeHelpers.clamp(20, DpMath.box(0.026F * scale), DpMath.box(16))).getValue()),
                        toneColor, c, flags >> 24 & 0xe | 0x30, 0);
                c.endGroup(false);
            } else {
                c.startReplaceGroup(1526306511);
                // The neutral image is used when neither ready nor degraded, the lime one
                // otherwise.
                ImagePainter wifi = Materialize.drawableResource(
                        !ready && !degraded ? R.drawable.pd_icon_wifi_neutral : R.drawable.pd_icon_wifi_lime, c, 0);
                CommonObject fit = ContentScales.FIT;
                // Only the dark theme tints the image with the tone. The light theme keeps the
                // drawable's own colors.
                TintFilter tint = light ? null : new TintFilter(5, toneColor);
                Images.image(wifi, null,
                        androidx.compose.foundation.layout.b.n(empty,
                                ((Dp) ComposeHelpers.clamp(20, DpMath.box(scale * 0.026F), DpMath.box(16))).getValue()),
                        null, fit, 0.0F, tint, c, 24632, 40);
                Spacers.spacer(c, androidx.compose.foundation.layout.b.r(empty,
                        ((Dp) ComposeHelpers.clamp(8, DpMath.box(0.008F * scale), DpMath.box(6))).getValue()));
                // Ready uses the primary text color. Every other state colors the label with the
                // tone.
                AppButton.text(label, null, ready ? tokens.colors.textPrimary : toneColor, 0L, null, null, 0L, null,
                        0L, 2, false, 1, 0, tokens.typography.label, c, flags >> 3 & 0xe, 3120, 55290);
                c.endGroup(false);
            }
            c.endGroup(true);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new ConnectionStatusRestart(ready, label, scale, mod, height, desc, degraded, connecting,
                    statusIcon, changed, defaults);
        }
    }

    /**
     * Connection chip for the header, optionally preceded by a cloud-offline icon. The icon and
     * label follow one priority order: permission needed, connecting, Moonraker without Klipper,
     * offline, remote agent, then local.
     */
    public static final void connectionIndicator(PrinterSnapshot snapshot, ConnectionRoute mode,
            ConnectionState connectionState, boolean cloudOffline, float scale, UiComposer c, int changed) {
        c.startRestartGroup(838412893);
        int dirty = (c.changedInstance(snapshot) ? 4 : 2) | changed | (c.changed(mode) ? 32 : 16)
                | (c.changedInstance(connectionState) ? 256 : 128);
        int flags = ((changed & 0xc00) == 0 ? dirty | (c.changedBoolean(cloudOffline) ? 2048 : 1024) : dirty)
                | (c.changedFloat(scale) ? 16384 : 8192);
        if ((flags & 0x2493) == 9362 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            boolean needsPermission = connectionState instanceof NeedsPermission;
            boolean moonrakerConnected = snapshot.moonrakerConnected;
            boolean klipperReady = snapshot.klipperReady;
            ImageVector icon;
            if (needsPermission) {
                icon = FlowBuilder.permissionIcon();
            } else if (connectionState instanceof Connecting) {
                // Vector icons are built on first use and kept in static caches, so later
                // compositions reuse the same ImageVector instance.
                icon = SyncIconCache.icon;
                if (icon == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.Sync", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                            96);
                    int fillType = PathFills.DEFAULT;
                    SolidColor brush = ColorValue.solid(ColorValue.BLACK);
                    IconPathBuilder path = new IconPathBuilder(1);
                    path.moveTo(12.0F, 4.0F);
                    path.lineTo(12.0F, 1.0F);
                    path.lineTo(8.0F, 5.0F);
                    path.lineToRelative(4.0F, 4.0F);
                    path.lineTo(12.0F, 6.0F);
                    path.curveToRelative(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                    path.curveToRelative(0.0F, 1.01F, -0.25F, 1.97F, -0.7F, 2.8F);
                    path.lineToRelative(1.46F, 1.46F);
                    path.curveTo(19.54F, 15.03F, 20.0F, 13.57F, 20.0F, 12.0F);
                    path.curveToRelative(0.0F, -4.42F, -3.58F, -8.0F, -8.0F, -8.0F);
                    path.close();
                    path.moveTo(12.0F, 18.0F);
                    path.curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                    path.curveToRelative(0.0F, -1.01F, 0.25F, -1.97F, 0.7F, -2.8F);
                    path.lineTo(5.24F, 7.74F);
                    path.curveTo(4.46F, 8.97F, 4.0F, 10.43F, 4.0F, 12.0F);
                    path.curveToRelative(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                    path.verticalLineToRelative(3.0F);
                    path.lineToRelative(4.0F, -4.0F);
                    path.lineToRelative(-4.0F, -4.0F);
                    path.verticalLineToRelative(3.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, brush);
                    icon = builder.build();
                    SyncIconCache.icon = icon;
                }
            } else if (moonrakerConnected && !klipperReady) {
                icon = Dialogs.warningIcon();
            } else if (!klipperReady) {
                icon = WifiOffIconCache.icon;
                if (icon == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.WifiOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                            false, 96);
                    int fillType = PathFills.DEFAULT;
                    SolidColor brush = ColorValue.solid(ColorValue.BLACK);
                    IconPathBuilder path = ComposeHelpers.pathFrom(22.99F, 9.0F);
                    path.curveTo(19.15F, 5.16F, 13.8F, 3.76F, 8.84F, 4.78F);
                    path.lineToRelative(2.52F, 2.52F);
                    path.curveToRelative(3.47F, -0.17F, 6.99F, 1.05F, 9.63F, 3.7F);
                    path.lineToRelative(2.0F, -2.0F);
                    path.close();
                    path.moveTo(18.99F, 13.0F);
                    path.curveToRelative(-1.29F, -1.29F, -2.84F, -2.13F, -4.49F, -2.56F);
                    path.lineToRelative(3.53F, 3.53F);
                    path.lineToRelative(0.96F, -0.97F);
                    path.close();
                    path.moveTo(2.0F, 3.05F);
                    path.lineTo(5.07F, 6.1F);
                    path.curveTo(3.6F, 6.82F, 2.22F, 7.78F, 1.0F, 9.0F);
                    path.lineToRelative(1.99F, 2.0F);
                    path.curveToRelative(1.24F, -1.24F, 2.67F, -2.16F, 4.2F, -2.77F);
                    path.lineToRelative(2.24F, 2.24F);
                    path.curveTo(7.81F, 10.89F, 6.27F, 11.73F, 5.0F, 13.0F);
                    path.verticalLineToRelative(0.01F);
                    path.lineTo(6.99F, 15.0F);
                    path.curveToRelative(1.36F, -1.36F, 3.14F, -2.04F, 4.92F, -2.06F);
                    path.lineTo(18.98F, 20.0F);
                    path.lineToRelative(1.27F, -1.26F);
                    ComposeHelpers.finishPath(path, 3.29F, 1.79F, 2.0F, 3.05F);
                    path.moveTo(9.0F, 17.0F);
                    path.lineToRelative(3.0F, 3.0F);
                    path.lineToRelative(3.0F, -3.0F);
                    path.curveToRelative(-1.65F, -1.66F, -4.34F, -1.66F, -6.0F, 0.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, brush);
                    icon = builder.build();
                    WifiOffIconCache.icon = icon;
                }
            } else if (mode == ConnectionRoute.REMOTE_AGENT) {
                icon = CloudDoneIconCache.icon;
                if (icon == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.CloudDone", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                            false, 96);
                    int fillType = PathFills.DEFAULT;
                    SolidColor brush = ColorValue.solid(ColorValue.BLACK);
                    IconPathBuilder path = ComposeHelpers.pathFrom(19.35F, 10.04F);
                    path.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                    path.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
                    path.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
                    path.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                    path.horizontalLineToRelative(13.0F);
                    path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                    path.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                    path.close();
                    path.moveTo(10.0F, 17.0F);
                    path.lineToRelative(-3.5F, -3.5F);
                    path.lineToRelative(1.41F, -1.41F);
                    path.lineTo(10.0F, 14.17F);
                    path.lineTo(15.18F, 9.0F);
                    path.lineToRelative(1.41F, 1.41F);
                    path.lineTo(10.0F, 17.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, brush);
                    icon = builder.build();
                    CloudDoneIconCache.icon = icon;
                }
            } else {
                icon = WifiIconCache.icon;
                if (icon == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.Wifi", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                            96);
                    int fillType = PathFills.DEFAULT;
                    SolidColor brush = ColorValue.solid(ColorValue.BLACK);
                    IconPathBuilder path = new IconPathBuilder(1);
                    path.moveTo(1.0F, 9.0F);
                    path.lineToRelative(2.0F, 2.0F);
                    path.curveToRelative(4.97F, -4.97F, 13.03F, -4.97F, 18.0F, 0.0F);
                    path.lineToRelative(2.0F, -2.0F);
                    path.curveTo(16.93F, 2.93F, 7.08F, 2.93F, 1.0F, 9.0F);
                    path.close();
                    path.moveTo(9.0F, 17.0F);
                    path.lineToRelative(3.0F, 3.0F);
                    path.lineToRelative(3.0F, -3.0F);
                    path.curveToRelative(-1.65F, -1.66F, -4.34F, -1.66F, -6.0F, 0.0F);
                    path.close();
                    path.moveTo(5.0F, 13.0F);
                    path.lineToRelative(2.0F, 2.0F);
                    path.curveToRelative(2.76F, -2.76F, 7.24F, -2.76F, 10.0F, 0.0F);
                    path.lineToRelative(2.0F, -2.0F);
                    path.curveTo(15.14F, 9.14F, 8.87F, 9.14F, 5.0F, 13.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, brush);
                    icon = builder.build();
                    WifiIconCache.icon = icon;
                }
            }
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spaced = Arrangements.spacedBy(8);
            androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.CENTER_VERTICALLY;
            Modifier empty = Modifier.Companion;
            MeasurePolicy row = RowPolicies.rowPolicy(spaced, centerVertically, c, 54);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap locals = c.getCompositionContext();
            Modifier resolved = Materialize.materialize(c, empty);
            Applier factory = PrinterDefaults.defaultWeight;
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(row, c, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(locals, c, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setInt(c, keyHash, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.init(c, PrinterDefaults.defaultTypography);
            WebSocketListener.set(resolved, c, PrinterDefaults.defaultBodyFont);
            c.startReplaceGroup(1038405456);
            // When the cloud is offline, a separate icon appears before the chip, tinted with the
            // OFFLINE tone, whatever the printer state is.
            if (cloudOffline) {
                ImageVector cloudOff = CloudIcons.cloudOff();
                long offlineColor = ((DeckWorkbenchTokens) c.consume(ThemeLocal.tokensLocal)).colors
                        .statusColor(StatusTone.OFFLINE);
                TintedVectorIcon.TintedVectorIcon(cloudOff, "Cloud \u79bb\u7ebf",
                        androidx.compose.foundation.layout.b.n(empty,
                                ((Dp) ComposeHelpers.clamp(20, DpMath.box(0.026F * scale), DpMath.box(16))).getValue()),
                        offlineColor, c, 48, 0);
            }
            c.endGroup(false);
            boolean connecting = connectionState instanceof Connecting;
            String klipperState = snapshot.klipperState;
            String label;
            if (connecting) {
                // Phase ordinal 0 and 1 each have a label. Any further phase constant throws, so
                // new phases need a branch here and in connectionDescription.
                int ordinal = ((Connecting) connectionState).phase.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new RetryException(0);
                    }
                    label = "\u6b63\u5728\u8fde\u63a5";
                } else {
                    label = "\u6b63\u5728\u5207\u6362";
                }
            } else if (needsPermission) {
                label = "\u9700\u8981\u6743\u9650";
            } else if (!(connectionState instanceof Disconnected)) {
                if (moonrakerConnected && !klipperReady) {
                    // klipperState must not be null when Moonraker is connected and Klipper is not
                    // ready.
                    String state = klipperState.toLowerCase(Locale.ROOT);
                    switch (state) {
                        case "startup":
                            label = "Klipper \u542f\u52a8\u4e2d";
                            break;
                        case "disconnected":
                            label = "Klipper \u672a\u8fde\u63a5";
                            break;
                        case "shutdown":
                            label = "Klipper \u505c\u673a";
                            break;
                        case "error":
                            label = "Klipper \u9519\u8bef";
                            break;
                        default:
                            label = "Moonraker \u5728\u7ebf";
                            break;
                    }
                } else if (klipperReady) {
                    label = mode == ConnectionRoute.REMOTE_AGENT ? "\u8fdc\u7a0b" : "\u672c\u5730";
                } else {
                    label = "\u79bb\u7ebf";
                }
            } else {
                label = "\u79bb\u7ebf";
            }
            String description = connectionDescription(mode, connectionState, klipperReady, moonrakerConnected,
                    klipperState);
            float height = 32;
            boolean degraded = moonrakerConnected && !klipperReady;
            // flags >> 6 & 0x380 moves the scale slot (0xe000) into the third slot of
            // connectionStatus, and 0x6000 marks the literal height as static. Defaults 8 marks
            // only the modifier as defaulted, so the description and icon chosen here are used as
            // passed.
            int statusFlags = flags >> 6 & 0x380 | 0x6000;
            connectionStatus(snapshot.klipperReady, label, scale, null, height, description, degraded, connecting,
                    icon, c, statusFlags, 8);
            c.endGroup(true);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new ConnectionIndicatorRestart(snapshot, mode, connectionState, cloudOffline, scale,
                    changed);
        }
    }

    /**
     * Action area of the header. Null actions draw no spacers. Non-null actions get an 8 spacer
     * before them and, when the trailing slot is enabled, another one after them. The trailing
     * slot is rendered in both cases.
     */
    public static final void headerActions(ComposableContent actions, UiComposer c, int changed) {
        c.startRestartGroup(1216116734);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (c.changedInstance(actions) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skipped only when bit 0 is clear and the actions slot is unchanged.
        if ((dirty & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            boolean trailing = ((TrailingConfig) c.consume(TrailingSlot.local)).enabled;
            c.startReplaceGroup(-1442106044);
            if (actions != null) {
                Modifier empty = Modifier.Companion;
                float gap = 8;
                Spacers.spacer(c, androidx.compose.foundation.layout.b.r(empty, gap));
                actions.invoke(c, dirty & 0xe);
                if (trailing) {
                    Spacers.spacer(c, androidx.compose.foundation.layout.b.r(empty, gap));
                }
            }
            c.endGroup(false);
            TrailingSlot.render(0, c);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new ContentRestart(changed, 2, actions);
        }
    }

    /**
     * Printer header. Bit 0x400 in defaults replaces the actions with EmptyActions, and changed1
     * carries the slot for the actions parameter. Skipping requires both dirty masks to be
     * unchanged.
     */
    public static final void printerHeader(String title, String subtitle, PrinterSnapshot snapshot, float scale,
            Modifier modifier, ConnectionRoute mode, ConnectionState connectionState, boolean cloudOffline,
            float statusHeight, float height, ActionContent actions, UiComposer c, int changed, int changed1,
            int defaults) {
        c.startRestartGroup(1766016820);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (c.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= c.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= c.changedInstance(snapshot) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= c.changedFloat(scale) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= c.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= c.changed(mode) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= c.changedInstance(connectionState) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= c.changedBoolean(cloudOffline) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= c.changedFloat(statusHeight) ? 67108864 : 33554432;
        }
        int flags = (0x30000000 & changed) == 0 ? dirty | (c.changedFloat(height) ? 536870912 : 268435456) : dirty;
        int defaultActions = defaults & 0x400;
        int dirty1;
        ActionContent slot;
        if (defaultActions != 0) {
            dirty1 = 6;
            slot = actions;
        } else if ((changed1 & 6) == 0) {
            slot = actions;
            dirty1 = changed1 | (c.changedInstance(actions) ? 4 : 2);
        } else {
            slot = actions;
            dirty1 = changed1;
        }
        if ((flags & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            c.startDefaults();
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
            } else if (defaultActions != 0) {
                slot = EmptyActions.INSTANCE;
            }
            c.endDefaults();
            c.startReplaceGroup(1818052590);
            if (((Orientation) c.consume(OrientationLocals.orientation)).isPortrait()) {
                Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                ColumnMeasurePolicy column = ColumnPolicies.columnPolicy(Arrangements.TOP, CoroutineNameKey.START, c, 0);
                int keyHash = Long.hashCode(c.compoundKeyHash);
                CompositionLocalMap locals = c.getCompositionContext();
                Modifier resolved = Materialize.materialize(c, fullWidth);
                Applier factory = PrinterDefaults.defaultWeight;
                c.startNode();
                if (c.inserting) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                Function2 setPolicy = PrinterDefaults.defaultLabelFont;
                WebSocketListener.set(column, c, setPolicy);
                Function2 setLocals = PrinterDefaults.defaultTitleFont;
                WebSocketListener.set(locals, c, setLocals);
                Integer boxedKeyHash = keyHash;
                Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
                WebSocketListener.setInt(c, boxedKeyHash, setKeyHash);
                Function1 onReuse = PrinterDefaults.defaultTypography;
                WebSocketListener.init(c, onReuse);
                Function2 setModifier = PrinterDefaults.defaultBodyFont;
                WebSocketListener.set(resolved, c, setModifier);
                // Defaults 756 (0x2f4) replace modifier, onBack, scrollContent, sideContent,
                // height and content. The false scrollContent and the 0 height passed here
                // therefore become true and touchTargetSize(scale). The status chip goes into the
                // header's actions slot.
                deckHeader(title, scale, null, subtitle, null, false, false, 0.0F,
                        ContentLambdas.rememberContent(1803526072,
                                new PortraitStatusContent(snapshot, mode, connectionState, cloudOffline, scale), c),
                        null, c, flags & 0xe | 0x6000000 | flags >> 6 & 0x70 | flags << 6 & 0x1c00, 756);
                // Portrait places the action slot on its own full-width row below the header,
                // scrolling horizontally with an 8 gap between actions.
                Modifier actionRow = Scrolling.horizontalScroll(
                        androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0F),
                        Scrolling.rememberScrollState(c), true, false);
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spaced = Arrangements.spacedBy(8);
                androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.CENTER_VERTICALLY;
                // Moves the actions slot from changed1 into slot 1 of the scoped call (dirty1 << 9
                // and then >> 6), with the row receiver marked static.
                int rowFlags = dirty1 << 9 & 0x1c00 | 0x1b0;
                MeasurePolicy row = RowPolicies.rowPolicy(spaced, centerVertically, c, 54);
                int rowKeyHash = Long.hashCode(c.compoundKeyHash);
                CompositionLocalMap rowLocals = c.getCompositionContext();
                Modifier rowResolved = Materialize.materialize(c, actionRow);
                c.startNode();
                if (c.inserting) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                WebSocketListener.set(row, c, setPolicy);
                WebSocketListener.set(rowLocals, c, setLocals);
                ComposeHelpers.applyKeyHash(rowKeyHash, c, setKeyHash, c, onReuse);
                WebSocketListener.set(rowResolved, c, setModifier);
                slot.invokeScoped(RowScopeItems.INSTANCE, c, rowFlags >> 6 & 0x70 | 6);
                c.endGroup(true);
                c.endGroup(true);
                // Closes the orientation replace group. The portrait path registers its restart
                // block with 0 and returns before the landscape code.
                c.endGroup(false);
                RestartScope scope = c.getScopeUpdate();
                if (scope != null) {
                    scope.block = new PrinterHeaderRestart(title, subtitle, snapshot, scale, modifier, mode,
                            connectionState, cloudOffline, statusHeight, height, slot, changed, changed1, defaults, 0);
                    return;
                }
                return;
            }
            c.endGroup(false);
            ActionContent landscapeActions;
            LandscapeStatusContent statusContent = new LandscapeStatusContent(scale, cloudOffline, statusHeight,
                    snapshot, mode, connectionState, landscapeActions = slot);
            slot = landscapeActions;
            ComposableContent rowContent = ContentLambdas.rememberContent(-71957880, statusContent, c);
            int shifted = flags >> 6;
            // Landscape hands the status and actions to the header as side content at the given
            // height. 0x301b0000 marks content, sideContent and scrollContent static. The shifts
            // move scale, modifier and height into deckHeader's slots 1, 2 and 7.
            deckHeader(title, scale, modifier, subtitle, null, false, true, height, null, rowContent, c,
                    flags & 0xe | 0x301b0000 | shifted & 0x70 | shifted & 0x380 | flags << 6 & 0x1c00
                            | shifted & 0x1c00000, 272);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new PrinterHeaderRestart(title, subtitle, snapshot, scale, modifier, mode, connectionState,
                    cloudOffline, statusHeight, height, slot, changed, changed1, defaults, 1);
        }
    }

    /**
     * Header with a back action. The modifier slot is not compared here, so skipping relies on the
     * caller reporting it unchanged. In defaults, 0x40 sets sideContent false and 0x80 sets
     * content to null.
     */
    public static final void subpageHeader(String title, String subtitle, float scale, ValueProvider onBack,
            Modifier modifier, float height, boolean sideContent, ComposableContent content, UiComposer c, int changed,
            int defaults) {
        c.startRestartGroup(-262651613);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (c.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int flags = ((changed & 0x30) == 0 ? dirty | (c.changed(subtitle) ? 32 : 16) : dirty)
                | (c.changedFloat(scale) ? 256 : 128) | (c.changedInstance(onBack) ? 2048 : 1024)
                | (c.changedFloat(height) ? 131072 : 65536);
        int defaultSide = defaults & 0x40;
        if (defaultSide != 0) {
            flags |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            flags |= c.changedBoolean(sideContent) ? 1048576 : 524288;
        }
        int defaultContent = defaults & 0x80;
        ComposableContent slot;
        if (defaultContent != 0) {
            flags |= 0xc00000;
            slot = content;
        } else if ((changed & 0xc00000) == 0) {
            slot = content;
            flags |= c.changedInstance(content) ? 8388608 : 4194304;
        } else {
            slot = content;
        }
        if ((0x492493 & flags) == 4793490 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            c.startDefaults();
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
            } else {
                sideContent = defaultSide != 0 ? false : sideContent;
                if (defaultContent != 0) {
                    slot = null;
                }
            }
            c.endDefaults();
            int shifted = flags << 6;
            // Defaults 288 (0x120) default the actions and scrollContent, so the false passed here
            // becomes true in deckHeader. The shifts remap title, subtitle, scale, onBack,
            // sideContent, height and content into deckHeader's slot order.
            deckHeader(title, scale, modifier, subtitle, onBack, false, sideContent, height, null, slot, c,
                    flags & 0x380000 | (flags & 0xe | flags >> 3 & 0x70 | 0x180 | shifted & 0x1c00 | 0xe000 & flags << 3)
                            | 0x1c00000 & shifted | 0x70000000 & shifted, 288);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new SubpageHeaderRestart(title, subtitle, scale, onBack, modifier, height, sideContent, slot,
                    changed, defaults);
        }
    }

    /** 连接状态的详细说明文字 */
    public static final String connectionDescription(ConnectionRoute mode, ConnectionState state, boolean ready,
            boolean moonrakerOnline, String klipperState) {
        if (state instanceof Connecting) {
            int ordinal = ((Connecting) state).phase.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Phases beyond ordinal 1 throw, matching the label code in
                    // connectionIndicator.
                    throw new RetryException(0);
                }
                return "\u6b63\u5728\u8fde\u63a5";
            }
            return "\u6b63\u5728\u5207\u6362";
        }
        if (state instanceof NeedsPermission) {
            return "\u9700\u8981\u5c40\u57df\u7f51\u6743\u9650";
        }
        if (state instanceof Disconnected) {
            return "\u79bb\u7ebf";
        }
        if (moonrakerOnline && !ready) {
            // klipperState must not be null whenever Moonraker is online and Klipper is not ready.
            String lower = klipperState.toLowerCase(Locale.ROOT);
            switch (lower) {
                case "startup":
                    return "Moonraker \u5df2\u8fde\u63a5 \u00b7 Klipper \u542f\u52a8\u4e2d";
                case "disconnected":
                    return "Moonraker \u5df2\u8fde\u63a5 \u00b7 Klipper \u672a\u8fde\u63a5";
                case "shutdown":
                    return "Moonraker \u5df2\u8fde\u63a5 \u00b7 Klipper \u5df2\u505c\u673a";
                case "error":
                    return "Moonraker \u5df2\u8fde\u63a5 \u00b7 Klipper \u542f\u52a8\u9519\u8bef";
                default:
                    break;
            }
            return "Moonraker \u5df2\u8fde\u63a5";
        }
        if (!ready) {
            return "\u79bb\u7ebf";
        }
        // A mode that is neither of the two named ones falls through to the generic connected
        // text.
        if (mode == ConnectionRoute.LOCAL_MOONRAKER) {
            return "Moonraker \u76f4\u8fde";
        }
        if (mode == ConnectionRoute.REMOTE_AGENT) {
            return "\u8fdc\u7a0b\u8fde\u63a5";
        }
        return "\u5df2\u8fde\u63a5";
    }
}
