// The next candidate id that the webcam list parser draws when a derived id is taken (parseCameraList).
package app.core

/**
 * Gives the candidate after [previous]: it with the camera's name occurrence [occurrence] as a suffix, so each draw
 * is a new id. [kind] is the caller's lambda id and selects nothing.
 */
class LegacyIdGenerator(private val occurrence: Int, private val kind: Int) : (String) -> String {
    override fun invoke(previous: String): String = "$previous-$occurrence"
}
