// PrintDeckHelpers' AI provider reply parser (moved from PrintDeckHelpers.kt): the text of an OpenAI-style chat completion,
// choices[0].message.content as a string or as the text parts of a content array; the body is decoded as strict UTF-8.
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

import org.json.JSONArray
import org.json.JSONObject

/**
 * Only choices[0] is read. A string content is returned as it is, even when empty. An array
 * content keeps only parts whose type is "text" and whose text is not blank, joined with newlines.
 * Any other content, including a missing one, yields "". A missing choices, first choice or
 * message throws.
 */
fun parseChatContent(body: ByteArray): String {
    // Any decoding or parse failure of the body is reported as one invalid-JSON
    // AiProviderException.
    val json = runCatching { JSONObject(body.decodeToString(throwOnInvalidSequence = true)) }.getOrElse {
        throw AiProviderException("AI \u4f9b\u5e94\u5546\u8fd4\u56de\u4e86\u65e0\u6548 JSON", 0)
    }
    val choices = json.optJSONArray("choices")
    if (choices != null) {
        val choice = choices.optJSONObject(0)
        if (choice != null) {
            val message = choice.optJSONObject("message")
            if (message != null) {
                val content = message.opt("content")
                return when (content) {
                    is String -> content
                    is JSONArray -> buildList {
                        val length = content.length()
                        for (i in 0 until length) {
                            val part = content.optJSONObject(i)
                            if (part != null && part.optString("type") == "text") {
                                val text = part.optString("text").takeUnless { it.isBlank() }
                                if (text != null) {
                                    add(text)
                                }
                            }
                        }
                    }.joinToString("\n")
                    else -> ""
                }
            }
        }
    }
    throw AiProviderException("AI \u4f9b\u5e94\u5546\u54cd\u5e94\u7f3a\u5c11 choices[0].message", 0)
}
