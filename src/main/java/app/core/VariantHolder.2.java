// The rest of class VariantHolder: the kinds whose names are not joined yet. Each moves back into
// VariantHolder.java once what it uses is in the build.
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.media3.common.MimeTypes;
import android.content.Context;
import android.graphics.Matrix;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Lazy;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Ref;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.HttpUrl;
import okhttp3.Headers;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.sequences.SequencesKt;
import kotlin.LazyThreadSafetyMode;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy.SlotIdsSet;

/**
 * Each instance keeps a kind and two untyped slots, primary and secondary, whose types depend on
 * the constructor and kind that built it. Every method casts these slots to the types it needs.
 * Calling a method on an instance built for another kind therefore fails with a
 * ClassCastException, or with a NullPointerException where that kind left a slot empty.
 */
public final class VariantHolder implements ValueSource, CharSequenceMatcher, SuspendFunction, CancellableAction, EventFilter, EventHandler, ListLookup, FetchCallback {

   /**
    * All three kinds map the connection's stateFlow within the given scope and store the result in
    * primary. Only the mapper and the secondary wrapper differ. Kind 11 uses FilamentStateMapper
    * with a PrinterSession, and kind 12 uses ApiMapper(0) with a StateHolderWrapper. Any other
    * kind, not just one, falls to IndexHandler(14) with a ConnectionWrapper.
    */
   public VariantHolder(Connection connection, CoroutineScopeHolder scope, int kind) {
      this.kind = kind;
      switch (kind) {
         case 11:
            {
               FilamentStateMapper mapper = FilamentStateMapper.INSTANCE;
               this.primary = SessionRenewer.mapState(connection.stateFlow, scope, mapper);
               this.secondary = new PrinterSession(connection);
               return;
            }
         case 12:
            {
               ApiMapper mapper = new ApiMapper(0);
               this.primary = SessionRenewer.mapState(connection.stateFlow, scope, mapper);
               this.secondary = new StateHolderWrapper(connection, null);
               return;
            }
         default:
            {
               IndexHandler handler = new IndexHandler(14);
               this.primary = SessionRenewer.mapState(connection.stateFlow, scope, handler);
               this.secondary = new ConnectionWrapper(connection);
               return;
            }
      }
   }


   /**
    * The int is both the kind and the choice of slot contents. Kinds 16 and any unlisted kind fill
    * only primary and leave secondary null. Kind 7 and kind 29 have their own constructors below.
    */
   public VariantHolder(int cachedPivot) {
      this.kind = cachedPivot;
      switch (cachedPivot) {
         case 9:
            {
               // The DataOutputStream in secondary writes into the buffer held in primary. Data
               // written through secondary can then be read back from primary. The initial
               // capacity is 512 bytes, and the buffer grows past that as needed.
               ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
               this.primary = stream;
               this.secondary = new DataOutputStream(stream);
               return;
            }
         case 15:
            this.primary = new SparseIntArray();
            this.secondary = new SparseIntArray();
            return;
         case 16:
            this.primary = new HashMap();
            return;
         case 19:
            // The fresh Object carries no state of its own; only its identity distinguishes it.
            this.secondary = new Object();
            this.primary = new LinkedHashMap();
            return;
         case 22:
            this.primary = new PairBuffer(0);
            this.secondary = new PairBuffer(0);
            return;
         default:
            // The default kind gets a 500-byte direct buffer, which is not backed by a Java array.
            this.primary = ByteBuffer.allocateDirect(500);
            return;
      }
   }

   /**
    * Kind 7 holds only the payload, so primary stays null.
    */
   public VariantHolder(Payload payload) {
      this.kind = 7;
      this.secondary = payload;
   }


   /**
    * Kind 29 pairs the stream client in secondary with a handler created with a null argument in
    * primary; resume() below relies on this pairing.
    */
   public VariantHolder(StreamClient client) {
      this.kind = 29;
      this.secondary = client;
      this.primary = ChannelCount.createHandler(null);
   }


   /**
    * This follows Kotlin's default-argument convention. Mask bit 0 keeps the holder's primary
    * instead of the given coordinates, and bit 1 keeps its secondary instead of the given bounds.
    * For example, mask 2 yields the given coordinates with the holder's existing bounds, and mask
    * 0 takes both arguments. The result is a new holder built from 1 and that pair.
    */
   public static VariantHolder copyWith$default(VariantHolder holder, Coordinates coordinates, Bounds bounds, int mask) {
      Location location = (mask & 1) != 0 ? (Location)holder.primary : coordinates;
      Bounds newBounds = (mask & 2) != 0 ? (Bounds)holder.secondary : bounds;
      return new VariantHolder(1, location, newBounds);
   }

   @Override

   public void resume() {
      StreamClient client = (StreamClient)this.secondary;
      // Resuming requires the client to be in state 2; checkState throws otherwise. The client
      // then moves to state 1 and any pending pause is dropped.
      StateChecks.checkState(client.state == 2);
      client.state = 1;
      client.pausePending = false;
      long position = client.pendingSeekPosition;
      // Playback restarts only when a pending seek position differs from -9223372036854775807
      // (Long.MIN_VALUE + 1). The position is converted from microseconds to milliseconds for
      // startPlayback.
      if (position != -9223372036854775807L) {
         client.startPlayback(ChannelCount.microsToMillis(position));
      }

   }






   /**
    * Each entry of type 1 replaces secondary, so the last such entry decides the result. If that
    * last entry fails to parse, secondary becomes null even when an earlier entry parsed. With no
    * type-1 entry, secondary is left unchanged.
    */
   public void updateFromEntries(ArrayList entries) {
      for (int index = 0; index < entries.size(); index++) {
         if (((TypedEntry)entries.get(index)).type == 1) {
            TypedEntry entry = (TypedEntry)entries.get(index);
            ParsedEntry parsed = null;
            try {
               // lets the undeclared EntryParseException of the constructor be caught
               if (false) {
                  throw (EntryParseException)null;
               }
               parsed = new ParsedEntry(entry);
            } catch (EntryParseException e) {
            }
            this.secondary = parsed;
         }
      }
   }

   @Override
   public androidx.compose.ui.layout.SubcomposeLayoutState.PrecomposedSlotHandle apply() {
      // The secondary slot is the key that the SubcomposeLayout in primary resolves to a
      // precomposed slot handle.
      return ((SubcomposeLayout)this.primary).resolve(this.secondary);
   }

   @Override
   public void onFailure(Call call, IOException e) {
      // The transport failure is passed to the socket's d with a null response, because no
      // response arrived.
      ComposeHelpers.checkNotNullParameter(call, "call");
      ((WebSocket)this.primary).d(e, null);
   }

   @Override
   public void mapToRoot(View view, float[] matrix) {
      // The matrix is reset to identity first, so whatever the caller passed in is discarded. The
      // result then reflects only the transforms accumulated from this view.
      Matrix4.setIdentity(matrix);
      this.accumulateTransform(view, matrix);
   }

   @Override
   public void cancel() {
      // Kind 17 ignores cancellation. For other kinds, compareAndSet(1, 1) succeeds only when the
      // counter already holds 1 and leaves it unchanged. The runner therefore runs whenever the
      // counter is anything else: for example, 0 triggers it and 1 does not.
      switch (this.kind) {
         case 17:
            break;
         default:
            if (!((AtomicInteger)this.secondary).compareAndSet(1, 1)) {
               TaskRunner2 runner = (TaskRunner2)this.primary;
               runner.invoke();
            }
      }

   }

   @Override
   public boolean matches(CharSequence sequence, int start, int end, androidx.emoji2.text.TypefaceEmojiRasterizer state) {
      // A match the system font should render is accepted without adding a span. Every path
      // through this method returns true.
      if (state.isPreferredSystemRender()) {
         return true;
      } else {
         // The spannable text is created lazily on the first match and then reused. A sequence
         // that is already Spannable is wrapped directly; any other sequence is first copied into
         // a SpannableString.
         if ((SpannedText)this.primary == null) {
            Spannable spannable;
            if (sequence instanceof Spannable) {
               spannable = (Spannable)sequence;
            } else {
               spannable = new SpannableString(sequence);
            }

            this.primary = new SpannedText(spannable);
         }

         ((PathJoiner)this.secondary).getClass();
         // The getClass call above throws if secondary is null. The marker span covers start to
         // end with flag 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
         // edge stays outside the span.
         SpanMarker marker = new SpanMarker(state);
         ((SpannedText)this.primary).setSpan(marker, start, end, 33);
         return true;
      }
   }

   @Override
   public Object invoke(CommandSink sink, kotlin.coroutines.Continuation continuation) {
      // A fresh BooleanRef is made for each call, so state recorded during one collection never
      // leaks into the next.
      Ref.BooleanRef record = new Ref.BooleanRef();
      FlowCollector collector = new FlowCollector(record, sink, (SinkHolder)this.secondary, 2);
      Object result = ((CollectorSource)this.primary).collect(collector, continuation);
      // If collection suspended, COROUTINE_SUSPENDED is passed straight back so the caller
      // suspends too; otherwise the call completes with Unit.a.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
   }

   @Override
   public List lookup(Integer key) {
      // The key is not passed to primary, which is always asked with null. The key is used only
      // for the anchored entries that get prepended.
      List items = ((ListLookup)this.primary).lookup((Integer)null);
      IndexedList indexed = (IndexedList)this.secondary;
      int anchor = indexed.anchor;
      // A negative anchor means there are no anchored entries, so primary's items are returned
      // unchanged. Otherwise the entries collected from the anchor position come first, followed
      // by those items.
      return anchor < 0 ? items : ListUtils.plus(SessionRenewer.collectEntries(indexed, key, anchor, indexed.entryAt(anchor, indexed.items)), items);
   }

   @Override
   public void onResponse(Call call, okhttp3.Response response) {
      ComposeHelpers.checkNotNullParameter(call, "call");
      okhttp3.internal.connection.Exchange exchange = response.exchange();
      SocketStreams streams;
      // If the handshake check in b or opening the streams throws an IOException, the failure is
      // reported with the response. The response is then closed, and the exchange body is
      // completed with an error, before returning.
      try {
         ((WebSocket)this.primary).b(response, exchange);
         streams = exchange.newWebSocketStreams();
      } catch (IOException e) {
         ((WebSocket)this.primary).d(e, response);
         WebSocketHandshake.closeQuietly(response);
         if (exchange != null) {
            exchange.bodyComplete(-1L, true, true, null);
         }
         return;
      }

      Headers headers = response.headers();
      int size = headers.size();
      boolean websocketExtensionHeaders = false;
      boolean clientNoContextTakeover = false;
      boolean noContextTakeover = false;
      boolean unsupportedParam = false;
      Integer clientMaxWindowBits = null;
      Integer serverMaxWindowBits = null;
      // Every Sec-WebSocket-Extensions header is scanned. Each header is split on commas into
      // extensions, and each extension on semicolons into parameters. Only permessage-deflate is
      // understood. Any other extension name, or a second permessage-deflate, sets
      // unsupportedParam.
      for (int index = 0; index < size; index++) {
         if (TextUtils2.textEquals(headers.d(index), "Sec-WebSocket-Extensions")) {
            String headerValue = headers.g(index);
            int pos = 0;
            while (pos < headerValue.length()) {
               int extensionEnd = WebSocketHandshake.delimiterOffsetDefault(headerValue, ',', pos, 0, 4);
               int nameEnd = WebSocketHandshake.delimiterOffset(headerValue, ';', pos, extensionEnd);
               String name = WebSocketHandshake.trimSubstring(pos, headerValue, nameEnd);
               pos = nameEnd + 1;
               if (name.equalsIgnoreCase("permessage-deflate")) {
                  if (websocketExtensionHeaders) {
                     unsupportedParam = true;
                  }
                  // Known parameters record their value and move on. A repeated parameter, a value
                  // on a flag parameter, a window-bits value that is missing or not an integer, or
                  // an unknown name all set unsupportedParam. For example, "permessage-deflate;
                  // client_no_context_takeover; server_max_window_bits=12" parses cleanly to the
                  // flag plus 12.
                  while (pos < extensionEnd) {
                     int paramEnd = WebSocketHandshake.delimiterOffset(headerValue, ';', pos, extensionEnd);
                     int equalsIndex = WebSocketHandshake.delimiterOffset(headerValue, '=', pos, paramEnd);
                     String paramName = WebSocketHandshake.trimSubstring(pos, headerValue, equalsIndex);
                     String paramValue;
                     if (equalsIndex < paramEnd) {
                        equalsIndex++;
                        paramValue = StringUtils.removeSurrounding(WebSocketHandshake.trimSubstring(equalsIndex, headerValue, paramEnd), "\"", "\"");
                     } else {
                        paramValue = null;
                     }
                     paramEnd++;
                     if (paramName.equalsIgnoreCase("client_max_window_bits")) {
                        if (clientMaxWindowBits != null) {
                           unsupportedParam = true;
                        }
                        if (paramValue != null) {
                           clientMaxWindowBits = TextUtils2.toIntOrNull(paramValue);
                        } else {
                           clientMaxWindowBits = null;
                        }
                        if (clientMaxWindowBits != null) {
                           pos = paramEnd;
                           continue;
                        }
                     } else {
                        if (paramName.equalsIgnoreCase("client_no_context_takeover")) {
                           if (clientNoContextTakeover) {
                              unsupportedParam = true;
                           }
                           if (paramValue != null) {
                              unsupportedParam = true;
                           }
                           pos = paramEnd;
                           clientNoContextTakeover = true;
                           continue;
                        }
                        if (!paramName.equalsIgnoreCase("server_max_window_bits")) {
                           if (paramName.equalsIgnoreCase("server_no_context_takeover")) {
                              if (noContextTakeover) {
                                 unsupportedParam = true;
                              }
                              if (paramValue != null) {
                                 unsupportedParam = true;
                              }
                              pos = paramEnd;
                              noContextTakeover = true;
                              continue;
                           }
                        } else {
                           if (serverMaxWindowBits != null) {
                              unsupportedParam = true;
                           }
                           if (paramValue != null) {
                              serverMaxWindowBits = TextUtils2.toIntOrNull(paramValue);
                           } else {
                              serverMaxWindowBits = null;
                           }
                           if (serverMaxWindowBits != null) {
                              pos = paramEnd;
                              continue;
                           }
                        }
                     }
                     // This line is reached only for unknown parameter names, or for window bits
                     // without an integer value.
                     pos = paramEnd;
                     unsupportedParam = true;
                  }
                  websocketExtensionHeaders = true;
               } else {
                  unsupportedParam = true;
               }
            }
         }
      }

      WebSocketExtensions extensions = new WebSocketExtensions(websocketExtensionHeaders, clientMaxWindowBits, clientNoContextTakeover, serverMaxWindowBits, noContextTakeover, unsupportedParam);
      ((WebSocket)this.primary).d = extensions;
      // Given the operator precedence, the handshake is rejected in three cases: any unsupported
      // parameter, any client_max_window_bits at all, or server bits outside 8 to 15. For example,
      // server_max_window_bits=16 is rejected while 15 passes. Under the socket's lock, o is
      // emptied and c is called with code 1010.
      if (unsupportedParam || (clientMaxWindowBits != null || serverMaxWindowBits != null && !new IntRange(8, 15, 1).f(serverMaxWindowBits))) {
         WebSocket webSocket = (WebSocket)this.primary;
         synchronized (webSocket) {
            webSocket.o.clear();
            webSocket.c(1010, "unexpected Sec-WebSocket-Extensions in response header");
         }
      }

      try {
         // Setup continues here even after the rejection above. The reader name is formed from
         // userAgent, " WebSocket " and the request's a.g().
         String readerName = WebSocketHandshake.userAgent + " WebSocket " + ((Request)this.secondary).a.g();
         ((WebSocket)this.primary).e(readerName, streams);
         WebSocket webSocket = (WebSocket)this.primary;
         // Calls run in a fixed order: the streams are attached through e, the socket's listener a
         // is told of the response via j, and then f runs. An exception from any of them is
         // reported through d with a null response.
         webSocket.a.j(webSocket, response);
         ((WebSocket)this.primary).f();
      } catch (Exception e) {
         ((WebSocket)this.primary).d(e, null);
      }
   }

   /**
    * This method returns true unconditionally, so completion never depends on state.
    */
   @Override
   public boolean isComplete() {
      return true;
   }

   /**
    * Every capability is accepted; the argument is never inspected.
    */
   @Override
   public boolean handles(androidx.compose.runtime.ShouldPauseCallback capability) {
      return true;
   }


   public OffloadSupport getOffloadSupport(AudioRequest format, PlaybackTarget target) {
      format.getClass();
      target.getClass();
      int sdk = Build.VERSION.SDK_INT;
      // Offload is only considered on SDK 29 or later with a known sample rate; a rate of -1 is
      // reported as unsupported.
      if (sdk >= 29) {
         int sampleRate = format.sampleRate;
         if (sampleRate != -1) {
            // Support for variable-rate offload is queried from the AudioManager parameter only
            // once, then cached as a Boolean in secondary. Without a context the cached answer is
            // false. Both outcomes are cached, so later calls skip the query.
            Boolean cached = (Boolean)this.secondary;
            boolean defaultGapless = false;
            boolean variableRateSupported;
            if (cached != null) {
               variableRateSupported = cached;
            } else {
               Context context = (Context)this.primary;
               if (context != null) {
                  String parameters = PlatformUtils.audioManager(context).getParameters("offloadVariableRateSupported");
                  this.secondary = parameters != null && parameters.equals("offloadVariableRateSupported=1");
               } else {
                  this.secondary = Boolean.FALSE;
               }
               variableRateSupported = (Boolean)this.secondary;
            }

            String mimeType = format.mimeType;
            mimeType.getClass();
            int encoding = MimeTypes.getEncoding(mimeType, format.codecs);
            // An unknown encoding (0), an SDK below that encoding's minimum, or a channel count
            // without a channel mask all yield unsupported. So does an AudioFormat that the
            // builder rejects.
            if (encoding != 0 && sdk >= ChannelCount.minSdkForEncoding(encoding)) {
               int channelMask = ChannelCount.channelMask(format.channelCount);
               if (channelMask == 0) {
                  return OffloadSupport.UNSUPPORTED;
               }

               AudioFormat audioFormat;
               try {
                  audioFormat = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build();
               } catch (IllegalArgumentException e) {
                  return OffloadSupport.UNSUPPORTED;
               }

               if (sdk >= 33) {
                  int directPlaybackSupport = AudioManager.getDirectPlaybackSupport(audioFormat, target.toAudioAttributes());
                  // On SDK 33 and later, bit 1 of the direct-playback result must be set for
                  // offload. Gapless needs both bits of mask 3. For example, 3 gives offload with
                  // gapless, 1 gives offload without gapless, and 2 or 0 gives unsupported.
                  if ((directPlaybackSupport & 1) == 0) {
                     return OffloadSupport.UNSUPPORTED;
                  }

                  boolean gapless = (directPlaybackSupport & 3) == 3 ? true : defaultGapless;
                  OffloadSupportBuilder builder = new OffloadSupportBuilder();
                  builder.formatSupported = true;
                  builder.gaplessSupported = gapless;
                  builder.speedChangeSupported = variableRateSupported;
                  return builder.build();
               }

               if (sdk >= 31) {
                  int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, target.toAudioAttributes());
                  // On SDK 31 and 32, a result of 0 means unsupported. Any other result builds
                  // support with the cached speed-change flag.
                  if (playbackOffloadSupport == 0) {
                     return OffloadSupport.UNSUPPORTED;
                  }

                  OffloadSupportBuilder builder = new OffloadSupportBuilder();
                  boolean gapless = sdk > 32 && playbackOffloadSupport == 2 ? true : defaultGapless;
                  builder.formatSupported = true;
                  builder.gaplessSupported = gapless;
                  builder.speedChangeSupported = variableRateSupported;
                  return builder.build();
               }

               // On SDK 29 and 30, only a yes or no is available, so gaplessSupported is never set
               // on the builder.
               if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, target.toAudioAttributes())) {
                  return OffloadSupport.UNSUPPORTED;
               }

               OffloadSupportBuilder builder = new OffloadSupportBuilder();
               builder.formatSupported = true;
               builder.speedChangeSupported = variableRateSupported;
               return builder.build();
            }

            return OffloadSupport.UNSUPPORTED;
         }
      }

      return OffloadSupport.UNSUPPORTED;
   }


   public void configureTracks(DescribeResult response) {
      TimeRange range = TimeRange.DEFAULT;
      // The session-level "range" attribute sets the timeline. Without one, TimeRange.DEFAULT is
      // used. An unparsable range reports "SDP format error." and returns before any track is
      // created.
      String rangeAttribute = (String)((SdpSession)response.sessionDescription).attributes.get("range");
      StreamClient session = (StreamClient)this.secondary;
      if (rangeAttribute != null) {
         try {
            range = TimeRange.parse(rangeAttribute);
         } catch (HttpAuthException httpAuthException) {
            session.listener.setError("SDP format error.", httpAuthException);
            return;
         }
      }

      Uri uri = session.uri;
      MapUtils.checkNonnegative(4, "initialCapacity");
      // The track array starts with room for 4 and grows through expandedCapacity only when the
      // next track would not fit. For example, a fifth playable media entry triggers one copy into
      // a larger array.
      Object[] tracks = new Object[4];
      int mediaIndex = 0;
      int trackCount = 0;

      while (true) {
         EmptyChannels mediaList = ((SdpSession)response.sessionDescription).mediaList;
         if (mediaIndex >= mediaList.count) {
            break;
         }

         SdpMedia media = (SdpMedia)mediaList.get(mediaIndex);
         String codec = com.google.common.base.Ascii.toUpperCase(media.payloadFormat.encoding);
         codec.getClass();
         // Only media whose upper-cased encoding name appears in this list become tracks; every
         // other media entry is skipped silently.
         switch (codec) {
            case "MPEG4-GENERIC":
            case "L8":
            case "AC3":
            case "AMR":
            case "L16":
            case "VP8":
            case "VP9":
            case "H264":
            case "H265":
            case "OPUS":
            case "PCMA":
            case "PCMU":
            case "MP4A-LATM":
            case "AMR-WB":
            case "MP4V-ES":
            case "H263-1998":
            case "H263-2000":
               {
                  RtpPacket track = new RtpPacket((ServerParams)response.serverInfo, media, uri);
                  int length = tracks.length;
                  int newCount = trackCount + 1;
                  int capacity = ArrayGrowth.expandedCapacity(length, newCount);
                  if (capacity > tracks.length) {
                     tracks = Arrays.copyOf(tracks, capacity);
                  }

                  tracks[trackCount] = track;
                  trackCount = newCount;
                  break;
               }
            default:
               break;
         }

         mediaIndex++;
      }

      EmptyChannels playable = ChannelSet.fromArray(trackCount, tracks);
      boolean empty = playable.isEmpty();
      ObjectHolder holder = session.listener;
      // A description with no playable track reports "No playable track." and returns, so the
      // timeline stays untouched and tracksPrepared stays unset.
      if (empty) {
         holder.setError("No playable track.", null);
         return;
      }

      holder.getClass();
      int trackIndex = 0;
      SessionState state;
      while (true) {
         int count = playable.count;
         state = (SessionState)holder.value;
         if (trackIndex >= count) {
            break;
         }

         RtpPacket track = (RtpPacket)playable.get(trackIndex);
         // Each track gets a loader wrapper indexed by its position among the playable tracks. The
         // wrapper is registered in state.loaders before its loading starts.
         RtspLoaderWrapper rtspLoaderWrapper = new RtspLoaderWrapper(state, track, trackIndex, state.trackFactory);
         state.loaders.add(rtspLoaderWrapper);
         RtpLoadable loadable = rtspLoaderWrapper.loadInfo.loadable;
         rtspLoaderWrapper.loader.startLoading(loadable, state.loaderCallback, 0);
         trackIndex++;
      }

      SdkHolder updater = state.timelineUpdater;
      long start = range.start;
      long end = range.end;
      // The duration is the range's end minus its start, converted to microseconds.
      long durationUs = ChannelCount.millisToMicros(end - start);
      TimelineState timeline = (TimelineState)updater.target;
      timeline.durationUs = durationUs;
      // An end equal to -9223372036854775807 marks the timeline live and not seekable; any other
      // end makes it seekable and not live.
      timeline.seekable = !(end == -9223372036854775807L);
      timeline.live = end == -9223372036854775807L;
      timeline.placeholder = false;
      timeline.refresh();
      // The session is flagged as prepared only after the timeline has been refreshed.
      session.tracksPrepared = true;
   }

}
