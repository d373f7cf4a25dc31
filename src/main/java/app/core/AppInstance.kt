// This installation's identity towards the app-access API: the instance id that the verifier sends and checks stays current between its steps.
package app.core

data class AppInstance(val id: String)
