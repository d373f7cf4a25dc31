// The compiled string-template helpers: a StringBuilder begun with its first parts.
package app.core

object TextBuilders {
    /** A StringBuilder holding [a], [b] and [c], for the caller to append the rest. */
    @JvmStatic
    fun start(a: String?, b: String?, c: String?): StringBuilder = StringBuilder().append(a).append(b).append(c)
}
