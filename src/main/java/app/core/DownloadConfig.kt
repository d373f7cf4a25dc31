// The source that fetchJob suspends on: fetch yields the fetched value, possibly null.
package app.core

interface DownloadConfig {
    suspend fun fetch(): Any?
}
