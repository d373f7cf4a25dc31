// The values written to a Spoolman vendor on create or update.
package app.core

data class VendorPatch(
    val name: String,
    val comment: String? = null,
    val emptySpoolWeight: Double? = null,
    val externalId: String? = null,
) {
    /** The same limits as a filament's: a 1-128 character name, a non-negative weight, bounded texts. */
    fun validate() {
        require(name.isNotBlank() && name.length <= 128) { "Vendor name must contain 1-128 characters" }
        emptySpoolWeight?.let { require(it.isFinite() && it >= 0.0) { "Empty spool weight must not be negative" } }
        require((comment?.toByteArray(Charsets.UTF_8)?.size ?: 0) <= 4096) { "Comment is too long" }
        require((externalId?.toByteArray(Charsets.UTF_8)?.size ?: 0) <= 256) { "External id is too long" }
    }
}
