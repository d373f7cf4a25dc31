/*
 * Shared Compose pieces for the app's panels: a Boolean composition local that switches to an
 * adaptive layout, two size helpers, and composables for a title-and-close row, an action button
 * with a loading state, and a full-width button row. The composables that open a restart group
 * share one pattern. They fold per-parameter change flags into a dirty mask and skip when every
 * parameter reports unchanged and the composer allows skipping. Otherwise they resolve defaults
 * and emit layout nodes. Last, they store a restart block holding the arguments so the runtime can
 * recompose just that call. body and compactHeader only delegate.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public abstract class ComposeComponents {
  /**
   * Read with composer.consume; true makes renderAdaptiveIcon lay its content out in a spaced row.
   * Being static, a change in the provided value recomposes everything under the provider instead
   * of only the readers.
   */
  public static final androidx.compose.runtime.ProvidableCompositionLocal LocalAdaptiveLayout;

  static {
    // The default is DefaultKeyStoreProvider's kind 14 (false), written as the lambda it stands for.
    ValueProvider provider = () -> Boolean.FALSE;
    LocalAdaptiveLayout = new androidx.compose.runtime.StaticProvidableCompositionLocal(provider);
  }

  /** The same local under the name LoginSidePanel and CameraManagementPanel read it by (a Boolean: the compact layout). */
  public static final androidx.compose.runtime.ProvidableCompositionLocal CompactLayoutLocal = LocalAdaptiveLayout;

  /**
   * Puts the caller's content in DeckComponents.AdaptiveRow with 12 dp spacing when
   * LocalAdaptiveLayout is true, and otherwise emits it directly in the caller's column scope. The
   * two branches sit in separate replace groups with distinct keys, so flipping the local swaps
   * whole groups instead of mismatching slots.
   */
  public static final void renderAdaptiveIcon(ColumnScope $this$renderAdaptiveIcon, ComposableContent2 $content, UiComposer $composer,
      int $changed) {
    $composer.startRestartGroup(1240758819);
    int $dirty;
    // Each parameter owns a 3-bit slot in $changed; when the caller left the receiver's slot
    // empty, the composer is asked, giving 4 for changed and 2 for same.
    if (($changed & 6) == 0) {
      $dirty = ($composer.changed($this$renderAdaptiveIcon) ? 4 : 2) | $changed;
    } else {
      $dirty = $changed;
    }
    if (($changed & 48) == 0) {
      $dirty |= $composer.changedInstance($content) ? 32 : 16;
    }
    // Mask 19 covers the receiver's and content's "same" bits plus bit 0; a value of 18 means both
    // are unchanged and bit 0 is clear, and only then may the body be skipped.
    if (($dirty & 19) != 18 || !$composer.getSkipping()) {
      if (((Boolean) $composer.consume(LocalAdaptiveLayout)).booleanValue()) {
        $composer.startReplaceGroup(539652099);
        // ($dirty & 14) forwards the receiver's flags in place, 384 marks the spacing argument
        // static, and the shift by 9 moves the content's flags from bits 4-6 to bits 13-15, its
        // fifth slot in AdaptiveRow. For example, content flag 32 becomes 16384.
        DeckComponents.AdaptiveRow($this$renderAdaptiveIcon, null, Dimens3.spacedBy(12), null, $content, $composer, ($dirty & 14) | 384 | (($dirty << 9) & 57344), 5);
        $composer.endGroup(false);
      } else {
        $composer.startReplaceGroup(539767419);
        // 126 keeps both the receiver's and the content's slots, which sit in the same positions
        // for the content's invoke.
        $content.invoke($this$renderAdaptiveIcon, $composer, $dirty & 126);
        $composer.endGroup(false);
      }
    } else {
      $composer.skipToGroupEnd();
    }
    // A null result means nothing read state inside this group, so no restart block is needed.
    RestartScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new ScopedContentLambda($this$renderAdaptiveIcon, $content, $changed, 12);
    }
  }

  /**
   * Returns 70% of the given size, capped at maxSize and floored at 0. For example, 200 and 120
   * give 140, which is capped to 120; 100 gives 70; -10 gives -7, which is raised to 0. A negative
   * maxSize therefore also yields 0.
   */
  public static final float maxSizeFraction(float $this$maxSizeFraction, float maxSize) {
    Dp min = DpMath.box($this$maxSizeFraction * 0.7f);
    Dp max = DpMath.box(maxSize);
    if (DpMath.compare(min.getValue(), max.getValue()) > 0) {
      min = max;
    }
    Dp zero = DpMath.box(0);
    return (DpMath.compare(min.getValue(), zero.getValue()) < 0 ? zero : min).getValue();
  }

  /**
   * A full-width row with a weighted text column (title, plus an optional message) and an icon
   * button that calls onDismiss. Bits 4, 8, 16 and 32 of $default mean modifier, message,
   * confirmEnabled and confirmLabel take their defaults: the empty modifier, no message, enabled,
   * and a fixed Chinese label.
   */
  public static final void ConfirmDialog(String title, ValueProvider onDismiss, Modifier modifier, String message, boolean confirmEnabled,
      String confirmLabel, UiComposer $composer, int $changed, int $default) {
    $composer.startRestartGroup(390921688);
    int $dirty;
    if (($changed & 6) == 0) {
      $dirty = ($composer.changed(title) ? 4 : 2) | $changed;
    } else {
      $dirty = $changed;
    }
    if (($changed & 48) == 0) {
      $dirty |= $composer.changedInstance(onDismiss) ? 32 : 16;
    }
    Modifier modifier$iv = modifier;
    if (($default & 4) != 0) {
      // A defaulted parameter gets both flag bits (384 here), so its slot never forces
      // recomposition on its own.
      $dirty |= 384;
    } else if (($changed & 384) == 0) {
      $dirty |= $composer.changed(modifier) ? 256 : 128;
    }
    String str2 = message;
    if (($default & 8) != 0) {
      $dirty |= 3072;
    } else if (($changed & 3072) == 0) {
      $dirty |= $composer.changed(message) ? 2048 : 1024;
    }
    if (($default & 16) != 0) {
      $dirty |= 24576;
    } else if (($changed & 24576) == 0) {
      $dirty |= $composer.changedFlag(confirmEnabled) ? 16384 : 8192;
    }
    String str3 = confirmLabel;
    if (($default & 32) != 0) {
      $dirty |= 196608;
    } else if (($changed & 196608) == 0) {
      $dirty |= $composer.changed(confirmLabel) ? 131072 : 65536;
    }
    // 74898 is the six "same" bits (2, 16, 128, 1024, 8192, 65536) with bit 0 clear; any other
    // value under mask 74899 means something changed or the call is forced.
    if (($dirty & 74899) != 74898 || !$composer.getSkipping()) {
      if (($default & 4) != 0) {
        modifier$iv = Modifier.Companion;
      }
      if (($default & 8) != 0) {
        str2 = null;
      }
      // Defaults are applied only on the compose path; when skipping, the restart block receives
      // the values as passed.
      confirmEnabled = ($default & 16) != 0 ? true : confirmEnabled;
      str3 = ($default & 32) != 0 ? "关闭" : str3;
      ThemeColors colors2 = ((DeckWorkbenchTokens) $composer.consume(ThemeLocal.tokens)).colors;
      Modifier con$iv$iv = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(modifier$iv, 1.0f), 56, 0.0f, 2);
      androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.CENTER_VERTICALLY;
      MeasurePolicy e = RowPolicies.forArrangement(Dimens3.START, centerVertically, $composer, 48);
      // The compound key hash is stored on the node so saved state can be matched to this position
      // later.
      int $changed$iv$iv2 = Long.hashCode($composer.compoundKeyHash);
      CompositionLocalMap e2 = $composer.currentLocals();
      Modifier modifier$iv$iv = DecoderLike.materialize($composer, con$iv$iv);
      NodeFactory factory = PrinterDefaults.defaultWeight;
      // Reusable node protocol: create a node while inserting, otherwise reuse the existing one.
      // Then write the measure policy, current locals, key hash and materialized modifier in that
      // order.
      $composer.startReusableNode();
      if ($composer.inserting) {
        $composer.createNode(factory);
      } else {
        $composer.useNode();
      }
      Function2 setPolicy = PrinterDefaults.defaultLabelFont;
      FocusChangedModifierNodeKt.set(e, $composer, setPolicy);
      Function2 setLocals = PrinterDefaults.defaultTitleFont;
      FocusChangedModifierNodeKt.set(e2, $composer, setLocals);
      Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
      FocusChangedModifierNodeKt.setKeyHash($composer, $changed$iv$iv2, setKeyHash);
      Function1 update = PrinterDefaults.defaultUpdate;
      FocusChangedModifierNodeKt.applyAction($composer, update);
      Function2 setModifier = PrinterDefaults.defaultBodyFont;
      FocusChangedModifierNodeKt.set(modifier$iv$iv, $composer, setModifier);
      if (!(1.0f > 0.0d)) {
        Preconditions.fail("invalid weight; must be greater than zero");
      }
      // Weight 1 with fill set gives the text column all width left after the button is measured,
      // so long titles wrap or clip instead of pushing the button out.
      WeightModifier modifier$iv$iv$iv = new WeightModifier(1.0f, true);
      ColumnMeasurePolicy e3 = ColumnPolicies.forArrangement(Dimens3.TOP, CoroutineNameKey.START, $composer, 0);
      int $changed$iv$iv22 = Long.hashCode($composer.compoundKeyHash);
      CompositionLocalMap e4 = $composer.currentLocals();
      Modifier con$iv$iv22 = DecoderLike.materialize($composer, modifier$iv$iv$iv);
      $composer.startReusableNode();
      if ($composer.inserting) {
        $composer.createNode(factory);
      } else {
        $composer.useNode();
      }
      FocusChangedModifierNodeKt.set(e3, $composer, setPolicy);
      FocusChangedModifierNodeKt.set(e4, $composer, setLocals);
      NodeUpdates.updateHashAndApply($changed$iv$iv22, $composer, setKeyHash, $composer, update);
      FocusChangedModifierNodeKt.set(con$iv$iv22, $composer, setModifier);
      long titleSize = TextSizes.sp(18);
      long titleLineHeight = TextSizes.sp(22);
      FontWeight titleWeight = FontWeights.titleWeight;
      // Title: 18 sp over 22 sp line height, at most 2 lines; ($dirty & 14) passes the title's own
      // change flags through.
      AppButton.render(title, null, colors2.textPrimary, titleSize, titleWeight, null, 0L, null, titleLineHeight, 2, false, 2, 0, null, $composer, ($dirty & 14) | 199680, 3126, 119762);
      // The message sits in its own replace group so the slot layout stays the same whether or not
      // a message is present.
      $composer.startReplaceGroup(1948254685);
      if (str2 != null) {
        long messageSize = TextSizes.sp(12);
        long messageLineHeight = TextSizes.sp(16);
        AppButton.render(str2, null, colors2.textSecondary, messageSize, null, null, 0L, null, messageLineHeight, 2, false, 2, 0, null, $composer, 3072, 3126, 119794);
      }
      $composer.endGroup(false);
      // Closes the column node; the endGroup(true) after the button closes the row node.
      $composer.endGroup(true);
      // The shifts move each forwarded flag slot to its position in IconTextButton. The label goes
      // from bits 16-18 to 4-6, onDismiss from 4-6 to 10-12, and confirmEnabled from 13-15 to
      // 16-18.
      DeckComponents.IconTextButton(MiscUtils.getFilledClose(), str3, 720, onDismiss, null, confirmEnabled, null, 0L, 0L, 48, $composer,
          (($dirty >> 12) & 112) | 805306752 | (($dirty << 6) & 7168) | (($dirty << 3) & 458752), 464);
      $composer.endGroup(true);
    } else {
      $composer.skipToGroupEnd();
    }
    RestartScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
      // modifier$iv, str2, confirmEnabled and str3 hold resolved defaults on the compose path, so
      // a restart replays those values together with the original flags.
      endRestartGroup.block = new ConfirmDialogRestart(title, onDismiss, modifier$iv, str2, confirmEnabled, str3, $changed, $default);
    }
  }

  /**
   * True only when the layout setting is enabled and the width lies strictly between 0 and 600 dp.
   * 400 gives true, while 0 and 600 both give false, as does any width when the setting is off.
   */
  public static final boolean isCompactWidth(float $this$isCompactWidth, UiComposer $composer) {
    $composer.startReplaceGroup(-785537855);
    boolean compact = ((LayoutSettings) $composer.consume(WindowLocals.layoutSettings)).isEnabled()
        && DpMath.compare($this$isCompactWidth, 0) > 0 && DpMath.compare($this$isCompactWidth, 600) < 0;
    $composer.endGroup(false);
    return compact;
  }

  /**
   * A clickable box holding a rounded, padded background with the label centred on it. Clicks are
   * ignored while disabled or loading. Loading hides the label with alpha 0, so the box keeps the
   * label's size, and draws an 18 dp progress ring over it. Defaults: empty modifier, enabled,
   * PRIMARY style, not loading.
   */
  public static final void ActionButton(String label, ValueProvider onClick, Modifier modifier, boolean enabled, ButtonStyle style,
      boolean loading, UiComposer $composer, int $changed, int $default) {
    Modifier modifier2;
    boolean enabled2;
    ButtonStyle style2;
    boolean loading2;
    $composer.startRestartGroup(-614032608);
    int $dirty;
    if (($changed & 6) == 0) {
      $dirty = ($composer.changed(label) ? 4 : 2) | $changed;
    } else {
      $dirty = $changed;
    }
    if (($changed & 48) == 0) {
      $dirty |= $composer.changedInstance(onClick) ? 32 : 16;
    }
    if (($default & 4) != 0) {
      $dirty |= 384;
      modifier2 = modifier;
    } else {
      if (($changed & 384) == 0) {
        $dirty |= $composer.changed(modifier) ? 256 : 128;
      }
      modifier2 = modifier;
    }
    if (($default & 8) != 0) {
      $dirty |= 3072;
      enabled2 = enabled;
    } else {
      if (($changed & 3072) == 0) {
        $dirty |= $composer.changedFlag(enabled) ? 2048 : 1024;
      }
      enabled2 = enabled;
    }
    if (($default & 16) != 0) {
      $dirty |= 24576;
      style2 = style;
    } else {
      if (($changed & 24576) == 0) {
        $dirty |= $composer.changed(style) ? 16384 : 8192;
      }
      style2 = style;
    }
    if (($default & 32) != 0) {
      $dirty |= 196608;
      loading2 = loading;
    } else {
      if (($changed & 196608) == 0) {
        $dirty |= $composer.changedFlag(loading) ? 131072 : 65536;
      }
      loading2 = loading;
    }
    if (($dirty & 74899) != 74898 || !$composer.getSkipping()) {
      Modifier modifier3 = ($default & 4) != 0 ? Modifier.Companion : modifier2;
      boolean enabled3 = ($default & 8) != 0 ? true : enabled2;
      ButtonStyle style3 = ($default & 16) != 0 ? ButtonStyle.PRIMARY : style2;
      boolean loading3 = ($default & 32) != 0 ? false : loading2;
      Palette colors = DeckComponents.getToolButtonColors(style3, $composer);
      Modifier sized = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.t(modifier3, 72, 0.0f, 2), 48, 0.0f, 2);
      $composer.startReplaceGroup(-1908807081);
      // Mask 458752 is loading's slot; exactly 131072 means the flag reported changed, so the
      // semantics block built from loading3 is recreated. Otherwise it is built once, when nothing
      // is remembered yet.
      boolean loadingChanged = ($dirty & 458752) == 131072;
      Object it$iv = $composer.rememberedValue();
      if (loadingChanged || it$iv == DefaultLayoutSpec.DEFAULT) {
        it$iv = new SemanticsLambda(6, loading3);
        $composer.updateRememberedValue(it$iv);
      }
      Callback semanticsBlock = (Callback) it$iv;
      $composer.endGroup(false);
      Modifier withSemantics = SemanticsModifiers.semantics(sized, false, semanticsBlock);
      // The same enabled-and-not-loading test picks the background and text colours below, so the
      // look and the click handling agree.
      boolean clickEnabled = enabled3 && !loading3;
      Modifier clickable = SizeModifiers.paddingDefault(Clickables.clickable(withSemantics, clickEnabled, null, Clickables.role(0), onClick, 10), 0.0f, 4, 1);
      androidx.compose.ui.Alignment center = CoroutineNameKey.CENTER;
      MeasurePolicy e = BoxPolicies.forAlignment(center, false);
      int $changed$iv$iv2 = Long.hashCode($composer.compoundKeyHash);
      CompositionLocalMap e2 = $composer.currentLocals();
      Modifier con$iv$iv2 = DecoderLike.materialize($composer, clickable);
      NodeFactory factory = PrinterDefaults.defaultWeight;
      $composer.startReusableNode();
      if ($composer.inserting) {
        $composer.createNode(factory);
      } else {
        $composer.useNode();
      }
      Function2 setPolicy = PrinterDefaults.defaultLabelFont;
      FocusChangedModifierNodeKt.set(e, $composer, setPolicy);
      Function2 setLocals = PrinterDefaults.defaultTitleFont;
      FocusChangedModifierNodeKt.set(e2, $composer, setLocals);
      Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
      FocusChangedModifierNodeKt.setKeyHash($composer, $changed$iv$iv2, setKeyHash);
      Function1 update = PrinterDefaults.defaultUpdate;
      FocusChangedModifierNodeKt.applyAction($composer, update);
      Function2 setModifier = PrinterDefaults.defaultBodyFont;
      FocusChangedModifierNodeKt.set(con$iv$iv2, $composer, setModifier);
      Modifier $changed$iv$iv$iv2 = androidx.compose.foundation.layout.b.i(Modifier.Companion, 40, 0.0f, 2);
      long background;
      if (enabled3 && !loading3) {
        background = colors.background;
      } else {
        background = colors.disabledBackground;
      }
      float f = 8;
      // The 8 is used both as corner radius and as vertical padding, with 16 as horizontal
      // padding.
      Modifier modifier$iv$iv2 = SizeModifiers.padding(Backgrounds.background($changed$iv$iv$iv2, background, CornerSizes.rounded(f)), 16, f);
      MeasurePolicy e3 = BoxPolicies.forAlignment(center, false);
      int $changed$iv$iv22 = Long.hashCode($composer.compoundKeyHash);
      CompositionLocalMap e4 = $composer.currentLocals();
      Modifier con$iv$iv22 = DecoderLike.materialize($composer, modifier$iv$iv2);
      $composer.startReusableNode();
      if ($composer.inserting) {
        $composer.createNode(factory);
      } else {
        $composer.useNode();
      }
      FocusChangedModifierNodeKt.set(e3, $composer, setPolicy);
      FocusChangedModifierNodeKt.set(e4, $composer, setLocals);
      NodeUpdates.updateHashAndApply($changed$iv$iv22, $composer, setKeyHash, $composer, update);
      FocusChangedModifierNodeKt.set(con$iv$iv22, $composer, setModifier);
      long textColor = enabled3 && !loading3 ? colors.textColor : colors.disabledTextColor;
      long fontSize = TextSizes.sp(14);
      long lineHeight = TextSizes.sp(20);
      FontWeight weight = FontWeights.MEDIUM;
      // Alpha 0 rather than leaving the text out keeps the measured width of the label while
      // loading.
      AppButton.render(label, Utils.alpha(Modifier.Companion, loading3 ? 0.0f : 1.0f), textColor, fontSize, weight, null, 0L, null, lineHeight, 0, false, 0, 0, null, $composer, ($dirty & 14) | 199680, 6, 130000);
      $composer.startReplaceGroup(-1237262964);
      if (loading3) {
        Modifier modifier$iv2 = androidx.compose.foundation.layout.b.n(Modifier.Companion, 18);
        ProgressIndicators.circular(2, 0, 390, 24, colors.disabledTextColor, 0L, $composer, modifier$iv2);
      }
      // Closes the loading replace group, then the inner and outer box nodes, in that nesting
      // order.
      HashUtils.endGroups($composer, false, true, true);
      // Copies the resolved values back so the restart block below replays them instead of the raw
      // arguments.
      modifier2 = modifier3;
      enabled2 = enabled3;
      style2 = style3;
      loading2 = loading3;
    } else {
      $composer.skipToGroupEnd();
    }
    RestartScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new LambdaAdapter(label, onClick, modifier2, enabled2, style2, loading2, $changed, $default);
    }
  }

  /** The compact window's page header: back (or close) button, title, subtitle and the actions row (ControlCardParts.compactHeaderBar). */
  /** A panel's body row (PanelBodies.body): the content across the modifier (a null modifier: the full width). */
  public static final void body(Modifier modifier, ComposableContent content, UiComposer composer, int changed, int defaults) {
    // Passes every argument through to PanelBodies.body unchanged.
    PanelBodies.body(modifier, content, composer, changed, defaults);
  }

  public static final void compactHeader(String title, ClearCallback onBack, ComposableContent actions, String subtitle, boolean close, String backLabel,
      UiComposer composer, int changed, int defaults) {
    // Forwards the header arguments but passes 0 as the changed flags, and neither changed nor
    // defaults reaches ControlCardParts.compactHeaderBar.
    ControlCardParts.compactHeaderBar(title, onBack, actions, subtitle, close, backLabel, composer, 0);
  }

  /**
   * A row filling the width (its measure policy remembered once: 8 dp between its children, centred vertically) around the
   * content, which emits a panel's buttons one after another.
   */
  public static final void FillWidthContainer(Modifier modifier, ComposableContent2 $content, UiComposer $composer, int $changed, int $default) {
    $composer.startRestartGroup(816513542);
    int defaultModifier = $default & 1;
    // With bit 1 of $default set, the modifier slot is marked static (6); otherwise its flags come
    // from $changed or from asking the composer. The body is skipped when the masked result is 18
    // and skipping is allowed.
    if (((defaultModifier != 0 ? $changed | 6 : ($changed & 6) == 0 ? ($composer.changed(modifier) ? 4 : 2) | $changed : $changed) & 19) == 18
        && $composer.getSkipping()) {
      $composer.skipToGroupEnd();
    } else {
      if (defaultModifier != 0) {
        modifier = Modifier.Companion;
      }
      Modifier pad$iv = androidx.compose.foundation.layout.b.e(modifier, 1.0f);
      $composer.startReplaceGroup(1140074637);
      Object it$iv = $composer.rememberedValue();
      // The measure policy has no keys, so it is built once on first composition and reused
      // afterwards.
      if (it$iv == DefaultLayoutSpec.DEFAULT) {
        it$iv = new androidx.compose.foundation.layout.RowMeasurePolicy(Arrangements.spacedBy(8), CoroutineNameKey.centerVertically);
        $composer.updateRememberedValue(it$iv);
      }
      MeasurePolicy policy = (MeasurePolicy) it$iv;
      $composer.endGroup(false);
      int $changed$iv$iv = Long.hashCode($composer.compoundKeyHash);
      CompositionLocalMap locals = $composer.currentLocals();
      Modifier con$iv$iv = DecoderLike.materialize($composer, pad$iv);
      NodeFactory factory = PrinterDefaults.defaultWeight;
      $composer.startReusableNode();
      if ($composer.inserting) {
        $composer.createNode(factory);
      } else {
        $composer.useNode();
      }
      FocusChangedModifierNodeKt.set(policy, $composer, PrinterDefaults.defaultLabelFont);
      FocusChangedModifierNodeKt.set(locals, $composer, PrinterDefaults.defaultTitleFont);
      FocusChangedModifierNodeKt.setKeyHash($composer, $changed$iv$iv, PrinterDefaults.defaultCaptionFont);
      FocusChangedModifierNodeKt.applyAction($composer, PrinterDefaults.defaultUpdate);
      FocusChangedModifierNodeKt.set(con$iv$iv, $composer, PrinterDefaults.defaultBodyFont);
      // 6 marks the content's only slot as static for its invoke.
      $content.invoke($composer, 6);
      $composer.endGroup(true);
    }
    RestartScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new FillWidthContainerRestart(modifier, $content, $changed, $default);
    }
  }

}
