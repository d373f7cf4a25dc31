// The compiled string-template helpers: a StringBuilder begun with its first parts, and one ended with its last parts.
package app.core

object TextBuilders {
    /** A StringBuilder holding [a], [b] and [c], for the caller to append the rest. */
    @JvmStatic
    fun start(a: String?, b: String?, c: String?): StringBuilder = StringBuilder().append(a).append(b).append(c)

    /** [sb] with [a] and [b] appended, as a String (a template's last parts). */
    @JvmStatic
    fun finish(sb: StringBuilder, a: String?, b: String?): String = sb.append(a).append(b).toString()

    /** [sb] with [a] and [b] appended, as a String. */
    @JvmStatic
    fun finish(sb: StringBuilder, a: Int, b: Char): String = sb.append(a).append(b).toString()
}
