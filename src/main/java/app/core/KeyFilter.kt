/*
 * Collects content for a list of FilterKey references out of the slot table held in keys.
 * findEntries first drops references whose anchor the table does not own, then orders the rest
 * with a selector. It then walks a writer forward to each anchor's parent group and extracts that
 * group's content into a RippleStateMap keyed by reference. trimSlots closes the groups the writer
 * has finished with. The writer is closed with true only when every reference was handled.
 */
package app.core

class KeyFilter(val keys: SpoolmanCheckKeys) {

    fun findEntries(context: RecomposeContext, references: ItemList): RippleStateMap {
        var list = references
        var i = 0
        while (true) {
            val table = this.keys
            if (i < list.size) {
                // While every anchor seen so far is owned, nothing is copied. At the first unowned
                // anchor a filtered copy is built, so keys A, B, C with B unowned become A, C. The
                // outer loop repeats only for this scan.
                if (table.ownsAnchor((list.content[i] as FilterKey).anchor)) {
                    i++
                    continue
                }
                val filtered = ItemList()
                for (i1 in 0 until list.size) {
                    val item = list.content[i1]
                    if (table.ownsAnchor((item as FilterKey).anchor)) {
                        filtered.add(item)
                    }
                }
                list = filtered
            }
            val selector = SortKeySelector(2, this)
            // Sorting is skipped when the selected keys are already non-decreasing. Only the first
            // descending pair triggers a copy and sort; for keys 1, 3, 2 that happens at 3 > 2.
            if (list.size > 1) {
                var comparable = selector.select(list.get(0)) as Comparable<Any?>
                var i1 = 1
                while (i1 < list.size) {
                    val comparable1 = selector.select(list.get(i1)) as Comparable<Any?>
                    if (comparable.compareTo(comparable1) > 0) {
                        val sorted = ItemList(list.size)
                        for (i2 in 0 until list.size) {
                            sorted.add(list.content[i2])
                        }
                        var view = sorted.listView
                        if (view == null) {
                            view = ItemListView(sorted)
                            sorted.listView = view
                        }
                        if ((view.list as ItemList).size > 1) {
                            Sorting.sortWith(view, SelectorComparator(3, selector))
                        }
                        list = sorted
                        break
                    }
                    i1++
                    comparable = comparable1
                }
            }
            // When filtering leaves nothing, the shared empty map is returned and no writer is
            // opened.
            if (list.isEmpty()) {
                return MapDefaults.emptyMap
            }
            val emptyGroup = MapDefaults.emptyGroup
            val entries = RippleStateMap()
            val writer = table.openWriter()
            try {
                for (i1 in 0 until list.size) {
                    val reference = list.content[i1] as FilterKey
                    val anchorIndex = writer.anchorIndex(reference.anchor)
                    // Before descending, every open group that ends at or before the parent's
                    // index is closed.
                    val parent = writer.parentOf(anchorIndex, writer.groups)
                    trimSlots(writer, parent)
                    trimSlots(writer, parent)
                    while (true) {
                        val current = writer.current
                        // This steps toward parent. It enters a group that contains parent (parent
                        // < current + groupSize) and skips a group that ends before it, always
                        // moving forward from the writer's current position.
                        if (current != parent && current != writer.groupEnd) {
                            if (parent < writer.groupSize(current) + current) {
                                writer.startGroup()
                                continue
                            }
                            writer.skipGroup()
                            continue
                        }
                        // Reaching the group end without meeting parent means the table is not
                        // shaped as expected, and an error is reported.
                        if (current != parent) {
                            ComposerHelpers.reportError("Unexpected slot table structure")
                        }
                        writer.startGroup()
                        // Moves from the start of the parent's children straight to the anchor's
                        // group before extracting.
                        writer.advanceBy(anchorIndex - writer.current)
                        entries.set(reference, ComposerHelpers.extractContent(reference.content, reference, writer, context))
                        break
                    }
                }
                // Integer.MAX_VALUE satisfies the end check for every group, so all groups still
                // open are closed.
                trimSlots(writer, Integer.MAX_VALUE)
            } catch (e: Throwable) {
                // On any failure the writer is closed with false and the error is rethrown.
                writer.close(false)
                throw e
            }
            writer.close(true)
            return entries
        }
    }

    companion object {
        @JvmStatic
        fun trimSlots(writer: RippleRowsOwner, index: Int) {
            while (writer.parent >= 0 && writer.groupEnd <= index) {
                writer.skipToEnd()
                writer.endGroup()
            }
        }
    }
}
