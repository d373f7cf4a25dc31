// What the control panel's dialogs are opened for: a nozzle card's object choice, a console command, a macro's parameters; and the stepped integer range the value editor checks input against.
package app.core

/** The object-choice sheet of a card (by its instance id) for one tool index. */
class NozzleTarget(@JvmField val cardName: String, @JvmField val index: Int) {
    override fun equals(other: Any?): Boolean = other is NozzleTarget && other.cardName == cardName && other.index == index
    override fun hashCode(): Int = cardName.hashCode() * 31 + index
    override fun toString(): String = "NozzleTarget(cardName=$cardName, index=$index)"
}

/**
 * The console dialog, opened with a command already typed (empty for none), for the printer
 * [printerId] (a macro card's G-code on the remote agent route, confirmed in the dialog).
 */
class FlowTarget(@JvmField val command: String, @JvmField val printerId: String?) {
    override fun equals(other: Any?): Boolean = other is FlowTarget && other.command == command && other.printerId == printerId
    override fun hashCode(): Int = command.hashCode() * 31 + printerId.hashCode()
    override fun toString(): String = "FlowTarget(command=$command, printerId=$printerId)"
}

/** A macro to run with arguments: its name and the parameters the dialog asks for. */
class ArgumentsProvider(@JvmField val name: String, @JvmField val value: List<*>) {
    override fun equals(other: Any?): Boolean = other is ArgumentsProvider && other.name == name && other.value == value
    override fun hashCode(): Int = name.hashCode() * 31 + value.hashCode()
    override fun toString(): String = "ArgumentsProvider(name=$name, value=$value)"
}

/** An integer range from first to last, both inclusive, taken in steps of step. */
class IntStepRange(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int) {
    fun contains(value: Int): Boolean = value in first..last && (value - first) % step == 0
}
