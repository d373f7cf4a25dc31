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
}
