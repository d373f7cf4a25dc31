// The rest of class NavigationUiKt: the members whose names are not joined yet (the drawer items,
// library copies reaching obfuscated internals). Each moves back into NavigationUiKt.java once what it uses is in the build.
package app.core;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import com.evdavia.R;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.WeakHashMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;

public abstract class NavigationUiKt {
   /**
    * Draws one destination as an icon inside a rounded indicator, with an optional badge and an
    * optional label underneath. A tint equal to Ur.k falls back to textSecondary with factor 0.7.
    * A selected item always uses textPrimary for both icon and label.
    */
   public static final void NavDrawerItem(NavDestination destination, boolean selected, float verticalPadding, float indicatorSize, float iconSize, long textSize, float labelSpacing, AlertBadgeState badge, boolean showLabel, int labelRes, int selectedIconRes, int iconRes, long iconTint, long labelTint, Modifier modifier, AR onClick, UiComposer composer, int changed) {
      composer.H(53253508);
      int dirty = (composer.g(destination) ? 4 : 2) | changed | (composer.h(selected) ? 32 : 16);
      if ((changed & 0x180) == 0) {
         dirty |= composer.d(verticalPadding) ? 256 : 128;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.d(iconSize) ? 16384 : 8192;
      }
      int unchangedBit = 65536;
      if ((0x30000 & changed) == 0) {
         dirty |= composer.f(textSize) ? 131072 : 65536;
      }
      int dirtyWithBadge = ((changed & 0x180000) == 0 ? dirty | (composer.d(labelSpacing) ? 1048576 : 524288) : dirty) | (composer.g(badge) ? 8388608 : 4194304);
      int dirtyWithLabel = ((0x6000000 & changed) == 0 ? dirtyWithBadge | (composer.h(showLabel) ? 67108864 : 33554432) : dirtyWithBadge) | 0x10000000;
      int dirty1 = (composer.g(modifier) ? 16384 : 8192) | 0xd92 | (composer.i(onClick) ? 131072 : unchangedBit);
      if ((dirtyWithLabel & 0x12492493) == 306783378 && (dirty1 & 0x12493) == 74898 && composer.ag()) {
         composer.A();
      } else {
         composer.C();
         int resolvedDirty;
         if ((changed & 1) != 0 && !composer.ad()) {
            composer.A();
            resolvedDirty = dirtyWithLabel & 0x8fffffff;
         } else {
            // These defaults come from the destination. Both tints start at Ur.k so that the
            // fallbacks further down apply.
            labelRes = destination.labelRes;
            selectedIconRes = destination.selectedIconRes;
            iconRes = destination.iconRes;
            iconTint = Ur.k;
            resolvedDirty = dirtyWithLabel & 0x8fffffff;
            labelTint = iconTint;
         }

         composer.s();
         ColorModel colors = ((DeckWorkbenchTokens) composer.k(DeckThemeLocals.localTokens)).colors;
         composer.G(1011508946);
         // When deck mode is active, the Home item shows a fixed label instead of the labelRes
         // string.
         String label = ((DeckMode) composer.k(DeckModeLocals.localDeckMode)).isActive() && destination == NavDestination.Home ? "\u9996\u9875" : LG0.k(labelRes, composer);
         composer.r(false);
         long unspecified = Ur.k;
         boolean isDefaultIconTint = Ur.c(iconTint, unspecified);
         long textSecondary = colors.textSecondary;
         long resolvedIconTint = isDefaultIconTint ? Ur.b(0.7F, textSecondary) : iconTint;
         long resolvedLabelTint = Ur.c(labelTint, unspecified) ? Ur.b(0.7F, textSecondary) : labelTint;
         long textPrimary = colors.textPrimary;
         long iconColor = selected ? textPrimary : resolvedIconTint;
         long labelColor = selected ? textPrimary : resolvedLabelTint;
         composer.G(1011529421);
         Object cachedSource = composer.as();
         Object empty = Iv.a;
         // The interaction source is stored once and reused, so hover state carries over from one
         // pass to the next.
         if (cachedSource == empty) {
            cachedSource = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
            composer.Q(cachedSource);
         }

         androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) cachedSource;
         composer.r(false);
         vS0 isHovered = RM.al(interactionSource, composer);
         RoundedCornerShape pillShape = qd.m;
         androidx.compose.ui.Alignment.Horizontal horizontalAlignment = W61.w;
         de verticalArrangement = he.d;
         Modifier paddedModifier = df.ak(androidx.compose.foundation.layout.b.e(modifier, 1.0F), 0.0F, verticalPadding, 1);
         Object[] formatArgs = {label};
         // The click label is nav_open formatted with the visible label, so each item announces
         // its own name.
         Modifier clickableModifier = h11.au(paddedModifier, interactionSource, null, false, ((Resources) composer.k(w8.c)).getString(R.string.nav_open, Arrays.copyOf(formatArgs, 1)), PE0.box(4), onClick, 4);
         composer.G(1011551330);
         int selectedChanged = (resolvedDirty & 0x70) == 32 ? 1 : 0;
         Object cachedSemantics = composer.as();
         // The semantics block captures selected. It is rebuilt when the bits for selected read
         // 32; otherwise the stored block is reused.
         if (selectedChanged != 0 || cachedSemantics == empty) {
            cachedSemantics = new f2(20, selected);
            composer.Q(cachedSemantics);
         }

         BR semanticsBlock = (BR) cachedSemantics;
         composer.r(false);
         Modifier semanticsModifier = eK0.a(clickableModifier, false, semanticsBlock);
         androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(verticalArrangement, horizontalAlignment, composer, 54);
         int keyHash = Long.hashCode(composer.at);
         CompositionLocalMap localMap = composer.m();
         Modifier materialized = p00.au(composer, semanticsModifier);
         Fv.b.getClass();
         kotlin.jvm.functions.Function0 nodeFactory = Ev.b;
         composer.J();
         if (composer.as) {
            composer.l(nodeFactory);
         } else {
            composer.T();
         }

         Function2 setMeasurePolicy = Ev.f;
         zF0.l(columnPolicy, composer, setMeasurePolicy);
         Function2 setLocalMap = Ev.e;
         zF0.l(localMap, composer, setLocalMap);
         Integer boxedKeyHash = keyHash;
         Function2 setKeyHash = Ev.g;
         zF0.e(composer, boxedKeyHash, setKeyHash);
         Function1 applyKeyHash = Ev.h;
         zF0.k(composer, applyKeyHash);
         Function2 setModifier = Ev.d;
         zF0.l(materialized, composer, setModifier);
         Modifier modifierCompanion = Modifier.Companion;
         Modifier pillModifier = pc.af(androidx.compose.foundation.layout.b.n(modifierCompanion, indicatorSize), pillShape);
         // Selection takes priority over hover: the fill is 0.12 of textPrimary when selected,
         // 0.08 when hovered, and Ur.j otherwise.
         long pillColor = selected ? Ur.b(0.12F, textPrimary) : ((Boolean) isHovered.getValue()).booleanValue() ? Ur.b(0.08F, textPrimary) : Ur.j;
         Shape rectangleShape = bl0.d;
         Modifier pillBackground = lb0.h(pillModifier, pillColor, rectangleShape);
         androidx.compose.ui.Alignment center = W61.n;
         MeasurePolicy pillPolicy = BoxPolicies.d(center, false);
         int pillKeyHash = Long.hashCode(composer.at);
         CompositionLocalMap pillLocalMap = composer.m();
         Modifier pillMaterialized = p00.au(composer, pillBackground);
         composer.J();
         if (composer.as) {
            composer.l(nodeFactory);
         } else {
            composer.T();
         }

         zF0.l(pillPolicy, composer, setMeasurePolicy);
         zF0.l(pillLocalMap, composer, setLocalMap);
         Sn.u(pillKeyHash, composer, setKeyHash, composer, applyKeyHash);
         zF0.l(pillMaterialized, composer, setModifier);
         Tj boxScope = Tj.a;
         Gm0 painter = p00.av(selected ? selectedIconRes : iconRes, composer, 0);
         gj tintFilter = new gj(5, iconColor);
         bb0.ad(painter, label, androidx.compose.foundation.layout.b.n(modifierCompanion, iconSize), null, null, 0.0F, tintFilter, composer, 8, 56);
         composer.G(1864540122);
         // A null badge draws nothing. The DANGER tone uses colors.error; every other tone uses
         // textPrimary.
         if (badge != null) {
            BadgeTone danger = BadgeTone.DANGER;
            long badgeColor = badge.tone == danger ? colors.error : textPrimary;
            Modifier badgeModifier = lb0.h(pc.af(androidx.compose.foundation.layout.b.n(boxScope.a(modifierCompanion, W61.l), 22), XE0.a), badgeColor, rectangleShape);
            composer.G(1864552474);
            int badgeChanged = (resolvedDirty & 0x1c00000) == 8388608 ? 1 : 0;
            Object cachedBadgeSemantics = composer.as();
            // The block captures badge, so it is rebuilt when the bits for badge report a change.
            if (badgeChanged != 0 || cachedBadgeSemantics == empty) {
               cachedBadgeSemantics = new HH0(5, badge);
               composer.Q(cachedBadgeSemantics);
            }

            BR badgeSemantics = (BR) cachedBadgeSemantics;
            composer.r(false);
            Modifier badgeSemanticsModifier = eK0.a(badgeModifier, false, badgeSemantics);
            MeasurePolicy badgePolicy = BoxPolicies.d(center, false);
            int badgeKeyHash = Long.hashCode(composer.at);
            CompositionLocalMap badgeLocalMap = composer.m();
            Modifier badgeMaterialized = p00.au(composer, badgeSemanticsModifier);
            composer.J();
            if (composer.as) {
               composer.l(nodeFactory);
            } else {
               composer.T();
            }

            zF0.l(badgePolicy, composer, setMeasurePolicy);
            zF0.l(badgeLocalMap, composer, setLocalMap);
            Sn.u(badgeKeyHash, composer, setKeyHash, composer, applyKeyHash);
            zF0.l(badgeMaterialized, composer, setModifier);
            long badgeTextSize = aF0.m(10);
            androidx.compose.ui.text.font.FontWeight badgeWeight = gR.l;
            ZX0.b(badge.text, null, colors.textOnPrimary, badgeTextSize, badgeWeight, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 199680, 3072, 122834);
            composer.r(true);
         }

         composer.r(false);
         composer.r(true);
         composer.G(418887755);
         // When showLabel is false, both the spacer and the label text are left out.
         if (showLabel) {
            TE0.a(composer, androidx.compose.foundation.layout.b.g(modifierCompanion, labelSpacing));
            ZX0.b(label, null, labelColor, textSize, selected ? gR.k : gR.i, null, 0L, null, 0L, 0, false, 0, 0, null, composer, resolvedDirty >> 6 & 0x1c00, 0, 131026);
         }

         composer.r(false);
         composer.r(true);
      }

      RestartScope scope = composer.v();
      if (scope != null) {
         scope.d = new qN0(destination, selected, verticalPadding, indicatorSize, iconSize, textSize, labelSpacing, badge, showLabel, labelRes, selectedIconRes, iconRes, iconTint, labelTint, modifier, onClick, changed);
      }

   }

   /**
    * Lists Home, Control, optionally Filament, then Settings and Help, always in that order.
    * Compact layouts get a full-width row of height layoutSpec.barHeight. Other size classes get
    * the side rail of ComposeBlock kind 1.
    */
   public static final void NavDrawerContent(NavDestination currentDestination, boolean hasFilament, List announcements, List unreadAnnouncements, LayoutSpec layoutSpec, Modifier modifier, BR onSelect, UiComposer composer, int changed) {
      q00.t(onSelect, "onSelect");
      composer.H(-1758799644);
      int dirty = changed | (composer.g(currentDestination) ? 4 : 2) | (composer.h(hasFilament) ? 32 : 16) | (composer.i(announcements) ? 256 : 128) | (composer.i(unreadAnnouncements) ? 2048 : 1024) | (composer.g(layoutSpec) ? 16384 : 8192) | (composer.g(modifier) ? 131072 : 65536) | (composer.i(onSelect) ? 1048576 : 524288);
      if ((0x92493 & dirty) == 599186 && composer.ag()) {
         composer.A();
      } else {
         ColorModel colors = ((DeckWorkbenchTokens) composer.k(DeckThemeLocals.localTokens)).colors;
         ListBuilder destinations = h11.A();
         destinations.add(NavDestination.Home);
         destinations.add(NavDestination.Control);
         DeckMode deckMode = layoutSpec.deckMode;
         // Filament appears only when there is filament or when deck mode is active.
         if (hasFilament || deckMode.isActive()) {
            destinations.add(NavDestination.Filament);
         }

         destinations.add(NavDestination.Settings);
         destinations.add(NavDestination.Help);
         java.util.List visibleDestinations = h11.ao(destinations);
         composer.G(-180688325);
         LayoutSizeClass compact = LayoutSizeClass.COMPACT;
         if (layoutSpec.sizeClass == compact) {
            Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
            Shape rectangleShape = bl0.d;
            Modifier barBackground = Mo.af(lb0.h(fullWidth, colors.surface, rectangleShape));
            androidx.compose.runtime.ProvidableCompositionLocal insetsConfig = wt.e;
            q00.t(barBackground, "$this$deckSafeDrawing");
            composer.G(-1468758569);
            WeakHashMap insetsCache = S51.w;
            S51 insetsHolder = JS0.o(composer);
            Modifier safeModifier = Dj.M(barBackground, new i50(insetsHolder.l, 32));
            composer.r(false);
            Modifier barModifier = df.ak(androidx.compose.foundation.layout.b.g(safeModifier, layoutSpec.barHeight), 4, 0.0F, 2);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.e, W61.t, composer, 54);
            int keyHash = Long.hashCode(composer.at);
            CompositionLocalMap localMap = composer.m();
            Modifier materialized = p00.au(composer, barModifier);
            Fv.b.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = Ev.b;
            composer.J();
            if (composer.as) {
               composer.l(nodeFactory);
            } else {
               composer.T();
            }

            zF0.l(rowPolicy, composer, Ev.f);
            zF0.l(localMap, composer, Ev.e);
            zF0.e(composer, keyHash, Ev.g);
            zF0.k(composer, Ev.h);
            zF0.l(materialized, composer, Ev.d);
            composer.G(1391319661);
            ListIterator iterator = visibleDestinations.listIterator(0);
            while (true) {
               java.util.Iterator itemIterator = (java.util.Iterator) iterator;
               if (!itemIterator.hasNext()) {
                  break;
               }

               NavDestination destination = (NavDestination) itemIterator.next();
               boolean isSelected = destination == currentDestination;
               // Compact items use fixed metrics: padding 2, indicator 44, icon 22, label size 10
               // and spacing 1.
               float verticalPadding = 2;
               float indicatorSize = 44;
               float iconSize = 22;
               long textSize = aF0.m(10);
               float labelSpacing = 1;
               // Only Help carries a badge, and it is derived from the two announcement lists.
               AlertBadgeState badge = destination == NavDestination.Help ? PrintDeckHelpers.badgeFor(announcements, unreadAnnouncements) : null;
               if (!(1.0F > 0.0)) {
                  iZ.a("invalid weight; must be greater than zero");
               }

               // Every item gets weight 1, so five items each take a fifth of the row.
               LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
               composer.G(691210857);
               // The click lambda captures onSelect and destination, so it is rebuilt when either
               // one changes.
               boolean invalid = (0x380000 & dirty) == 1048576 | composer.g(destination);
               Object cached = composer.as();
               if (invalid || cached == Iv.a) {
                  cached = new TaskRunnable3(onSelect, destination, 0);
                  composer.Q(cached);
               }

               AR onClick = (AR) cached;
               composer.r(false);
               // The changed value passed here is even, so NavDrawerItem always replaces the zero
               // resources and tints with the destination's own.
               NavDrawerItem(destination, isSelected, verticalPadding, indicatorSize, iconSize, textSize, labelSpacing, badge, true, 0, 0, 0, 0L, 0L, weightModifier, onClick, composer, 102460800);
            }

            composer.r(false);
            composer.r(true);
            composer.r(false);
            RestartScope scope = composer.v();
            if (scope != null) {
               scope.d = new sN0(currentDestination, hasFilament, announcements, unreadAnnouncements, layoutSpec, modifier, onSelect, changed, 0);
               // Returning here skips the non-compact branch, since the restart scope has already
               // been registered.
               return;
            }
            return;
         }

         composer.r(false);
         Modifier fillModifier = androidx.compose.foundation.layout.b.c(modifier, 1.0F);
         boolean deckActive = deckMode.isActive();
         int insetSides = VG0.b;
         // When deck mode is active, the 0x30 bits are added to the inset sides taken from VG0.b.
         Mo.c(wt.w(deckActive ? insetSides | 0x30 : insetSides, 0, composer, fillModifier), null, false, Mo.as(1798511054, new ComposeBlock(layoutSpec, colors, visibleDestinations, currentDestination, announcements, unreadAnnouncements, onSelect, 1), composer), composer, 3072, 6);
      }

      RestartScope scope = composer.v();
      if (scope != null) {
         scope.d = new sN0(currentDestination, hasFilament, announcements, unreadAnnouncements, layoutSpec, modifier, onSelect, changed, 1);
      }

   }

   /**
    * Returns the largest value read from rulers when takeLarger is set, otherwise the smallest. It
    * returns defaultValue when rulers is empty or the final pick is NaN. Example: values 3, 7, 5
    * give 7 with takeLarger and 3 without.
    */
   public static final float selectExtremeValue(oo0 scope, boolean takeLarger, RU[] rulers, float defaultValue) {
      float extreme = Float.NaN;

      for (RU ruler : rulers) {
         float value = scope.c(ruler);
         // The first value is always taken. Without takeLarger, ties and NaN values also replace
         // the current pick, and after a NaN the next value restarts the search.
         if (Float.isNaN(extreme) || takeLarger == value > extreme) {
            extreme = value;
         }
      }

      if (Float.isNaN(extreme)) {
         return defaultValue;
      }
      return extreme;
   }

   /**
    * Collects items from source, then copies them into result. It skips leading separators, any
    * separator that directly follows a kept separator, items that a filter rejects, and one
    * trailing separator.
    */
   public static final yW0 buildFilteredList(dG source) {
      wW0 builder = new wW0();
      AP0 addFilter = new AP0(1, builder, wW0.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 2);
      HH0 collector = new HH0(10, builder);
      UG0.l(source, AW0.a, new HH0(collector, addFilter));
      Zg0 result = new Zg0();
      Zg0 items = builder.a;
      Object[] itemArray = items.a;
      int itemCount = items.b;
      Object none = null;
      int atStart = 1;
      int index = 0;
      TextContextMenuComponent previous = null;
      LW0 separator;

      // skip leading and repeated separators and items rejected by a filter
      while (true) {
         separator = LW0.b;
         if (index >= itemCount) {
            break;
         }

         TextContextMenuComponent item = (TextContextMenuComponent) itemArray[index];
         handled: {
            // Separators are dropped for as long as atStart stays 1, that is, until the first item
            // is kept or rejected.
            if (atStart == 0 || item != separator) {
               rejected: {
                  if (item != separator || previous != separator) {
                     if (item != separator) {
                        Zg0 filters = builder.b;
                        Object[] filterArray = filters.a;
                        int filterCount = filters.b;
                        for (int filterIndex = 0; filterIndex < filterCount; filterIndex++) {
                           // An item survives only if every filter returns true. With no filters,
                           // every item is kept.
                           if (!(Boolean) ((BR) filterArray[filterIndex]).a(item)) {
                              break rejected;
                           }
                        }
                     }

                     result.a(item);
                     atStart = 0;
                     previous = item;
                     break handled;
                  }
               }

               // A dropped item still ends the leading run, but previous keeps pointing at the
               // last kept item.
               atStart = 0;
            }
         }

         index++;
      }

      // drop a trailing separator
      if ((TextContextMenuComponent) (!result.h() ? result.a[result.b - 1] : none) == separator) {
         result.k(result.b - 1);
      }

      // The view is created once and stored in result.c.
      Xg0 view = result.c;
      if (view == null) {
         view = new Xg0(result);
         result.c = view;
      }

      return new yW0(view);
   }

   /**
    * Throws IllegalStateException when value is the Bg.h marker. Any other value is cast, so a
    * value that is not an MI0 fails with ClassCastException.
    */
   public static final MI0 requireSegment(Object value) {
      if (value == Bg.h) {
         throw new IllegalStateException("Does not contain segment");
      }
      return (MI0) value;
   }

   public static final boolean isClosed(Object value) {
      return value == Bg.h;
   }
}
