// The AI diagnosis file entries of the PrintDeckHelpers facade: each chosen config or log file redacted and cut to its share of a byte budget.
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

import java.util.Locale
import org.json.JSONObject

fun buildFileMessages(files: ArrayList<DiagnosticSourceContent>, budget: Int, redactor: Redactor, truncated: LinkedHashSet<FileRequest>): BoundedAiSources {
    var remaining = budget
    var redactions = 0
    val messages = buildList {
        files.forEachIndexed { index, file ->
            if (remaining <= 0) {
                // A file reached after the budget is spent is recorded as truncated and adds no
                // entry at all.
                truncated.add(file.ref)
            } else {
                // split what is left evenly over the files still to come
                var share = remaining / (files.size - index)
                // Integer division yields 0 once remaining is smaller than the number of files
                // left, and the floor of 1 keeps each such file in the message.
                if (share < 1) {
                    share = 1
                }
                val name = redactor.redact(file.ref.path)
                val body = redactor.redact(file.text)
                // Redactions in the file name and in the body both count toward the total.
                redactions += name.replacementCount + body.replacementCount
                val descriptor = file.ref
                // Log files keep their end and every other kind keeps its start.
                val cut = truncateForBudget(share, body.text, descriptor.kind == SourceKind.LOG)
                if (cut.truncated) {
                    truncated.add(descriptor)
                }
                val kind = descriptor.kind.name.lowercase(Locale.ROOT)
                val text = cut.text
                val entry = JSONObject().put("kind", kind).put("name", name.text).put("content", text)
                // Only content bytes are charged against the budget. The name, kind and JSON
                // framing are not charged, so the serialized request can be larger than budget.
                remaining -= text.toByteArray(Charsets.UTF_8).size
                // This keeps remaining at zero or above, so every later file takes the first
                // branch.
                if (remaining < 0) {
                    remaining = 0
                }
                add(entry)
            }
        }
    }
    return BoundedAiSources(messages, redactions)
}
