package app.core

class DelayLongFlow(
    private val delayMillis: Long
) {
    suspend fun invoke() {
        // Waits for delayMillis through the PrintDeckUtils helper.
        PrintDeckUtils.delay(delayMillis)
    }
}
