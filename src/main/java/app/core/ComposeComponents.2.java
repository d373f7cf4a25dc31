// The rest of class ComposeComponents: the members whose names are not joined yet. Each moves back into ComposeComponents.java
// once what it uses is in the build.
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
  public static final void FillWidthContainer(Modifier modifier, ComposableContent2 $content, UiComposer $composer, int $changed, int $default) {
    $composer.startRestartGroup(816513542);
    int defaultModifier = $default & 1;
    // Skipping needs the force bit clear and both parameter slots reporting "same" (mask 19
    // against 18). A defaulted modifier counts as static (6). The content lambda is never compared
    // here, so this only skips when the caller's $changed already reports it unchanged in slot 1
    // (value 16).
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
      // The measure policy is stored in the slot table once, on first composition. Later passes
      // reuse it, because the DEFAULT sentinel only marks an empty slot.
      if (it$iv == DefaultLayoutSpec.DEFAULT) {
        it$iv = MeasurePolicies.defaultBox;
        $composer.updateRememberedValue(it$iv);
      }
      MeasurePolicy policy = (MeasurePolicy) it$iv;
      $composer.endGroup(false);
      // The key hash is taken before the node starts, so it identifies this call site's position
      // in the composition.
      int $changed$iv$iv = Long.hashCode($composer.compoundKeyHash);
      CompositionLocalMap locals = $composer.currentLocals();
      Modifier con$iv$iv = DecoderLike.materialize($composer, pad$iv);
      NodeFactory factory = PrinterDefaults.defaultWeight;
      $composer.startReusableNode();
      // The node is created on first insertion and reused on recomposition. The setters below then
      // apply the policy, locals, key hash, update action and modifier in this fixed order for
      // every emitted node.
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
      ContentRunner.run(6, $content, $composer, true);
    }
    // endRestartGroup returns null when nothing in the body can trigger recomposition. Otherwise
    // the block re-invokes this function with the same arguments and flags.
    RestartScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new FillWidthContainerRestart(modifier, $content, $changed, $default);
    }
  }

}
