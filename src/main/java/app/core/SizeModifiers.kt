// Padding helpers the Java files call under several names: each maps onto androidx.compose.foundation.layout padding
// (Dp as float; a trailing int is the Kotlin default mask, a set bit leaving that side at 0.dp); and the config editor's
// busy check and file opening (isEmpty, launch), merged under the same name.
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

object SizeModifiers {
    private fun pick(value: Dp, mask: Int, bit: Int): Dp = if (mask and bit != 0) 0.dp else value

    // Modifier.padding(all)
    @JvmStatic @JvmName("padding") fun padding(m: Modifier, all: Dp): Modifier = m.padding(all)
    @JvmStatic @JvmName("paddingAll") fun paddingAll(m: Modifier, all: Dp): Modifier = m.padding(all)
    @JvmStatic @JvmName("padded") fun padded(m: Modifier, all: Dp): Modifier = m.padding(all)
    @JvmStatic @JvmName("ai") fun ai(m: Modifier, all: Dp): Modifier = m.padding(all)
    @JvmStatic @JvmName("withPadding") fun withPadding(m: Modifier, all: Dp): Modifier = m.padding(all)
    @JvmStatic @JvmName("clipRounded") fun clipRounded(m: Modifier, all: Dp): Modifier = m.padding(all)
    @JvmStatic @JvmName("roundedClip") fun roundedClip(m: Modifier, all: Dp): Modifier = m.padding(all)
    @JvmStatic @JvmName("all") fun all(m: Modifier, all: Dp): Modifier = m.padding(all)
    @JvmStatic @JvmName("pad") fun pad(m: Modifier, all: Dp): Modifier = m.padding(all)

    // Modifier.padding(PaddingValues)
    @JvmStatic @JvmName("withPadding") fun withPadding(m: Modifier, values: PaddingValues): Modifier = m.padding(values)

    // Modifier.padding(horizontal, vertical)
    @JvmStatic @JvmName("padding") fun padding(m: Modifier, horizontal: Dp, vertical: Dp): Modifier = m.padding(horizontal, vertical)
    @JvmStatic @JvmName("paddingSymmetric") fun paddingSymmetric(m: Modifier, horizontal: Dp, vertical: Dp): Modifier = m.padding(horizontal, vertical)
    @JvmStatic @JvmName("paddingHV") fun paddingHV(m: Modifier, horizontal: Dp, vertical: Dp): Modifier = m.padding(horizontal, vertical)
    @JvmStatic @JvmName("withPaddingDp") fun withPaddingDp(m: Modifier, horizontal: Dp, vertical: Dp): Modifier = m.padding(horizontal, vertical)
    @JvmStatic @JvmName("symmetric") fun symmetric(m: Modifier, horizontal: Dp, vertical: Dp): Modifier = m.padding(horizontal, vertical)

    // Modifier.padding(horizontal, vertical) with its default mask
    @JvmStatic @JvmName("padding") fun padding(m: Modifier, horizontal: Dp, vertical: Dp, mask: Int): Modifier = hv(m, horizontal, vertical, mask)
    @JvmStatic @JvmName("paddingSymmetric") fun paddingSymmetric(m: Modifier, horizontal: Dp, vertical: Dp, mask: Int): Modifier = hv(m, horizontal, vertical, mask)
    @JvmStatic @JvmName("paddingWithDefaults") fun paddingWithDefaults(m: Modifier, horizontal: Dp, vertical: Dp, mask: Int): Modifier = hv(m, horizontal, vertical, mask)
    @JvmStatic @JvmName("paddingDefault") fun paddingDefault(m: Modifier, horizontal: Dp, vertical: Dp, mask: Int): Modifier = hv(m, horizontal, vertical, mask)
    @JvmStatic @JvmName("paddingHorizontal") fun paddingHorizontal(m: Modifier, horizontal: Dp, vertical: Dp, mask: Int): Modifier = hv(m, horizontal, vertical, mask)
    // Modifier.padding(horizontal = h): the vertical padding left at its default (0)
    @JvmStatic @JvmName("aj") fun aj(m: Modifier, horizontal: Dp, mask: Int): Modifier = hv(m, horizontal, 0.dp, mask or 2)
    @JvmStatic @JvmName("ak") fun ak(m: Modifier, horizontal: Dp, vertical: Dp, mask: Int): Modifier = hv(m, horizontal, vertical, mask)

    private fun hv(m: Modifier, horizontal: Dp, vertical: Dp, mask: Int): Modifier =
        m.padding(pick(horizontal, mask, 1), pick(vertical, mask, 2))

    // Modifier.padding(start, top, end, bottom)
    @JvmStatic @JvmName("padding") fun padding(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier = m.padding(start, top, end, bottom)
    @JvmStatic @JvmName("paddingSides") fun paddingSides(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier = m.padding(start, top, end, bottom)
    @JvmStatic @JvmName("each") fun each(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier = m.padding(start, top, end, bottom)

    // Modifier.padding(start, top, end, bottom) with its default mask
    @JvmStatic @JvmName("padding") fun padding(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier = sides(m, start, top, end, bottom, mask)
    @JvmStatic @JvmName("paddingEdges") fun paddingEdges(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier = sides(m, start, top, end, bottom, mask)
    @JvmStatic @JvmName("paddingStart") fun paddingStart(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier = sides(m, start, top, end, bottom, mask)
    @JvmStatic @JvmName("paddingWithOffset") fun paddingWithOffset(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier = sides(m, start, top, end, bottom, mask)
    @JvmStatic @JvmName("paddingWithDefaults") fun paddingWithDefaults(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier = sides(m, start, top, end, bottom, mask)
    @JvmStatic @JvmName("withPadding") fun withPadding(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier = sides(m, start, top, end, bottom, mask)
    @JvmStatic @JvmName("am") fun am(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier = sides(m, start, top, end, bottom, mask)
    @JvmStatic @JvmName("paddingDefault") fun paddingDefault(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier = sides(m, start, top, end, bottom, mask)
    @JvmStatic @JvmName("paddingDefaults") fun paddingDefaults(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier = sides(m, start, top, end, bottom, mask)

    private fun sides(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier =
        m.padding(pick(start, mask, 1), pick(top, mask, 2), pick(end, mask, 4), pick(bottom, mask, 8))

    // PaddingValues(all), PaddingValues(horizontal, vertical) with its default mask, PaddingValues(start, top, end, bottom)
    @JvmStatic @JvmName("paddingValues") fun paddingValues(all: Dp): PaddingValues = PaddingValues(all)
    @JvmStatic @JvmName("paddingValues") fun paddingValues(horizontal: Dp, vertical: Dp, mask: Int): PaddingValues =
        PaddingValues(pick(horizontal, mask, 1), pick(vertical, mask, 2))
    @JvmStatic @JvmName("createPadding\$default") fun createPaddingDefault(horizontal: Dp, vertical: Dp, mask: Int): PaddingValues =
        PaddingValues(pick(horizontal, mask, 1), pick(vertical, mask, 2))
    @JvmStatic @JvmName("paddingValues") fun paddingValues(start: Dp, top: Dp, end: Dp, bottom: Dp): PaddingValues =
        PaddingValues(start, top, end, bottom)

    // RadioButtonDefaults.colors(selectedColor, unselectedColor), colours as packed longs.
    @JvmStatic @JvmName("radioColors") fun radioColors(selected: Long, unselected: Long, composer: Composer): RadioButtonColors =
        MaterialCallsBridge.radioColors(selected, unselected, composer)
    @JvmStatic @JvmName("m") fun m(selected: Long, unselected: Long, composer: Composer): RadioButtonColors =
        MaterialCallsBridge.radioColors(selected, unselected, composer)
    // androidx.lifecycle's ViewModel.viewModelScope, under the name EffectHandler calls it.
    @JvmStatic fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Modifier.padding(all), as PrintJobSummary insets the thumbnail in its frame by the layout's gap. */
    @JvmStatic @JvmName("alignedTo") fun alignedTo(m: Modifier, all: Dp): Modifier = m.padding(all)

    /** Modifier.offset(x, y) in dp. */
    @JvmStatic @JvmName("offset") fun offset(m: Modifier, x: Dp, y: Dp): Modifier = m.offset(x, y)

    private var defaultIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** The icon PrinterActionContent's kind 26 draws; a placeholder icon under its name. */
    @JvmStatic
    fun getDefaultIcon(): androidx.compose.ui.graphics.vector.ImageVector =
        defaultIcon ?: placeholderIcon("SizeModifiers.defaultIcon").also { defaultIcon = it }

    /** Whether the config editor is busy (a file loading or being saved): its back actions do nothing meanwhile. */
    @JvmStatic fun isEmpty(busy: MutableState<Any?>): Boolean = busy.value == true

    /**
     * Opens the config file at [path] in the editor: focus leaves the editor, the editor is busy and not ready until the
     * file's text is loaded (LoadConfigContinuation: the status clears, then shows the failure; the text being saved,
     * the saved and unsaved marks clear; the revision moves on) and the new page reports ready.
     */
    @JvmStatic fun launch(path: String, scope: CoroutineScope, focus: FocusManager, file: MutableState<Any?>, busy: MutableState<Any?>,
                          status: MutableState<Any?>, writing: MutableState<Any?>, ready: MutableState<Any?>, unsaved: MutableState<Any?>,
                          saved: MutableState<Any?>, revision: Counter2, repository: Repository) {
        focus.clearFocus(true)
        busy.value = true
        ready.value = false
        scope.launch { LoadConfigContinuation(repository, path, status, writing, saved, revision as Um0, file, unsaved, busy).invoke() }
    }
}
