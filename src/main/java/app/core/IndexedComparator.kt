// The comparators the file pages sort with, by kind: 20 orders file roots by name.
package app.core

class IndexedComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        20 -> (a as FileRoot).name.compareTo((b as FileRoot).name)
        else -> throw IllegalArgumentException("No comparator of kind $kind")
    }
}
