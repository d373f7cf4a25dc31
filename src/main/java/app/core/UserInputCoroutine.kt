/*
 * Runs launchstopMotorsWithTimeout(value) through the queue's mutator under
 * ConfigTarget.UserInput.
 */
package app.core

suspend fun DialogQueue.awaitUserInput(value: Long) {
    this.mutator.mutate(ConfigTarget.UserInput, launchstopMotorsWithTimeout(value))
}
