/*
 * Forwards one setting update, with its key, value and direction, to the owner's repository and
 * returns the result.
 */
package app.core

class MultiplierCoroutine(
    val owner: StateHolderWrapper,
    val key: String,
    val value: String,
    val direction: Boolean
) {
    suspend operator fun invoke(): Any? {
        return owner.repository.updateSetting(key, value, direction)
    }
}
