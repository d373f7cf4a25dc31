package app.core

import androidx.compose.runtime.MutableState

/** 提交请求；结果为 true 时清空 flagOn，随后把 flagOff 置为 false。 */
internal suspend fun PrinterController.checkFlagCoroutine(request: FlagRequest, flagOn: MutableState<Boolean?>, flagOff: MutableState<Boolean>) {
    val flag: Boolean = store.applySetting(request.target, request.value, true)
    if (flag) flagOn.value = null
    // flagOff is reset whatever applySetting returned, but not if it throws.
    flagOff.value = false
}
