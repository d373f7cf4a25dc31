/*
 * Runs the repository's collect inside runSuspendCatching and returns the outcome as a Result.
 */
package app.core

private suspend fun collectSettings(settingsRepository: CollectionSource): Result<StrategyRule?> =
    runSuspendCatching {
        settingsRepository.collect()
    }
