// PrintDeckHelpers' paragraph searches and fit scale (moved from PrintDeckHelpers.kt).
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

fun findParagraphByLine(line: Int, paragraphs: List<ParagraphInfo>): Int {
    var high = paragraphs.size - 1
    var low = 0
    while (low <= high) {
        val middle = (low + high) ushr 1
        val paragraph = paragraphs[middle]
        val comparison = if (paragraph.startLineIndex > line) {
            1
        } else if (paragraph.endLineIndex <= line) {
            -1
        } else {
            0
        }
        if (comparison < 0) {
            low = middle + 1
            continue
        }
        if (comparison <= 0) {
            return middle
        }
        high = middle - 1
    }
    return -(low + 1)
}

/**
 * The same search by vertical position between top and bottom. Values of y at or below 0 give 0,
 * and values at or past the last bottom give the last index. A y in a gap between paragraphs gives
 * a negative result. For y above 0 the list must not be empty, because last() throws.
 */
fun findParagraphByY(paragraphs: ArrayList<ParagraphInfo>, y: Float): Int {
    if (y <= 0.0f) {
        return 0
    }
    if (y >= paragraphs.last().bottom) {
        return paragraphs.lastIndex
    }
    var high = paragraphs.size - 1
    var low = 0
    while (low <= high) {
        val middle = (low + high) ushr 1
        val paragraph = paragraphs[middle]
        val comparison = if (paragraph.top > y) {
            1
        } else if (paragraph.bottom <= y) {
            -1
        } else {
            0
        }
        if (comparison < 0) {
            low = middle + 1
            continue
        }
        if (comparison <= 0) {
            return middle
        }
        high = middle - 1
    }
    return -(low + 1)
}

/**
 * Each Long packs two Float bit patterns, one in the high 32 bits and one in the low 32. Taking
 * the smaller ratio makes the source fit in both dimensions. Example: a 200 by 100 source into 100
 * by 100 gives min(0.5, 1.0) = 0.5.
 */
fun fitScale(srcSize: Long, dstSize: Long): Float = minOf(
    Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt()),
    Float.fromBits((dstSize and 0xffffffffL).toInt()) / Float.fromBits((srcSize and 0xffffffffL).toInt())
)
