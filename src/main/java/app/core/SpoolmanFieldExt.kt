// Kotlin extension forms of the SdkUtils field helpers the Spoolman edit orchestrator (SpoolmanUpdate) calls.
@file:JvmName("SpoolmanFieldExt")

package app.core

// The raw filament color lists hold strings.
internal fun Any?.normalizeHexColor(): String? = SdkUtils.normalizeHexColor(this as String?)

internal fun String?.trimToNull(): String? = SdkUtils.trimToNull(this)

/** This value, or [replacement] when it equals [match] (the field was not edited). */
@Suppress("UNCHECKED_CAST")
internal fun <T> T.valueIfEqualsOrElse(match: T, replacement: T): T =
    SdkUtils.valueIfEqualsOrElse(this, match, replacement) as T

/** A vendor record's id (the Java field is named spoolId). */
internal val SpoolmanVendorRecord.id: Int get() = spoolId
