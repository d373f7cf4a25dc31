// Turns a failure into the message shown under a prefix, e.g. "绑定失败：<reason>".
package app.core

object ErrorMessages {
    @JvmStatic
    fun withPrefix(prefix: String, error: Throwable): String {
        val reason = error.message?.takeUnless { it.isBlank() } ?: error.javaClass.simpleName
        return "$prefix：$reason"
    }

    @JvmStatic
    fun format(prefix: String, error: Throwable): String = withPrefix(prefix, error)
}
