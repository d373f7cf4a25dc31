/*
 * Suspends until the config's fetch finishes and returns its result.
 */
package app.core

internal suspend fun fetchJob(config: DownloadConfig): Any? {
    return config.fetch()
}
