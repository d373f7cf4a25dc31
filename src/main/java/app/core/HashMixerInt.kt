// Outlined helpers shared by data-class hashCode/toString code: hash mixing, string concatenation and a Compose group step
// (the media part, attach, stands in HashMixerIntMedia.kt).
@file:JvmName("HashMixerInt")
@file:JvmMultifileClass

package app.core

/**
 * One hashCode step: add the value's hash to the running hash, then multiply. An Int hashes to
 * itself, so with value 5, hash 2 and multiplier 31 the result is (2+5)*31 = 217.
 */
fun mixInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

/**
 * A Float hashes by its bit pattern, so 0.0f and -0.0f give different results.
 */
fun mix(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

fun mixFloat(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

/**
 * Unlike its neighbours, this takes the value last. A Long's hash folds its high and low 32 bits
 * together.
 */
fun mixLong(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier

/**
 * A null prefix or suffix is written out as the text "null".
 */
fun concatWithInt(prefix: String?, value: Int, suffix: String?): String = prefix + value + suffix

fun concat(prefix: String?, value: Any?, suffix: String?): String = prefix + value + suffix

fun wrapInt(prefix: String?, value: Int, suffix: String?): String = prefix + value + suffix

/**
 * Mutates the caller's builder and returns its whole contents, so the builder can still be
 * appended to afterwards.
 */
private fun close(sb: StringBuilder, value: Any?, end: Any?): String {
    sb.append(value)
    sb.append(end)
    return sb.toString()
}

fun appendBooleanAndClose(sb: StringBuilder, value: Boolean, end: String?): String = close(sb, value, end)

fun finishBoolean(sb: StringBuilder, value: Boolean, end: String?): String = close(sb, value, end)

fun appendField(sb: StringBuilder, value: Boolean, end: String?): String = close(sb, value, end)

fun appendIntAndChar(sb: StringBuilder, value: Int, end: Char): String = close(sb, value, end)

fun appendAndClose(sb: StringBuilder, value: String?, end: Char): String = close(sb, value, end)

fun appendEnd(sb: StringBuilder, value: String?, end: Char): String = close(sb, value, end)

fun appendLong(value: Long, end: String?, sb: StringBuilder): String = close(sb, value, end)

fun finish(value: Long, end: String?, sb: StringBuilder): String = close(sb, value, end)

/**
 * Appends the four pieces in order and returns nothing, so the caller closes the builder later;
 * null pieces append "null".
 */
fun appendParts(sb: StringBuilder, value: String?, label: String?, value2: String?, label2: String?) {
    sb.append(value)
    sb.append(label)
    sb.append(value2)
    sb.append(label2)
}

/** Closes the open replace group, opens the next one under key and reports whether state changed. */
fun hashChanged(composer: UiComposer, isNode: Boolean, key: Int, state: Any?): Boolean {
    // The group is closed before the next one opens, so the new group sits beside the old one
    // instead of inside it, the same order GroupHelpers.nextGroupChanged uses.
    composer.endGroup(isNode)
    composer.startGroup(key)
    return composer.changed(state)
}
