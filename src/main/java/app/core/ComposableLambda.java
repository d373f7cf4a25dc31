/*
 * Supplies one of two composable bodies, chosen by which constructor built the instance. Mode 0
 * draws a padded box around a text field: when the current text is empty it first draws a hint in
 * the theme's hint color, then calls the inner text field. Mode 1 draws one settings item from a
 * SettingsPrinterUiState, using the name PrintDeck when the display name is blank. Its click
 * action is remembered per MutableState. value and extra are cast according to mode, so they must
 * match the constructor that set it.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableLambda implements BodyContent {
   // 0: command input decoration, 1: settings workbench group content
   public final int mode;
   /**
    * In mode 0, this multiplies the padding and the hint font size. In mode 1, it is passed to the
    * settings item.
    */
   public final float scale;
   /**
    * value is a String holding the field's text in mode 0 and a SettingsPrinterUiState in mode 1.
    * extra is ThemeColors in mode 0 and a MutableState in mode 1.
    */
   public final Object value;
   public final Object extra;

   public ComposableLambda(SettingsPrinterUiState value, float scale, MutableState extra) {
      this.mode = 1;
      this.value = value;
      this.scale = scale;
      this.extra = extra;
   }

   public ComposableLambda(float scale, String value, ThemeColors extra) {
      this.mode = 0;
      this.scale = scale;
      this.value = value;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      switch (this.mode) {
         case 0:
            {
               ComposeContentAction innerTextField = (ComposeContentAction) o;
               UiComposer composer = UiComposer.of(o1);
               int intValue = ((Number) o2).intValue();
               q00.t(innerTextField, "innerTextField");
               // innerTextField's field is bits 1-2. When the caller left it zero, it gets 4 or 2
               // depending on composer.i.
               int dirty = (intValue & 6) == 0 ? intValue | (composer.i(innerTextField) ? 4 : 2) : intValue;
               // The body is skipped only when the bits masked by 0x13 equal 18 (bits 1 and 4 set,
               // bit 0 clear) and composer.ag() also returns true.
               if ((dirty & 0x13) == 18 && composer.ag()) {
                  composer.A();
               } else {
                  Modifier fill = androidx.compose.foundation.layout.b.c;
                  float scale = this.scale;
                  // The padding value is 0.014 × scale, so a scale of 1000 gives 14.
                  Modifier padded = SizeModifiers.padding(fill, 0.014F * scale, 0.0F, 2);
                  MeasurePolicy policy = BoxPolicies.policyFor(Alignments.textFieldAlignment, false);
                  int keyHash = Long.hashCode(composer.at);
                  CompositionLocalMap locals = composer.m();
                  Modifier materialized = DecoderLike.materialize(composer, padded);
                  ComposeUiNode.Companion.getClass();
                  Function0 factory = NodeSetters.nodeFactory;
                  composer.J();
                  if (composer.as) {
                     composer.l(factory);
                  } else {
                     composer.T();
                  }
                  Updaters.set(policy, composer, NodeSetters.setMeasurePolicy);
                  Updaters.set(locals, composer, NodeSetters.setLocals);
                  Updaters.setHash(composer, keyHash, NodeSetters.setKeyHash);
                  Updaters.update(composer, NodeSetters.initUpdate);
                  Updaters.set(materialized, composer, NodeSetters.setModifier);
                  composer.G(1400822051);
                  // Placeholder shown while the field is empty
                  if (((String) this.value).length() == 0) {
                     ThemeColors colors = (ThemeColors) this.extra;
                     FontSpec font = FontSpecs.defaultSpec;
                     // The hint font size is 0.017 × scale, so a scale of 1000 gives 17, before
                     // being packed by TextSizes.pack.
                     long fontSize = TextSizes.pack(scale * 0.017F, 4294967296L);
                     TextComposables.basicText("\u8f93\u5165\u547d\u4ee4", null, colors.hintColor, fontSize, null, font, 0L, null, 0L, 0, false, 1, 0,
                             null, composer, 6, 3072, 122802);
                  }
                  composer.r(false);
                  // The inner text field runs after the hint inside the same box and receives only
                  // its own change bits (dirty & 0xe).
                  innerTextField.invoke(composer, dirty & 0xe);
                  composer.r(true);
               }
               return Unit.INSTANCE;
            }
         default:
            {
               ColumnScopeInstance scope = (ColumnScopeInstance) o;
               UiComposer composer = UiComposer.of(o1);
               int intValue = ((Number) o2).intValue();
               q00.t(scope, "$this$SettingsWorkbenchGroup");
               // The body is skipped only when the bits masked by 0x11 equal 16 and composer.ag()
               // returns true.
               if ((intValue & 0x11) == 16 && composer.ag()) {
                  composer.A();
               } else {
                  SettingsPrinterUiState state = (SettingsPrinterUiState) this.value;
                  String name = state.displayName;
                  if (StringUtils.isBlank(name)) {
                     name = "PrintDeck";
                  }
                  composer.G(421805587);
                  MutableState holder = (MutableState) this.extra;
                  // The IndexedAction wrapping holder is rebuilt only when composer.g(holder)
                  // returns true or nothing is stored yet. Otherwise the stored action is reused.
                  boolean changed = composer.g(holder);
                  Object remembered = composer.as();
                  if (changed || remembered == Composer.Companion.getEmpty()) {
                     remembered = new IndexedAction(holder, 28);
                     composer.Q(remembered);
                  }
                  ValueProvider onClick = (ValueProvider) remembered;
                  composer.r(false);
                  SettingsRows.settingsItem(name, state.detail, this.scale, onClick, composer, 0);
               }
               return Unit.INSTANCE;
            }
      }
   }
}
