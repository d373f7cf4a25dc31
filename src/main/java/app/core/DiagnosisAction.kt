// What a diagnosis notice asks the printer session to do: nothing, skip the check, or apply a declaration.
package app.core

sealed class DiagnosisAction {
    object None : DiagnosisAction()

    object Skip : DiagnosisAction()

    data class Declare(val declaration: Declaration) : DiagnosisAction()
}
