// The data prepared for one AI diagnosis: the printer it is for (status, id, name) and the metadata of what is sent.
package app.core

data class PreparedData(
    @JvmField val status: Any?,
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val metadata: ReportMetadata,
)
