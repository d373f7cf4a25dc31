// The rest of class MultiActionTask: the kinds (1, 3, 4, 8, 11, 13, 14, 15, 16, 19, 20, 22, 24, 26) whose names are not joined yet. Each moves back
// into MultiActionTask.java once what it uses is in the build.
package app.core;

import androidx.compose.ui.text.TextStyle;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref;
import kotlinx.serialization.internal.ObjectSerializer;

public abstract class MultiActionTask {
    /**
     * Runs the step chosen by kind. Each kind reads its inputs from the target and payload fields,
     * and every kind whose result is only a side effect returns Unit.
     */
    public final Object invoke(Object... args) {
        switch (this.kind) {
            case 1: {
               // Reads the value that the scope in payload holds for SearchLocals.current and
               // stores it in the ObjectRef in target, so that the caller sees it after the call.
               LocalKey key = SearchLocals.current;
               Object value = ProfileInstallerUtils.readLocal((LocalScope) this.payload, key);
               ((Ref.ObjectRef) this.target).element = value;

               return Unit.INSTANCE;
            }

            case 3: {
               // Builds a fresh item scope from the provider the target currently holds and the
               // list layout's current metrics.
               ItemProvider provider = (ItemProvider) ((ValueSource) this.target).getValue();
               ListState listState = (ListState) this.payload;
               LayoutMetrics metrics = (LayoutMetrics) listState.layout.metrics.getValue();
               ItemContent content = new ItemContent(metrics, provider);
               return new ListItemScope(listState, provider, content);
            }

            case 4: {
               // The cached map source starts over the shared empty map, with the loader from
               // target and the holder from payload.
               java.util.Map empty_map_holder = EmptyMapHolder.INSTANCE;
               CacheLoader loader = (CacheLoader) this.target;
               MapHolder holder = (MapHolder) this.payload;
               return new CachedMapSource(loader, empty_map_holder, holder);
            }


            case 8: {
               // Toggles select-all over the files that are not excluded. It compares only sizes,
               // not contents. For example, with three eligible files, a selection of three is
               // cleared, while a selection of one becomes all three. With no eligible files the
               // selection is set to empty.
               ArrayList result = new ArrayList();
               Iterator iterator = ((List) this.target).iterator();
               while (true) {
                  if (!iterator.hasNext()) {
                     List filtered = (List) result;
                     ArrayList names = new ArrayList(
                             CollectionSizes.sizeOrDefault(filtered, 10));
                     Iterator namesIterator = filtered.iterator();

                     while (namesIterator.hasNext()) {
                        names.add(((ConfigFile) namesIterator.next()).fileName);
                     }

                     Set nameSet = CollectionConversions.toSet((List) names);
                     ObservableState selection = (ObservableState) this.payload;
                     if (((Set) selection.getValue()).size() == nameSet.size()) {
                        reference = EmptySetHolder.INSTANCE;
                     } else {
                        reference = nameSet;
                     }

                     selection.setValue(reference);
                     return Unit.INSTANCE;
                  }

                  varReference = iterator.next();
                  if (!((ConfigFile) varReference).isExcluded()) {
                     result.add(varReference);
                  }
               }
            }
            case 11: {
               ActionHandle handle = (ActionHandle) this.payload;
               ActionTask task = new ActionTask(handle, null);
               // Starts ActionTask in the scope held in target. The 3 is the mask of the launch
               // defaults being used.
               Coroutines.launch((CoroutineScope) this.target, null, null, task, 3);
               return Unit.INSTANCE;
            }
            case 13: {
               // The signal in payload fires only when the counter has dropped to exactly zero.
               int pending = ((Counter) ((StateHolder7) this.target).counter).get();
               if (pending == 0) {
                  ((PendingSignal) this.payload).fire();
               }

               return Unit.INSTANCE;
            }

            case 14: {
               String serialName = (String) this.target;
               DescriptorKind descriptorKind = DescriptorKind.primary;
               // Builds a descriptor with no elements, of the primary kind, under the given serial
               // name. The payload serializer goes to DispatchFunction4 kind 5.
               return DescriptorBuilder.build(serialName, descriptorKind, new NamedElement[0], new DispatchFunction4(5, (ObjectSerializer) this.payload));
            }

            case 15: {
               RealtimeHealth fallback = RealtimeHealth.Fallback;
               RealtimeHealth health = (RealtimeHealth) this.target;
               Connection conn = (Connection) this.payload;

               // Each test here reads the connection's state from before updateState at the end of
               // this case. The first entry into Fallback drops the last state, marks the session
               // invalidated and asks for a resync, counting both.
               if (health == fallback && conn.currentState().health != fallback) {
                  conn.lastState = null;
                  conn.invalidated = true;
                  conn.invalidationCount++;
                  conn.resyncRequested = true;
                  conn.resyncCount++;
               }

               // While not Healthy, a Moonraker link without Klipper reports Klipper's state,
               // message and printer name from the current snapshot. Any other unhealthy case
               // resets the session and restarts it.
               if (health != RealtimeHealth.Healthy) {
                  if (conn.currentState().snapshot.moonrakerConnected && !conn.currentState().snapshot.connected) {
                     PrinterSnapshot stateSnapshot = conn.currentState().snapshot;
                     PrinterSnapshot messageSnapshot = conn.currentState().snapshot;
                     PrinterSnapshot nameSnapshot = conn.currentState().snapshot;
                     String klipperState = stateSnapshot.klipperState;
                      String klipperStateMessage = messageSnapshot.klipperStateMessage;
                     ConnectionInfo info = new ConnectionInfo(klipperState, 8, klipperStateMessage, nameSnapshot.printerName);
                     conn.reportConnectionInfo(info);
                  } else {
                     conn.resetSession();
                     Connection.restart(conn, null, 15);
                  }

                  ++conn.unhealthyCount;
               }

               conn.getClass();
               // The new health is stored only after the checks above, so the next call compares
               // against this one.
               conn.updateState(new DispatchFunction4(13, health));
               return Unit.INSTANCE;
            }
            case 16: {
               ((Connection) this.target).applyMessage((String) this.payload);
               return Unit.INSTANCE;
            }

            case 19: {
               Connection conn = (Connection) this.target;
               ToolchangerSnapshot newTc = (ToolchangerSnapshot) this.payload;
               ToolchangerSnapshot finalTc;

               // Outside Fallback, the toolchanger is rebuilt from its live source. In Fallback,
               // an incoming snapshot with an error does not replace a current one that is
               // error-free and has tools or availability. Every other case takes the incoming
               // snapshot with the spool cache applied.
               if (conn.currentState().health != RealtimeHealth.Fallback) {
                  finalTc = MultitoolState.build(conn.toolchangerSource, conn.spoolCache);
               } else if (newTc.error != null) {
                  ToolchangerSnapshot existingTc = conn.currentState().toolchanger;
                  if (existingTc.error == null && (existingTc.available || !existingTc.tools.isEmpty())) {
                     finalTc = PrinterCommands.withSpoolCache(conn.currentState().toolchanger, conn.spoolCache);
                  } else {
                     finalTc = PrinterCommands.withSpoolCache(newTc, conn.spoolCache);
                  }
               } else {
                  finalTc = PrinterCommands.withSpoolCache(newTc, conn.spoolCache);
               }

               conn.setToolchanger(finalTc);
               return Unit.INSTANCE;
            }
            case 20: {
               Connection conn = (Connection) this.target;
               // The snapshot is applied and the pending one cleared. The same timestamp is passed
               // to both markUpdated and recordUpdate.
               conn.setSnapshot((PrinterSnapshot) this.payload);
               conn.pendingSnapshot = null;
               long now = System.currentTimeMillis();
               conn.markUpdated(now);
               conn.recordUpdate(now);
               return Unit.INSTANCE;
            }

            case 22: {
               ObjectHashSet set = (ObjectHashSet) this.target;
               Object[] elements = set.elements;
               long[] metadata = set.metadata;
               // Metadata is read as 64-bit words of eight one-byte slot flags, so word g covers
               // elements 8g to 8g+7.
               int lastGroup = metadata.length - 2;
               // Walks the metadata words eight slots at a time and visits every occupied slot.
               if (lastGroup >= 0) {
                  int group = 0;

                  while (true) {
                     long word = metadata[group];
                     // Only words that pass this mask test are scanned byte by byte; the others
                     // are passed over whole.
                     if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                        // This gives 8 for every group before lastGroup. For the last group,
                        // (group - lastGroup) is 0, ~0 >>> 31 is 1, and so it gives 7. For
                        // example, with lastGroup 2, groups 0 and 1 scan 8 slots each and group 2
                        // scans 7.
                        int slots = 8 - (~(group - lastGroup) >>> 31);

                        int slot;
                        for(slot = 0; slot < slots; ++slot) {
                           // A low byte below 128 marks an occupied slot, and its element goes to
                           // the sink in payload.
                           if ((255L & word) < 128L) {
                              int index = (group << 3) + slot;
                              Object element = elements[index];
                              ((ItemSink) this.payload).accept(element);
                           }

                           word >>= 8;
                        }

                        // Only the last group scans fewer than 8 slots, so a short scan ends the
                        // walk.
                        if (slots != 8) {
                           break;
                        }
                     }

                     if (group == lastGroup) {
                        break;
                     }

                     ++group;
                  }
               }

               return Unit.INSTANCE;
            }

            case 24: {
               varReference = this.payload;
               // The pointer position comes packed into one long read from the observed state.
               long position = ((SizeUtils) ((ObservableState) varReference).getValue()).packedValue;
               SelectionController selectionState = (SelectionController) this.target;
               SelectionRange selection = selectionState.selection();
               // Both packed coordinates are NaN until a handle position is found.
               long snapped = 9205357640488583168L;
               if (selection != null) {
                  HandleKind handle = selectionState.draggingHandle();
                  int branch;
                  if (handle == null) {
                     branch = -1;
                  } else {
                     branch = CursorSwitchMap.handleOrdinals[handle.ordinal()];
                  }
                  // With no selection, or no handle being dragged, the result stays unset. Ordinal
                  // branch 1 snaps against the selection start and branch 2 against its end.
                  // Branch 3 throws for cursors, and any other branch throws RetryException.
                  if (branch != -1) {
                     if (branch != 1) {
                        if (branch != 2) {
                           if (branch != 3) {
                              throw new RetryException(0);
                           }
                           throw new IllegalStateException("SelectionContainer does not support cursor");
                        }
                        snapped = ImageUtils.snapToSegment(selectionState, position, selection.end);
                     } else {
                        snapped = ImageUtils.snapToSegment(selectionState, position, selection.start);
                     }
                  }
               }

               return new PackedOffset(snapped);
            }
            case 26: {
               String text = (String) this.target;
               CharSequence sequence = text;
               // A null text copies nothing. Text whose style list is null or empty is copied as
               // plain text without spans.
               if (sequence != null) {
                  StyledText styled = new StyledText(text);
                  ClipboardHelper helper = (ClipboardHelper) (MarkerInterface2) this.payload;
                  helper.getClass();
                  List ranges = EmptyListHolder.INSTANCE;
                  ArrayList styles = styled.styles;
                  if (!(styles == null ? ranges : styles).isEmpty()) {
                     SpannableString spannable = new SpannableString(sequence);
                     SdkHolder encoder = new SdkHolder(11, false);
                     encoder.target = Parcel.obtain();
                     if (styles != null) {
                        ranges = styles;
                     }

                     int size = ranges.size();
                     // Each style is written as tagged fields into a parcel and attached as a Base64 annotation.
                     for (int index = 0; index < size; index++) {
                        StyleRange range = (StyleRange) ranges.get(index);
                        TextStyle style = (TextStyle) range.item;
                        ((Parcel) encoder.target).recycle();
                        encoder.target = Parcel.obtain();
                        long foreground = style.foreground.color();
                        long unspecifiedColor = ColorValue.UNSPECIFIED;
                        // Each field that is set is written as a one-byte tag from 1 to 12
                        // followed by its value. Fields that are unset or unspecified are left
                        // out.
                        boolean sameColor = ColorValue.equalsValue(foreground, unspecifiedColor);
                        int synthesisCode = 1;
                        if (!sameColor) {
                           encoder.writeByteValue((byte) 1);
                           encoder.writeLongTruncated(style.foreground.color());
                        }

                        long unspecifiedUnit = TextUnitValue.UNSPECIFIED;
                        long fontSize = style.fontSize;
                        if (!TextUnitValue.equalsValue(fontSize, unspecifiedUnit)) {
                           encoder.writeByteValue((byte) 2);
                           encoder.writeTimestamp(fontSize);
                        }

                        FontWeightValue weight = style.fontWeight;
                        if (weight != null) {
                           encoder.writeByteValue((byte) 3);
                           ((Parcel) encoder.target).writeInt(weight.weight);
                        }

                        FontStyleValue fontStyle = style.fontStyle;
                        if (fontStyle != null) {
                           encoder.writeByteValue((byte) 4);
                           int value = fontStyle.value;
                           // Only a font style value of 1 is written as 1; every other value is
                           // written as 0.
                           encoder.writeByteValue(value == 0 || value != 1 ? (byte) 0 : (byte) 1);
                        }

                        FontSynthesisValue synthesis = style.fontSynthesis;
                        if (synthesis != null) {
                           encoder.writeByteValue((byte) 5);
                           int value = synthesis.value;
                           // The synthesis value 0 becomes 0, 1 becomes 2 and 2 becomes 3. The
                           // value 65535 keeps the starting 1, and any other value becomes 0.
                           if (value != 0) {
                              if (value != 65535) {
                                 if (value == 1) {
                                    synthesisCode = 2;
                                 } else if (value == 2) {
                                    synthesisCode = 3;
                                 } else {
                                    synthesisCode = 0;
                                 }
                              }
                           } else {
                              synthesisCode = 0;
                           }

                           encoder.writeByteValue((byte) synthesisCode);
                        }

                        String featureSettings = style.fontFeatureSettings;
                        if (featureSettings != null) {
                           encoder.writeByteValue((byte) 6);
                           ((Parcel) encoder.target).writeString(featureSettings);
                        }

                        long letterSpacing = style.letterSpacing;
                        if (!TextUnitValue.equalsValue(letterSpacing, unspecifiedUnit)) {
                           encoder.writeByteValue((byte) 7);
                           encoder.writeTimestamp(letterSpacing);
                        }

                        BaselineShiftValue shift = style.baselineShift;
                        if (shift != null) {
                           encoder.writeByteValue((byte) 8);
                           encoder.writeFloatValue(shift.multiplier);
                        }

                        GeometricTransform transform = style.geometricTransform;
                        if (transform != null) {
                           encoder.writeByteValue((byte) 9);
                           encoder.writeFloatValue(transform.scaleX);
                           encoder.writeFloatValue(transform.skewX);
                        }

                        long background = style.background;
                        if (!ColorValue.equalsValue(background, unspecifiedColor)) {
                           encoder.writeByteValue((byte) 10);
                           encoder.writeLongTruncated(background);
                        }

                        DecorationValue decoration = style.decoration;
                        if (decoration != null) {
                           encoder.writeByteValue((byte) 11);
                           ((Parcel) encoder.target).writeInt(decoration.mask);
                        }

                        ShadowSpec shadow = style.shadow;
                        if (shadow != null) {
                           encoder.writeByteValue((byte) 12);
                           encoder.writeLongTruncated(shadow.color);
                           long offset = shadow.offset;
                           // The shadow offset is packed with x in the high 32 bits and y in the
                           // low 32 bits, each holding raw float bits.
                           encoder.writeFloatValue(Float.intBitsToFloat((int)(offset >> 32)));
                           encoder.writeFloatValue(Float.intBitsToFloat((int)(offset & 0xffffffffL)));
                           encoder.writeFloatValue(shadow.blurRadius);
                        }

                        String encoded = Base64.encodeToString(((Parcel) encoder.target).marshall(), 0);
                        Annotation annotation = new Annotation("androidx.compose.text.SpanStyle", encoded);
                        int end = range.end;
                        // The annotation covers the range's start to end. Flag 33 is
                        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text is
                        // inserted at either edge.
                        spannable.setSpan(annotation, range.start, end, 33);
                     }

                     sequence = spannable;
                  }

                  // The clip holds the spannable when styles were written, and the plain text
                  // otherwise.
                  ClipData data = ClipData.newPlainText("plain text", sequence);
                  helper.clipboardManager.setPrimaryClip(data);
               }

               return Unit.INSTANCE;
            }

        }
    }
}
