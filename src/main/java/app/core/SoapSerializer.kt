// Writes a parsed ONVIF element back as XML (SetImagingSettings sends the edited ImagingSettings this way).
package app.core

/**
 * The element as XML, its text and child elements in document order. Each prefixed element
 * declares its own namespace, so the result stands alone wherever it is inserted.
 */
fun serializeNode(node: SoapResponse): String = buildString { writeNode(node) }

private fun StringBuilder.writeNode(node: SoapResponse) {
    val tag = if (node.prefix.isNullOrEmpty()) node.name else "${node.prefix}:${node.name}"
    append('<').append(tag)
    if (node.namespace != null) {
        append(if (node.prefix.isNullOrEmpty()) " xmlns" else " xmlns:${node.prefix}")
        append("=\"").append(AppUtils.escapeXml(node.namespace)).append('"')
    }
    node.attributes.forEach { (key, value) -> append(' ').append(key).append("=\"").append(AppUtils.escapeXml(value)).append('"') }
    append('>')
    val content: List<Any> = node.orderedChildren.ifEmpty { listOf<Any>(node.text) + node.children }
    content.forEach { part ->
        when (part) {
            is SoapResponse -> writeNode(part)
            else -> append(AppUtils.escapeXml(part.toString()))
        }
    }
    append("</").append(tag).append('>')
}
