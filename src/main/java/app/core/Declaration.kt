// What a diagnosis notice declares (DiagnosisAction.Declare): whether applying it skips the printer recheck that follows other actions.
package app.core

class Declaration(@JvmField val skipsRecheck: Boolean)
