// The rest of class DashboardContent2: kind 1 (the deck dialog body), whose names are not joined yet. It moves back into
// DashboardContent2.java's invoke once what it uses is in the build.
package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * invoke is a three-argument composable body: the receiver scope, the composer and the change
 * flags. The switch has only a default branch, so every kind value lays out the deck dialog.
 */
public abstract class DashboardContent2 {
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      // The remembered-value check below compares against this marker, so the first composition
      // always builds the save action.
      Object empty = DefaultLayoutSpec.DEFAULT;
      // The casts further down give these fields their roles: onResize is the button shape,
      // onSelect the name's MutableState, onDrag the initial name, onAction the dismiss action,
      // config the dialog shape and cards the title.
      Object onResize = this.onResize;
      Object onSelect = this.onSelect;
      Object onDrag = this.onDrag;
      Object onAction = this.onAction;
      ThemeColors theme = this.theme;
      Object config = this.config;
      Modifier modifier = Modifier.Companion;
      Object cards = this.cards;
      switch (this.kind) {
         default: {
            DeckDialogScope dialogScope = (DeckDialogScope) receiver;
            UiComposer composer = UiComposer.of(composerArg);
            // The change flags come in boxed as a Number; the skip test below reads them.
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(dialogScope, "$this$DeckDialog");
            // Skipped only when the change flags allow it and the composer is skipping.
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The same adaptive-layout flag is read again before each choice below; within one
               // composition every read gives the same value, true meaning full screen.
               androidx.compose.runtime.ProvidableCompositionLocal fullScreenKey = ComposeComponents.LocalAdaptiveLayout;
               // In full-screen mode the dialog fills the width. Otherwise a 440 width bound is
               // applied before filling.
               Modifier widthModifier = androidx.compose.foundation.layout.b.e(((Boolean) composer.consume(fullScreenKey)).booleanValue() ? modifier
                       : androidx.compose.foundation.layout.b.t(modifier, 0.0F, 440, 1), 1.0F);
               // isCompact is that full-screen flag, so clipping to the rounded dialog shape
               // happens only in the windowed dialog.
               boolean isCompact = (Boolean) composer.consume(fullScreenKey);
               RoundedCornerShape dialogShape = (RoundedCornerShape) config;
               // Clipping to the dialog shape and the outline are applied only outside full-screen
               // mode. Padding is 16 in full screen and 20 otherwise.
               Modifier clipped = widthModifier.then(isCompact ? modifier : ImageUtils.clip(modifier, dialogShape));
               androidx.compose.ui.graphics.Shape rectangle = AgentChecks.rectangle;
               // The background is painted with a plain rectangle after the clip, so outside full
               // screen its corners follow the clipped rounded shape.
               Modifier background = BlendModeUtils.background(clipped, theme.surface, rectangle);
               Modifier dialogOutline;
               if ((Boolean) composer.consume(fullScreenKey)) {
                  dialogOutline = modifier;
               } else {
                  dialogOutline = DelayUtils.border(modifier, 1, theme.outline, dialogShape);
               }
               // Padding comes after the background and outline, so it insets the content inside
               // the outline rather than moving the outline.
               Modifier padded = SizeModifiers.padding(background.then(dialogOutline), ((Boolean) composer.consume(fullScreenKey)).booleanValue() ? (float) 16 : 20);
               // The column spaces its three children, the title, the name field and the footer,
               // 16 apart, with start alignment.
               ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(16), MotionTokens.start, composer, 6);
               int hashCode = Long.hashCode(composer.compoundKeyHash);
               CompositionLocalMap locals = composer.currentLocals();
               Modifier materialized = ModifierMaterializer.materialize(composer, padded);
               ComposeUiNode.Companion.getClass();
               Function0 constructor = NodeSetters.constructor;
               // A reusable layout node is started: on first insertion a node is created with the
               // constructor, on recomposition the existing one is reused. Then its measure
               // policy, locals, key hash, defaults and modifier are set in that order. The node
               // is closed by the end(true) at the bottom.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               Function2 setPolicy = NodeSetters.setMeasurePolicy;
               NodeUpdater.set(columnPolicy, composer, setPolicy);
               Function2 setLocals = NodeSetters.setLocals;
               NodeUpdater.set(locals, composer, setLocals);
               Integer keyHash = hashCode;
               Function2 setKeyHash = NodeSetters.setKeyHash;
               NodeUpdater.setKeyHash(composer, keyHash, setKeyHash);
               Function1 applyDefaults = NodeSetters.applyDefaults;
               NodeUpdater.apply(composer, applyDefaults);
               Function2 setModifier = NodeSetters.setModifier;
               NodeUpdater.set(materialized, composer, setModifier);
               ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
               boolean compactTitle = (Boolean) composer.consume(fullScreenKey);
               String title = (String) cards;
               ValueProvider onDismiss = (ValueProvider) onAction;
               boolean editing = this.editing;
               // Full-screen mode uses the header component with the dismiss action. Otherwise a
               // plain 18sp semibold title is shown.
               if (compactTitle) {
                  // Each branch has its own replace-group key, so switching between full screen
                  // and windowed replaces the title instead of reusing the other branch's slots;
                  // each group is closed by end(false).
                  composer.startReplaceGroup(-555360733);
                  // The dismiss control is disabled while editing is true.
                  ComposeComponents.ConfirmDialog(title, onDismiss, null, null, !editing, null, composer, 0, 44);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(1506108833);
                  long fontSize = TextSizes.sp(18);
                  FontWeight weight = FontWeight.Companion.getSemiBold();
                  // The windowed title is drawn in the theme's onSurface colour.
                  AppButton.text(title, null, theme.onSurface, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                  composer.end(false);
               }
               String initialName = (String) onDrag;
               MutableState nameState = (MutableState) onSelect;
               // The name field gets the editing flag, the shared name state and the initial name;
               // it is remembered under its own key, so it is not rebuilt on every pass.
               ComposeComponents.renderAdaptiveIcon(columnScope, Lambdas.rememberComposable(842709882, new DeckNameField(editing, nameState, initialName, 1), composer), composer, 54);
               boolean compactFooter = (Boolean) composer.consume(fullScreenKey);
               // The save callback is the same one handed to the full-screen footer and to the
               // windowed Save button.
               Callback onSave = this.labelFor;
               if (compactFooter) {
                  composer.startReplaceGroup(-554741322);
                  // In full screen the footer is a fill-width container holding DialogFooter,
                  // which gets the dismiss action, the editing flag, the save callback and the
                  // name state.
                  ComposeComponents.FillWidthContainer(null, Lambdas.rememberComposable(947576124, new DialogFooter(onDismiss, editing, onSave, nameState, 0), composer), composer, 48, 1);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(1506136645);
                  // The windowed footer is a full-width row that pushes its buttons to the end and
                  // centres them vertically, emitted through the same reusable-node sequence as
                  // the column.
                  Modifier rowModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                  MeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.end, MotionTokens.centerVertically, composer, 6);
                  int rowHash = Long.hashCode(composer.compoundKeyHash);
                  CompositionLocalMap rowLocals = composer.currentLocals();
                  Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }
                  NodeUpdater.set(rowPolicy, composer, setPolicy);
                  NodeUpdater.set(rowLocals, composer, setLocals);
                  NodeHelpers.setKeyHashAndApply(rowHash, composer, setKeyHash, composer, applyDefaults);
                  NodeUpdater.set(rowMaterialized, composer, setModifier);
                  ComposableContent2 cancelLabel = ButtonStyles.TextButtonStyle;
                  // Cancel and Save share the one shape taken from onResize.
                  RoundedCornerShape buttonShape = (RoundedCornerShape) onResize;
                  // Cancel is disabled while editing is true, as in the header.
                  Base.button(onDismiss, null, !editing, buttonShape, null, null, null, null, cancelLabel, composer, 805306368, 498);
                  Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, 10));
                  composer.startReplaceGroup(-931386656);
                  // The non-short-circuit | makes both changed calls run on every pass, so each
                  // keeps its recorded value. The save action is rebuilt only when the callback or
                  // the name-state object changes, or on first composition.
                  boolean saveChanged = composer.changed(onSave) | composer.changed(nameState);
                  Object saveValue = composer.rememberedValue();
                  if (saveChanged || saveValue == empty) {
                     // The save action is SaveAction kind 3, built over the save callback and the
                     // name state.
                     saveValue = new SaveAction(onSave, nameState, 3);
                     composer.updateRememberedValue(saveValue);
                  }
                  ValueProvider saveAction = (ValueProvider) saveValue;
                  composer.end(false);
                  // Save is enabled only when editing is false and the name still has characters
                  // after trimming.
                  boolean canSave = !editing && Strings.trim((String) nameState.getValue()).toString().length() > 0;
                  long backgroundColor = theme.onPrimary;
                  // Save is coloured with the theme's primary as the container and onPrimary for
                  // its content.
                  AgentChecks.button(saveAction, null, canSave, buttonShape, PaddingDefaults.dialogColors(theme.primary, backgroundColor, 0L, 0L, composer, 12), null, null, null,
                          ButtonStyles.OutlinedButtonStyle, composer, 805306368, 482);
                  // Closes the row node, then the windowed footer's replace group.
                  composer.end(true);
                  composer.end(false);
               }
               // Closes the column node opened for the dialog body.
               composer.end(true);
            }
            // Unit is returned both when the body was skipped and when it was composed.
            return unit;
         }
      }
   }
}
