package app.core

class ThresholdWaiter(val initial: PointerChange) {
    suspend fun awaitThreshold(scope: DensityScope): PointerChange {
        scope.settings
        // Waits for a change at least 40 ms after the initial one.
        return awaitThreshold(scope, initial.uptime + 40)
    }

    private tailrec suspend fun awaitThreshold(scope: DensityScope, threshold: Long): PointerChange {
        val change = scope.awaitNextChange()
        // Earlier changes are skipped. With an initial uptime of 1000, the first change at 1040 or
        // later is returned. tailrec keeps the stack flat.
        return if (change.uptime >= threshold) change else awaitThreshold(scope, threshold)
    }
}
