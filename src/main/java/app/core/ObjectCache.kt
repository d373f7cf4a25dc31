package app.core

import org.json.JSONObject

/**
 * The Klipper object status last received on the realtime stream, by object name. Full snapshots
 * replace it; incremental updates are merged in field by field.
 */
class ObjectCache(val objects: Map<String, JSONObject> = emptyMap())

object ObjectCaches {
    /** The names of the objects the cache holds. */
    @JvmStatic
    fun keys(cache: ObjectCache): Set<String> = cache.objects.keys

    /**
     * The cache after a status message: a full one replaces every object, an incremental one
     * overwrites only the fields it carries and keeps the rest.
     */
    @JvmStatic
    fun merge(cache: ObjectCache, status: JSONObject, full: Boolean): ObjectCache {
        val merged = LinkedHashMap<String, JSONObject>(if (full) emptyMap() else cache.objects)
        for (name in status.keys()) {
            val update = status.optJSONObject(name) ?: continue
            val base = if (full) null else merged[name]
            val target = if (base == null) JSONObject() else JSONObject(base.toString())
            for (field in update.keys()) {
                target.put(field, update.opt(field))
            }
            merged[name] = target
        }
        return ObjectCache(merged)
    }
}
