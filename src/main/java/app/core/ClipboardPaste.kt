/*
 * Reads the first item of the platform clipboard and turns it into an AnnotatedString, then
 * splices it into the editable text at the selection. Plain text becomes an unstyled string. For
 * Spanned text, each Annotation with the Compose SpanStyle key is Base64-decoded into a Parcel.
 * That Parcel is read as a run of tag-byte/value records into one TextSpanStyle covering the
 * annotation's range. The splice runs only when something was read and the state is editable. It
 * builds before + pasted + after, collapses the cursor after the pasted text, hides the handles
 * and sets the undo manager's forceNextSnapshot flag.
 */
package app.core
import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.text.AnnotatedString

import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64

/**
 * 读取剪贴板文本（解析其中的 SpanStyle 注解），并粘贴到当前选区。
 */
class ClipboardPaste(private val state: SelectionManager) {
    suspend fun run() {
        // With no clipboard attached to the selection state there is nothing to paste, so the text
        // is left untouched.
        val clipboard = state.clipboard ?: return
        // The clipboard is cast to ClipboardWriter to reach its host's platform clipboard manager.
        // primaryClip is null when the platform clipboard holds nothing, and then nothing is
        // pasted.
        val primaryClip = (clipboard as ClipboardWriter).host.clipboardManager.primaryClip
        val content = if (primaryClip != null) ClipContent(primaryClip) else null
        val pasted: AnnotatedString? = if (content == null) null else run {
            // Only the first item of the clip is read; any further items are ignored.
            val item = content.clipData.getItemAt(0)
            if (item == null) null else item.text?.let { text ->
                if (text !is Spanned) {
                    AnnotatedString(text.toString())
                } else {
                    val spanned = text
                    // All Annotation spans over the whole text are collected. Only those whose key
                    // matches the Compose SpanStyle key add a StyleRange; all others are skipped.
                    val spans = spanned.getSpans(0, spanned.length, Annotation::class.java)
                    val ranges = ArrayList<StyleRange>()
                    for (annotation in spans) {
                        if (annotation.key == "androidx.compose.text.SpanStyle") {
                            val spanStart = spanned.getSpanStart(annotation)
                            val spanEnd = spanned.getSpanEnd(annotation)
                            val value = annotation.value
                            val decoder = SpanStyleDecoder()
                            // Each annotation gets its own Parcel filled with its decoded bytes.
                            // setDataPosition(0) rewinds it so that reading starts at the first
                            // tag rather than at the end of the written data.
                            val parcel = Parcel.obtain()
                            decoder.parcel = parcel
                            Base64.decode(value, 0).let { bytes ->
                                parcel.unmarshall(bytes, 0, bytes.size)
                            }
                            parcel.setDataPosition(0)
                            // Every attribute starts unspecified or null, so a field that no
                            // record sets stays unset in the resulting style. Background and
                            // spacing start from the same unspecified colour and text unit.
                            var color = ColorValues.UNSPECIFIED
                            var fontSize = TextUnitValues.UNSPECIFIED
                            var background = color
                            var spacing = fontSize
                            var weight: FontWeight? = null
                            var slant: FontSlant? = null
                            var synthesis: FontSynthesisMode? = null
                            var featureText: String? = null
                            var baselineShift: BaselineOffset? = null
                            var transform: GeometricTransform? = null
                            var decoration: TextDecoration? = null
                            var shadow: ShadowStyle? = null
                            // 逐个读取 "标记字节 + 值"，剩余数据不足时停止
                            while (true) {
                                val source = decoder.parcel
                                // Reading stops once one byte or fewer remains, so a trailing lone
                                // byte is never taken as a tag.
                                if (source.dataAvail() <= 1) break
                                val tag = source.readByte().toInt()
                                // Each known tag first checks that enough bytes remain for its
                                // value. If they do not, control falls through to the break at the
                                // bottom, decoding of this annotation ends and the attributes read
                                // so far are kept. For example, tag 1 needs 8 bytes for a colour
                                // and tag 2 needs 5 for a text unit.
                                if (tag == 1) {
                                    if (source.dataAvail() >= 8) {
                                        color = decoder.readColor()
                                        continue
                                    }
                                } else if (tag == 2) {
                                    if (source.dataAvail() >= 5) {
                                        fontSize = decoder.readTextUnit()
                                        continue
                                    }
                                } else if (tag == 3) {
                                    if (source.dataAvail() >= 4) {
                                        weight = FontWeight(source.readInt())
                                        continue
                                    }
                                } else if (tag == 4) {
                                    if (source.dataAvail() >= 1) {
                                        val slantByte = source.readByte().toInt()
                                        // Any slant byte other than 1 maps to 0.
                                        slant = FontSlant(if (slantByte == 1) 1 else 0)
                                        continue
                                    }
                                } else if (tag == 5) {
                                    if (source.dataAvail() >= 1) {
                                        val synthesisByte = source.readByte().toInt()
                                        // Unknown synthesis bytes fall back to the same value as
                                        // byte 0.
                                        synthesis = FontSynthesisMode(when (synthesisByte) {
                                            0 -> 0
                                            1 -> 65535
                                            3 -> 2
                                            2 -> 1
                                            else -> 0
                                        })
                                        continue
                                    }
                                } else {
                                    if (tag == 6) {
                                        featureText = source.readString()
                                        continue
                                    }
                                    if (tag == 7) {
                                        if (source.dataAvail() >= 5) {
                                            spacing = decoder.readTextUnit()
                                            continue
                                        }
                                    } else if (tag == 8) {
                                        if (source.dataAvail() >= 4) {
                                            baselineShift = BaselineOffset(source.readFloat())
                                            continue
                                        }
                                    } else if (tag == 9) {
                                        if (source.dataAvail() >= 8) {
                                            val first = source.readFloat()
                                            val second = source.readFloat()
                                            transform = GeometricTransform(first, second)
                                            continue
                                        }
                                    } else if (tag == 10) {
                                        if (source.dataAvail() >= 8) {
                                            background = decoder.readColor()
                                            continue
                                        }
                                    } else if (tag == 11) {
                                        if (source.dataAvail() >= 4) {
                                            val flags = source.readInt()
                                            // Bit value 1 of flags selects underline and bit value
                                            // 2 selects line-through. For flags = 3 both masks are
                                            // OR-ed into one combined decoration, flags = 2 gives
                                            // LineThrough alone, flags = 1 gives Underline and
                                            // flags = 0 gives None.
                                            val lineThroughBit = if ((flags and 2) != 0) 1 else 0
                                            val underlineBit = if ((flags and 1) != 0) 1 else 0
                                            decoration = TextDecoration.LineThrough
                                            val underline = TextDecoration.Underline
                                            decoration = if (lineThroughBit != 0 && underlineBit != 0) {
                                                val parts = listOf(decoration, underline)
                                                var mask = 0
                                                val count = parts.size
                                                for (index in 0 until count) {
                                                    val part = parts[index]
                                                    mask = part.mask or mask
                                                }
                                                TextDecoration(mask)
                                            } else if (lineThroughBit != 0) {
                                                decoration
                                            } else if (underlineBit != 0) {
                                                underline
                                            } else {
                                                TextDecoration.None
                                            }
                                            continue
                                        }
                                    } else {
                                        // A tag above 12 is skipped without consuming any value
                                        // bytes, so the next byte is read as a new tag.
                                        if (tag != 12) continue
                                        // Tag 12 needs 20 bytes: an 8-byte colour, two 4-byte
                                        // offset floats and a 4-byte blur radius.
                                        if (source.dataAvail() >= 20) {
                                            val shadowColor = decoder.readColor()
                                            val offsetX = source.readFloat()
                                            val offsetY = source.readFloat()
                                            // The two offset floats are packed into one Long, with
                                            // x's raw bits in the high 32 and y's in the low 32.
                                            // Masking y with 0xffffffff keeps its sign extension
                                            // from overwriting the high half.
                                            val offset = (offsetX.toRawBits().toLong() shl 32) or
                                                    (offsetY.toRawBits().toLong() and 0xffffffffL)
                                            val radius = source.readFloat()
                                            shadow = ShadowStyle(shadowColor, offset, radius)
                                            continue
                                        }
                                    }
                                }
                                break
                            }
                            // Two constructor slots are passed null because no tag in the loop
                            // sets them.
                            val style = TextSpanStyle(color, fontSize, weight, slant, synthesis, null, featureText, spacing, baselineShift, transform, null, background, decoration, shadow)
                            ranges.add(StyleRange(spanStart, spanEnd, style))
                        }
                    }
                    // Ranges keep the order in which getSpans returned the annotations.
                    AnnotatedString(text.toString(), ranges)
                }
            }
        }
        // A successfully read clip is discarded when the field is not editable.
        if (pasted != null && state.isEditable()) {
            val before = SelectionText.textBefore(state.currentValue(), state.currentValue().annotatedText.text.length)
            val builder = TextBuilder(before)
            builder.append(pasted)
            val withPasted = builder.build()
            val after = SelectionText.textAfter(state.currentValue(), state.currentValue().annotatedText.text.length)
            val fullBuilder = TextBuilder(withPasted)
            fullBuilder.append(after)
            val newText = fullBuilder.build()
            // The cursor lands at the selection's lower bound plus the pasted length. With a
            // selection from 4 to 9 and a 3-character paste, the new collapsed selection is (7,
            // 7).
            val selectionStart = TextRange.getMin(state.currentValue().selection)
            val cursor = pasted.text.length + selectionStart
            val newValue = SelectionManager.createValue(newText, PackedPair.of(cursor, cursor))
            state.onValueChange(newValue)
            state.setHandleState(HandleMode.None)
            state.undoManager.forceNextSnapshot = true
        }
    }
}
