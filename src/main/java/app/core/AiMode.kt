// How AI diagnosis reaches a model: through the account's cloud service or a provider the user configures.
package app.core

enum class AiMode {
    CLOUD,
    CUSTOM,
}
