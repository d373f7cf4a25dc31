// A started diagnosis scan: the token that keeps it current, its input and the provider it calls.
package app.core

class ScanRun(
    val token: Long,
    val input: ScanInput,
    val provider: AiProviderConfig,
)
