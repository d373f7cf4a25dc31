/*
 * Resolves a possibly relative URI string against a base. Both strings are split into scheme,
 * path, query and fragment offsets, a merge rule is chosen from those offsets, the merged path
 * range is normalized in place, and the string goes to Uri.parse. Alongside sit Compose UI pieces:
 * a star vector built once and cached in a static field, a player screen that remembers an
 * ExoPlayer configured with the state's headers, and navigation that builds an ordered destination
 * list and draws each entry through NavDrawerItem. NavDrawerContent passes NavDrawerItem an even
 * changed value, so the item takes its label and icon resources from the destination instead of
 * the zeros it is given. Each composable ends by handing the composer's scope, when one is
 * returned, a lambda that holds its arguments.
 */
package app.core;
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
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class NavigationUiKt {
   /**
    * Null until createStarIcon first runs; from then on it holds the icon that call built, and
    * later calls return it.
    */
   public static androidx.compose.ui.graphics.vector.ImageVector starIcon;

   // Returns the scheme colon, path start, query start and fragment start of the given URI.
   public static int[] parseUriBounds(String uriString) {
      // All four entries start at 0, so null or empty input yields {-1, 0, 0, 0}, which resolveUri
      // treats as a reference with no scheme and a fragment start of 0.
      int[] indices = new int[4];
      if (TextUtils.isEmpty(uriString)) {
         indices[0] = -1;
         return indices;
      }
      int length = uriString.length();
      // The first '#' ends the range that is searched. A '?', '/' or ':' found past it is clamped
      // or discarded below, so characters inside the fragment never count.
      int fragmentIndex = uriString.indexOf(35);
      if (fragmentIndex != -1) {
         length = fragmentIndex;
      }
      // Without a '?' before the fragment, the query start equals the fragment start or the string
      // length, leaving an empty query range.
      int queryIndex = uriString.indexOf(63);
      if (queryIndex == -1 || queryIndex > length) {
         queryIndex = length;
      }
      int slashIndex = uriString.indexOf(47);
      int schemeLimit = slashIndex == -1 || slashIndex > queryIndex ? queryIndex : slashIndex;
      // The first ':' counts as the scheme separator only if no '/' and no query comes before it.
      // In "a/b:c" it lies past the slash, so the scheme index is -1.
      int schemeColon = uriString.indexOf(58);
      if (schemeColon > schemeLimit) {
         schemeColon = -1;
      }
      int secondSlash = schemeColon + 2;
      int pathStart;
      // A "//" right after the colon (at index 0 when there is no scheme) marks an authority. The
      // path then starts at the next '/' after those two slashes, or at the query start if there
      // is none.
      if (secondSlash < queryIndex && uriString.charAt(schemeColon + 1) == '/' && uriString.charAt(secondSlash) == '/') {
         pathStart = uriString.indexOf(47, schemeColon + 3);
         if (pathStart == -1 || pathStart > queryIndex) {
            pathStart = queryIndex;
         }
      } else {
         // Without an authority the path starts right after the colon, which is index 0 when there
         // is no scheme.
         pathStart = schemeColon + 1;
      }
      indices[0] = schemeColon;
      indices[1] = pathStart;
      indices[2] = queryIndex;
      indices[3] = length;
      return indices;
   }

   /**
    * Rewrites the path held in builder between offset and limit in place, then returns the whole
    * builder as a string. It deletes each "." segment, and each ".." together with the segment
    * before it. Deletions never reach past limit, so the query and fragment after it only shift
    * left. A ".." never deletes before offset. Examples: "/a/b/../c" over 0..9 becomes "/a/c", and
    * "/../a" becomes "/a".
    */
   public static String removeDotSegments(StringBuilder builder, int offset, int limit) {
      if (offset >= limit) {
         return builder.toString();
      }
      // The leading slash is stepped over, so it survives and segment checks start at the first
      // name.
      if (builder.charAt(offset) == '/') {
         offset++;
      }
      int position = offset;
      int segmentStart = position;
      while (position <= limit) {
         int nextSegmentStart;
         // Reaching limit closes the last segment without a trailing slash, so a deletion there
         // stops at limit.
         if (position == limit) {
            nextSegmentStart = position;
         } else {
            if (builder.charAt(position) != '/') {
               position++;
               continue;
            }
            nextSegmentStart = position + 1;
         }
         int afterFirstChar = segmentStart + 1;
         // A one-character "." segment is deleted with its slash. segmentStart stays where it is
         // because the following segment has shifted into that spot, and limit shrinks by the
         // removed length.
         if (position == afterFirstChar && builder.charAt(segmentStart) == '.') {
            builder.delete(segmentStart, nextSegmentStart);
            limit -= nextSegmentStart - segmentStart;
         } else {
            if (position == segmentStart + 2 && builder.charAt(segmentStart) == '.' && builder.charAt(afterFirstChar) == '.') {
               // Going back two from the ".." skips the slash before it, so lastIndexOf finds the
               // slash that opens the previous segment. That segment is deleted through "../"; in
               // "/a/b/../c" the removed text is "b/../".
               segmentStart -= 2;
               position = builder.lastIndexOf("/", segmentStart) + 1;
               int removeFrom;
               // Clamping to offset keeps a leading ".." from deleting the slash or anything
               // before the range.
               if (position > offset) {
                  removeFrom = position;
               } else {
                  removeFrom = offset;
               }
               builder.delete(removeFrom, nextSegmentStart);
               limit -= nextSegmentStart - removeFrom;
            } else {
               position++;
            }
            segmentStart = position;
         }
         position = segmentStart;
      }
      return builder.toString();
   }

   /**
    * Works only on the offsets from parseUriBounds and returns Uri.parse of the joined string. A
    * null base or reference is treated as empty, and an empty reference yields the base without
    * its fragment.
    */
   public static Uri resolveUri(String baseUri, String referenceUri) {
      StringBuilder builder = new StringBuilder();
      if (baseUri == null) {
         baseUri = "";
      }
      if (referenceUri == null) {
         referenceUri = "";
      }
      int[] referenceParts = parseUriBounds(referenceUri);
      String result;
      // A reference with its own scheme ignores the base entirely; only the reference's path range
      // is normalized.
      if (referenceParts[0] != -1) {
         builder.append(referenceUri);
         removeDotSegments(builder, referenceParts[1], referenceParts[2]);
         result = builder.toString();
      } else {
         int[] baseParts = parseUriBounds(baseUri);
         if (referenceParts[3] == 0) {
            result = builder.append(baseUri, 0, baseParts[3]).append(referenceUri).toString();
         } else if (referenceParts[2] == 0) {
            result = builder.append(baseUri, 0, baseParts[2]).append(referenceUri).toString();
         } else {
            int referencePathStart = referenceParts[1];
            if (referencePathStart != 0) {
               int baseLimit = baseParts[0] + 1;
               result = removeDotSegments(builder.append(baseUri, 0, baseLimit).append(referenceUri), referenceParts[1] + baseLimit, baseLimit + referenceParts[2]);
            } else if (referenceUri.charAt(referencePathStart) == '/') {
               StringBuilder joined = builder.append(baseUri, 0, baseParts[1]).append(referenceUri);
               int basePathStart = baseParts[1];
               result = removeDotSegments(joined, basePathStart, referenceParts[2] + basePathStart);
            } else {
               int afterSchemeSlashes = baseParts[0] + 2;
               int basePathStart = baseParts[1];
               if (afterSchemeSlashes < basePathStart && basePathStart == baseParts[2]) {
                  StringBuilder joined = builder.append(baseUri, 0, basePathStart).append('/').append(referenceUri);
                  int pathStart = baseParts[1];
                  result = removeDotSegments(joined, pathStart, referenceParts[2] + pathStart + 1);
               } else {
                  int lastSlash = baseUri.lastIndexOf(47, baseParts[2] - 1);
                  int baseLimit;
                  if (lastSlash == -1) {
                     baseLimit = baseParts[1];
                  } else {
                     baseLimit = lastSlash + 1;
                  }
                  result = removeDotSegments(builder.append(baseUri, 0, baseLimit).append(referenceUri), baseParts[1], baseLimit + referenceParts[2]);
               }
            }
         }
      }
      return Uri.parse(result);
   }

   /**
    * androidx.webkit's WebViewFeature.isFeatureSupported (inlined over its feature registry): whether the framework or
    * the WebView provider supports the named feature.
    */
   public static boolean hasEnabledFeature(String name) {
      return androidx.webkit.WebViewFeature.isFeatureSupported(name);
   }

   /**
    * Builds the filled star path on a 24 by 24 viewport only when starIcon is null, then stores
    * the result there, so repeated calls return one shared instance.
    */
   public static final androidx.compose.ui.graphics.vector.ImageVector createStarIcon() {
      androidx.compose.ui.graphics.vector.ImageVector cached = NavigationUiKt.starIcon;
      if (cached != null) {
         return cached;
      }
      VectorBuilder builder = new VectorBuilder("Filled.Star", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
      int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
      SolidColor fill = ColorValue.solid(Ur.b);
      IconPathBuilder path = new IconPathBuilder(1);
      path.k(12.0F, 17.27F);
      path.i(18.18F, 21.0F);
      path.j(-1.64F, -7.03F);
      path.i(22.0F, 9.24F);
      path.j(-7.19F, -0.61F);
      path.i(12.0F, 2.0F);
      path.i(9.19F, 8.63F);
      path.i(2.0F, 9.24F);
      path.j(5.46F, 4.73F);
      path.i(5.82F, 21.0F);
      path.d();
      VectorBuilder.a(builder, path.a, fill);
      return NavigationUiKt.starIcon = builder.b();
   }

   /**
    * Remembers three values tied to playerState.url: an error flag starting false, a playing flag
    * starting true, and an ExoPlayer that is also rebuilt when the headers change. An
    * ActionHandler built from the player and both flags goes with the player to r10.h. The screen
    * body is the ComposeBlock holding the colors, state, onBack, player, flags and shape.
    */
   public static final void PlayerScreen(PlayerState playerState, AR onBack, UiComposer composer, int changed) {
      q00.t(onBack, "onBack");
      composer.H(1579781171);
      // (4 or 2) | changed | (32 or 16), masked with 0x13, equals 18 when bits 1 and 4 are set and
      // bit 0 is clear. Only then, and when composer.ag() also returns true, does composer.A()
      // replace the body.
      if ((((composer.i(playerState) ? 4 : 2) | changed | (composer.i(onBack) ? 32 : 16)) & 0x13) == 18 && composer.ag()) {
         composer.A();
      } else {
         DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) composer.k(ThemeLocal.localTokens);
         ThemeColors colors = tokens.colors;
         RoundedCornerShape shape = XE0.a(tokens.shapes.corner);
         Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
         String errorKey = playerState.url;
         composer.G(-839624725);
         boolean errorKeyChanged = composer.g(errorKey);
         Object cachedError = composer.as();
         // A new false state is made when the url check reports a change or the value read back is
         // Composer's empty marker. Otherwise the object read back is reused as is.
         if (errorKeyChanged || cachedError == Composer.Companion.getEmpty()) {
            cachedError = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.Q(cachedError);
         }

         MutableState error = (MutableState) cachedError;
         composer.r(false);
         String playingKey = playerState.url;
         composer.G(-839622422);
         boolean playingKeyChanged = composer.g(playingKey);
         Object cachedPlaying = composer.as();
         if (playingKeyChanged || cachedPlaying == Composer.Companion.getEmpty()) {
            cachedPlaying = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            composer.Q(cachedPlaying);
         }

         MutableState isPlaying = (MutableState) cachedPlaying;
         composer.r(false);
         String playerKey = playerState.url;
         Map headers = playerState.headers;
         composer.G(-839619853);
         // The non-short-circuit | runs both checks every time. With || the headers check would be
         // skipped whenever the url check is true.
         boolean playerChanged = composer.g(playerKey) | composer.g(headers);
         Object cachedPlayer = composer.as();
         if (playerChanged || cachedPlayer == Composer.Companion.getEmpty()) {
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
            Map requestHeaders = playerState.headers;
            // replace the default request headers with the player's headers
            dataSourceFactory.setDefaultRequestProperties(requestHeaders);

            ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
            ExoPlayer exoPlayer = builder.build();
            cachedPlayer = exoPlayer;
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            String sourceUrl = playerState.url;
            Uri uri;
            // With a null url the item is built without a URI and has no local configuration. The
            // getClass call below then throws NullPointerException before any source is set.
            if (sourceUrl == null) {
               uri = null;
            } else {
               uri = Uri.parse(sourceUrl);
            }

            MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
            // the media source needs a local configuration
            mediaItem.localConfiguration.getClass();
            exoPlayer.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem));
            // The source is set before prepare so that prepare has media to load, and
            // play-when-ready plus play start playback as soon as it is ready.
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.play();
            composer.Q(cachedPlayer);
         }

         ExoPlayer player = (ExoPlayer) cachedPlayer;
         composer.r(false);
         q00.q(player);
         composer.G(-839603622);
         // The handler is rebuilt when either flag object or the player check reports a change, so
         // a new player never pairs with an older handler.
         boolean effectChanged = composer.g(isPlaying) | composer.g(error) | composer.i(player);
         Object cachedEffect = composer.as();
         if (effectChanged || cachedEffect == Composer.Companion.getEmpty()) {
            cachedEffect = new ActionHandler(player, isPlaying, error, 28);
            composer.Q(cachedEffect);
         }

         BR playerEffect = (BR) cachedEffect;
         composer.r(false);
         r10.h(player, playerEffect, composer);
         Mo.c(wt.w(0, 1, composer, lb0.h(androidx.compose.foundation.layout.b.c, colors.background, bl0.d)), null, false, Mo.as(685645449, new ComposeBlock(colors, playerState, onBack, player, isPlaying, error, shape), composer), composer, 3072, 6);
      }

      // This runs whether or not the body was skipped, so the scope always receives a
      // DispatchLambda with the same three arguments.
      RestartScope scope = composer.v();
      if (scope != null) {
         scope.d = new DispatchLambda(playerState, onBack, changed, 27);
      }

   }

   /**
    * Lays out a column: first a box of indicatorSize clipped to WorkbenchThemeValues.m, holding
    * the icon and, for a non-null badge, a size-22 badge box at W61.l. If showLabel is set, a
    * spacer of labelSpacing and the label follow. Selection switches the icon, label and pill
    * colors, and makes the label semi-bold.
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
      // Bit 28 is forced on here and cleared again by the 0x8fffffff mask, so it never reaches
      // later checks.
      int dirtyWithLabel = ((0x6000000 & changed) == 0 ? dirtyWithBadge | (composer.h(showLabel) ? 67108864 : 33554432) : dirtyWithBadge) | 0x10000000;
      int dirty1 = (composer.g(modifier) ? 16384 : 8192) | 0xd92 | (composer.i(onClick) ? 131072 : unchangedBit);
      // 306783378 is 0x12492492, the first mask without bit 0. The second mask can only give 74898
      // (0x12492) when the modifier check yields 8192 and the onClick check yields 65536.
      if ((dirtyWithLabel & 0x12492493) == 306783378 && (dirty1 & 0x12493) == 74898 && composer.ag()) {
         composer.A();
      } else {
         composer.C();
         int resolvedDirty;
         // Only this branch keeps the label resource, icon resources and tints the caller passed.
         // The else branch takes the resources from destination and resets both tints to Ur.k, and
         // it always runs when bit 0 of changed is clear.
         if ((changed & 1) != 0 && !composer.ad()) {
            composer.A();
            resolvedDirty = dirtyWithLabel & 0x8fffffff;
         } else {
            labelRes = destination.labelRes;
            selectedIconRes = destination.selectedIconRes;
            iconRes = destination.iconRes;
            iconTint = Ur.k;
            resolvedDirty = dirtyWithLabel & 0x8fffffff;
            labelTint = iconTint;
         }

         composer.s();
         ThemeColors colors = ((DeckWorkbenchTokens) composer.k(ThemeLocal.localTokens)).colors;
         composer.G(1011508946);
         // In portrait, the Home item shows a fixed label instead of the labelRes string.
         String label = ((Orientation) composer.k(OrientationLocals.localOrientation)).isPortrait() && destination == NavDestination.Home ? "\u9996\u9875" : androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer, 0);
         composer.r(false);
         long unspecified = Ur.k;
         // A tint that Ur.c matches to Ur.k falls back to Ur.b(0.7F, textSecondary). A selected
         // item uses textPrimary for both icon and label regardless.
         boolean isDefaultIconTint = Ur.c(iconTint, unspecified);
         long textSecondary = colors.textSecondary;
         long resolvedIconTint = isDefaultIconTint ? Ur.b(0.7F, textSecondary) : iconTint;
         long resolvedLabelTint = Ur.c(labelTint, unspecified) ? Ur.b(0.7F, textSecondary) : labelTint;
         long textPrimary = colors.textPrimary;
         long iconColor = selected ? textPrimary : resolvedIconTint;
         long labelColor = selected ? textPrimary : resolvedLabelTint;
         composer.G(1011529421);
         Object cachedSource = composer.as();
         Object empty = Composer.Companion.getEmpty();
         // This value is guarded only by the empty check, with no key, so one interaction source
         // serves this call site, and both the click modifier and RM.al read it.
         if (cachedSource == empty) {
            cachedSource = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
            composer.Q(cachedSource);
         }

         androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) cachedSource;
         composer.r(false);
         androidx.compose.runtime.State isHovered = RM.al(interactionSource, composer);
         RoundedCornerShape pillShape = WorkbenchThemeValues.m;
         androidx.compose.ui.Alignment.Horizontal horizontalAlignment = W61.w;
         androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = he.d;
         Modifier paddedModifier = df.ak(androidx.compose.foundation.layout.b.e(modifier, 1.0F), 0.0F, verticalPadding, 1);
         Object[] formatArgs = {label};
         // The click label is R.string.nav_open formatted with the resolved label text.
         Modifier clickableModifier = h11.au(paddedModifier, interactionSource, null, false, ((Resources) composer.k(AndroidCompositionLocals_androidKt.getLocalResources())).getString(R.string.nav_open, Arrays.copyOf(formatArgs, 1)), PE0.box(4), onClick, 4);
         composer.G(1011551330);
         int selectedChanged = (resolvedDirty & 0x70) == 32 ? 1 : 0;
         Object cachedSemantics = composer.as();
         if (selectedChanged != 0 || cachedSemantics == empty) {
            cachedSemantics = new SemanticsLambda(20, selected);
            composer.Q(cachedSemantics);
         }

         BR semanticsBlock = (BR) cachedSemantics;
         composer.r(false);
         Modifier semanticsModifier = SemanticsModifierKt.semantics(clickableModifier, false, semanticsBlock);
         androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(verticalArrangement, horizontalAlignment, composer, 54);
         int keyHash = Long.hashCode(composer.at);
         CompositionLocalMap localMap = composer.m();
         Modifier materialized = p00.au(composer, semanticsModifier);
         ComposeUiNode.Companion.getClass();
         kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         composer.J();
         if (composer.as) {
            composer.l(nodeFactory);
         } else {
            composer.T();
         }

         Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         zF0.l(columnPolicy, composer, setMeasurePolicy);
         Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         zF0.l(localMap, composer, setLocalMap);
         Integer boxedKeyHash = keyHash;
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         zF0.e(composer, boxedKeyHash, setKeyHash);
         Function1 applyKeyHash = PrinterDefaults.defaultTypography;
         zF0.k(composer, applyKeyHash);
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         zF0.l(materialized, composer, setModifier);
         Modifier modifierCompanion = Modifier.Companion;
         Modifier pillModifier = ClipKt.clip(androidx.compose.foundation.layout.b.n(modifierCompanion, indicatorSize), pillShape);
         // Selection takes priority over isHovered. An unselected item that is not hovered gets
         // Ur.j.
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
         androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
         // The selected flag picks between the two icon resources, and the icon is tinted with
         // iconColor.
         androidx.compose.ui.graphics.painter.Painter painter = p00.av(selected ? selectedIconRes : iconRes, composer, 0);
         androidx.compose.ui.graphics.ColorFilter tintFilter = ColorValue.tint(iconColor);
         bb0.ad(painter, label, androidx.compose.foundation.layout.b.n(modifierCompanion, iconSize), null, null, 0.0F, tintFilter, composer, 8, 56);
         composer.G(1864540122);
         if (badge != null) {
            BadgeTone danger = BadgeTone.DANGER;
            // A DANGER tone paints the badge with colors.error; any other tone uses textPrimary.
            long badgeColor = badge.tone == danger ? colors.error : textPrimary;
            Modifier badgeModifier = lb0.h(ClipKt.clip(androidx.compose.foundation.layout.b.n(boxScope.align(modifierCompanion, W61.l), 22), XE0.a), badgeColor, rectangleShape);
            composer.G(1864552474);
            int badgeChanged = (resolvedDirty & 0x1c00000) == 8388608 ? 1 : 0;
            Object cachedBadgeSemantics = composer.as();
            if (badgeChanged != 0 || cachedBadgeSemantics == empty) {
               cachedBadgeSemantics = new BadgeSemantics(5, badge);
               composer.Q(cachedBadgeSemantics);
            }

            BR badgeSemantics = (BR) cachedBadgeSemantics;
            composer.r(false);
            Modifier badgeSemanticsModifier = SemanticsModifierKt.semantics(badgeModifier, false, badgeSemantics);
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
            androidx.compose.ui.text.font.FontWeight badgeWeight = FontWeight.Companion.getBold();
            ZX0.b(badge.text, null, colors.textOnPrimary, badgeTextSize, badgeWeight, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 199680, 3072, 122834);
            composer.r(true);
         }

         composer.r(false);
         composer.r(true);
         composer.G(418887755);
         // With showLabel false, neither the spacer nor the text is emitted, so the column holds
         // only the pill.
         if (showLabel) {
            SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(modifierCompanion, labelSpacing), composer, 0);
            ZX0.b(label, null, labelColor, textSize, selected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, resolvedDirty >> 6 & 0x1c00, 0, 131026);
         }

         composer.r(false);
         composer.r(true);
      }

      RestartScope scope = composer.v();
      if (scope != null) {
         scope.d = new SettingsLambda(destination, selected, verticalPadding, indicatorSize, iconSize, textSize, labelSpacing, badge, showLabel, labelRes, selectedIconRes, iconRes, iconTint, labelTint, modifier, onClick, changed);
      }

   }

   /**
    * Lists Home, Control, optionally Filament, then Settings and Help, always in that order.
    * Compact layouts get a full-width row of height layoutSpec.barHeight. Other size classes get
    * the side rail of ComposeBlock kind 1.
    */
   public static final void NavDrawerContent(NavDestination currentDestination, boolean hasFilament, List announcements, List unreadAnnouncements, AdaptiveLayoutInfo layoutSpec, Modifier modifier, BR onSelect, UiComposer composer, int changed) {
      q00.t(onSelect, "onSelect");
      composer.H(-1758799644);
      int dirty = changed | (composer.g(currentDestination) ? 4 : 2) | (composer.h(hasFilament) ? 32 : 16) | (composer.i(announcements) ? 256 : 128) | (composer.i(unreadAnnouncements) ? 2048 : 1024) | (composer.g(layoutSpec) ? 16384 : 8192) | (composer.g(modifier) ? 131072 : 65536) | (composer.i(onSelect) ? 1048576 : 524288);
      if ((0x92493 & dirty) == 599186 && composer.ag()) {
         composer.A();
      } else {
         ThemeColors colors = ((DeckWorkbenchTokens) composer.k(ThemeLocal.localTokens)).colors;
         ListBuilder destinations = h11.A();
         destinations.add(NavDestination.Home);
         destinations.add(NavDestination.Control);
         Orientation orientation = layoutSpec.orientation;
         // Filament appears only when there is filament or in portrait.
         if (hasFilament || orientation.isPortrait()) {
            destinations.add(NavDestination.Filament);
         }

         destinations.add(NavDestination.Settings);
         destinations.add(NavDestination.Help);
         java.util.List visibleDestinations = h11.ao(destinations);
         composer.G(-180688325);
         WidthClass compact = WidthClass.COMPACT;
         // The compact layout is a full-width row with the surface color, safe-drawing insets
         // padding and a height of layoutSpec.bottomBarHeight, and each destination is placed
         // directly in it.
         if (layoutSpec.widthClass == compact) {
            Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
            Shape rectangleShape = bl0.d;
            Modifier barBackground = Mo.af(lb0.h(fullWidth, colors.surface, rectangleShape));
            androidx.compose.runtime.ProvidableCompositionLocal insetsConfig = wt.e;
            q00.t(barBackground, "$this$deckSafeDrawing");
            composer.G(-1468758569);
            androidx.compose.foundation.layout.WindowInsetsHolder insetsHolder = InsetsHolders.current(composer);
            Modifier safeModifier = InsetsModifiers.windowInsetsPadding(barBackground, new LimitedInsets(insetsHolder.getSafeDrawing(), 32));
            composer.r(false);
            Modifier barModifier = df.ak(androidx.compose.foundation.layout.b.g(safeModifier, layoutSpec.bottomBarHeight), 4, 0.0F, 2);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.e, W61.t, composer, 54);
            int keyHash = Long.hashCode(composer.at);
            CompositionLocalMap localMap = composer.m();
            Modifier materialized = p00.au(composer, barModifier);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.J();
            if (composer.as) {
               composer.l(nodeFactory);
            } else {
               composer.T();
            }

            zF0.l(rowPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            zF0.l(localMap, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            zF0.e(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            zF0.k(composer, PrinterDefaults.defaultTypography);
            zF0.l(materialized, composer, ComposeUiNode.Companion.getSetModifier());
            composer.G(1391319661);
            ListIterator iterator = visibleDestinations.listIterator(0);
            while (true) {
               java.util.Iterator itemIterator = (java.util.Iterator) iterator;
               if (!itemIterator.hasNext()) {
                  break;
               }

               NavDestination destination = (NavDestination) itemIterator.next();
               boolean isSelected = destination == currentDestination;
               float verticalPadding = 2;
               float indicatorSize = 44;
               float iconSize = 22;
               long textSize = aF0.m(10);
               float labelSpacing = 1;
               // Only Help gets a badge, and that badge comes from the two announcement lists.
               AlertBadgeState badge = destination == NavDestination.Help ? PrintDeckHelpers.badgeFor(announcements, unreadAnnouncements) : null;
               if (!(1.0F > 0.0)) {
                  iZ.a("invalid weight; must be greater than zero");
               }

               // Every item gets weight 1 with fill, so the entries split the row width evenly.
               LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
               composer.G(691210857);
               boolean invalid = (0x380000 & dirty) == 1048576 | composer.g(destination);
               Object cached = composer.as();
               if (invalid || cached == Composer.Companion.getEmpty()) {
                  cached = new TaskRunnable3(onSelect, destination, 0);
                  composer.Q(cached);
               }

               AR onClick = (AR) cached;
               composer.r(false);
               // The changed value 102460800 is even, so NavDrawerItem takes labelRes, both icon
               // resources and both tints from the destination and defaults rather than the zeros
               // passed here.
               NavDrawerItem(destination, isSelected, verticalPadding, indicatorSize, iconSize, textSize, labelSpacing, badge, true, 0, 0, 0, 0L, 0L, weightModifier, onClick, composer, 102460800);
            }

            composer.r(false);
            composer.r(true);
            composer.r(false);
            // Returning here means the compact path sets its NavDrawerContentRestart (kind 0) and
            // never reaches the kind 1 assignment at the end.
            RestartScope scope = composer.v();
            if (scope != null) {
               scope.d = new NavDrawerContentRestart(currentDestination, hasFilament, announcements, unreadAnnouncements, layoutSpec, modifier, onSelect, changed, 0);
               return;
            }
            return;
         }

         composer.r(false);
         Modifier fillModifier = androidx.compose.foundation.layout.b.c(modifier, 1.0F);
         boolean portrait = orientation.isPortrait();
         int insetSides = InsetSides.START;
         // In portrait, the 0x30 bits (top and bottom) are added to the start inset side.
         Mo.c(wt.w(portrait ? insetSides | 0x30 : insetSides, 0, composer, fillModifier), null, false, Mo.as(1798511054, new ComposeBlock(layoutSpec, colors, visibleDestinations, currentDestination, announcements, unreadAnnouncements, onSelect, 1), composer), composer, 3072, 6);
      }

      RestartScope scope = composer.v();
      if (scope != null) {
         scope.d = new NavDrawerContentRestart(currentDestination, hasFilament, announcements, unreadAnnouncements, layoutSpec, modifier, onSelect, changed, 1);
      }

   }
}
