// Small string-building steps shared by messages, keys and ids.
package app.core

import java.util.UUID

object TextJoin {
    @JvmStatic
    fun join2(first: String, second: String): String = first + second

    @JvmStatic
    fun join3(first: String, second: String, third: String): String = first + second + third

    /** A count followed by its text, e.g. 3 and " unread" gives "3 unread". */
    @JvmStatic
    fun countWith(count: Int, text: String): String = count.toString() + text

    @JvmStatic
    fun withInt(text: String, value: Int): String = text + value

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, first: String, second: String): String =
        builder.append(first).append(second).toString()

    @JvmStatic
    fun finishWith(builder: StringBuilder, value: String, last: Char): String =
        builder.append(value).append(last).toString()

    /** A fresh random id (a UUID's text); the argument only names the call it stands for. */
    @JvmStatic
    fun newId(@Suppress("UNUSED_PARAMETER") label: String): String = UUID.randomUUID().toString()
}
