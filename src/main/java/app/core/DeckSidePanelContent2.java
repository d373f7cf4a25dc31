/*
 * Draws the body of a side panel inside a column scope in three stacked parts: a header, a
 * scrollable column with two outlined text fields and an optional error subtitle, and an action
 * area. The header and the action area each choose a compact or a wide variant from the
 * CompactLayoutLocal composition local. invoke receives only the column scope, two float
 * dimensions, the composer and a change mask; every other value comes from the constructor fields.
 * Callbacks are kept in composer remember slots and rebuilt only when their inputs change. Each
 * started group or node is closed by end in the same branch, so starts and ends must stay paired.
 */
package app.core;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DeckSidePanelContent2 implements PentaFunction {
   /**
    * Passed to the compact header dialog, the wide header's icon button call, the cancel button
    * and the compact action area.
    */
   public final ValueProvider primaryAction;
   /**
    * Its negation, held as editable, goes to both text fields, the cancel button and both header
    * variants; the save button also needs this to be false.
    */
   public final boolean enabled;
   public final ThemeColors palette;
   /**
    * Feeds titleEntered, which needs it false, the title field's trailing content, and the save
    * condition, which needs it true.
    */
   public final boolean readOnly;
   /**
    * Used only to build the title's next action and the description's done action; a different
    * instance rebuilds both remembered callbacks.
    */
   public final FocusManager textState;
   /**
    * Holds the title String. It is read for the field value and its length, written through a
    * remembered StateSetter, and passed to both the save action and the compact actions.
    */
   public final MutableState titleState;
   public final boolean locked;
   public final MutableState descriptionState;
   /**
    * When non-null it is shown below the fields in the palette's error color; null adds only the
    * empty wrapper group.
    */
   public final String subtitle;
   public final boolean showDetails;
   /**
    * Combined with label and titleState into the remembered save action.
    */
   public final ComposeContentAction callback;
   public final String label;
   public final boolean highlighted;
   public final RoundedCornerShape shape;

   public DeckSidePanelContent2(ValueProvider primaryAction, boolean enabled, ThemeColors palette, boolean readOnly, FocusManager textState, MutableState titleState, boolean locked, MutableState descriptionState, String subtitle, boolean showDetails, ComposeContentAction callback, String label, boolean highlighted, RoundedCornerShape shape) {
      this.primaryAction = primaryAction;
      this.enabled = enabled;
      this.palette = palette;
      this.readOnly = readOnly;
      this.textState = textState;
      this.titleState = titleState;
      this.locked = locked;
      this.descriptionState = descriptionState;
      this.subtitle = subtitle;
      this.showDetails = showDetails;
      this.callback = callback;
      this.label = label;
      this.highlighted = highlighted;
      this.shape = shape;
   }

   /**
    * Unpacks the five arguments: the column scope, two floats read from field g of p2 and p3, the
    * composer and the caller's change mask. The first float scales the title text; the second
    * sizes the spacers and the gap between content items.
    */
   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
      ColumnScope $this$DeckSidePanel = (ColumnScope)p1;
      float headerHeight = ((zH)p2).g;
      float width = ((zH)p3).g;
      UiComposer $composer = UiComposer.of(p4);
      int $changed = ((Number)p5).intValue();
      Validation.checkNotNullParameter($this$DeckSidePanel, "$this$DeckSidePanel");
      int $dirty;
      // The mask keeps three bits per argument starting at bit 1: 2 or 4 for the scope, 16 or 32
      // for headerHeight, and 128 or 256 for width, where the higher bit means changed. The
      // composer is asked only when the caller left that pair clear.
      if (($changed & 6) == 0) {
         $dirty = $changed | ($composer.changed($this$DeckSidePanel) ? 4 : 2);
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer.changedFloat(headerHeight) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= $composer.changedFloat(width) ? 256 : 128;
      }

      // Under mask 1171 the body is skipped only when bits 1, 4, 7 and 10 are set, bit 0 is clear,
      // and the composer is skipping. For example, $changed = 1024 with nothing changed gives
      // 1024|2|16|128 = 1170 and skips; $changed = 0 gives 146 and always recomposes, because only
      // the caller can supply bit 10.
      if (($dirty & 1171) == 1170 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // The compact flag is read here for the header and again after the content for the
         // actions. Each branch uses its own replace-group key, so a layout switch replaces that
         // slot content instead of reusing it.
         boolean compactLayout = (Boolean)$composer.consume(ComposeComponents.CompactLayoutLocal);
         Modifier baseModifier = Modifier.Companion;
         if (compactLayout) {
            $composer.startReplaceGroup(561005066);
            ComposeComponents.ConfirmDialog("编辑打印机", this.primaryAction, null, "名称与 Moonraker 连接", !this.enabled, null, $composer, 3078, 36);
            $composer.end(false);
         } else {
            // The wide header is a row holding a weighted text column and an icon button. Every
            // layout node follows one sequence: compute the measure policy, key hash, locals and
            // materialized modifier; start a reusable node; create it on insertion or reuse it
            // otherwise; apply policy, locals, key hash, init and modifier; and close it with
            // end(true).
            $composer.startReplaceGroup(-1644466610);
            Modifier rowModifier = androidx.compose.foundation.layout.b.e(baseModifier, 1.0F);
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, CoroutineNameKey.CENTER_VERTICALLY, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap rowLocals = $composer.currentCompositionLocalMap();
            Modifier rowMaterialized = DecoderLike.materialize($composer, rowModifier);
            NodeFactory nodeFactory = PrinterDefaults.CONSTRUCTOR;
            $composer.startReusableNode();
            if ($composer.inserting) {
               $composer.createNode(nodeFactory);
            } else {
               $composer.useNode();
            }

            UpdateAction setMeasurePolicy = PrinterDefaults.SET_MEASURE_POLICY;
            WebSocketListener.set(rowPolicy, $composer, setMeasurePolicy);
            UpdateAction setLocals = PrinterDefaults.SET_LOCALS;
            WebSocketListener.set(rowLocals, $composer, setLocals);
            UpdateAction setKeyHash = PrinterDefaults.SET_KEY_HASH;
            WebSocketListener.setKeyHash($composer, rowKeyHash, setKeyHash);
            ActionSelector initNode = PrinterDefaults.INIT_NODE;
            WebSocketListener.init($composer, initNode);
            UpdateAction setModifier = PrinterDefaults.SET_MODIFIER;
            WebSocketListener.set(rowMaterialized, $composer, setModifier);
            float weight = 1.0F;
            // The weight is the constant 1.0, so this check passes. The negated comparison also
            // rejects NaN, which a plain weight <= 0 test would let through.
            if (!(weight > 0.0)) {
               Checks.illegalArgument("invalid weight; must be greater than zero");
            }

            // Weight 1 with fill true lets the text column take the row width left over after the
            // icon button.
            LayoutWeightElement weightElement = new LayoutWeightElement(weight, true);
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, CoroutineNameKey.START, $composer, 0);
            int columnKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap columnLocals = $composer.currentCompositionLocalMap();
            Modifier columnMaterialized = DecoderLike.materialize($composer, weightElement);
            $composer.startReusableNode();
            if ($composer.inserting) {
               $composer.createNode(nodeFactory);
            } else {
               $composer.useNode();
            }

            WebSocketListener.set(columnPolicy, $composer, setMeasurePolicy);
            WebSocketListener.set(columnLocals, $composer, setLocals);
            // Performs the same key-hash and init steps as the row, but in one call.
            NodeUpdates.applyKeyHashAndInit(columnKeyHash, $composer, setKeyHash, $composer, initNode);
            WebSocketListener.set(columnMaterialized, $composer, setModifier);
            // Title size scales with headerHeight; for example, 800 gives 800 * 0.029 = 23.2.
            long titleSize = TextSizes.textUnit(headerHeight * 0.029F, 4294967296L);
            FontWeight titleWeight = FontWeight.Companion.getBold();
            AppButton.Text("编辑打印机", null, this.palette.onSurface, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 196614, 0, 131026);
            AppButton.Text("名称与 Moonraker 连接", null, this.palette.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131066);
            // Closes the text column node; the following end(true) closes the row, and end(false)
            // closes the replace group.
            $composer.end(true);
            Modifier iconButtonModifier = androidx.compose.foundation.layout.b.n(baseModifier, 48);
            ComposableLambda icon = ComposableLambdas.lambda(1330189882, new PrinterActionContent(this.palette, 27), $composer);
            lb0.c(this.primaryAction, iconButtonModifier, !this.enabled, null, icon, $composer, 196656, 24);
            $composer.end(true);
            $composer.end(false);
         }

         // width is used three times: for this spacer, as the gap between content items, and for
         // the spacer after the content.
         Spacers.Spacer($composer, androidx.compose.foundation.layout.b.g(baseModifier, width));
         // The content column fills the width and has weight 1 in the outer column, so it gets the
         // height left by the header and the actions. The weight's fill flag comes from the
         // shapeCache composition local.
         Modifier scrollModifier = AppUtils.applyScrollOrientationDefaults(androidx.compose.foundation.layout.b.e(baseModifier, 1.0F).then($this$DeckSidePanel.weight(baseModifier, 1.0F, (Boolean)$composer.consume(DeckComponents.shapeCache))), AppUtils.rememberMacroModel($composer), false, 14);
         MeasurePolicy contentPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(width), CoroutineNameKey.START, $composer, 0);
         int contentKeyHash = Long.hashCode($composer.compoundKeyHash);
         CompositionLocalMap contentLocals = $composer.currentCompositionLocalMap();
         Modifier contentMaterialized = DecoderLike.materialize($composer, scrollModifier);
         NodeFactory nodeFactory = PrinterDefaults.CONSTRUCTOR;
         $composer.startReusableNode();
         if ($composer.inserting) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         UpdateAction setMeasurePolicy = PrinterDefaults.SET_MEASURE_POLICY;
         WebSocketListener.set(contentPolicy, $composer, setMeasurePolicy);
         UpdateAction setLocals = PrinterDefaults.SET_LOCALS;
         WebSocketListener.set(contentLocals, $composer, setLocals);
         UpdateAction setKeyHash = PrinterDefaults.SET_KEY_HASH;
         WebSocketListener.setKeyHash($composer, contentKeyHash, setKeyHash);
         ActionSelector initNode = PrinterDefaults.INIT_NODE;
         WebSocketListener.init($composer, initNode);
         UpdateAction setModifier = PrinterDefaults.SET_MODIFIER;
         WebSocketListener.set(contentMaterialized, $composer, setModifier);
         MutableState titleState = this.titleState;
         String title = (String)titleState.getValue();
         // titleEntered needs a non-empty title and readOnly false. "abc" with readOnly false
         // gives true; "" gives false whatever readOnly is.
         int titleLength = ((String)titleState.getValue()).length();
         boolean readOnly = this.readOnly;
         boolean titleEntered = titleLength > 0 && !readOnly;
         // Shared by both fields and the cancel button; it is always the opposite of enabled.
         boolean editable = !this.enabled;
         KeyboardSettings titleKeyboard = new KeyboardSettings(0, 6, 119);
         $composer.startReplaceGroup(1014423220);
         FocusManager textState = this.textState;
         // changedInstance compares textState by identity, while the state checks below use
         // changed, which compares by equality.
         boolean textStateChanged = $composer.changedInstance(textState);
         // The callback lives in the composer slot and is rebuilt only on first composition, when
         // the slot holds the EMPTY marker, or when its input changed. Otherwise the same object
         // is reused, so the field does not receive a new callback on every recomposition.
         Object titleNextAction = $composer.rememberedValue();
         Object empty = Composers.EMPTY;
         if (textStateChanged || titleNextAction == empty) {
            titleNextAction = new ProviderAction(textState, 1);
            $composer.updateRememberedValue(titleNextAction);
         }

         Callback onTitleNext = (Callback)titleNextAction;
         $composer.end(false);
         // The title's callback fills the second slot of KeyboardCallbacks, while the
         // description's callback fills the first.
         KeyboardCallbacks titleActions = new KeyboardCallbacks(null, onTitleNext, null, 59);
         TextFieldColors titleStyle = AppUtils.rememberCaptionStyle($composer);
         Modifier titleFieldWidth = androidx.compose.foundation.layout.b.e(baseModifier, 1.0F);
         // The same 56 sizing value and field modifier are applied to both fields.
         float fieldMinSize = 56;
         Modifier titleModifier = androidx.compose.foundation.layout.b.i(titleFieldWidth, fieldMinSize, 0.0F, 2).then(DeckComponents.fieldModifier($composer));
         $composer.startReplaceGroup(1014407641);
         boolean titleChanged = $composer.changed(titleState);
         Object titleSetter = $composer.rememberedValue();
         if (titleChanged || titleSetter == empty) {
            titleSetter = new StateSetter(titleState, 2);
            $composer.updateRememberedValue(titleSetter);
         }

         Callback onTitleChange = (Callback)titleSetter;
         $composer.end(false);
         // titleEntered goes in the slot where the description field gets unlocked; the trailing
         // lambda receives readOnly and titleState.
         TextFields.OutlinedField(title, onTitleChange, titleModifier, editable, null, PanelSingletons.titleFieldLabel, null, null, null, ComposableLambdas.lambda(-1143481422, new FieldTrailing(readOnly, titleState, 1), $composer), titleEntered, null, titleKeyboard, titleActions, true, 0, 0, null, titleStyle, $composer, 1572864, 12779904, 3952560);
         MutableState descriptionState = this.descriptionState;
         String description = (String)descriptionState.getValue();
         boolean locked = this.locked;
         // The description's counterpart to titleEntered is simply !locked, with no length check.
         boolean unlocked = !locked;
         KeyboardSettings descriptionKeyboard = new KeyboardSettings(5, 7, 115);
         $composer.startReplaceGroup(1014456610);
         boolean textStateChangedAgain = $composer.changedInstance(textState);
         Object descriptionDoneAction = $composer.rememberedValue();
         if (textStateChangedAgain || descriptionDoneAction == empty) {
            // Kind 2 distinguishes this action from the title's kind 1, although both wrap the
            // same textState.
            descriptionDoneAction = new ProviderAction(textState, 2);
            $composer.updateRememberedValue(descriptionDoneAction);
         }

         Callback onDescriptionDone = (Callback)descriptionDoneAction;
         $composer.end(false);
         KeyboardCallbacks descriptionActions = new KeyboardCallbacks(onDescriptionDone, null, null, 62);
         TextFieldColors descriptionStyle = AppUtils.rememberCaptionStyle($composer);
         Modifier descriptionModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(baseModifier, 1.0F), fieldMinSize, 0.0F, 2).then(DeckComponents.fieldModifier($composer));
         $composer.startReplaceGroup(1014433464);
         boolean descriptionChanged = $composer.changed(descriptionState);
         Object descriptionSetter = $composer.rememberedValue();
         if (descriptionChanged || descriptionSetter == empty) {
            descriptionSetter = new StateSetter(descriptionState, 3);
            $composer.updateRememberedValue(descriptionSetter);
         }

         Callback onDescriptionChange = (Callback)descriptionSetter;
         $composer.end(false);
         ComposableLambda descriptionLabel = PanelSingletons.descriptionFieldLabel;
         boolean showDetails = this.showDetails;
         TextFields.OutlinedField(description, onDescriptionChange, descriptionModifier, editable, null, descriptionLabel, null, null, null, ComposableLambdas.lambda(1346020521, new DescriptionTrailing(showDetails, locked, descriptionState), $composer), unlocked, null, descriptionKeyboard, descriptionActions, true, 0, 0, null, descriptionStyle, $composer, 1572864, 12779904, 3952560);
         // The outer group opens whether or not subtitle is null, so the slots after it stay in
         // the same place in both cases.
         $composer.startReplaceGroup(1014464158);
         String subtitle = this.subtitle;
         if (subtitle != null) {
            $composer.startReplaceGroup(-2068204886);
            Object semanticsBlock = $composer.rememberedValue();
            // The semantics block has no inputs, so it is created once and then kept.
            if (semanticsBlock == empty) {
               semanticsBlock = new SemanticsBlock(14);
               $composer.updateRememberedValue(semanticsBlock);
            }

            Callback subtitleSemantics = (Callback)semanticsBlock;
            $composer.end(false);
            AppButton.Text(subtitle, SemanticsModifiers.semantics(baseModifier, false, subtitleSemantics), this.palette.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131064);
         }

         $composer.end(false);
         $composer.end(true);
         Spacers.Spacer($composer, androidx.compose.foundation.layout.b.g(baseModifier, width));
         // The compact actions receive every value the wide save button uses, including titleState
         // and label.
         if ((Boolean)$composer.consume(ComposeComponents.CompactLayoutLocal)) {
            $composer.startReplaceGroup(564303869);
            ComposeComponents.FillWidthContainer(null, ComposableLambdas.lambda(1842296142, new CompactActions(this.primaryAction, this.enabled, this.callback, titleState, this.label, this.readOnly, this.locked, this.highlighted), $composer), $composer, 48, 1);
            $composer.end(false);
         } else {
            $composer.startReplaceGroup(-1644352708);
            Modifier buttonRowModifier = androidx.compose.foundation.layout.b.e(baseModifier, 1.0F);
            // The wide actions are buttons aligned to the end of a full-width row: cancel, then an
            // 8 spacer, then save.
            MeasurePolicy buttonRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.END, CoroutineNameKey.TOP, $composer, 6);
            int buttonRowKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap buttonRowLocals = $composer.currentCompositionLocalMap();
            Modifier buttonRowMaterialized = DecoderLike.materialize($composer, buttonRowModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
               $composer.createNode(nodeFactory);
            } else {
               $composer.useNode();
            }

            WebSocketListener.set(buttonRowPolicy, $composer, setMeasurePolicy);
            WebSocketListener.set(buttonRowLocals, $composer, setLocals);
            NodeUpdates.applyKeyHashAndInit(buttonRowKeyHash, $composer, setKeyHash, $composer, initNode);
            WebSocketListener.set(buttonRowMaterialized, $composer, setModifier);
            float buttonMinSize = 48;
            Modifier cancelModifier = androidx.compose.foundation.layout.b.i(baseModifier, buttonMinSize, 0.0F, 2);
            ComposableLambda cancelContent = PanelSingletons.cancelButtonContent;
            RoundedCornerShape shape = this.shape;
            Controls.outlinedButton(this.primaryAction, cancelModifier, editable, shape, null, null, cancelContent, $composer, 805306416, 496);
            Spacers.Spacer($composer, androidx.compose.foundation.layout.b.n(baseModifier, 8));
            // Save is enabled only when readOnly, locked and highlighted are all true and enabled
            // is false. For example, readOnly true, locked true and highlighted false gives false.
            boolean saveEnabled = readOnly && locked && this.highlighted && !this.enabled;
            Theme defaultPadding = PaddingDefaults.defaultPadding;
            long contentColor = this.palette.onPrimary;
            ColorValues buttonColors = PaddingDefaults.colors(this.palette.primary, contentColor, 0L, 0L, $composer, 12);
            Modifier saveModifier = androidx.compose.foundation.layout.b.i(baseModifier, buttonMinSize, 0.0F, 2);
            $composer.startReplaceGroup(1014499474);
            ComposeContentAction callback = this.callback;
            // Uses | rather than || so all three changed calls run every time. Each call also
            // records its value in the slot table, and skipping one would shift the later slots.
            boolean saveInputsChanged = $composer.changed(callback) | $composer.changed(titleState);
            String label = this.label;
            saveInputsChanged |= $composer.changed(label);
            Object saveAction = $composer.rememberedValue();
            if (saveInputsChanged || saveAction == empty) {
               // A new save action is built on first composition or when callback, titleState or
               // label changed.
               saveAction = new SaveAction(callback, label, titleState, 0);
               $composer.updateRememberedValue(saveAction);
            }

            ValueProvider onSave = (ValueProvider)saveAction;
            $composer.end(false);
            // The button content receives enabled itself, not its negation.
            AgentChecks.renderButton(onSave, saveModifier, saveEnabled, shape, buttonColors, null, null, null, ComposableLambdas.lambda(-1578274748, new ButtonContent(3, this.enabled), $composer), $composer, 805306416, 480);
            $composer.end(true);
            $composer.end(false);
         }
      }

      // Returns Unit whether the body ran or was skipped.
      return Unit.INSTANCE;
   }
}
