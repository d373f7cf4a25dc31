// An element of a parsed ONVIF SOAP message: its name and namespace, attributes, text and child elements.
package app.core

class SoapResponse(
    @JvmField val name: String,
    @JvmField val namespace: String?,
    @JvmField val attributes: Map<String, String>,
    @JvmField val prefix: String?,
) {
    /** The element's own text (for a leaf, its value). */
    @JvmField var text: String = ""

    /** The child elements, in document order. */
    @JvmField val children: MutableList<SoapResponse> = ArrayList()

    /** Text and child elements interleaved as they stand in the document, kept for writing the element back. */
    @JvmField val orderedChildren: MutableList<Any> = ArrayList()

    /** The first child with this local name. */
    fun child(name: String): SoapResponse? = children.firstOrNull { it.name == name }

    fun childNode(name: String): SoapResponse? = child(name)

    /** The trimmed text of the first child with this local name, or "" when there is none. */
    fun childText(name: String): String = child(name)?.text?.trim().orEmpty()

    /**
     * The elements below this one with this local name, at any depth, in document order. A
     * response is searched this way because its payload sits one or more levels down
     * (GetNodeResponse > PTZNode > MaximumNumberOfPresets).
     */
    fun children(name: String): List<SoapResponse> {
        val found = ArrayList<SoapResponse>()
        children.forEach { found.addAll(it.findElements(name)) }
        return found
    }

    fun childrenNamed(name: String): List<SoapResponse> = children(name)

    fun childNodes(name: String): List<SoapResponse> = children(name)

    /** The trimmed text of the first child with this local name, or "". */
    fun text(name: String): String = childText(name)

    fun elements(name: String): List<SoapResponse> = children(name)

    fun findChildren(name: String): List<SoapResponse> = children(name)

    /** This element and all its descendants with this local name, depth first. */
    fun findElements(name: String): ArrayList<SoapResponse> {
        val found = ArrayList<SoapResponse>()
        fun walk(node: SoapResponse) {
            if (node.name == name) found.add(node)
            node.children.forEach(::walk)
        }
        walk(this)
        return found
    }
}
