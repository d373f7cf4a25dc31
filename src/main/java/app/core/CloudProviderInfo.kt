// The provider the cloud AI service currently uses: its host, model and the revision of that setting.
package app.core

data class CloudProviderInfo(
    val host: String,
    val model: String,
    val revision: String,
)
