/*
 * Iterates the full slots of a HashTable: each metadata long packs eight one-byte slots, and a
 * slot byte below 128 yields elements[i * 8 + j].
 */
package app.core

internal fun HashTableView.elementIterator(): Iterator<Any?> = iterator {
    val hashTable = this@elementIterator.table as HashTable
    val elements = hashTable.elements
    val metadata = hashTable.metadata
    val lastIndex = metadata.size - 2
    for (i in 0..lastIndex) {
        var slot = metadata[i]
        // Skip groups of eight slots that hold only empty or deleted entries.
        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // Gives 8 before lastIndex; at lastIndex, (0).inv() ushr 31 is 1, giving 7, and the
            // return below then ends iteration.
            val bitCount = 8 - (i - lastIndex).inv().ushr(31)
            for (j in 0 until bitCount) {
                if ((slot and 0xFFL) < 128L) {
                    yield(elements[(i shl 3) + j])
                }
                slot = slot shr 8
            }
            if (bitCount != 8) return@iterator
        }
    }
}
