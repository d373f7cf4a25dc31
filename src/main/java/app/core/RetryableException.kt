// An agent update step that failed in a way that clears up by itself; status polling goes on without showing an error.
package app.core

class RetryableException(message: String) : RuntimeException(message)
