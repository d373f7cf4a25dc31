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
  public static final androidx.compose.runtime.ProvidableCompositionLocal LocalAdaptiveLayout;

  static {
    // The default is DefaultKeyStoreProvider's kind 14 (false), written as the lambda it stands for.
    ValueProvider provider = () -> Boolean.FALSE;
    LocalAdaptiveLayout = new androidx.compose.runtime.StaticProvidableCompositionLocal(provider);
  }

  /** The same local under the name LoginSidePanel and CameraManagementPanel read it by (a Boolean: the compact layout). */
  public static final androidx.compose.runtime.ProvidableCompositionLocal CompactLayoutLocal = LocalAdaptiveLayout;

  public static final void renderAdaptiveIcon(ColumnScope $this$renderAdaptiveIcon, ComposableContent2 $content, UiComposer $composer,
      int $changed) {
    $composer.startRestartGroup(1240758819);
    int $dirty;
    if (($changed & 6) == 0) {
      $dirty = ($composer.changed($this$renderAdaptiveIcon) ? 4 : 2) | $changed;
    } else {
      $dirty = $changed;
    }
    if (($changed & 48) == 0) {
      $dirty |= $composer.changedInstance($content) ? 32 : 16;
    }
    if (($dirty & 19) != 18 || !$composer.getSkipping()) {
      // The provided value must be a Boolean, or this cast fails. The two branches use distinct
      // group keys so that switching layout never reuses the other branch's slots.
      if (((Boolean) $composer.consume(LocalAdaptiveLayout)).booleanValue()) {
        $composer.startReplaceGroup(539652099);
        // The scope's bits stay in slot 0. The content's bits move from slot 1 to slot 4 (<<9,
        // mask 57344), its position in AdaptiveRow. Default mask 5 covers the two null arguments.
        DeckComponents.AdaptiveRow($this$renderAdaptiveIcon, null, Dimens3.spacedBy(12), null, $content, $composer, ($dirty & 14) | 384 | (($dirty << 9) & 57344), 5);
        $composer.endGroup(false);
      } else {
        $composer.startReplaceGroup(539767419);
        // 126 keeps the change bits of both the scope and the content, since they are passed on in
        // the same slot order.
        $content.invoke($this$renderAdaptiveIcon, $composer, $dirty & 126);
        $composer.endGroup(false);
      }
    } else {
      $composer.skipToGroupEnd();
    }
    RestartScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new ScopedContentLambda($this$renderAdaptiveIcon, $content, $changed, 12);
    }
  }

  /**
   * Takes 70% of the receiver, caps it at maxSize and floors it at zero. Example: 400 gives 280,
   * which maxSize 240 caps to 240. A negative receiver gives 0.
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
    if (($dirty & 74899) != 74898 || !$composer.getSkipping()) {
      if (($default & 4) != 0) {
        modifier$iv = Modifier.Companion;
      }
      // With no message, only the title line is rendered below.
      if (($default & 8) != 0) {
        str2 = null;
      }
      confirmEnabled = ($default & 16) != 0 ? true : confirmEnabled;
      str3 = ($default & 32) != 0 ? "关闭" : str3;
      ThemeColors colors2 = ((DeckWorkbenchTokens) $composer.consume(ThemeLocal.tokens)).colors;
      Modifier con$iv$iv = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(modifier$iv, 1.0f), 56, 0.0f, 2);
      androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.CENTER_VERTICALLY;
      MeasurePolicy e = RowPolicies.forArrangement(Dimens3.START, centerVertically, $composer, 48);
      int $changed$iv$iv2 = Long.hashCode($composer.compoundKeyHash);
      CompositionLocalMap e2 = $composer.currentLocals();
      Modifier modifier$iv$iv = DecoderLike.materialize($composer, con$iv$iv);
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
      FocusChangedModifierNodeKt.set(modifier$iv$iv, $composer, setModifier);
      if (!(1.0f > 0.0d)) {
        Preconditions.fail("invalid weight; must be greater than zero");
      }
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
      AppButton.render(title, null, colors2.textPrimary, titleSize, titleWeight, null, 0L, null, titleLineHeight, 2, false, 2, 0, null, $composer, ($dirty & 14) | 199680, 3126, 119762);
      $composer.startReplaceGroup(1948254685);
      // The message line sits in its own group so that its presence can change without disturbing
      // the button's slots.
      if (str2 != null) {
        long messageSize = TextSizes.sp(12);
        long messageLineHeight = TextSizes.sp(16);
        AppButton.render(str2, null, colors2.textSecondary, messageSize, null, null, 0L, null, messageLineHeight, 2, false, 2, 0, null, $composer, 3072, 3126, 119794);
      }
      $composer.endGroup(false);
      $composer.endGroup(true);
      DeckComponents.IconTextButton(MiscUtils.getFilledClose(), str3, 720, onDismiss, null, confirmEnabled, null, 0L, 0L, 48, $composer,
          (($dirty >> 12) & 112) | 805306752 | (($dirty << 6) & 7168) | (($dirty << 3) & 458752), 464);
      $composer.endGroup(true);
    } else {
      $composer.skipToGroupEnd();
    }
    RestartScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new ConfirmDialogRestart(title, onDismiss, modifier$iv, str2, confirmEnabled, str3, $changed, $default);
    }
  }

  public static final boolean isCompactWidth(float $this$isCompactWidth, UiComposer $composer) {
    $composer.startReplaceGroup(-785537855);
    // True only when the layout setting is enabled and the width is strictly between 0 and 600 dp,
    // so exactly 0 or 600 counts as not compact. The setting is read before the width checks on
    // every call.
    boolean compact = ((LayoutSettings) $composer.consume(WindowLocals.layoutSettings)).isEnabled()
        && DpMath.compare($this$isCompactWidth, 0) > 0 && DpMath.compare($this$isCompactWidth, 600) < 0;
    $composer.endGroup(false);
    return compact;
  }
}
