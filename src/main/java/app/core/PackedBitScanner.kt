/*
 * Walks the table's metadata words one control byte per slot and, for each occupied slot, stores
 * its index in sink.position and passes that element to output.
 */
package app.core

import app.core.AK0

class PackedBitScanner(
    private val table: PackedTable,
    private val sink: Sink,
) {
    suspend operator fun invoke(output: AK0<Any?>) {
        val words = table.storage.metadata
        val last = words.size - 2
        if (last < 0) return
        for (group in 0..last) {
            val word = words[group]
            // Words up to size - 2 are scanned, and the final one yields only 7 slots.
            val slotCount = if (group == last) 7 else 8
            for (slot in 0..<slotCount) {
                // a control byte below 0x80 marks an occupied slot
                val control = ((word ushr (slot * 8)) and 255).toLong()
                if (control < 128) {
                    // Index is group * 8 + slot, so group 2, slot 3 gives 19.
                    sink.position = (group shl 3) + slot
                    output.c(table.storage.elements[sink.position])
                }
            }
        }
    }
}
