// The monitor that serialises changes to the AI provider settings.
package app.core

class ProviderLock
