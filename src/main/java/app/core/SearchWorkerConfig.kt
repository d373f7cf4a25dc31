// Where a G-code download (GcodeDownloader) writes: the cache file it created, kept so that the caller can find or remove it.
package app.core

import java.io.File

class SearchWorkerConfig {
    /** The temp file the running download writes into; set before the download starts. */
    @Volatile
    var currentFile: File? = null
}
