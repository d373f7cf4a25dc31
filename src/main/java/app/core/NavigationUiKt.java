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

public abstract class NavigationUiKt {
   public static androidx.compose.ui.graphics.vector.ImageVector starIcon;

   // Returns the scheme colon, path start, query start and fragment start of the given URI.
   public static int[] parseUriBounds(String uriString) {
      int[] indices = new int[4];
      // Null or empty input gives {-1, 0, 0, 0}: no scheme, and every bound at 0.
      if (TextUtils.isEmpty(uriString)) {
         indices[0] = -1;
         return indices;
      }
      int length = uriString.length();
      // Characters 35, 63, 47 and 58 are '#', '?', '/' and ':'. Everything from '#' onward is
      // ignored, and a '?' after the '#' counts as absent.
      int fragmentIndex = uriString.indexOf(35);
      if (fragmentIndex != -1) {
         length = fragmentIndex;
      }
      int queryIndex = uriString.indexOf(63);
      if (queryIndex == -1 || queryIndex > length) {
         queryIndex = length;
      }
      int slashIndex = uriString.indexOf(47);
      int schemeLimit = slashIndex == -1 || slashIndex > queryIndex ? queryIndex : slashIndex;
      int schemeColon = uriString.indexOf(58);
      // A colon counts as the scheme separator only if it comes before the first '/' and before
      // the query, so "a/b:c" has no scheme.
      if (schemeColon > schemeLimit) {
         schemeColon = -1;
      }
      int secondSlash = schemeColon + 2;
      int pathStart;
      if (secondSlash < queryIndex && uriString.charAt(schemeColon + 1) == '/' && uriString.charAt(secondSlash) == '/') {
         pathStart = uriString.indexOf(47, schemeColon + 3);
         if (pathStart == -1 || pathStart > queryIndex) {
            pathStart = queryIndex;
         }
      } else {
         // Without an authority, the path starts right after the colon, or at 0 when there is no
         // scheme.
         pathStart = schemeColon + 1;
      }
      indices[0] = schemeColon;
      indices[1] = pathStart;
      indices[2] = queryIndex;
      indices[3] = length;
      return indices;
   }

   /**
    * Removes "." and ".." segments in place between offset and limit, then returns the whole
    * builder text. Text from limit onward is left untouched. Example: "/a/b/../c/./d" becomes
    * "/a/c/d".
    */
   public static String removeDotSegments(StringBuilder builder, int offset, int limit) {
      if (offset >= limit) {
         return builder.toString();
      }
      // A leading '/' is kept, and a ".." segment never removes text before it.
      if (builder.charAt(offset) == '/') {
         offset++;
      }
      int position = offset;
      int segmentStart = position;
      while (position <= limit) {
         int nextSegmentStart;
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
         if (position == afterFirstChar && builder.charAt(segmentStart) == '.') {
            builder.delete(segmentStart, nextSegmentStart);
            // limit shrinks with each deletion, so it keeps marking the end of the path.
            limit -= nextSegmentStart - segmentStart;
         } else {
            if (position == segmentStart + 2 && builder.charAt(segmentStart) == '.' && builder.charAt(afterFirstChar) == '.') {
               // Stepping back two characters moves past the '/' before "..", so the search finds
               // the slash before the previous segment. Example: in "a/b/../c", "b/../" is
               // removed, leaving "a/c".
               segmentStart -= 2;
               position = builder.lastIndexOf("/", segmentStart) + 1;
               int removeFrom;
               // A ".." with nothing before it removes only itself, and nothing before offset is
               // ever deleted.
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
      // A reference with its own scheme is used as is, apart from removing its dot segments.
      if (referenceParts[0] != -1) {
         builder.append(referenceUri);
         removeDotSegments(builder, referenceParts[1], referenceParts[2]);
         result = builder.toString();
      } else {
         int[] baseParts = parseUriBounds(baseUri);
         // An empty or fragment-only reference keeps the base up to its fragment, so an empty
         // reference gives the base without its fragment.
         if (referenceParts[3] == 0) {
            result = builder.append(baseUri, 0, baseParts[3]).append(referenceUri).toString();
         } else if (referenceParts[2] == 0) {
            result = builder.append(baseUri, 0, baseParts[2]).append(referenceUri).toString();
         } else {
            int referencePathStart = referenceParts[1];
            // Without a scheme, a nonzero path start means the reference begins with "//". Only
            // the base scheme and its colon are kept.
            if (referencePathStart != 0) {
               int baseLimit = baseParts[0] + 1;
               // The limits add the length of the copied base part, so only the merged path is
               // cleaned and the query and fragment are left alone.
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
                  // In every other case, the reference replaces everything after the last '/'
                  // before the base query.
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
    * The icon is built once and stored in starIcon, and every later call returns that same
    * instance.
    */
   public static final androidx.compose.ui.graphics.vector.ImageVector createStarIcon() {
      androidx.compose.ui.graphics.vector.ImageVector cached = NavigationUiKt.starIcon;
      if (cached != null) {
         return cached;
      }
      VectorBuilder builder = new VectorBuilder("Filled.Star", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
      int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
      SolidColor fill = ColorValue.solid(Ur.b);
      iT path = new iT(1);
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
    * Plays playerState.url with its headers. The error and isPlaying states are keyed by the url,
    * so a new url resets them to false and true. The player is rebuilt when either the url or the
    * headers change.
    */
   public static final void PlayerScreen(PlayerState playerState, AR onBack, UiComposer composer, int changed) {
      q00.t(onBack, "onBack");
      composer.H(1579781171);
      if ((((composer.i(playerState) ? 4 : 2) | changed | (composer.i(onBack) ? 32 : 16)) & 0x13) == 18 && composer.ag()) {
         composer.A();
      } else {
         DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) composer.k(ThemeLocal.localTokens);
         ThemeColors colors = tokens.colors;
         RoundedCornerShape shape = XE0.a(tokens.shapes.corner);
         Context context = (Context) composer.k(w8.b);
         String errorKey = playerState.url;
         composer.G(-839624725);
         boolean errorKeyChanged = composer.g(errorKey);
         Object cachedError = composer.as();
         if (errorKeyChanged || cachedError == Iv.a) {
            cachedError = gH0.h(Boolean.FALSE);
            composer.Q(cachedError);
         }

         MutableState error = (MutableState) cachedError;
         composer.r(false);
         String playingKey = playerState.url;
         composer.G(-839622422);
         boolean playingKeyChanged = composer.g(playingKey);
         Object cachedPlaying = composer.as();
         if (playingKeyChanged || cachedPlaying == Iv.a) {
            cachedPlaying = gH0.h(Boolean.TRUE);
            composer.Q(cachedPlaying);
         }

         MutableState isPlaying = (MutableState) cachedPlaying;
         composer.r(false);
         String playerKey = playerState.url;
         Map headers = playerState.headers;
         composer.G(-839619853);
         boolean playerChanged = composer.g(playerKey) | composer.g(headers);
         Object cachedPlayer = composer.as();
         if (playerChanged || cachedPlayer == Iv.a) {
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
            if (sourceUrl == null) {
               uri = null;
            } else {
               uri = Uri.parse(sourceUrl);
            }

            MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
            // the media source needs a local configuration
            mediaItem.localConfiguration.getClass();
            exoPlayer.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem));
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.play();
            composer.Q(cachedPlayer);
         }

         ExoPlayer player = (ExoPlayer) cachedPlayer;
         composer.r(false);
         q00.q(player);
         composer.G(-839603622);
         // The effect captures the player and both states, so a change to any of them rebuilds it.
         boolean effectChanged = composer.g(isPlaying) | composer.g(error) | composer.i(player);
         Object cachedEffect = composer.as();
         if (effectChanged || cachedEffect == Iv.a) {
            cachedEffect = new ActionHandler(player, isPlaying, error, 28);
            composer.Q(cachedEffect);
         }

         BR playerEffect = (BR) cachedEffect;
         composer.r(false);
         r10.h(player, playerEffect, composer);
         Mo.c(wt.w(0, 1, composer, lb0.h(androidx.compose.foundation.layout.b.c, colors.background, bl0.d)), null, false, Mo.as(685645449, new ComposeBlock(colors, playerState, onBack, player, isPlaying, error, shape), composer), composer, 3072, 6);
      }

      RestartScope scope = composer.v();
      if (scope != null) {
         scope.d = new DispatchLambda(playerState, onBack, changed, 27);
      }

   }
}
