package app.core

suspend fun forEachCoroutine(items: List<CoroutineJob2>, sink: CameraController) {
    // Every job is joined before the controller's scope is cancelled.
    items.forEach { it.join() }
    MapUtils.cancelScope(sink.coroutineScope, null)
}
