/*
 * Builds the composable content of a detail panel for a selected vendor, filament record or spool
 * inside a ColumnScope. It shows a header with a title, a type label and an id, followed by a
 * divider. Next comes a body row built from SpoolDetailBody, another divider, and a full-width
 * button row. The button row has an extra action button only for spools, plus a delete button
 * shown for every item. The states, callbacks, colors, scope and session passed in are forwarded
 * to the body and buttons. uiState.busy turns the header read-only and disables both buttons.
 */
package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SpoolDetailContent implements PentaFunction {
   public final SelectableItem item;
   public final FilamentUiState uiState;
   public final ValueProvider primaryAction;
   public final ValueProvider secondaryAction;
   public final Integer index;
   public final MutableState listState;
   public final MutableState selectionState;
   public final RoundedCornerShape buttonShape;
   public final Palette palette;
   public final MutableState busyState;
   public final MutableState dialogState;
   public final MutableState messageState;
   public final ThemeColors colors;
   public final CoroutineScope scope;
   public final PrinterSession session;
   public final ValueProvider onChanged;
   public final ValueProvider onDelete;

   public SpoolDetailContent(SelectableItem item, FilamentUiState uiState, ValueProvider primaryAction, ValueProvider secondaryAction, Integer index, MutableState listState, MutableState selectionState, RoundedCornerShape buttonShape, Palette palette, MutableState busyState, MutableState dialogState, MutableState messageState, ThemeColors colors, CoroutineScope scope, PrinterSession session, ValueProvider onChanged, ValueProvider onDelete) {
      this.item = item;
      this.uiState = uiState;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.index = index;
      this.listState = listState;
      this.selectionState = selectionState;
      this.buttonShape = buttonShape;
      this.palette = palette;
      this.busyState = busyState;
      this.dialogState = dialogState;
      this.messageState = messageState;
      this.colors = colors;
      this.scope = scope;
      this.session = session;
      this.onChanged = onChanged;
      this.onDelete = onDelete;
   }

   @Override
   public final Object invoke(Object receiver, Object topArg, Object gapArg, Object composer, Object changedArg) {
      androidx.compose.foundation.layout.ColumnScope column = (androidx.compose.foundation.layout.ColumnScope) receiver;
      float top = ((zH)topArg).g;
      float gap = ((zH)gapArg).g;
      UiComposer ov = UiComposer.of(composer);
      int changed = ((Number)changedArg).intValue();
      // recomposition change flags for the receiver and the gap
      int dirty;
      // Bits 1 and 2 (mask 6) describe the receiver. When the caller left them at zero, they
      // become 4 if ov.g(column) is true and 2 otherwise.
      if ((changed & 6) == 0) {
         dirty = (ov.g(column) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // The gap argument uses bits 7 and 8 (mask 0x180). It gets 256 when ov.d(gap) is true and
      // 128 otherwise, but only if the caller left those bits at zero.
      if ((changed & 0x180) == 0) {
         dirty |= ov.d(gap) ? 256 : 128;
      }

      // When the flags under mask 0x483 equal 1154 (0x482) and ov.ag() is true, ov.A() is called
      // and nothing is emitted. Otherwise the whole panel is built.
      if ((dirty & 0x483) == 1154 && ov.ag()) {
         ov.A();
      } else {
         SelectableItem item = this.item;
         boolean isVendor = item instanceof Vendor;
         String title;
         // The title comes from the vendor name, the filament record name or the spool's filament
         // name. Any other item type throws InvalidOrdinalException(0), and the resource lookup
         // below applies the same rule.
         if (isVendor) {
            title = ((Vendor)item).value.name;
         } else if (item instanceof SpoolRecordState) {
            title = ((SpoolRecordState)item).value.name;
         } else {
            if (!(item instanceof Spool)) {
               throw new InvalidOrdinalException(0);
            }

            title = ((Spool)item).value.filament.name;
         }

         RelationResource resource;
         if (isVendor) {
            resource = RelationResource.VENDOR;
         } else if (item instanceof SpoolRecordState) {
            resource = RelationResource.FILAMENT;
         } else {
            if (!(item instanceof Spool)) {
               throw new InvalidOrdinalException(0);
            }

            resource = RelationResource.SPOOL;
         }

         // The subtitle is the resource's type label followed by " #" and the item id.
         String subtitle = ComposeWidgets.getTypeLabel(resource) + " #" + item.getId();
         FilamentUiState uiState = this.uiState;
         boolean readOnly = uiState.busy;
         Modifier modifier = Modifier.Companion;
         Modifier taggedModifier = AgentChecks.withTag(modifier, "spoolman-detail");
         ComposeWidgets.showActionDialog(title, subtitle, readOnly, this.primaryAction, taggedModifier, this.secondaryAction, ov, 24576, 0);
         Kind.divider(ov, androidx.compose.foundation.layout.b.g(modifier, gap));
         androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = Dimens3.spacing(12);
         ThemeColors colors = this.colors;
         RoundedCornerShape shape = this.buttonShape;
         SpoolDetailBody body = new SpoolDetailBody(item, this.index, this.listState, this.selectionState, shape, this.uiState, this.palette, this.busyState, this.dialogState, this.messageState, colors, this.scope, this.session, this.onChanged);
         // The body is remembered under key 1840306527. Only the receiver bits (mask 0xe) of dirty
         // are passed on, together with the fixed bits 0x6180.
         DeckComponents.AdaptiveRow(column, null, arrangement, null, ComposableLambdas.remember(1840306527, body, ov), ov, dirty & 0xe | 0x6180, 5);
         Kind.divider(ov, androidx.compose.foundation.layout.b.g(modifier, gap));
         Modifier rowModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
         // The button row lays out its children with 8-unit spacing and centers them vertically.
         // It takes the full width through the 1.0 fraction passed to b.e.
         MeasurePolicy policy = RowPolicies.create(Dimens3.spacing(8), CoroutineNameKey.centerVertical, ov, 6);
         int keyHash = Long.hashCode(ov.at);
         CompositionLocalMap locals = ov.m();
         Modifier materialized = ModifierMaterializer.materialize(ov, rowModifier);
         NodeFactory factory = NodeSetters.factory;
         ov.J();
         if (ov.as) {
            ov.l(factory);
         } else {
            ov.T();
         }

         // The row's measure policy, composition locals, key hash (from ov.at), initializer and
         // materialized modifier are applied in this order through NodeUpdater.
         NodeUpdater.set(policy, ov, NodeSetters.setPolicy);
         NodeUpdater.set(locals, ov, NodeSetters.setLocals);
         NodeUpdater.setKeyHash(ov, keyHash, NodeSetters.setKeyHash);
         NodeUpdater.apply(ov, NodeSetters.initializer);
         NodeUpdater.set(materialized, ov, NodeSetters.setModifier);
         ov.G(2019054710);
         boolean isSpool = item instanceof Spool;
         boolean locked = uiState.busy;
         // Only spools get the extra action button. It uses the actionContainer color, a one-unit
         // border in actionBorder, and SpoolPanelContent with mode 1 as its label.
         if (isSpool) {
            boolean enabled = !locked;
            ColorValues buttonColors = PaddingDefaults.containerColors(colors.actionContainer, 0L, ov, 13);
            androidx.compose.foundation.BorderStroke border = BorderStrokes.create(1, colors.actionBorder);
            if (!(1.0F > 0.0)) {
               iZ.a("invalid weight; must be greater than zero");
            }

            float weight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
            // The LayoutWeightElement with weight 1.0 and fill set to true gives this button the
            // same share of row width as the delete button.
            Modifier weighted = androidx.compose.foundation.layout.b.i(new androidx.compose.foundation.layout.LayoutWeightElement(weight, true), 48.0F, 0.0F, 2);
            ov.G(2019057382);
            CoroutineScope scope = this.scope;
            // The click handler is rebuilt when any of the checks on scope, item, session,
            // onChanged or busyState is true, or when the stored slot holds Composer.Companion.getEmpty(). Otherwise the
            // stored handler is reused.
            boolean anyChanged = ov.i(scope) | ov.i(item);
            PrinterSession session = this.session;
            anyChanged = anyChanged | ov.i(session);
            ValueProvider onChanged = this.onChanged;
            anyChanged = anyChanged | ov.g(onChanged);
            MutableState busyState = this.busyState;
            anyChanged = anyChanged | ov.g(busyState);
            Object remembered = ov.as();
            if (anyChanged || remembered == Composer.Companion.getEmpty()) {
               remembered = new ActionLambda(scope, item, session, onChanged, busyState, 14);
               ov.Q(remembered);
            }

            ValueProvider onClick = (ValueProvider)remembered;
            ov.r(false);
            AgentChecks.showButton(onClick, weighted, enabled, shape, buttonColors, border, null, ComposableLambdas.remember(383036705, new SpoolPanelContent(item, this.index, 1), ov), ov, 805306368, 416);
         }

         ov.r(false);
         boolean enabled = !locked;
         // The delete button is built for every item type. Its container color is danger, and its
         // border is danger at 0.55 alpha. Clicking it calls onDelete directly, and it is disabled
         // while busy, like the action button.
         ColorValues deleteColors = PaddingDefaults.containerColors(colors.danger, 0L, ov, 13);
         androidx.compose.foundation.BorderStroke deleteBorder = BorderStrokes.create(1, ColorValue.withAlpha(0.55F, colors.danger));
         if (!(1.0F > 0.0)) {
            iZ.a("invalid weight; must be greater than zero");
         }

         float weight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
         Modifier weighted = androidx.compose.foundation.layout.b.i(new androidx.compose.foundation.layout.LayoutWeightElement(weight, true), 48.0F, 0.0F, 2);
         kotlin.jvm.functions.Function3 deleteContent = DetailLambdas.deleteContent;
         AgentChecks.showButton(this.onDelete, weighted, enabled, shape, deleteColors, deleteBorder, null, deleteContent, ov, 805306368, 416);
         ov.r(true);
      }

      return Unit.INSTANCE;
   }
}
