package app.core

/**
 * MoonrakerClient's cache of gcode file metadata by file key (failed lookups are cached as null),
 * with a version per path that invalidate() bumps. The constructor argument is the defaults mask
 * of the generated constructor; the cache keeps at most [MAX_ENTRIES] entries, oldest out first.
 */
internal class MetadataCache(@Suppress("UNUSED_PARAMETER") defaults: Int) {
    val entries = LinkedHashMap<FileMetadataCacheKey, FileMetadata?>()
    val versions = HashMap<String, Long>()

    fun prune() {
        val iterator = entries.keys.iterator()
        while (entries.size > MAX_ENTRIES && iterator.hasNext()) {
            iterator.next()
            iterator.remove()
        }
    }

    private companion object {
        const val MAX_ENTRIES = 128
    }
}
