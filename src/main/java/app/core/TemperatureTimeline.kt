// One object's temperature history as the card's chart reads it: its name and the points, oldest first.
package app.core

data class TemperatureTimeline(@JvmField val name: String, @JvmField val points: List<Any?>)
