// The memo key of the bounded dashboard layout search: which card comes next and which cells are taken.
package app.core

data class SearchKey(val index: Int, val mask: Long)
