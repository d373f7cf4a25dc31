// Named strings kept encrypted in a SecureStore; a value that is missing or can't be decrypted reads as null.
package app.core

class KeyValueStorage(private val store: SecureStore) {
    fun getString(name: String): String? = store.readOrNull(name)

    fun put(name: String, value: String) {
        store.saveEncrypted(name, value)
    }

    /** Drops the named entry (and the store's key, so nothing saved under it can be read again). */
    fun remove(name: String) {
        store.wipe(name)
    }
}
